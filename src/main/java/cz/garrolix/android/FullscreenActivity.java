/*
 * Channel grid screen that drives a request chain through the shared ChannelManager. onCreate
 * sends getVersion, and update reacts to each response in session.lastResponse: a version check
 * leads to login, a login to getPlaylist, and a playlist to building the grid. Failed responses
 * open non-cancelable dialogs whose listeners receive this activity. Remote-control digit keys
 * build a channel number of up to two digits, shown in an overlay that delayed runnables hide
 * again. Many fields are public static; reloadPending, set by LoginActivity after a successful
 * login, makes onResume rebuild the grid.
 */
package cz.garrolix.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.garrolix.android.api.EventType;
import cz.garrolix.android.util.DeviceInfo;

import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

import org.json.JSONObject;

public class FullscreenActivity extends BaseActivity implements Observer {

	public static cz.garrolix.android.api.ChannelManager session;
	public static JSONObject channelsJson = new JSONObject();	
	private ChannelGridAdapter gridAdapter;
	private GridView gridView;
    Button loginButton;
	/**
	 * Fallback version string sent to getVersion when the package lookup in onCreate throws.
	 */
	private String appVersion = "neznama";
	/**
	 * Credentials loaded from SharedPreferences in update and onResume; onOptionsItemSelected
	 * treats either one being empty as not logged in.
	 */
	public static String login = "";
	public static String password = "";
	public static String deviceId = "";
	/**
	 * onResume clears this flag and rebuilds the grid once while it is set.
	 */
	public static boolean reloadPending = false;
	public static LogoLoader secondaryLogoLoader = new LogoLoader();
	/**
	 * Used in update to load the partner logo into the partner dialog.
	 */
	public static LogoLoader logoLoader = new LogoLoader();	
    public LinearLayout numbersLayout;
    public TextView channelNumbersView;
	/**
	 * Channel number being typed; appendDigit keeps it to at most two digits.
	 */
	public int typedNumber = 0;
	/**
	 * Set to 1 by startHideTimer; while it is 1, appendDigit starts no further timer.
	 */
	public int numberTimerActive = 0;
	/**
	 * Position of a channel to play once a TIME response arrives. -1 means none, and it is reset
	 * to -1 in onCreate, in onResume and after playing.
	 */
	Integer pendingChannel;
	
	int spareFlag = 0;
	
	/**
	 * Digits are appended only while typedNumber is below 10, which caps the entry at two digits.
	 * Typing 1, 2, 3 gives 1, then 12, and the 3 is dropped because 12 is not below 10. The
	 * overlay is still refreshed and shown on every key, even a dropped one.
	 */
	private void appendDigit(final int d) {
		if (typedNumber < 10) {
			typedNumber = typedNumber * 10 + d;
		}
		channelNumbersView.setText(String.valueOf(typedNumber));	
		refreshNumbers();
		numbersLayout.setVisibility(View.VISIBLE);

		// Only the first digit of a run starts the two-second hide timer, so later digits do not
		// extend it.
		if (numberTimerActive != 1) {
			startHideTimer();
		}
	}
	
    /** Marks the timer as active and posts HideNumbersRunnable after 2 seconds. */
	private void startHideTimer() {
		View v = numbersLayout;
		numberTimerActive = 1;
	    Runnable r = new HideNumbersRunnable(this);
	    v.postDelayed(r, 2000);
	}

	/**
	 * Posts HideNumbersViewRunnable on the overlay after 2 seconds without touching
	 * numberTimerActive; it needs numbersLayout to be looked up first.
	 */
	final void hideNumbersLater() {
	    View view = (View) numbersLayout;
	    Runnable r = new HideNumbersViewRunnable(this, view);
	    view.postDelayed(r, 2000);
	}

	/**
	 * Posts the refresh to the overlay's message queue, so it runs after the current key event
	 * returns rather than at once.
	 */
	private void refreshNumbers() {
	    View view = (View) numbersLayout;
	    view.post(new RefreshNumbersRunnable(this, view));
	}
	
	/**
	 * An index error from getChannel or playChannel is caught and ignored, so an out-of-range
	 * position plays nothing.
	 */
	public void playChannelAt(int position) {
		try {
			playChannel(session.getChannel(position));
		}
		catch (final ArrayIndexOutOfBoundsException lException) {
			
		}
		catch (final IndexOutOfBoundsException lException) {
			
		}
	}
	
