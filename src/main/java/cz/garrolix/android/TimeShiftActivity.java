/*
 * Plays a time-shifted TV stream full screen and reacts to events from the shared ChannelManager
 * singleton. onCreate wires the views, the drawing surface and a countdown sized from the shift
 * length, and registers the activity as an observer. update() then starts playback when a SHIFT
 * event arrives while shifting is active, or shows an error dialog on a CONNECTION event.
 * startPlayback builds a new MediaPlayer for the session URL plus a position parameter and
 * prepares it asynchronously, and onPrepared starts it. Keys adjust volume, toggle the auto-hiding
 * info bar or close the player.
 */
package cz.garrolix.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cz.garrolix.android.session.ChannelManager;
import cz.garrolix.android.session.EventType;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

public class TimeShiftActivity extends Activity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
MediaPlayer.OnPreparedListener,SurfaceHolder.Callback, View.OnClickListener, Observer{
	
	private MediaPlayer mediaPlayer; //tady si ukladame instanci mediaPlayeru abychom mohli pracovat s rozehranym playerem
	private SurfaceHolder surfaceHolder;
	private SurfaceView surface;       //surface na ktere se vykresluje stream videa
	public boolean statusBarVisible=false;
	public LinearLayout infoLayout;
	private Runnable updateRunnable;
	private Runnable hideRunnable;
	public Button cloneButton;
	public ChannelManager session;
	/**
	 * Offset appended as the position parameter of the stream URL when update() starts playback.
	 */
	public int position=0;
	public SeekBar seekBar;
	/**
	 * Kept so onDestroy can cancel the countdown and its ticks stop once the activity is gone.
	 */
	public CountDownTimer cdt;
	public TextView startTimeView;
	public TextView endTimeView;
	public TextView nowTimeView;
	public TextView actualTimeView;
	public TextView nowChannelText;
    private AudioManager audioManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//aby se nezobrazoval nazov appky 
				requestWindowFeature(Window.FEATURE_NO_TITLE);

				//aby se nezobrazoval titulek appky ve filmovem rezimu
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				// The window feature and flags above must be set before the content view, or
				// requestWindowFeature throws.
				setContentView(R.layout.activity_time_shift);
			    audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
				// doplnko info bar
				infoLayout= (LinearLayout) this.findViewById(R.id.LinearLayoutTSInfo);
				// Posted to the view's queue, so the setup runs after onCreate has returned.
				infoLayout.post(new LayoutSetupRunnable(this));

				session = ChannelManager.getInstance();
				// From here the singleton calls update() on each notification; onDestroy removes
				// the observer again.
				session.addObserver(this);

				//surface pro prehrat byt musi.
				surface = (SurfaceView) this.findViewById(R.id.surfaceTimeShift);
				surfaceHolder = surface.getHolder();
				// The surface exists only once surfaceCreated fires, so work that needs it is
				// started from that callback and not from onCreate.
				surfaceHolder.addCallback(this);
				surfaceHolder.setFixedSize(100, 100);
				surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
				surface.setOnClickListener(new SurfaceClickListener(this));


				nowTimeView=(TextView)this.findViewById(R.id.textTSViewNowChannelTime);
				nowChannelText = (TextView)this.findViewById(R.id.textTSViewNowChannelText);
				startTimeView=(TextView)this.findViewById(R.id.textViewTSStartTime);
				endTimeView=(TextView)this.findViewById(R.id.textViewTSEndTime);
				actualTimeView=(TextView)this.findViewById(R.id.textViewTSActualTime);

				startTimeView.setText("");
				endTimeView.setText("");
				actualTimeView.setText("");

				// Turns the current time into total minutes and splits it again. Minutes are
				// zero-padded but hours are not, so 9:05 gives 545 minutes and the text 9:05.
				long time=session.timeShiftInfo.now.getHours()*60;
				time+=session.timeShiftInfo.now.getMinutes();

				int hour=(int)(time/60);
				int minutes=(int) (time%60);
				String minutesS,hourS;
				if (minutes<10){
					minutesS="0"+String.valueOf(minutes);
				}else{
					minutesS=String.valueOf(minutes);
				}
				hourS=String.valueOf(hour);


				actualTimeView.setText(hourS+":"+minutesS);



				//tlacitko menu ve spodni casti obr	
				cloneButton = (Button)this.findViewById(R.id.buttonTSPlayerClona);
				cloneButton.post(new ButtonSetupRunnable(this));

				updateRunnable = new UpdateRunnable(this);


				seekBar=(SeekBar)findViewById(R.id.seekBarTS);
				// One seek bar step per minute. Integer division drops leftover seconds, so a
				// length of 7250 gives a max of 120.
				seekBar.setMax(session.timeShiftInfo.length/60);

				// Despite the name this is seconds: a max of 120 gives 7200, which startCountdown
				// turns into 7,200,000 ms.
				long millis=seekBar.getMax()*60;
				startCountdown(millis);
				seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));



	}

	/**
	 * The parameter shadows the field of the same name. Any existing player is released first, so
	 * only one exists at a time. A failure in setDataSource or prepareAsync is only logged, and
	 * the new player is then never started.
	 */
	private void startPlayback(int position){
		cloneButton.post(new PlayerStartRunnable(this));
		if (mediaPlayer != null) {
			releasePlayer();
		}

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);


		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setScreenOnWhilePlaying(true);//screen krasne nemusi zhasinat pri sledovani TV


		mediaPlayer.setDisplay(surface.getHolder());

		mediaPlayer.setOnPreparedListener(this);
		try {
			// The offset is joined with &, so the session URL must already carry a query string.
			mediaPlayer.setDataSource(session.timeShiftInfo.url+"&position="+position);
			Log.i("Player",session.timeShiftInfo.url);
			mediaPlayer.prepareAsync();

		} catch (IllegalArgumentException e) {
			Log.e("tag", e.getMessage(), e);
		} catch (IllegalStateException e) {
			Log.e("tag", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("tag", e.getMessage(), e);
		}
	}


	/**
	 * Metoda zajistí ukrytí lišty o 8 sekund - rovna se delce zobrazeni info lysty
	 */
	final void scheduleStatusHide(){
		final View v = infoLayout;

		// Removing the pending hide first makes repeated calls restart the 8-second timer instead
		// of stacking several hides.
		if (this.hideRunnable != null) {
			v.removeCallbacks(this.hideRunnable);
		}
		this.hideRunnable = new HideStatusRunnable(this, v);
		v.postDelayed(this.hideRunnable, 8000);
	}


	final void toggleStatusBar(){
		View v = infoLayout;
		
		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The preference defaults to true, so the bar is shown when the setting was never saved.
		final boolean hImage = myPrefs.getBoolean("statusBar", true);

		
		if (hImage==true){
			v.post(new ShowStatusRunnable(this, myPrefs, v));
			scheduleStatusHide();
		} else {
			v.setVisibility(View.INVISIBLE);
		}

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Matched keys still go on to the scan-code checks below, which run independently of this
		// switch.
		switch (keyCode) {

		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_VOLUME_UP:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
			break;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_DPAD_DOWN:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
			break;

		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_ESCAPE:
			releasePlayer();
			finish();
			break;

		case KeyEvent.KEYCODE_INFO:
			this.toggleStatusBar();
			break;
		}



		// Raw scan codes are checked in addition to the key codes above.
		if (event.getScanCode()==165){
			this.toggleStatusBar();
		}

		if (event.getScanCode()==223){
			releasePlayer();
			finish();
			
			// finish() does not end this method, so the section switch here still runs after the
			// player is released.
			MainActivity.selectSection(MainScreen.PLAYLIST);
		}

		if (event.getScanCode()==172){
			releasePlayer();
			finish();
			MainActivity.selectSection(MainScreen.EPG);
		}
		
		if (event.getScanCode()==24){
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
		}
		
		if (event.getScanCode()==25){
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
		}

		// Returning true consumes every key, including unmatched ones, so the system's default key
		// handling never runs.
		return true;
	}


