package cz.garrolix.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/** The tab MainActivity shows a user who is not signed in: a tap opens the sign-in tab. */
public class NotLoggedActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.legacy_not_logged);
		text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainActivity.TabHost.setCurrentTab(3);
			}
		});
		setContentView(text);
	}
}
