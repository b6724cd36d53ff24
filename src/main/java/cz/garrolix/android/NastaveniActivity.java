/*
 * Settings screen that loads five boolean preferences, shows them on checkboxes and gives each
 * checkbox a click listener holding one shared SharedPreferences editor. The keys and defaults are
 * fixed here: every flag defaults to false except statusBar, which defaults to true, the same
 * default PlayerActivity uses when it reads that key. Focus runs down the checkboxes to the
 * sign-in button, and moving left from any control goes to the main screen's set_id button;
 * onResume applies this again. Back and two scan codes switch MainActivity's section through its
 * static selectSection.
 */
package cz.garrolix.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public class NastaveniActivity extends Activity {

	boolean showNumbers;
	boolean showNames;
	boolean bigEpg;
	boolean internalPlayer;
	boolean statusBar;
	
	
	public CheckBox numbersCheckBox;
	public CheckBox namesCheckBox;
	public CheckBox bigEpgCheckBox;
	public CheckBox internalPlayerCheckBox;
	public CheckBox statusBarCheckBox;
	
	public TextView aboutInternalPlayerView;
	public TextView aboutTvView;
	public TextView aboutStatusBarView;

	public Button signInButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Window features must be requested before setContentView; it may come after the window
		// flags.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// set content view
		setContentView(R.layout.nastaveni);
		
		numbersCheckBox = (CheckBox) findViewById(R.id.checkBoxCisla);
		namesCheckBox = (CheckBox) findViewById(R.id.checkBoxNazvy);
		bigEpgCheckBox = (CheckBox) findViewById(R.id.CheckBoxVelikost);
		internalPlayerCheckBox = (CheckBox) findViewById(R.id.checkBoxInternalPlayer);
		statusBarCheckBox = (CheckBox) findViewById(R.id.checkBoxStavovaLista);
		// get currently set prefs 
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this.getApplicationContext());
		// One editor is created here and handed to all five checkbox listeners, so their edits go
		// through the same Editor object.
		SharedPreferences.Editor prefsEditior = prefs.edit();
		showNumbers = prefs.getBoolean("CislaProgramu", false);
		showNames = prefs.getBoolean("NazvyProgramu", false);
		bigEpg = prefs.getBoolean("VelkeEPG", false);
		internalPlayer = prefs.getBoolean("internalPlayer", false);;
		// statusBar is the only flag that defaults to true, so the player's info bar is shown
		// until the user turns it off.
		statusBar = prefs.getBoolean("statusBar", true);;

		aboutInternalPlayerView = (TextView) findViewById(R.id.textViewAboutInternalPlayer);
		aboutInternalPlayerView.setOnClickListener(new AboutInternalPlayerClickListener(this));
		aboutTvView = (TextView) findViewById(R.id.textViewAboutTV);
		aboutTvView.setOnClickListener(new AboutTvClickListener(this));
		aboutStatusBarView = (TextView) findViewById(R.id.textViewAboutStavovaLista);
		aboutStatusBarView.setOnClickListener(new AboutStatusBarClickListener(this));
		
		numbersCheckBox.setChecked(showNumbers);
		// Initial focus lands on the first checkbox, which heads the downward focus chain.
		numbersCheckBox.requestFocus();
		numbersCheckBox.setNextFocusDownId(R.id.checkBoxNazvy);
		numbersCheckBox.setNextFocusLeftId(R.id.set_id);
		numbersCheckBox.setOnClickListener(new NumbersCheckClickListener(this, prefsEditior));
		namesCheckBox.setChecked(showNames);
		namesCheckBox.setNextFocusDownId(R.id.CheckBoxVelikost);
		namesCheckBox.setNextFocusLeftId(R.id.set_id);
		namesCheckBox.setOnClickListener(new NamesCheckClickListener(this, prefsEditior));
		bigEpgCheckBox.setChecked(bigEpg);
		bigEpgCheckBox.setNextFocusDownId(R.id.checkBoxInternalPlayer);
		bigEpgCheckBox.setNextFocusLeftId(R.id.set_id);
		bigEpgCheckBox.setOnClickListener(new BigEpgCheckClickListener(this, prefsEditior));
		// Focus order differs from setup order: numbers, names, big EPG, internal player, status
		// bar, then the sign-in button.
		statusBarCheckBox.setChecked(statusBar);
		statusBarCheckBox.setNextFocusDownId(R.id.sign_in_button_set);
		statusBarCheckBox.setNextFocusLeftId(R.id.set_id);
		statusBarCheckBox.setOnClickListener(new StatusBarCheckClickListener(this, prefsEditior));
		internalPlayerCheckBox.setChecked(internalPlayer);
		internalPlayerCheckBox.setNextFocusDownId(R.id.checkBoxStavovaLista);
		internalPlayerCheckBox.setNextFocusLeftId(R.id.set_id);
		internalPlayerCheckBox.setOnClickListener(new InternalPlayerCheckClickListener(this, prefsEditior));
		
		signInButton = (Button) findViewById(R.id.sign_in_button_set);
		signInButton.setNextFocusLeftId(R.id.set_id);
		signInButton.setOnClickListener(new SignInSettingsClickListener(this));
		signInButton.setBackgroundColor(0xFF00A7DE);
		signInButton.setOnFocusChangeListener(new SignInSettingsFocusListener(this));
	}
	/** Handle "back" button */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here, so super never handles it; it only switches MainActivity to the
		// PLAYLIST section.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			MainActivity.selectSection(MainScreen.PLAYLIST);
			break;
		default:
			break;
		}
		// The scan-code checks run after the switch for every key, whatever its keyCode. Scan code
		// 172 selects the EPG section and 223 the PLAYLIST section.
		if (event.getScanCode()==172){
			MainActivity.selectSection(MainScreen.EPG);

		}
		if (event.getScanCode()==223){
			MainActivity.selectSection(MainScreen.PLAYLIST);
		}
		
		// Other keys go on to the window, so the volume keys set the volume.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();

		
		// Runs on every return to this activity, so focus goes back to the first checkbox each
		// time and the focus links from onCreate are set again.
		numbersCheckBox.requestFocus();
		numbersCheckBox.setNextFocusDownId(R.id.checkBoxNazvy);
		numbersCheckBox.setNextFocusLeftId(R.id.set_id);
		namesCheckBox.setNextFocusDownId(R.id.CheckBoxVelikost);
		namesCheckBox.setNextFocusLeftId(R.id.set_id);
		bigEpgCheckBox.setNextFocusDownId(R.id.checkBoxInternalPlayer);
		bigEpgCheckBox.setNextFocusLeftId(R.id.set_id);
		statusBarCheckBox.setNextFocusDownId(R.id.sign_in_button_set);
		statusBarCheckBox.setNextFocusLeftId(R.id.set_id);
		internalPlayerCheckBox.setNextFocusDownId(R.id.checkBoxStavovaLista);
		internalPlayerCheckBox.setNextFocusLeftId(R.id.set_id);
		signInButton.setNextFocusLeftId(R.id.set_id);
		
	}
	
	
}
