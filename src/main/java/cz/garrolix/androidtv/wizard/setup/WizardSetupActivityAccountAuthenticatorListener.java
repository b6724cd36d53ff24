/*
 * Lets setup fragments pass the account result intent to their hosting activity.
 */
package cz.garrolix.androidtv.wizard.setup;

import android.content.Intent;

public interface WizardSetupActivityAccountAuthenticatorListener {
    public void setAccountAuthenticatorResult(Intent intent);
}
