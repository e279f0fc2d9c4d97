/*
 * Calls the account endpoints straight through LMCRestClient's API, with no screen involved: a
 * registration, a login with the same credentials, then a login with a wrong password. Each call
 * runs synchronously through execute(), and the assertions read only the parsed body.
 */
package com.tortavio;

import com.tortavio.model.LMCLoginRequest;
import com.tortavio.model.LMCLoginResponse;
import com.tortavio.model.LMCRegistrationRequest;
import com.tortavio.model.LMCRegistrationResponse;
import com.tortavio.network.LMCRestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AccountsApiTest extends BackendTestBase {

    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() throws Exception {
        LMCRestClient client = new LMCRestClient();
        LMCRegistrationResponse registered = client.getApi().registrationRequest(new LMCRegistrationRequest(
                "Ada", "Lovelace", "ada.api@example.com", "secret1", "", "device", "android", "com.tortavio"))
                .execute().body();
        // The result flag arrives as a string and is lower-cased first, so both "True" and "true"
        // pass.
        assertEquals("true", registered.getIsResultTrue().toLowerCase());

        LMCLoginResponse login = client.getApi().loginRequest(new LMCLoginRequest(
                "ada.api@example.com", "secret1", "device", "android", "true", "com.tortavio")).execute().body();
        assertEquals("true", login.getIsResultTrue().toLowerCase());
        // A successful login carries its token inside the data block.
        assertNotNull(login.getJsonData().getTokenId());

        LMCLoginResponse refused = client.getApi().loginRequest(new LMCLoginRequest(
                "ada.api@example.com", "wrong", "device", "android", "true", "com.tortavio")).execute().body();
        // The refusal still comes back as a parsed body: a false flag, an error message and no
        // data block.
        assertEquals("false", refused.getIsResultTrue().toLowerCase());
        assertNotNull(refused.getErrorMessage());
        assertNull(refused.getJsonData());
    }
}
