package com.tortavio;

import com.tortavio.activities.LMCButtonsHostActivity;
import com.tortavio.fragments.LMCHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestBase {

    @Test
    public void logInOpensHome() {
        LMCButtonsHostActivity host = logIn("alex@example.com", "alex123");
        waitForScreen(LMCHomeFragment.class);
        waitForText("Team Alpha");
        assertTrue(host != null);
    }
}
