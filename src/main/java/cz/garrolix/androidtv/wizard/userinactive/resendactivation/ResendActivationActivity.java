/*
 * Shows the resend activation screen from its layout; a back press finishes the whole activity at
 * once instead of first popping fragments off its back stack.
 */
package cz.garrolix.androidtv.wizard.userinactive.resendactivation;

import android.app.Activity;
import android.os.Bundle;

import cz.garrolix.androidtv.R;

public class ResendActivationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resend_activation);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