/**
 * Clearing the field makes later calls do nothing, for example when onDestroy runs after a key
 * press has already released the player.
 */
protected void releasePlayer() {
	    // Stop mediaplayer
	    if (null != mediaPlayer) {
	        if (mediaPlayer.isPlaying()) {
	        	mediaPlayer.stop();
	        }
	        mediaPlayer.release();
	        mediaPlayer = null;
	    }
	}

public void startCountdown(long dur){

	 
    // dur is in seconds. The timer runs for dur*1000 ms and ticks every 60,000 ms, so 7200 s lasts
    // two hours.
    cdt =  new ShiftCountdownTimer(this,dur*1000,60*1000,dur ).start();

}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		Log.d("InternalPlayer", "onBufferingUpdate called --->   percent:"
				+ percent);
	}
	@Override
	public void onClick(View v) {
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d("InternalPlayer", "onCompletion called");
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching stops the singleton from calling update() on a destroyed activity.
		session.deleteObserver(this);
		releasePlayer();
		if (cdt != null) {
			cdt.cancel();
		}
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e("InternalPlayer", "onError---> what:" + what + "   extra:" + extra);
		// The field is cleared so releasePlayer does not touch the released player. Returning
		// false lets MediaPlayer go on to call onCompletion.
		if (mp != null) {
			mp.release();
			mediaPlayer = null;
		}
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.d("InternalPlayer", "onPrepared called");
		// Playback starts only here, once asynchronous preparation has finished.
		mp.start();
		cloneButton.post(new ShowButtonRunnable(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only re-reads the singleton; the observer registration from onCreate is not repeated.
		session=ChannelManager.getInstance();
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.d("InternalPlayer", "surfaceChanged called");

	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The work that needs the surface is handed to the UI thread through this runnable.
		runOnUiThread(new SurfaceReadyRunnable(this));
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("InternalPlayer", "surfaceDestroyed called");
	}



	@Override
	public void update(Observable observable, Object data) {

		
		// Playback starts only for a SHIFT event while shifting is active. A CONNECTION event
		// while inactive shows an error dialog, and any other combination is ignored.
		if (session.eventState.shiftActive){
			if(session.eventState.getEventType().equals(EventType.SHIFT)){
				startPlayback(position);
			}
		}else{
			if (!session.eventState.getEventType().equals(EventType.SHIFT)){
				if (session.eventState.getEventType().equals(EventType.CONNECTION)){
					AlertDialog alertDialog;

					alertDialog = new AlertDialog.Builder(this).create();

					//nastaveni alert dialogu 
					alertDialog.setTitle(R.string.app_error);
					alertDialog.setMessage(this.getResources().getString(R.string.app_err_connection));
					alertDialog.setIcon(R.drawable.ikona96x96);
					// Not cancelable, so the dialog can only be closed through its OK button.
					alertDialog.setCancelable(false);

					alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogOkListener(this));

					//zobrazime vysledek :)
					alertDialog.show();


				}
			}
		}

	}


}
