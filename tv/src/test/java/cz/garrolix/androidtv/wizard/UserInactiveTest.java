package cz.garrolix.androidtv.wizard;

import static org.junit.Assert.assertEquals;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.AppTest;
import cz.garrolix.androidtv.wizard.setup.WizardSetupActivity;
import cz.garrolix.androidtv.wizard.setup.login.LoginFragment;
import cz.garrolix.androidtv.wizard.setup.welcome.WelcomeFragment;
import cz.garrolix.androidtv.wizard.userinactive.ActionResultFragment;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveActivity;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveFragment;
import cz.garrolix.androidtv.wizard.userinactive.emailchange.EmailChangeFragment;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserInactiveTest extends AppTest {

    private Object user(String login) {
        return ((Map<?, ?>) cz.garrolix.androidtv.main.WatchBase.field(cz.garrolix.androidtv.main.WatchBase.field(server, "data"), "users")).get(login);
    }

    private String title(ActionResultFragment result) {
        return String.valueOf(result.getGuidanceStylist().getTitleView().getText());
    }

    /** Signing in as an inactive user opens the inactive screen, which changes the e-mail and resends the activation on the server. */
    @Test
    public void changeEmailAndResendActivation() throws Exception {
        WizardSetupActivity wizard = Robolectric.buildActivity(WizardSetupActivity.class).setup().get();
        click(step(wizard, WelcomeFragment.class), 1);
        LoginFragment login = step(wizard, LoginFragment.class);
        login.findActionById(1).setEditDescription("inactive");
        login.findActionById(2).setEditDescription("inactive");
        click(login, 3);
        UserInactiveActivity inactive = next(UserInactiveActivity.class);

        click(step(inactive, UserInactiveFragment.class), 1);
        EmailChangeFragment change = step(inactive, EmailChangeFragment.class);
        change.findActionById(1).setEditDescription("new@example.com");
        click(change, 2);
        assertEquals(app.getString(R.string.action_result_email_change_success_title), title(step(inactive, ActionResultFragment.class)));
        assertEquals("new@example.com", cz.garrolix.androidtv.main.WatchBase.field(user("inactive"), "email"));

        inactive.onBackPressed();
        click(step(inactive, UserInactiveFragment.class), 2);
        assertEquals(app.getString(R.string.action_result_resend_activation_success_title), title(step(inactive, ActionResultFragment.class)));
        assertEquals(2, cz.garrolix.androidtv.main.WatchBase.field(user("inactive"), "activationMails"));
    }
}
