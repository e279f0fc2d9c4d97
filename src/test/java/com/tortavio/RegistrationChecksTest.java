/*
 * A Robolectric test opens registration from the login screen and submits four forms, each wrong
 * in one way: a blank first name, an incomplete email, a repeat password that does not match, and
 * terms left unchecked. Each must bring up its own alert, and no user with that email may reach
 * the backend store.
 */
package com.tortavio;

import com.tortavio.activities.LMCRegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegistrationChecksTest extends AppTestBase {

    @Test
    public void signUpRefusesIncompleteFormsBeforeSending() {
        startApp();
        tap(R.id.signUpText);
        followStartedActivities();
        assertTrue(current instanceof LMCRegistrationActivity);

        // Apart from the field under test, each row matches a valid form, so each alert can come
        // only from that field.
        assertRefused("", "Lovelace", "ada.checks@example.com", "secret1", "secret1", true, R.string.firstname_enter);
        assertRefused("Ada", "Lovelace", "ada.checks@", "secret1", "secret1", true, R.string.email_enter);
        assertRefused("Ada", "Lovelace", "ada.checks@example.com", "secret1", "secret2", true, R.string.re_enter_password_enter);
        assertRefused("Ada", "Lovelace", "ada.checks@example.com", "secret1", "secret1", false, R.string.accept_terms_enter);
        // No account for the email exists afterwards, so none of the four forms reached the
        // backend.
        assertNull(backend.store().userByEmail("ada.checks@example.com"));
    }

    private void assertRefused(String first, String last, String email, String password, String again, boolean terms,
                               int message) {
        type(R.id.firstnameEdit, first);
        type(R.id.lastnameEdit, last);
        type(R.id.emailEdit, email);
        type(R.id.passwordEdit, password);
        type(R.id.reenterpasswordEdit, again);
        ((android.widget.CheckBox) view(R.id.checkBox_Accept)).setChecked(terms);
        tap(R.id.createbutton);
        // The alert text is compared with the resource string, so a change to the wording in
        // resources does not break the check.
        assertEquals(app().getString(message), alertMessage());
    }
}
