/*
 * Builds the main screen as a tab container with five tabs, each hosting an activity: TV list,
 * EPG, settings, login and not-logged-in. They are added in that order, so their indices are 0 to
 * 4. onCreate stores the TabHost and section buttons in static fields, so other activities can
 * call selectSection to switch tabs and recolor the buttons; these fields stay null until onCreate
 * has run. tabHandler handles the section buttons: it reads the saved login and the channel list,
 * and shows tab 4 while no login is stored.
 */
package cz.garrolix.android;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import cz.garrolix.android.data.Channel;
import cz.garrolix.android.data.ChannelManager;

import java.util.List;

public class MainActivity extends TabActivity {
	public static boolean active = true;

	public static TabHost TabHost;
	public static Button tvButton;
	public static Button epgButton;
	public static Button settingsButton;
	public static Button loginButton;
	public static ChannelManager channelManager;

	
	/**
	 * Shows tab 0, 1 or 2 for PLAYLIST, EPG or SETTINGS, painting that section's button 0xFFF88017
	 * and the other two 0xFF00A7DE. Any other value, null included, changes nothing, and the login
	 * button and the selected states are left alone.
	 */
	public static void selectSection(MainScreen section) {
		if (section==MainScreen.PLAYLIST) {
			TabHost.setCurrentTab(0);
	    	tvButton.setBackgroundColor(0xFFF88017);
	    	epgButton.setBackgroundColor(0xFF00A7DE);
	    	settingsButton.setBackgroundColor(0xFF00A7DE);
		}
		else if (section==MainScreen.EPG) {
			TabHost.setCurrentTab(1);
	    	tvButton.setBackgroundColor(0xFF00A7DE);
	    	epgButton.setBackgroundColor(0xFFF88017);
	    	settingsButton.setBackgroundColor(0xFF00A7DE);
		}
		else if (section==MainScreen.SETTINGS) {
			TabHost.setCurrentTab(2);
	    	tvButton.setBackgroundColor(0xFF00A7DE);
	    	epgButton.setBackgroundColor(0xFF00A7DE);
	    	settingsButton.setBackgroundColor(0xFFF88017);
		}
	}


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this comes ahead of
		// inflating the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
	    setContentView(R.layout.activity_main);
	    channelManager = ChannelManager.getInstance();
	    
	    tvButton = (Button) findViewById(R.id.tv_id);
	    epgButton = (Button) findViewById(R.id.epg_id);
	    settingsButton = (Button) findViewById(R.id.set_id);

	    tvButton.setBackgroundColor(0xFFF88017);
    	// The EPG button starts in 0xFF444444, the color tabHandler uses when the first TV channel
    	// has no programmes.
    	epgButton.setBackgroundColor(0xFF444444);
    	settingsButton.setBackgroundColor(0xFF00A7DE);
	    
		// Set focus change listener
	    tvButton.setOnFocusChangeListener(new TvFocusListener(this));
	    epgButton.setOnFocusChangeListener(new EpgFocusListener(this));
	    settingsButton.setOnFocusChangeListener(new SettingsFocusListener(this));
	    
	    TabHost = getTabHost();
	    TabHost.setup();
	    
	    // hides tab icons
	    TabSpec tvSeznam = TabHost.newTabSpec("TVtab");
	    tvSeznam.setIndicator("SeznamTV",getResources().getDrawable(R.drawable.invisible));
	    tvSeznam.setContent(new Intent(this,
				FullscreenActivity.class));
	    
	    TabSpec epg = TabHost.newTabSpec("EPGtab");
	    epg.setIndicator("EPG",getResources().getDrawable(R.drawable.invisible));
	    epg.setContent(new Intent(this,
				EPGActivity.class));

	    TabSpec nastaveni = TabHost.newTabSpec("SETtab");
	    nastaveni.setIndicator("Nastaveni",getResources().getDrawable(R.drawable.invisible));
	    nastaveni.setContent(new Intent(this,
				NastaveniActivity.class));

	    TabSpec login = TabHost.newTabSpec("LOGtab");
	    login.setIndicator("Prihlaseni",getResources().getDrawable(R.drawable.invisible));
	    login.setContent(new Intent(this, LoginActivity.class));


	    TabSpec nologin = TabHost.newTabSpec("NOLOGtab");
	    nologin.setIndicator("NoLogin",getResources().getDrawable(R.drawable.invisible));
	    nologin.setContent(new Intent(this, NotLoggedActivity.class));

	    
	    // Adding all TabSpec to TabHost
	    TabHost.addTab(tvSeznam);
	    // The order of addTab fixes the indices that setCurrentTab uses here and in selectSection:
	    // 0 TV, 1 EPG, 2 settings, 3 login, 4 not logged in.
	    TabHost.addTab(epg);
	    TabHost.addTab(nastaveni);
	    TabHost.addTab(login);
	    TabHost.addTab(nologin);
	    
		// tabHandler writes the stored login name into this button on every section click.
		loginButton = (Button) findViewById(R.id.button1);

	    loginButton.setOnClickListener(new LoginClickListener(this));
		
	    
	} 
	
	
	/**
	 * Handler for the section buttons tv_id, epg_id and set_id. An empty "tv" list is treated as
	 * having no programs.
	 */
	public void tabHandler(View view) {
		// EPG counts as available only when this list is non-empty and its first channel has at
		// least one programme; other channels are not checked.
		List<Channel> playList = channelManager.getChannels("tv");
	    

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		// An empty string means no login is stored, and that sends the user to tab 4 below instead
		// of any section.
		String login = prefs.getString("Login", "");

		loginButton.setText(login);
		// All three buttons are first reset to unselected and normal colors, then only the chosen
		// one is marked, so no earlier highlight survives.
		tvButton.setSelected(false);
		epgButton.setSelected(false);
		settingsButton.setSelected(false);
    	tvButton.setBackgroundColor(0xFF00A7DE);
		if ( !playList.isEmpty() && playList.get(0).programmes.size() > 0){
	    	epgButton.setBackgroundColor(0xFF00A7DE);
		}
		else {
	    	epgButton.setBackgroundColor(0xFF444444);
		}
    	settingsButton.setBackgroundColor(0xFF00A7DE);
    	if (prefs.getString("Login", "").length()>0){
			if (view.getId() == R.id.tv_id){
				MainActivity.TabHost.setCurrentTab(0);
				tvButton.setSelected(true);
		    	tvButton.setBackgroundColor(0xFFF88017);
			} else if(view.getId() == R.id.epg_id){
				// Asking for EPG without programmes falls back to the TV tab. For example, an
				// empty list or a first channel with zero programmes shows tab 0 with the TV
				// button highlighted.
				if ( !playList.isEmpty() && playList.get(0).programmes.size() > 0){
					MainActivity.TabHost.setCurrentTab(1);
					epgButton.setSelected(true);
			    	epgButton.setBackgroundColor(0xFFF88017);
				}
				else {
					MainActivity.TabHost.setCurrentTab(0);
					tvButton.setSelected(true);
			    	epgButton.setBackgroundColor(0xFF444444);
			    	tvButton.setBackgroundColor(0xFFF88017);
				}
			} else if(view.getId() == R.id.set_id){
				MainActivity.TabHost.setCurrentTab(2);
				settingsButton.setSelected(true);
		    	settingsButton.setBackgroundColor(0xFFF88017);
			}
    	} else {
    			// Without a login no section opens: tab 4 hosts NotLoggedActivity, and the login
    			// button shows the sign-in label instead of a name.
    			MainActivity.TabHost.setCurrentTab(4);
    			loginButton.setText("Přihlásit");
    	}
	}

	
}
