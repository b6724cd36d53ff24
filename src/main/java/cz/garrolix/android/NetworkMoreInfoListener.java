package cz.garrolix.android;

import android.content.DialogInterface;
import android.content.Intent;

/** "More information" of the warning that watching is not allowed from this network: the network tutorial. */
public class NetworkMoreInfoListener implements DialogInterface.OnClickListener {
	private final FullscreenActivity activity;

	public NetworkMoreInfoListener(FullscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent tutorial = new Intent(activity, UnknownLogin.class);
		tutorial.putExtra("text1", activity.getResources().getString(R.string.other_network_text1));
		tutorial.putExtra("text2", "");
		activity.startActivity(tutorial);
	}
}
