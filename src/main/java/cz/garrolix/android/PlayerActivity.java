/*
 * Plays one TV channel full screen with MediaPlayer on a SurfaceView, and lets the user switch
 * channels with keys, typed digits and the next and previous views. The starting channel name
 * comes from the currentChannel intent extra, and playback begins only in surfaceCreated;
 * surfaceDestroyed and the exit keys release the player. Switching goes through channelIndex, a
 * position in the tv list, and refreshInfo, which shows the info bar and plays channelIndex after
 * 400 ms, so fast presses end in one switch. Digit entry uses numberInput, numberMode and
 * channelChanged, which are shared by the next, previous and timer code.
 */
package cz.garrolix.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.garrolix.android.data.Channel;
import cz.garrolix.android.data.ChannelManager;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public class PlayerActivity extends Activity implements
		SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnErrorListener, OnClickListener {

	private String streamUrl;
	private MediaPlayer mediaPlayer;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	private AudioManager audioManager;

	/**
	 * Holds two kinds of value. While numberMode is 1 it is the typed, one-based channel number;
	 * otherwise it is the zero-based position that next and previous step from.
	 */
	public int numberInput = 0;
	/**
	 * Zero-based index into the tv channel list. playChannel sets it to the channel it actually
	 * plays, and the delayed infoRefreshTask plays whatever it holds when it fires.
	 */
	int channelIndex = 0;
	String currentChannel = "";

	public TextView channelNumberView;
	public TextView nowChannelIdView;
	public TextView nowChannelTimeView;
	public TextView nowChannelNumberView;
	public ChannelManager channelManager;
	public LinearLayout infoLayout;
	public LinearLayout numberLayout;
	/**
	 * 1 while a typed number is being collected, 0 otherwise. channelChanged is set by next or
	 * previous so the pending typed number is not applied.
	 */
	public int numberMode = 0;
	public boolean channelChanged = false;
	public TextView nowChannelTextView;
	public TextView prevView;
	public TextView nextView;
	public TextView dateView;

	public Button cloneButton;
	public Runnable hideInfoTask;
	private Runnable infoRefreshTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_player);

		audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		infoLayout = (LinearLayout)findViewById(R.id.LinearLayoutInfo);
		numberLayout = (LinearLayout)findViewById(R.id.LinearLayoutNumber);
		// Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE. The info bar starts hidden and
		// appears on a tap or through showInfo.
		infoLayout.post(new Runnable() {
			public void run() {
				infoLayout.setVisibility(4);
			}
		});
		
		channelManager = ChannelManager.getInstance();
		
	   	Bundle bundle = this.getIntent().getExtras();

	    // Requires extras carrying a currentChannel name. playChannel later matches it against the
	    // tv list and falls back to the first channel if no name matches.
	    currentChannel = bundle.getString("currentChannel");
		surfaceView = (SurfaceView) this.findViewById(R.id.surface);
		surfaceHolder = surfaceView.getHolder();
		// surfaceCreated, reached through this callback, starts the first playback; nothing plays
		// before the surface exists.
		surfaceHolder.addCallback(this);
		surfaceHolder.setFixedSize(100, 100);

		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
		surfaceView.setOnClickListener( 
			    new OnClickListener() 
			    {
			        public void onClick(View v) 
			        {
			        	infoLayout.setVisibility(0);
						scheduleInfoHide();

			        }
			    });
		
		
		channelNumberView = (TextView)findViewById(R.id.textViewChannelNumber);
		nowChannelIdView = (TextView)findViewById(R.id.textViewNowChannelId);
		nowChannelTimeView = (TextView)findViewById(R.id.textViewNowChannelTime);
		nowChannelNumberView = (TextView)findViewById(R.id.textViewNowChannelNumber);
		nowChannelTextView = (TextView)findViewById(R.id.textViewNowChannelText);
		prevView = (TextView)findViewById(R.id.textViewprev);
		nextView = (TextView)findViewById(R.id.textViewNext);
		dateView = (TextView)findViewById(R.id.textViewPlayerCasDatum);
		cloneButton = (Button)findViewById(R.id.buttonPlayerClona);

		cloneButton.post(new Runnable() {
			public void run() {
				cloneButton.setOnClickListener(PlayerActivity.this);
			}
		});

		
		
		nextView.setOnClickListener(new OnClickListener() 
	    {
	        public void onClick(View v) 
	        {
				numberInput++;
				// With 5 channels at position 4, numberInput becomes 5, fails the range test and
				// wraps both values to 0, so the view shows 1.
				if (numberInput>0 && numberInput<channelManager.getChannels("tv").size()){
					channelIndex=numberInput;
				} else {
					channelIndex=0;
					numberInput=0;
				}
				channelNumberView.setText(String.valueOf(numberInput+1));
				refreshInfo(channelIndex);
	    		channelChanged =  true;
	    		playChannel(channelManager.getChannels("tv").get(numberInput).name);
	        }
	    });

		// Plays channelIndex as read when the task runs. refreshInfo cancels and reposts it, so
		// only the last of several quick changes within 400 ms reaches the player.
		infoRefreshTask = new Runnable() 
		{
	        public void run() 
	        {
	    		playChannel(channelManager.getChannels("tv").get(channelIndex).name);
	        }
	    };
	    
	    
	    prevView.setOnClickListener(new OnClickListener() 
	    {
	        public void onClick(View v) 
	        {
				// Below 0, or past the last channel after a typed number, it wraps to the last channel.
				numberInput--;
				if (numberInput<0 || numberInput>=channelManager.getChannels("tv").size()){
					channelIndex=channelManager.getChannels("tv").size()-1;
					numberInput=channelIndex;
				}
				channelNumberView.setText(String.valueOf(numberInput+1));
				refreshInfo(channelIndex);
	    		channelChanged =  true;
	    		// When no wrap happens, channelIndex is not changed above. playChannel then sets
	    		// it to numberInput's position, and that is what the delayed task from refreshInfo
	    		// reads when it fires.
	    		playChannel(channelManager.getChannels("tv").get(numberInput).name);
	        }
	    });

		channelNumberView.setText("");
	}

	
	public void refreshInfo(int index) {
		// Example: three right presses 100 ms apart from position 2 cancel the first two postings
		// and play position 5 once, 400 ms after the last press.
		cloneButton.removeCallbacks(infoRefreshTask);
		// update date and time
		updateDate();
		showInfo();
		cloneButton.postDelayed(infoRefreshTask, 400);

	}

	/**
	 * Stops the player first only if it is playing, then releases it and nulls the field, so a
	 * second call, or one after onError, does nothing.
	 */
	protected void releasePlayer() {
		if (mediaPlayer != null) {
			if ( mediaPlayer.isPlaying() ){
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	private void playChannel(String channelName) {
		cloneButton.post(new Runnable() 
		{
	        public void run() 
	        {
	        }
	    });		
		if (mediaPlayer != null) {
			releasePlayer();
		}

		// Needs a non-empty tv list. If no name matches, the first channel's URL and index 0 stay
		// in place; with duplicate names the first match wins.
		streamUrl=channelManager.getChannels("tv").get(0).url;
		channelIndex=0;
		for (int i=0;i<channelManager.getChannels("tv").size();i++){
			if (channelManager.getChannels("tv").get(i).name.equals(channelName)) {
				streamUrl=channelManager.getChannels("tv").get(i).url;
				channelIndex=i;
				break;
			} 
		 }
		
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setScreenOnWhilePlaying(true);
		mediaPlayer.setDisplay(surfaceView.getHolder());

		mediaPlayer.setOnPreparedListener(this);

		try {
			mediaPlayer.setDataSource(streamUrl);
			// prepareAsync returns at once and onPrepared starts playback. A failure from
			// setDataSource or prepareAsync is only logged, and nothing plays.
			mediaPlayer.prepareAsync();
		} catch (IllegalArgumentException e) {
			Log.e("tag", e.getMessage(), e);
		} catch (IllegalStateException e) {
			Log.e("tag", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("tag", e.getMessage(), e);
		}

	}

	/** Called when streaming media is ready to start playing */
	@Override
	public void onPrepared(MediaPlayer player) {
		Log.d("InternalPlayer", "onPrepared called");
		player.start();
		cloneButton.post(new Runnable() 
		{
	        public void run() 
	        {
	        }
	    });

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		runOnUiThread(new Runnable() 
		{
	        public void run() 
	        {
	        	playChannel(currentChannel);
	        	numberInput = channelIndex; // next and previous count from the channel playing
	        }
	    });

	}


	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
		Log.d("InternalPlayer", "surfaceChanged called");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		Log.d("InternalPlayer", "surfaceDestroyed called");
		// surfaceCreated plays the channel again when the surface comes back.
		cloneButton.removeCallbacks(infoRefreshTask);
		releasePlayer();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int percent) {
		Log.d("InternalPlayer", "onBufferingUpdate called --->   percent:"
				+ percent);

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d("InternalPlayer", "onCompletion called");
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e("InternalPlayer", "onError---> what:" + what + "   extra:" + extra);
		// Releases the failing player and clears the field so releasePlayer does not release it
		// again. Returning false lets MediaPlayer call onCompletion, which only logs.
		if (mp != null) {
			mp.release();
			mediaPlayer = null;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		List<Channel> tvList = channelManager.getChannels("tv");

		// Every key first clears the channel number view; the cases below may set it again.
		channelNumberView.setText("");
		switch (keyCode){
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_ESCAPE:
			cloneButton.removeCallbacks(infoRefreshTask);
			releasePlayer();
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
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_DPAD_UP:
			// Flag 1 is AudioManager.FLAG_SHOW_UI, so the system volume panel appears; the up and
			// down arrows double as volume keys.
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 1);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_DPAD_DOWN:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 1);
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_PAGE_UP:	
			// Only channelIndex moves here, wrapping from the last position to 0. numberInput is
			// left as it was, and refreshInfo makes the actual switch after its delay.
			channelIndex++;
			if (channelIndex>=tvList.size()) channelIndex=0;
			channelNumberView.setText(String.valueOf(channelIndex+1));
			refreshInfo(channelIndex);
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_PAGE_DOWN:
			channelIndex--;
			if (channelIndex<0) channelIndex=tvList.size()-1;
			channelNumberView.setText(String.valueOf(channelIndex+1));
			refreshInfo(channelIndex);
			break;

		case KeyEvent.KEYCODE_INFO:
			showInfo();
			break;
		default:
			break;
		}
		// These scan-code checks run after the switch for every key, whatever its keyCode, so a
		// key matched both ways runs both actions.
		if (event.getScanCode()==165){
			showInfo();
		}
		if (event.getScanCode()==223){
			cloneButton.removeCallbacks(infoRefreshTask);
			releasePlayer();
			finish();
			// finish runs first, then the static selectSection switches MainActivity's tab.
			MainActivity.selectSection(MainScreen.PLAYLIST);

		}
		
		if (event.getScanCode()==172){
			cloneButton.removeCallbacks(infoRefreshTask);
			releasePlayer();
			finish();
			MainActivity.selectSection(MainScreen.EPG);

		}
		
		if (event.getScanCode()==92){
			channelIndex++;
			if (channelIndex>=tvList.size()) channelIndex=0;
			channelNumberView.setText(String.valueOf(channelIndex+1));
			refreshInfo(channelIndex);
		}
		
		if (event.getScanCode()==93){
			channelIndex--;
			if (channelIndex<0) channelIndex=tvList.size()-1;
			channelNumberView.setText(String.valueOf(channelIndex+1));
			refreshInfo(channelIndex);
		}
		if (event.getScanCode()==24){
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 1);
		}
		if (event.getScanCode()==25){
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 1);
		}
		
		// Every key is consumed, so the window does not handle volume keys on its own; the cases
		// above adjust STREAM_MUSIC instead.
		return true;
	}

	
	/**
	 * Takes at most two digits: it appends only while numberInput < 10. For example, 1 then 2
	 * gives 12, and a third digit is ignored because 12 ≥ 10. The first digit starts a new
	 * number, as numberInput holds the channel position between numbers.
	 */
	private void appendDigit(int digit) {
		if (numberMode != 1)
			numberInput = 0;
		if (numberInput < 10) {
			numberInput = numberInput * 10 + digit;
		}

		channelNumberView.setText(String.valueOf(numberInput));
		showNumber();
		numberLayout.setVisibility(0);
		
		// Only the first digit starts the 2000 ms timer, so the window counts from that digit.
		// Typing 1 then 2 within it gives 12, which plays position 11 when the timer fires, if the
		// list has at least 12 channels.
		if (numberMode != 1)
			 scheduleNumberReset();
	}
	
	/**
	 * Hides the number bar 2000 ms after each call; every call posts its own task and none is
	 * cancelled.
	 */
	final void hideNumberDelayed()
	{
		final View v = numberLayout;

		Runnable hide = new Runnable() 
		{
	        public void run() 
	        {
	        	v.setVisibility(4);
	        }
	    };
		
		   v.postDelayed(hide, 2000);

		
	}
	
	private void showNumber()
	{
		final LinearLayout infobar = numberLayout;
		
		infobar.post(new Runnable() 
		{
	        public void run() 
	        {
	            infobar.setVisibility(0);
	        }
	    });
	}
	
	
	final void showInfo()
	{
		final LinearLayout infobar = infoLayout;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Same key and default as the settings checkbox. When it is off, the bar is hidden at once
		// and no hide timer starts.
		boolean status = prefs.getBoolean("statusBar", true);
		if ( status) {
			updateDate();
			infobar.post(new Runnable() 
			{
		        public void run() 
		        {
		            infobar.setVisibility(0);
		        }
		    });
			scheduleInfoHide();
		} else {
			infobar.setVisibility(4);
		}
	}
	
	final void updateDate(){
		Date date = new Date(System.currentTimeMillis());
		// The Date getters give the day of month, a zero-based month and years since 1900, hence
		// the +1 and +1900.
		dateView.setText(String.valueOf(date.getDate()) + "."+ String.valueOf(date.getMonth()+1)+"."+String.valueOf(date.getYear()+1900));
	}


	private void scheduleInfoHide()
	{
		final LinearLayout v = infoLayout;

		// Cancelling the pending hide restarts the 8000 ms count on every call, so the bar stays
		// up 8 seconds after the latest show.
		if (hideInfoTask != null)
			v.removeCallbacks(hideInfoTask);
		
		hideInfoTask = new Runnable() 
		{
	        public void run() 
	        {
	        	v.setVisibility(4);
	        	hideInfoTask=null;
	        }
	    };

        v.postDelayed(hideInfoTask, 8000);
	}

	/**
	 * When it fires, it hides the number bar and clears numberMode. The typed number plays its
	 * channel, unless next or previous has used it meanwhile, and next and previous then count
	 * from the channel playing.
	 */
	private void scheduleNumberReset()
	{
		final View v = numberLayout;
		numberMode = 1;
		channelChanged = false;

        v.postDelayed(new Runnable() 
		{
	        public void run() 
	        {
	        	numberLayout.setVisibility(4);
	        	numberMode = 0;
	        	// Here numberInput is the one-based typed number. With 20 channels, 12 selects
	        	// index 11, while 0 or 25 leaves channelIndex unchanged.
	        	if (!channelChanged && numberInput > 0 && numberInput <= channelManager.getChannels("tv").size()) {
	        		channelIndex = numberInput - 1;
	        		refreshInfo(channelIndex);
	        	}
	        	// Runs whether or not the number was applied, turning numberInput back into the
	        	// zero-based position held in channelIndex.
	        	numberInput = channelIndex;
	        }
	    }, 2000);
	}
}
