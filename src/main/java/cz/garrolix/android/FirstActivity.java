/*
 * Startup screen that asks the shared ChannelManager for a version check and, once the answer
 * arrives through the Observer callback, opens the next screen. onCreate registers this activity
 * as an observer, reads the package version name and the device id, and sends getVersion. update
 * then reads session.lastResponse and session.networkInfo to choose MainActivity, UnknownLogin or
 * LoginActivity, or to show a blocking error dialog. The observer is removed again in onDestroy.
 */
package cz.garrolix.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cz.garrolix.android.api.EventType;
import cz.garrolix.android.util.DeviceInfo;

import java.util.Observable;
import java.util.Observer;

/**
 * App entry point. Checks the app version and redirects to the main, login or info screen.
 * Data processing and handling is performed in ChannelManager. */
public class FirstActivity extends Activity implements Observer {
 
	/** Provides access to API as well as application data.  */
	public static cz.garrolix.android.api.ChannelManager session;
	private Button startButton;
	/**
	 * Fallback version string, kept only if the package lookup in onCreate throws.
	 */
	private String appVersion = "neznama";
	/**
	 * Public and static, so other classes can read the id once onCreate has filled it from
	 * DeviceInfo.
	 */
	public static String deviceId = "";
	/** In case redirection event is called multiple times, all other than first one are discarded. */
	private boolean redirected = false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);        
        // Keep the soft keyboard hidden
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_first);
        
        // Shared API client instance
        session = cz.garrolix.android.api.ChannelManager.getInstance();
        // Registering before getVersion is sent ensures the response notification reaches update.
        session.addObserver(this);
        
        try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        
        // Device ID
        deviceId = DeviceInfo.getInstance(getApplicationContext()).getDeviceId();
        // Starts the version check; its outcome arrives later in update through
        // session.lastResponse.
        session.getVersion(startButton, appVersion, deviceId);
    }

	@Override
	protected void onDestroy() {		
		super.onDestroy();

        // Unregisters so the shared singleton stops notifying this finished activity.
        session.deleteObserver(this);		
	}
	
	/** Redirects to desired section depending on last network error and login presence. */	
	@Override
	public void update(final Observable observable, final Object data) {
		// Only the first successful GETVERSION response redirects. Failures leave the flag false,
		// so a later success can still redirect.
		if (!redirected) {
			if (session.lastResponse.success) {
				// Successful responses of any other request type are ignored here.
				if (session.lastResponse.getRequestType().equals(EventType.GETVERSION)) {
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());				
					redirected = true;		    		    
					// A stored non-empty Login opens the main screen directly. With nothing
					// stored, the default empty string has length 0, and the network type decides
					// instead.
					if (prefs.getString("Login", "").length() > 0) {
	    				startActivity(new Intent(getBaseContext(), MainActivity.class));
					}
	        	    else {
	        	    	// Redirection message for competitor network
	        	    	if (session.networkInfo.type.equals("competitor")) {
	        	    		// Competitor network: UnknownLogin shows the server-provided
	        	    		// competitorMessage as text1 and an empty text2.
	        	    		Intent competitorTutorial = new Intent(getBaseContext(), UnknownLogin.class);	  
	        	    		competitorTutorial.putExtra("text1",  session.networkInfo.competitorMessage);
	        	    		competitorTutorial.putExtra("text2",  "");
	        	    		startActivity(competitorTutorial);
	        	    	}
	        	    	else if (session.networkInfo.type.equals("other")) {
	        	    		// Other networks get a local string resource instead of a server
	        	    		// message.
	        	    		Intent unknownTutorial = new Intent(getBaseContext(), UnknownLogin.class);
	        	    		unknownTutorial.putExtra("text1", getResources().getString(R.string.other_network_text1));
	        	    		unknownTutorial.putExtra("text2",  "");
	        	    		startActivity(unknownTutorial);
	        	    	}
	        	    	else {
			    			// Any other network type goes to the login form.
			    			startActivity(new Intent(getBaseContext(), LoginActivity.class));
	        	    	}
	        	    }
    				// Runs after every redirect branch, so this startup screen does not stay
    				// behind the screen it opened.
    				finish();
				}
			}
			else {
				if (session.lastResponse.getRequestType().equals(EventType.GETVERSION)) {
		    		// Both message checks run. At most one can match, and a message matching
		    		// neither shows no dialog.
		    		if (session.lastResponse.message.equals("old version")) {
		    			// Non-cancelable, so the user must press OK, whose listener receives this
		    			// activity.
		    			AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
		    			alertDialog.setTitle(R.string.app_warning);
		    			alertDialog.setMessage(getResources().getString(R.string.app_old_version));
		    			alertDialog.setIcon(R.drawable.ikona96x96);	
		    			alertDialog.setCancelable(false);
		    			alertDialog.setButton(DialogInterface.BUTTON1, "OK", new OldVersionDialogListener(this));   	     
		     	    	alertDialog.show();     	    	  
		    		}
		    		if (session.lastResponse.message.equals("not supported")) {
		    			AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
		    			alertDialog.setTitle(R.string.app_warning);
		    			alertDialog.setMessage(getResources().getString(R.string.app_not_supported));
		    			alertDialog.setIcon(R.drawable.ikona96x96);	
		    			alertDialog.setCancelable(false);
		    			alertDialog.setButton(DialogInterface.BUTTON1, "OK", new NotSupportedDialogListener(this));   	     
		     	    	alertDialog.show();     	    	  
		    		}					
				}
				else if (session.lastResponse.getRequestType().equals(EventType.CONNECTION)) {
		   			// A failure of type CONNECTION shows the generic connection error; failures of
		   			// other types show nothing here.
		   			AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
	    			alertDialog.setTitle(R.string.app_error);
	    			alertDialog.setMessage(getResources().getString(R.string.app_err_connection));
	    			alertDialog.setIcon(R.drawable.ikona96x96);	
	    			alertDialog.setCancelable(false);
	    			alertDialog.setButton(DialogInterface.BUTTON1, "OK", new ConnectionErrorDialogListener(this));   	     
	     	    	alertDialog.show();						
				}
			}
		}
	}	
	
}
