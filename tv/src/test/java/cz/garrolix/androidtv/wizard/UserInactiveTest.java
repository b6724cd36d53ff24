package cz.garrolix.androidtv.wizard;

import static org.junit.Assert.assertEquals;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.AppTest;
import cz.garrolix.androidtv.main.MainActivity;
import cz.garrolix.androidtv.wizard.userinactive.ActionResultFragment;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveActivity;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveFragment;
import cz.garrolix.androidtv.wizard.userinactive.emailchange.EmailChangeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserInactiveTest extends AppTest {

    /** A signed-in account turns inactive: the inactive screen changes the e-mail and resends the activation. */
    @Test
    public void changeEmailAndResendActivation() throws Exception {
        storeAccount("demo", "demo");
        launch();
        started(MainActivity.class);
        server.setUserStatus("demo", "inactive");
        UserInactiveActivity inactive = Robolectric.buildActivity(UserInactiveActivity.class).setup().get();

        click(step(inactive, UserInactiveFragment.class), 1);
        EmailChangeFragment change = step(inactive, EmailChangeFragment.class);
        change.findActionById(1).setEditDescription("new@example.com");
        click(change, 2);
        assertEquals(app.getString(R.string.action_result_email_change_success_title), String.valueOf(step(inactive, ActionResultFragment.class).getGuidanceStylist().getTitleView().getText()));

        inactive.onBackPressed();
        click(step(inactive, UserInactiveFragment.class), 2);
        ActionResultFragment sent = step(inactive, ActionResultFragment.class);
        assertEquals(app.getString(R.string.action_result_resend_activation_success_title), String.valueOf(sent.getGuidanceStylist().getTitleView().getText()));
    }
}
