package cz.garrolix.androidtv.wizard;

import static org.junit.Assert.assertEquals;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.AppTest;
import cz.garrolix.androidtv.main.MainActivity;
import cz.garrolix.androidtv.main.WatchBase;
import cz.garrolix.androidtv.main.screenmanager.ScreenManager;
import cz.garrolix.androidtv.pvr.PvrGridFragment;
import cz.garrolix.androidtv.wizard.userinactive.ActionResultFragment;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveActivity;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveFragment;
import cz.garrolix.androidtv.wizard.userinactive.emailchange.EmailChangeFragment;

import java.net.URL;

import org.junit.Test;

public class UserInactiveTest extends AppTest {

    /**
     * A stored `demo` account starts the main screen and is then set inactive on the server: the next load of a screen
     * (the recordings) opens the inactive screen.
     */
    private UserInactiveActivity inactiveAccount() throws Exception {
        storeAccount("demo", "demo");
        launch();
        MainActivity main = next(MainActivity.class);
        new URL(server.getBaseUrl() + "admin/userstatus?login=demo&status=inactive").openStream().close();
        ((ScreenManager) WatchBase.field(main, "screenManager")).getMainScreen().retrieveFragmentInstance()
                .setSelectedFragment(PvrGridFragment.class);
        return next(UserInactiveActivity.class);
    }

    /** The inactive screen's e-mail step, once it shows the account's address. */
    private EmailChangeFragment emailStep(UserInactiveActivity inactive) throws Exception {
        click(step(inactive, UserInactiveFragment.class), 1);
        EmailChangeFragment change = step(inactive, EmailChangeFragment.class);
        await(() -> "demo@example.com".equals(String.valueOf(change.findActionById(1).getDescription())));
        return change;
    }

    private String title(ActionResultFragment result) {
        return String.valueOf(result.getGuidanceStylist().getTitleView().getText());
    }

    /**
     * A signed-in account turned inactive on the server: the next load of a screen (the recordings) opens the inactive
     * screen, whose e-mail step shows the account's address and changes it, and which resends the activation mail.
     */
    @Test
    public void changeEmailAndResendActivation() throws Exception {
        UserInactiveActivity inactive = inactiveAccount();
        EmailChangeFragment change = emailStep(inactive);
        change.findActionById(1).setEditDescription("new@example.com");
        click(change, 2);
        assertEquals(app.getString(R.string.action_result_email_change_success_title), title(step(inactive, ActionResultFragment.class)));
        assertEquals("new@example.com", server.getEmail("demo"));

        inactive.onBackPressed();
        click(step(inactive, UserInactiveFragment.class), 2);
        assertEquals(app.getString(R.string.action_result_resend_activation_success_title), title(step(inactive, ActionResultFragment.class)));
        assertEquals(2, server.getActivationMails("demo"));
    }

    /** Confirming the e-mail step without editing it keeps the address it shows. */
    @Test
    public void confirmingTheShownEmailKeepsIt() throws Exception {
        UserInactiveActivity inactive = inactiveAccount();
        EmailChangeFragment change = emailStep(inactive);
        click(change, 2);
        assertEquals(app.getString(R.string.action_result_email_change_success_title), title(step(inactive, ActionResultFragment.class)));
        assertEquals("demo@example.com", server.getEmail("demo"));
    }
}
