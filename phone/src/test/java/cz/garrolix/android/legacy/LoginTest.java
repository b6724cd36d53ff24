/*
 * Drives LoginActivity as a new user reaches it: with no stored credentials FirstActivity starts
 * LoginActivity. A wrong password must leave the incorrect-password error on the password field,
 * and the right one must be stored under Login and Password and lead on to MainActivity.
 */
package cz.garrolix.android.legacy;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import cz.garrolix.android.LoginActivity;
import cz.garrolix.android.MainActivity;
import cz.garrolix.android.R;

import org.junit.Test;

/** LoginActivity, as FirstActivity opens it for a new user. */
public class LoginTest extends LegacyTest {

    @Test
    public void wrongPasswordShowsTheErrorRightOneIsStoredAndOpensMain() throws Exception {
        launch();
        LoginActivity login = next(LoginActivity.class);
        EditText name = login.findViewById(R.id.email);
        EditText password = login.findViewById(R.id.password);
        name.setText("demo");
        password.setText("wrong");
        login.findViewById(R.id.sign_in_button).performClick();
        await(() -> password.getError() != null);
        assertEquals(app.getString(R.string.error_incorrect_password), password.getError().toString());

        password.setText("demo");
        login.findViewById(R.id.sign_in_button).performClick();
        // next asserts that the started activity is MainActivity, so reaching the checks means the
        // sign-in went through.
        next(MainActivity.class);
        assertEquals("demo", prefs().getString("Login", ""));
        assertEquals("demo", prefs().getString("Password", ""));
    }
}