	/** Creates Channels' matrix adapter and ties it to channels' GridView. */
	public void setupChannelGrid () {
		// A new adapter is built on every call, so calling this again after a reload replaces the
		// grid contents.
		gridAdapter = new ChannelGridAdapter(this, getBaseContext());
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new ChannelClickListener(this));
		gridView.setOnItemLongClickListener(new ChannelLongClickListener(this));
		// Focus goes to the grid with the first item selected, and moving left from it leads to
		// the view R.id.tv_id.
		gridView.requestFocus();
		gridView.setNextFocusLeftId(R.id.tv_id);
		gridView.setSelection(0);		    	
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, so the window is set up first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);        

		setContentView(R.layout.activity_fullscreen);
		
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		deviceId = DeviceInfo.getInstance(getApplicationContext()).getDeviceId();
		session = cz.garrolix.android.api.ChannelManager.getInstance();
		// Registered before getVersion is sent, so the response reaches update.
		session.addObserver(this);
		
        // No channel is waiting for a TIME response yet.
        pendingChannel = -1;
        channelNumbersView = (TextView) findViewById(R.id.textViewChannelNumbers);
        numbersLayout = (LinearLayout) findViewById(R.id.LinearLayoutNumbers);
        // Hides the number overlay 2 seconds after start; this has to follow the view lookups
        // above because it posts on numbersLayout.
        hideNumbersLater();
		        
		// Starts the chain handled in update: GETVERSION, then LOGIN, then PLAYLIST.
		session.getVersion(loginButton, appVersion, deviceId);
		
		// Event receiver for the broadcast that finishes this activity
		registerReceiver(new FinishActivityReceiver(this), new IntentFilter("finish_activity_seznam"));
	}
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_login, menu);
		return true;
	}			
	
	@Override
	protected void onDestroy() {		
		super.onDestroy();
			        
        // Stops the shared singleton from notifying this destroyed activity.
        session.deleteObserver(this);		
	}	
		
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {        

		// Keys 0 to 9 feed appendDigit, and back finishes the activity.
		switch (keyCode) {
		    case KeyEvent.KEYCODE_BACK:
		        finish();
		    	break;
		    case KeyEvent.KEYCODE_0:
		    	appendDigit(0);		
		    	break;
		    case KeyEvent.KEYCODE_1:
		    	appendDigit(1);
		    	break;
		    case KeyEvent.KEYCODE_2:
		    	appendDigit(2);
		    	break;
		    case KeyEvent.KEYCODE_3:
		    	appendDigit(3);
		    	break;
		    case KeyEvent.KEYCODE_4:
		    	appendDigit(4);
		    	break;
		    case KeyEvent.KEYCODE_5:
		    	appendDigit(5);
		    	break;
		    case KeyEvent.KEYCODE_6:
		    	appendDigit(6);
		    	break;
		    case KeyEvent.KEYCODE_7:
		    	appendDigit(7);
		    	break;
		    case KeyEvent.KEYCODE_8:
		    	appendDigit(8);
		    	break;
		    case KeyEvent.KEYCODE_9:
		    	appendDigit(9);
		    	break;	    	
		}
				
		// Scan code 172 is checked on every key, independently of the switch above. It switches
		// MainActivity to tab 1 and gives the EPG button a colour different from the TV and
		// settings buttons.
		if (e.getScanCode() == 172) {
			MainActivity.TabHost.setCurrentTab(1);
			MainActivity.tvButton.setBackgroundColor(-16734242);
			MainActivity.epgButton.setBackgroundColor(-491497);
			MainActivity.settingsButton.setBackgroundColor(-16734242);					    	
		}	    
	    
	    // Returns false for every key, so no key is reported as handled.
	    return false;
    }
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_EPG:
        		// A missing login or password sends the user to tab 3 instead of the EPG;
        		// otherwise casovecislo is reset to 0 before tab 1 is shown.
        		if ("".equals(login) || "".equals(password)) {
        			MainActivity.TabHost.setCurrentTab(3);
        		}
        		else {
        			EPGActivity.casovecislo = 0;
        			MainActivity.TabHost.setCurrentTab(1);
        			MainActivity.tvButton.setBackgroundColor(-16734242);
        			MainActivity.epgButton.setBackgroundColor(-491497);
        			MainActivity.settingsButton.setBackgroundColor(-16734242);   
        		}    		
            	return true;                
            
            case R.id.menu_login:
        		MainActivity.TabHost.setCurrentTab(3);
        		return true;                
            
            default:
                return super.onOptionsItemSelected(item);
        }
		
    }    	
    
    /** Re-registers as observer, clears the pending channel, restores the login and rebuilds the channel grid
     * if a reload is pending.
     */
    @Override
    public void onResume () {
        super.onResume();
        // java.util.Observable ignores an observer that is already registered, so this adds no
        // duplicate after the registration in onCreate.
        session.addObserver(this);
		pendingChannel = -1;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Only the login is reloaded here; password keeps whatever value update last stored.
        login = prefs.getString("Login", "");
        MainActivity.loginButton.setText(login);

        // The flag is cleared before the rebuild, so each pending reload rebuilds the grid once.
        if (reloadPending) {
        	reloadPending = false;
        	setupChannelGrid();
        }
    }

	@Override
	public void update(final Observable observable, final Object data) {
		// Dispatches on the request type and outcome of the last response held by the shared
		// session.
		if (session.lastResponse.success) {
			if (session.lastResponse.getRequestType().equals(EventType.GETVERSION)) {		    				            				
	    		// For competitor and other networks, stored credentials lead straight to a login
	    		// request. If either stored value is missing, UnknownLogin is opened for a result
	    		// with request code 0.
	    		if (session.networkInfo.type.equals("competitor")) {
	    			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	                String savedLogin = prefs.getString("Login", "");
	                String savedPassword = prefs.getString("Password", "");
	                if (savedLogin.length() > 0 && savedPassword.length() > 0) {
	           	    	login = prefs.getString("Login", "");
	        			password = prefs.getString("Password", "");
		    			session.login(loginButton, login, password);	  		                	
	                }
	                else {
	                	Intent competitorTutorial = new Intent(getBaseContext(), UnknownLogin.class);	  
	                	competitorTutorial.putExtra("text1", session.networkInfo.competitorMessage);
	                	competitorTutorial.putExtra("text2", "");
	                	startActivityForResult(competitorTutorial, 0);
	                }
	    		}
	    		else if (session.networkInfo.type.equals("other")) {
	   	    		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	                String savedLogin = prefs.getString("Login", "");
	                String savedPassword = prefs.getString("Password", "");
	                if (savedLogin.length() > 0 && savedPassword.length() > 0) {
	           	    	login = prefs.getString("Login", "");
	        			password = prefs.getString("Password", "");
		    			session.login(loginButton, login, password);	    
	                }
	                else {
	        	    	Intent unknownTutorial = new Intent(getBaseContext(), UnknownLogin.class);	  
	        	    	unknownTutorial.putExtra("text1", getResources().getString(R.string.other_network_text1));
	        	    	unknownTutorial.putExtra("text2",  "");
	        	    	startActivityForResult(unknownTutorial, 0);
	                }	    				    			
	    		}
	    		else {
			       	 // Any other network type: with stored credentials a partner dialog may be
			       	 // shown before logging in; otherwise LoginActivity is opened for a result.
			       	 SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		                String savedLogin = prefs.getString("Login", "");
		                String savedPassword = prefs.getString("Password", "");
		                // Retry creds from SharedPrefs
		                if (savedLogin.length() > 0 && savedPassword.length() > 0) {
		        			ImageView imgView;
		                	TextView textView;    	   
		        			Dialog dialog = new Dialog(this);    
		        		    dialog.setContentView(R.layout.hlaska_partner);
		        		    dialog.setCancelable(true);
		        		    imgView = (ImageView) dialog.findViewById(R.id.hlaska_partner_img);
		        		    textView = (TextView) dialog.findViewById(R.id.partnerTextView);    
		        		    Drawable d = getApplicationContext().getResources().getDrawable(R.drawable.invisible);     		    
		        		    logoLoader.loadImage(session.networkInfo.partnerLogo, imgView, d);
		        		    
		        		    login = prefs.getString("Login", "");		        		    
		        			password = prefs.getString("Password", "");
		        			// The partner dialog is shown only while MainActivity.active is true.
		        			// Clearing that flag here keeps later GETVERSION responses from
		        			// showing it again. TutorialHideTask gets the dialog and the timer and
		        			// is scheduled 3 seconds later.
		        			if (MainActivity.active) {		        				
		        				String logon = session.networkInfo.partnerName;
		        				dialog.setTitle("Tuto službu vám přináší");
		        				textView.setText(session.networkInfo.partnerName);
		        				MainActivity.active = false;
			        		    dialog.show();
			        		    final Timer timer = new Timer();
			        		    final Dialog refDialog = dialog;
			        		    timer.schedule(new TutorialHideTask(this, refDialog, timer), 3000);
		        			}
	        			
		        			// The login is sent whether or not the dialog was shown.
		        			session.login(loginButton, login, password);
		                }
		                else {
		                  	startActivityForResult(new Intent(getBaseContext(), LoginActivity.class), 0);				          	
		                }
	 		}						
			}
			else if (session.lastResponse.getRequestType().equals(EventType.LOGIN)) {
				// After a successful login, the stored login is shown on MainActivity's button and
				// the playlist is requested, which continues the chain.
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    		login = prefs.getString("Login", "");
				MainActivity.loginButton.setText(login);
				session.getPlaylist(loginButton, deviceId);
			}
			else if (session.lastResponse.getRequestType().equals(EventType.PLAYLIST)) {
				MainActivity.loginButton.setText(login);
				// setupChannelGrid must come before the post below, because it assigns gridView.
				setupChannelGrid();
				// Run the follow-up task 3 seconds after the grid is set up
			    Runnable r = new PlaylistDelayedRunnable(this);
			    gridView.postDelayed(r, 3000);			    
			}			
			else if (session.lastResponse.getRequestType().equals(EventType.GETEPG)) {
				// A finished EPG load only recolours the EPG button.
				MainActivity.epgButton.setBackgroundColor(-16734242);
			}
			else if (session.lastResponse.getRequestType().equals(EventType.TIME)) {
				// Plays the channel that was waiting for the TIME response and clears it; with -1,
				// nothing plays.
				if (pendingChannel >= 0) {
					playChannelAt(pendingChannel);
					pendingChannel = -1;					
				}
			}			
		}
		else {
			// Failures open non-cancelable dialogs, and each OK listener receives this activity.
			if (session.lastResponse.getRequestType().equals(EventType.GETVERSION)) {
	    		if (session.lastResponse.message.equals("old version")) {
	    			AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
	    			alertDialog.setTitle(R.string.app_warning);
	    			alertDialog.setMessage(getResources().getString(R.string.app_old_version));
	    			alertDialog.setIcon(R.drawable.ikona96x96);	
	    			alertDialog.setCancelable(false);
	    			alertDialog.setButton(DialogInterface.BUTTON1, "OK", new FullscreenOldVersionListener(this));   	     
	     	    	alertDialog.show();     	    	  
	    		}
	    		// Checked independently of the previous message; a message matching no known text
	    		// shows no dialog.
	    		if (session.lastResponse.message.equals("not supported")) {
	    			AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
	    			alertDialog.setTitle(R.string.app_warning);
	    			alertDialog.setMessage(getResources().getString(R.string.app_not_supported));
	    			alertDialog.setIcon(R.drawable.ikona96x96);	
	    			alertDialog.setCancelable(false);
	    			alertDialog.setButton(DialogInterface.BUTTON1, "OK", new FullscreenNotSupportedListener(this));   	     
	     	    	alertDialog.show();     	    	  
	    		}	    	
			}
			else if (session.lastResponse.getRequestType().equals(EventType.PLAYLIST)) {					
	    		// This is the only case with two buttons, OK and one for more information, and
	    		// each has its own listener.
	    		if (session.lastResponse.message.equals("network not allowed")) {
	    			AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
	    			alertDialog.setTitle(R.string.app_warning);
	    			alertDialog.setMessage(getResources().getString(R.string.app_network_not_allowed));
	    			alertDialog.setIcon(R.drawable.ikona96x96);	
	    			alertDialog.setCancelable(false);
	    			// Set up the buttons
	    	    	alertDialog.setButton(AlertDialog.BUTTON2, "OK", new NetworkNotAllowedListener(this));
	    	    	alertDialog.setButton(AlertDialog.BUTTON1, "Více informací", new NetworkMoreInfoListener(this));
	    	    	alertDialog.show();     	    	      
	    		}	    	
	    		if (session.lastResponse.message.equals("bad params")) {
	    			AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
	    			alertDialog.setTitle(R.string.app_warning);
	    			alertDialog.setMessage(getResources().getString(R.string.app_bad_params));
	    			alertDialog.setIcon(R.drawable.ikona96x96);	
	    			alertDialog.setCancelable(false);
	    			// Set up the buttons
	    	    	alertDialog.setButton(DialogInterface.BUTTON1, "OK", new BadParamsDialogListener(this));
	    	    	alertDialog.show();     	    	      
	    		}
	    		if (session.lastResponse.message.equals("not allowed")) {
	    			AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
	    			alertDialog.setTitle(R.string.app_warning);
	    			alertDialog.setMessage(getResources().getString(R.string.app_not_allowed));
	    			alertDialog.setIcon(R.drawable.ikona96x96);	
	    			alertDialog.setCancelable(false);
	    			// Set up the buttons
	    	    	alertDialog.setButton(DialogInterface.BUTTON1, "OK", new NotAllowedDialogListener(this));
	    	    	alertDialog.show();     	    	      
	    		}									
			}
			else if (session.lastResponse.getRequestType().equals(EventType.CONNECTION)) {
	   			// A failure of type CONNECTION shows the generic connection error; failures of any
	   			// request type not handled above show nothing.
	   			AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
    			alertDialog.setTitle(R.string.app_error);
    			alertDialog.setMessage(getResources().getString(R.string.app_err_connection));
    			alertDialog.setIcon(R.drawable.ikona96x96);	
    			alertDialog.setCancelable(false);
    			// Set up the buttons
    	    	alertDialog.setButton(DialogInterface.BUTTON1, "OK", new FullscreenConnectionErrorListener(this));   	     
     	    	alertDialog.show();     	    	      		
			}
		}
	}

}
