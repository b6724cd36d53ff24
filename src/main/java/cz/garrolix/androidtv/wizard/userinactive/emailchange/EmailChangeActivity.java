/*
 * Shows the email change screen from its layout; a back press finishes the whole activity at once
 * instead of first popping fragments off its back stack.
 */
package cz.garrolix.androidtv.wizard.userinactive.emailchange;

import android.app.Activity;
import android.os.Bundle;

import cz.garrolix.androidtv.R;

public class EmailChangeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_email_change);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
