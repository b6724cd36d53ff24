package cz.garrolix.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.garrolix.android.data.Channel;
import cz.garrolix.android.data.ChannelManager;
import cz.garrolix.android.data.EventType;
import cz.garrolix.android.data.Programme;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as its own listener for both scroll views, for logo and programme clicks, and as an
 * Observer of epgStore, so all grid events run through the methods below.
 */
public class EPGActivity extends BaseActivity implements ScrollStoppedListener, Observer, HorizontalScrollStoppedListener, View.OnClickListener{
	
	/**
	 * Its scrollY decides which channel rows count as visible and get built.
	 */
	EPGScrollView verticalScroll;
	/**
	 * Its scrollX is the left edge of the horizontal window that loadClassBig fills with programme
	 * buttons.
	 */
	EPGScrollViewHorizontal horizontalScroll;
	/**
	 * One row container per channel, indexed like epgStore.getChannels("tv"); rebuilt in
	 * applyDisplaySettings.
	 */
	View[] tridy;
	/**
	 * Logo views whose id is the channel index, which onClick reads as a logo click because it is
	 * below 1000.
	 */
	ImageView[] loga;
	TextView loadingLabel;
	/**
	 * Captured once in onCreate; heightPixels sets how many rows are visible and widthPixels sets
	 * the right edge of the horizontal window.
	 */
	DisplayMetrics metrics;
	View tridyLayout;
	View portadyLayout;
	View dolniListLayout;
	/**
	 * Indexed by Date.getDay(), which starts at 0 for Sunday, so the order of the entries must
	 * stay as it is.
	 */
	public String[] dny = {"Neděle", "Pondělí", "Úterý", "Středa", "Čtvrtek", "Pátek", "Sobota"};
	
	/**
	 * Millisecond time taken from epgStore.currentTime in onCreate; applyDisplaySettings and
	 * loadClassBig derive the day bounds and the first previous end from it.
	 */
	public long StartTime;
	public Date startDate;
	/**
	 * Channel index waiting to be played after a logo click, or -1 when none; update() consumes it
	 * on a TIME event.
	 */
	public int pendingChannel;
	
	private TextView den;
	
	Button aktCas;
	
	
	/**
	 * Overlay that shows typed channel digits; it is hidden 2 s after onCreate and 2 s after the
	 * first digit of each entry.
	 */
	public LinearLayout numberse;
	public TextView numberView;
	/**
	 * Number typed so far, at most two digits; reset to 0 by the timer in casovecislo().
	 */
	public int numberse_value = 0;
	/**
	 * 0 before any digit, 1 while a reset timer is pending, and 2 once that timer has run, so only
	 * mode 1 suppresses starting a new timer.
	 */
	public int numberse_mode = 0;
	int counter = 0;
	public Integer defaultIndex = 0;
	
	private TextView nazev_value;
	TextView cas_value;
	
	Button tlacitkoplay;
	
	/**
	 * Programme buttons indexed [channel][programme]; entries stay null until loadClassBig builds
	 * that row, which is why highlight updates catch NullPointerException.
	 */
	Button[][] poradButtons;
	
	public Dialog epgDlg;
    
	Button buttonLoad; 
	
	ProgressDialog dialog;
	
	/**
	 * Static and shared with the rest of the app; set in onCreate before any other method reads
	 * it.
	 */
	public static ChannelManager epgStore;
	
	//Row heights in DP
	int labelHeight = 46;
	/**
	 * Text size for programme buttons; applyDisplaySettings switches it together with labelHeight
	 * (80/20 or 46/12).
	 */
	private int labelTextSize = 12;
	
	/**
	 * Channel index to preselect when the activity is created, or -1 for none; onCreate sets it to
	 * 0 when it was -1, so a later instance preselects channel 0.
	 */
	public static int casovecislo = -1;
	/**
	 * One-shot request read in onResume to rebuild the grid.
	 */
	public static boolean epgRefresh = false;
	
	/**
	 * The Last pair is the button to recolour black and the Now pair is the selected programme
	 * shown in white.
	 */
	int highlightedTridaLast = 0;
	int highlightedPoradLast = 0;
	int highlightedTridaNow = 0;
	int highlightedPoradNow = 0;
	
	/**
	 * tridyRefreshed[i] is true while row i holds real programme buttons rather than a
	 * placeholder; loadClassBig only rebuilds rows marked false.
	 */
	boolean[] tridyRefreshed;
	
	//Process remote control keys
    @Override
	
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Digit keys feed the channel-number overlay; Back returns to the playlist section instead
    	// of leaving the activity.
    	switch (keyCode) {
		
		case KeyEvent.KEYCODE_0:
			numbersClick(0);	
			break;		
		case KeyEvent.KEYCODE_1:
			numbersClick(1);	
			break;
		case KeyEvent.KEYCODE_2:
			numbersClick(2);	
			break;
		case KeyEvent.KEYCODE_3:
			numbersClick(3);	
			break;
		case KeyEvent.KEYCODE_4:
			numbersClick(4);
			break;
		case KeyEvent.KEYCODE_5:
			numbersClick(5);
			break;
		case KeyEvent.KEYCODE_6:
			numbersClick(6);
			break;
		case KeyEvent.KEYCODE_7:
			numbersClick(7);
			break;
		case KeyEvent.KEYCODE_8:
			numbersClick(8);
			break;
		case KeyEvent.KEYCODE_9:
			numbersClick(9);
			break;
        case KeyEvent.KEYCODE_BACK:
            MainActivity.selectSection(MainScreen.PLAYLIST);
            break;
		}	
		// Scan code 165 plays the selected programme, but only after a programme has been
		// selected, because cas_value stays empty until showSelectedProgram fills it.
		if (event.getScanCode() == 165){
			if (cas_value.getText().length() != 0){
				Channel podrobnosti = (Channel) epgStore.getChannels("tv").get(highlightedTridaNow);
				String pid = null;
				try {
					pid = ((Programme) podrobnosti.programmes.get(highlightedPoradNow)).id;
					// The progress dialog opens before the requests are sent; update() dismisses
					// it in its SHIFT and EPGEVENT branches.
					dialog = ProgressDialog.show(EPGActivity.this, "", "Stahování EPG...");
					epgStore.refresh();
					epgStore.requestPlay(buttonLoad,pid);
				} catch (ArrayIndexOutOfBoundsException e2) {
				} catch (IndexOutOfBoundsException e2) {
				}
     		}
    	}       
    	if (event.getScanCode() == 223){
    		MainActivity.selectSection(MainScreen.PLAYLIST);
    	}
		// Back and the remote's scan codes are consumed, so Back only switches to the playlist
		// section and never finishes the activity here. Other keys go on (volume, focus moves).
		return keyCode == KeyEvent.KEYCODE_BACK || event.getScanCode() == 165 || event.getScanCode() == 223
				|| super.onKeyDown(keyCode, event);
    }
    
    //Process clicks of number buttons
	private void numbersClick(int value){
		
		// Only appends while the value is a single digit: typing 4, 2, 7 gives 4, then 42, then
		// stays at 42.
		if (numberse_value <10){
			numberse_value = numberse_value * 10;
			numberse_value = numberse_value + value;
		}
		numberView.setText(String.valueOf(numberse_value));
		numberse.setVisibility(View.VISIBLE);
		// All digits typed within the same 2 s window share one timer; a new timer starts only
		// when none is pending.
		if (numberse_mode != 1){
			casovecislo();
		}
			
	}

	//Reset the typed number after a delay
	private void casovecislo(){
		// Sets mode 1 before posting, so digits typed during the delay do not queue more timers.
		View toHide = numberse;
		numberse_mode = 1;
		toHide.postDelayed(new Runnable() {
	        public void run() {
	        	// After 2 s the number box goes, the typed number returns to 0, and mode 2 lets
	        	// the next digit start a new timer.
	        	numberseHide();
	        	numberse_mode = 2;
	        	numberse_value = 0;
	        	numberView.setText(String.valueOf(numberse_value));
	        }
	    }, 2000L);
	}
	

	/**
	 * Posted, so the scroll runs on the UI queue after the current layout work rather than
	 * immediately.
	 */
	final void scrollHorizontally(final int i) {
		View v = horizontalScroll;
		v.post(new Runnable() {
	        public void run() {
	        	horizontalScroll.scrollTo(i, 0);
	        }
	    });
	}

	//Hide the number overlay after a delay
	final void scheduleNumberseHide(){
		// Called once from onCreate, so the overlay disappears 2 s after the screen opens.
		final View toHide = numberse;
		toHide.postDelayed(new Runnable() {
	        public void run() {
	        	toHide.setVisibility(View.INVISIBLE);
	        }
	    }, 2000L);
	}

	//Hide the number overlay
	private void numberseHide(){
		// The hide is posted onto the overlay's queue, so it runs after whatever the caller is
		// doing on the UI thread.
		View toHide = numberse;
		toHide.post(new Runnable() {
	        public void run() {
	        	numberse.setVisibility(View.INVISIBLE);
	        }
	    });
	}

	//Move the current time line to now
	private void casaAktualizace(){
		// Places the current-time line at minutes since midnight times 6 px, using the device
		// clock: at 14:30 that is 870 min, so a left margin of 5220 px.
		RelativeLayout.LayoutParams lparamsAktCas2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
		Date aktCas = new Date();
		int cas = aktCas.getHours()*60;
		int cas2 = aktCas.getMinutes() + cas;
		lparamsAktCas2.leftMargin = cas2*6;
		lparamsAktCas2.topMargin = 0;
		this.aktCas.setLayoutParams(lparamsAktCas2);
	}
	
	/**
	 * Fills the bottom bar from the highlighted channel and programme, scrolls the grid to the
	 * programme and swaps the white highlight from the last button to the current one.
	 */
	final void showSelectedProgram(){
	 	try {	
			Channel porad = (Channel) epgStore.getChannels("tv").get(highlightedTridaNow);
			Programme poradinfo = (Programme) porad.programmes.get(highlightedPoradNow);
			
			nazev_value.setText(poradinfo.title);
			
			try {
				// The play button turns blue only for a playable programme that has already
				// started by epgStore.currentTime; a null time or start falls through to grey.
				if (poradinfo.isPlayable() && epgStore.currentTime.after(poradinfo.start)){
					tlacitkoplay.setBackgroundColor(Color.rgb(0, 167, 222));
				}
				else {
					tlacitkoplay.setBackgroundColor(Color.DKGRAY);
				}
			} catch (NullPointerException e2) {
				tlacitkoplay.setBackgroundColor(Color.DKGRAY);
				
			}
			Date start = poradinfo.start; 
			Date end = poradinfo.end;
			
			String start_minutes;
			String end_minutes;
			// Minutes are zero-padded and hours are not, so a programme from 9:05 to 10:30 shows
			// as "9:05 - 10:30".
			if (start.getMinutes()>9){
				start_minutes = String.valueOf(start.getMinutes());
			}
			else {
				start_minutes = "0" + String.valueOf(start.getMinutes());
			}
			if (end.getMinutes()>9){
				end_minutes = String.valueOf(end.getMinutes());
			}
			else {
				end_minutes = "0" + String.valueOf(end.getMinutes());
			}
			cas_value.setText(String.valueOf(start.getHours()) + ":" + start_minutes + " - " + String.valueOf(end.getHours())+ ":" + end_minutes);
			
			DisplayMetrics outMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			// The scroll target is the start x minus half of this value: a start of 20:00 gives
			// 1200 min and 7200 px, and with heightPixels 1080 the target is 6660.
			int realWidth = outMetrics.heightPixels;
			int cas = start.getHours()*60;
			int cas2 = cas + start.getMinutes();
			scrollHorizontally(cas2*6 - realWidth/2);
			
			
		} catch (ArrayIndexOutOfBoundsException e) {
			nazev_value.setText("Nedostupný údaj");
			cas_value.setText("--:--");
		} catch (IndexOutOfBoundsException e) {
			nazev_value.setText("Nedostupný údaj");
			cas_value.setText("--:--");
		} catch (NullPointerException e2) {
			
		}
		
		// Recolouring runs even after a failed lookup; a row that is not built leaves null
		// entries, so the NullPointerException is ignored.
		try {
			poradButtons[highlightedTridaLast][highlightedPoradLast].setTextColor(Color.BLACK);
		} catch (NullPointerException e2) {
			
		}
		
		try {
			poradButtons[highlightedTridaNow][highlightedPoradNow].setTextColor(Color.WHITE);
		} catch (NullPointerException e2) {
			
		}
	    
	}

	//Play the channel at the given position
	public void loadClass(int i){
		// Index errors are ignored, so a click on an index with no channel plays nothing.
		try {
			playChannel((Channel) epgStore.getChannels("tv").get(i));
		} catch (ArrayIndexOutOfBoundsException e) {
		} catch (IndexOutOfBoundsException e) {
		}
	}

	//Vertical scroll stopped: load visible channels, release the others
	@Override
	public void onScrollStopped(){
		refreshTridyVertikal(0);
	}

	//Does the real refresh
	protected void refreshTridyVertikal(int refreshData) {
		
		// Row pitch is labelHeight plus 2 dp. At density 2 with labelHeight 46 that is 92 + 4 = 96
		// px; with heightPixels 1080, viditelne is 11, and with scrollY 500, od is 5, so rows 5 to
		// 16 inclusive are built.
		List<Channel> trida = epgStore.getChannels("tv");
		//Find visible classes, release others and load new
		int t = verticalScroll.getScrollY();
	 	float vins = (float) metrics.heightPixels/(dipToPixels(labelHeight) +dipToPixels(2));
		int viditelne = (int) vins;
		int od = t/(dipToPixels(labelHeight) + dipToPixels(2));
		int doo = viditelne + od;
		for (int i = 0;i<trida.size();i++){
			// With refreshData 1, visible rows are marked stale so they rebuild for the new
			// horizontal window and rows out of view are left alone; with 0, only unbuilt visible
			// rows are built and the others are released.
			if (i >= od && i <= (doo)){
				if (refreshData == 1){
			  		tridyRefreshed[i] = false;
				}
				loadClassBig(i);
			}
			else {
				if (refreshData == 0){
					releaseClass(i);
				}
			}
		}
		
		// Rebuilt rows contain new Button objects in default colours, so the selection highlight
		// has to be applied again.
		try {
			poradButtons[highlightedTridaLast][highlightedPoradLast].setTextColor(Color.BLACK);
		} catch (NullPointerException e2) {
		}
		
		try {
			poradButtons[highlightedTridaNow][highlightedPoradNow].setTextColor(Color.WHITE);
		} catch (NullPointerException e2) {	
		}
		casaAktualizace();
	}

	//On horizontal stop refresh all data
	@Override
	public void onHorizontalScrollStopped() {
	 	// loadClassBig only adds buttons inside the current horizontal window, so a horizontal
	 	// stop rebuilds every visible row.
	 	refreshTridyVertikal(1);
	}
	//Set ui to show a loading message
	public void showLoadingText(){
		// Hides the grid and shows the loading label now; the rebuild in applyDisplaySettings runs
		// later from the UI queue, and the grid becomes visible again only after it finishes.
		View toShow = loadingLabel;
		loadingLabel.setVisibility(View.VISIBLE);
		portadyLayout.setVisibility(View.INVISIBLE);
		tridyLayout.setVisibility(View.INVISIBLE);
		dolniListLayout.setVisibility(View.INVISIBLE);
		aktCas.setBackgroundColor(Color.TRANSPARENT);
		toShow.post(new Runnable() {
	        public void run() {
	        	applyDisplaySettings();
	        	loadingLabel.setVisibility(View.INVISIBLE);
	        	portadyLayout.setVisibility(View.VISIBLE);
	        	tridyLayout.setVisibility(View.VISIBLE);
	        	dolniListLayout.setVisibility(View.VISIBLE);
	        }
	    });
		
	}
	
	//Switch day and display loading masage
	public void dayShift(Date date){
		
		// Mutates the caller's Date to 00:01 of that day, and the "yyyy-MM-dd+HH:mm" text of that
		// moment is what loadEpg receives.
		SimpleDateFormat datum = new SimpleDateFormat("yyyy-MM-dd+HH:mm");
		date.setHours(0);
		date.setMinutes(1);
		String vzdalenost = datum.format(date);
		SimpleDateFormat dendnes = new SimpleDateFormat("d.M");
		// The label shows day.month and the day name looked up by getDay().
		den.setText(dendnes.format(date) + "\n" + dny[date.getDay()]);
		
		
		
		final View toShow = loadingLabel;
		final View layout1 = portadyLayout;
		final View layout2 = tridyLayout;
		final View layout3 = dolniListLayout;
		toShow.post(new Runnable() {
	        public void run() {
		
	        	toShow.setVisibility(View.VISIBLE);
	        	layout1.setVisibility(View.INVISIBLE);
	        	layout2.setVisibility(View.INVISIBLE);
	        	layout3.setVisibility(View.INVISIBLE);
	        }
	    });
		
		// Stays open until update() handles the GETEPG result, which also rebuilds the grid
		// through showLoadingText.
		dialog = ProgressDialog.show(EPGActivity.this, "","Stahování EPG...");
		
		Date today = epgStore.currentTime;
		
		// Compares only the day of month with epgStore.currentTime to decide whether the
		// current-time line is shown.
		if (date.getDate() == today.getDate()){
			aktCas.setVisibility(View.VISIBLE);
		}
		else {
			aktCas.setVisibility(View.INVISIBLE);
		}
		
		// The request result arrives later through update(), not as a return value.
		epgStore.loadEpg(buttonLoad, vzdalenost);
	}

	public int dipToPixels(int dip){
		// Rounds to the nearest pixel: density 2.625 and 46 dp give 120.75 + 0.5, which truncates
		// to 121.
		return (int) (getResources().getDisplayMetrics().density * dip + 0.5F);
	}
	
	/**
	 * Rebuilds the whole grid from epgStore: sizes, logos, placeholder rows and the button array.
	 * The rows' real content comes later from the posted refreshTridyVertikal.
	 */
	public void applyDisplaySettings(){
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The "VelkeEPG" preference switches between the large sizes (80 dp rows, 20 text) and the
		// default sizes (46 dp rows, 12 text).
		final Boolean velke = sp.getBoolean("VelkeEPG", false);
        
		if (velke){
			labelHeight = 80;
			labelTextSize = 20;
		}
		else {
			labelHeight = 46;
			labelTextSize = 12;
		}
		
		Date start = new Date(StartTime);
		Date konec = new Date(StartTime);
		
		start.setHours(0);
		start.setMinutes(0);
		konec.setDate(konec.getDate()+1);
		konec.setHours(4);
		konec.setMinutes(0);
		
		Date now = new Date();
	
		// Both containers are looked up again and emptied, so each call starts the grid from
		// nothing.
		tridyLayout = (View) findViewById(R.id.LinearLayoutPrograms);
		portadyLayout = (View) findViewById(R.id.LinearLayoutPorady);
		((ViewGroup) tridyLayout).removeAllViews();
		((ViewGroup) portadyLayout).removeAllViews();
	
		List<Channel> trida = epgStore.getChannels("tv");
		
		// Arrays are reallocated to the current channel count, so all earlier views and built
		// flags are dropped.
		loga = new ImageView[trida.size()];
		
		tridyRefreshed = new boolean[trida.size()];
		
		int maxPorad = 0;
		
		// Adds one logo per channel and also finds the longest programme list, which maxPorad
		// needs to size poradButtons.
		for (int i = 0;i<trida.size();i++){
			Channel eachClass = trida.get(i);
			loga[i] = new ImageView(this);
			FullscreenActivity.secondaryLogoLoader.loadImage(eachClass.logoUrl, loga[i], null);
			int size = eachClass.programmes.size();
			if (maxPorad < size){
				maxPorad = size;
			}
			// The id equals the channel index, so onClick treats a logo tap as a play request for
			// that channel.
			loga[i].setId(i);
			loga[i].setOnClickListener(this);
			loga[i].setMaxHeight(dipToPixels(labelHeight));
			loga[i].setMinimumHeight(dipToPixels(labelHeight));
			loga[i].setAdjustViewBounds(true);
			loga[i].setPadding(dipToPixels(2), dipToPixels(2), dipToPixels(2), dipToPixels(2));
			loga[i].setBackgroundColor(Color.WHITE);
			LinearLayout.LayoutParams lparamsTrida	=	new LinearLayout.LayoutParams(dipToPixels(labelHeight), dipToPixels(labelHeight));
			lparamsTrida.setMargins(dipToPixels(2), dipToPixels(2), 0, 0);
			((ViewGroup) tridyLayout).addView(loga[i], lparamsTrida);
		}
		
		tridy = new LinearLayout[trida.size()];
		// Sized to the longest channel, so every row's programme index fits, and at least 1 for
		// the unavailable placeholder of a row without programmes.
		poradButtons = new Button[trida.size()][Math.max(maxPorad, 1)];
		
		for (int i = 0;i<trida.size();i++){
			//Create layout for each channel and program
			tridy[i] = new LinearLayout(this);
			((LinearLayout) tridy[i]).setOrientation(LinearLayout.HORIZONTAL);
			// 8640 px is 24 h x 60 min x 6 px, the full day on the grid scale; the height leaves
			// room for the 2 dp top margin.
			LinearLayout.LayoutParams lparamsPorad = new LinearLayout.LayoutParams(8640, dipToPixels(labelHeight + 2));
			((LinearLayout) tridy[i]).setLayoutParams(lparamsPorad);
			//Placeholder button until the channel is loaded
			
			Button prazdne = new Button(this);
			prazdne.setText("sdgdfdfg");
			prazdne.setLines(2);
			prazdne.setHeight(dipToPixels(labelHeight));
			prazdne.setMinHeight(dipToPixels(labelHeight));
			prazdne.setMaxHeight(dipToPixels(labelHeight));
			prazdne.setGravity(Gravity.LEFT);
			prazdne.setBackgroundColor(Color.DKGRAY);
			LinearLayout.LayoutParams lparams1	=	new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, dipToPixels(labelHeight)));
			lparams1.setMargins(1, dipToPixels(2), 0,0);
			((ViewGroup) tridy[i]).addView(prazdne, lparams1);
			
			((ViewGroup) portadyLayout).addView(tridy[i]);
			
			// Starts hidden and unbuilt, so the first refresh fills only the rows that are in
			// view.
			tridy[i].setVisibility(View.INVISIBLE);
			tridyRefreshed[i] = false;
		}
		// Scrolls so the current device time sits half of heightPixels from the left edge, the
		// same offset showSelectedProgram uses.
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		int cas = now.getHours()*60;
		int cas2 = cas + now.getMinutes();
		scrollHorizontally(cas2*6-outMetrics.heightPixels/2);
		
		// Posted so the row refresh reads the scroll positions after the queued horizontal scroll
		// has run.
		verticalScroll.post(new Runnable() {
	        public void run() {
	        	refreshTridyVertikal(0);
	        }
	    });
	}

	/**
	 * Replaces a built row with a single grey placeholder, dropping its programme buttons from the
	 * layout; rows that are not built are left untouched.
	 */
	public void releaseClass(Integer i){
		List<Channel> trida = epgStore.getChannels("tv");
		Channel eachClass = trida.get(i);
		if (tridyRefreshed[i] == true){
			tridy[i].setVisibility(View.INVISIBLE);
			((ViewGroup) tridy[i]).removeAllViews();
			Button prazdne = new Button(this);
			prazdne.setText("");
			// The id follows the programme-button encoding for programme 0 of channel i, (i + 1) *
			// 1000.
			prazdne.setId(i*1000 + 1000  + 0);
			prazdne.setLines(2);
			prazdne.setHeight(dipToPixels(labelHeight));
			prazdne.setMinHeight(dipToPixels(labelHeight));
			prazdne.setMaxHeight(dipToPixels(labelHeight));
			prazdne.setGravity(Gravity.LEFT);
			prazdne.setBackgroundColor(Color.DKGRAY);
			LinearLayout.LayoutParams lparams1	=	new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, dipToPixels(labelHeight)));
			lparams1.setMargins(1, dipToPixels(2), 0,0);
			((ViewGroup) tridy[i]).addView(prazdne, lparams1);
			tridyRefreshed[i] = false;
		}
	}
	
	/**
	 * Builds row poradi from its programmes when it is marked unbuilt, adding only buttons that
	 * overlap the horizontal window plus grey fillers for the gaps, then marks the row built.
	 */
	public void loadClassBig(final Integer poradi){
		
		Channel eachClass = (Channel) epgStore.getChannels("tv").get(poradi);
		
		if (tridyRefreshed[poradi] == false){
			
			try {
				//Remove present views and gaps
				((ViewGroup) tridy[poradi]).removeAllViews();
			} catch (NullPointerException e) {

			}
			
				
			// konec is 04:00 on the day after StartTime; it ends the filler added after a
			// channel's only programme.
			Date start = new Date(StartTime);
			Date konec = new Date(StartTime);
			start.setHours(0);
			start.setMinutes(0);
			konec.setDate(konec.getDate()+1);
			konec.setHours(4);
			konec.setMinutes(0);
			Date now = epgStore.currentTime;
			
			// Compared with each programme's start to find gaps and overlaps; it is replaced by
			// each programme's end as the loop advances.
			Date previousEndTime = new Date(StartTime);
			int zleva = horizontalScroll.getScrollX();
			
			// The window runs from scrollX to scrollX + widthPixels: scrollX 4800 with width 1920
			// covers 4800 to 6720 px, which is 13:20 to 18:40.
			int width2 = zleva + metrics.widthPixels;
			
			LinearLayout.LayoutParams lparams;
			boolean zleva_vyplneno = true;
			boolean zprava_vyplneno = true;
			
			int pocetPoradu = eachClass.programmes.size();
			if (pocetPoradu >0){
				
				for (int ii = 0; ii < pocetPoradu; ii++){
			
					lparams	=	new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, dipToPixels(labelHeight)));
					lparams.setMargins(1, dipToPixels(2), 0,0);
					
					Programme porad = (Programme) eachClass.programmes.get(ii);
					Date startPoradu = porad.start;
					Date endPoradu = porad.end;
					
					poradButtons[poradi][ii] = new Button(this);
					poradButtons[poradi][ii].setId(poradi*1000 + 1000  + ii);
					poradButtons[poradi][ii].setOnClickListener(this);
					poradButtons[poradi][ii].setLines(3);
					poradButtons[poradi][ii].setHeight(dipToPixels(labelHeight));
					poradButtons[poradi][ii].setMinHeight(dipToPixels(labelHeight));
					poradButtons[poradi][ii].setMaxHeight(dipToPixels(labelHeight));
					poradButtons[poradi][ii].setGravity(Gravity.LEFT);
					poradButtons[poradi][ii].setTextSize(labelTextSize);
					poradButtons[poradi][ii].setMinimumWidth(1);
					poradButtons[poradi][ii].setMinWidth(1);
					poradButtons[poradi][ii].setIncludeFontPadding(false);
					poradButtons[poradi][ii].setPadding(dipToPixels(2), dipToPixels(2), dipToPixels(2), dipToPixels(2));
					poradButtons[poradi][ii].setTypeface(Typeface.SERIF);
					
					int minut = porad.duration;
					
					String startMinutes;
					
					if (startPoradu.getMinutes()>9){
						startMinutes = String.valueOf(startPoradu.getMinutes());
					} else {
						startMinutes = "0" + String.valueOf(startPoradu.getMinutes());
					}
					
					// Rewrites the programme's own end Date as start plus duration, so from here
					// on the stored end matches the duration.
					endPoradu.setTime(startPoradu.getTime()+minut*60L*1000L);
					// The end's x on this day's scale: an end after midnight lies past 8640 px
					// instead of at its clock time, so the programme stays in view late in the
					// evening.
					int endX = (endPoradu.getHours()*60+ endPoradu.getMinutes() + (endPoradu.getDate() != start.getDate() ? 1440 : 0))*6;
					
					// Colour follows the programme's position relative to epgStore.currentTime:
					// ended, not yet started, or running. Playable ones that are ended or running
					// get a marker after the start time.
					if (endPoradu.before(now)){
						poradButtons[poradi][ii].setBackgroundColor(Color.rgb(252, 193, 11));
						if (porad.isPlayable()){
							poradButtons[poradi][ii].setText(String.valueOf(startPoradu.getHours()) + ":" + startMinutes + " \u25ba" + "\n" + porad.title);	
						}
						else {
							poradButtons[poradi][ii].setText(String.valueOf(startPoradu.getHours()) + ":" + startMinutes + "\n" + porad.title);
						}
						
					}
					else if (startPoradu.after(now)) {
						poradButtons[poradi][ii].setBackgroundColor(Color.rgb(234, 98, 36));
						poradButtons[poradi][ii].setText(String.valueOf(startPoradu.getHours()) + ":" + startMinutes + "\n" + porad.title);
					}
					else {
						poradButtons[poradi][ii].setBackgroundColor(Color.rgb(241, 143, 32));
						if (porad.isPlayable()){
							poradButtons[poradi][ii].setText(String.valueOf(startPoradu.getHours()) + ":" + startMinutes + " \u25ba" + "\n" + porad.title);	
						}
						else {
							poradButtons[poradi][ii].setText(String.valueOf(startPoradu.getHours()) + ":" + startMinutes + "\n" + porad.title);
						}
					}
					
										
					// Fillers are placed only once the loop reaches programmes whose end lies at
					// or past the window's left edge.
					if (endX >= zleva){
						
						// The first such programme after index 0 gets a left filler whose width
						// works out to zleva - (zleva - start x), which is its start x: a 13:00
						// start gives 780 x 6 = 4680 px, standing in for the skipped earlier
						// programmes.
						if (zleva_vyplneno == true && (ii != 0 && ii!= pocetPoradu)){
							
							int sirka999 = (startPoradu.getHours()*60+ startPoradu.getMinutes())*6;
							int sirka9992 = zleva - sirka999;
							
							Button vyplnedo1 = new Button(this);
							vyplnedo1.setLines(3);
							vyplnedo1.setHeight(dipToPixels(labelHeight));
							vyplnedo1.setMinHeight(dipToPixels(labelHeight));
							vyplnedo1.setMaxHeight(dipToPixels(labelHeight));
							vyplnedo1.setGravity(Gravity.LEFT);
							vyplnedo1.setTextSize(labelTextSize);
							vyplnedo1.setMinimumWidth(0);
							vyplnedo1.setMinWidth(0);
							vyplnedo1.setIncludeFontPadding(false);
							vyplnedo1.setPadding(dipToPixels(2), dipToPixels(2), dipToPixels(2), dipToPixels(2));
							vyplnedo1.setTypeface(Typeface.SERIF);
							vyplnedo1.setBackgroundColor(Color.DKGRAY);
							vyplnedo1.setWidth(zleva-sirka9992);
							((ViewGroup) tridy[poradi]).addView(vyplnedo1, lparams);
							
							zleva_vyplneno = false;
						
						}
						// The first programme starting at or past the right edge adds one filler
						// of 8640 minus its end x: a window ending at 6720 and a programme from
						// 19:00 to 20:00 give 8640 - 7200 = 1440 px.
						if ((startPoradu.getHours() * 60 + startPoradu.getMinutes())*6 >= width2 && zprava_vyplneno == true && ii !=0){
							
							int sirka999 = (endPoradu.getHours()*60+ endPoradu.getMinutes())*6;
							int sirka9992 = sirka999;
							
							Button vyplnedo1 = new Button(this);
							vyplnedo1.setLines(3);
							vyplnedo1.setHeight(dipToPixels(labelHeight));
							vyplnedo1.setMinHeight(dipToPixels(labelHeight));
							vyplnedo1.setMaxHeight(dipToPixels(labelHeight));
							vyplnedo1.setGravity(Gravity.LEFT);
							vyplnedo1.setTextSize(labelTextSize);
							vyplnedo1.setMinimumWidth(0);
							vyplnedo1.setMinWidth(0);
							vyplnedo1.setIncludeFontPadding(false);
							vyplnedo1.setPadding(dipToPixels(2), dipToPixels(2), dipToPixels(2), dipToPixels(2));
							vyplnedo1.setTypeface(Typeface.SERIF);
							vyplnedo1.setBackgroundColor(Color.DKGRAY);
							vyplnedo1.setWidth(8640-sirka9992);
							((ViewGroup) tridy[poradi]).addView(vyplnedo1, lparams);
							
							zprava_vyplneno = false;
						}
					}
					//Fix width of program button
					if (ii != 0  && ii != pocetPoradu -1){
						poradButtons[poradi][ii].setWidth(porad.duration*6-1);
						// A gap after the previous end becomes a grey spacer: a previous end at
						// 10:00 and a start at 10:15 give 15 min and 89 px. It is added only when
						// this programme is in the window.
						if (previousEndTime.compareTo(startPoradu) < 0){
							int rozdil = (int)((startPoradu.getTime()-previousEndTime.getTime())/60000);
							Button gap = new Button(this);
							gap.setLines(3);
							gap.setHeight(dipToPixels(labelHeight));
							gap.setMinHeight(dipToPixels(labelHeight));
							gap.setMaxHeight(dipToPixels(labelHeight));
							gap.setGravity(Gravity.LEFT);
							gap.setTextSize(labelTextSize);
							gap.setMinimumWidth(1);
							gap.setMinWidth(1);
							gap.setIncludeFontPadding(false);
							gap.setPadding(dipToPixels(2), dipToPixels(2), dipToPixels(2), dipToPixels(2));
							gap.setTypeface(Typeface.SERIF);
							gap.setBackgroundColor(Color.DKGRAY);
							gap.setWidth(rozdil*6-1);
							if (endX > zleva && (startPoradu.getHours()*60+ startPoradu.getMinutes())*6 < width2){
								((ViewGroup) tridy[poradi]).addView(gap, lparams);
							}
						}
						// An overlap shortens the previous button instead: a previous 60 min
						// programme ending at 10:10 followed by a start at 10:00 gives rozdil 10
						// and a width of 50 x 6 - 1 = 299 px.
						if (previousEndTime.compareTo(startPoradu) > 0){
							int rozdil = (int)((previousEndTime.getTime()-startPoradu.getTime())/60000);
							poradButtons[poradi][ii-1].setWidth((((Programme) eachClass.programmes.get(ii-1)).duration-rozdil)*6-1);
						}
					}
					//If first or last program of class, fill space with empty button
					else {
						// First and last programme buttons are collapsed to zero width; the last
						// one is followed by a filler that reaches to 8640 px.
						poradButtons[poradi][ii].setWidth(0);
						poradButtons[poradi][ii].setMinimumWidth(0);
						poradButtons[poradi][ii].setMinWidth(0);
						if (ii == pocetPoradu -1){
							
							// The filler width is 8640 minus the end x: an end at 23:30 gives 1410
							// x 6 = 8460, so 180 px.
							int sirka999 = (endPoradu.getHours()*60+ endPoradu.getMinutes())*6;
							
							Button vyplnedo1 = new Button(this);
							vyplnedo1.setLines(3);
							vyplnedo1.setHeight(dipToPixels(labelHeight));
							vyplnedo1.setMinHeight(dipToPixels(labelHeight));
							vyplnedo1.setMaxHeight(dipToPixels(labelHeight));
							vyplnedo1.setGravity(Gravity.LEFT);
							vyplnedo1.setTextSize(labelTextSize);
							vyplnedo1.setMinimumWidth(0);
							vyplnedo1.setMinWidth(0);
							vyplnedo1.setIncludeFontPadding(false);
							vyplnedo1.setPadding(dipToPixels(2), dipToPixels(2), dipToPixels(2), dipToPixels(2));
							vyplnedo1.setTypeface(Typeface.SERIF);
							vyplnedo1.setBackgroundColor(Color.DKGRAY);
							vyplnedo1.setWidth(8640-sirka999);
							
							// These FILL_PARENT params are reassigned to lparams, so the last
							// programme button itself is added below with them as well.
							lparams	=	new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.FILL_PARENT, dipToPixels(labelHeight)));
							lparams.setMargins(1, dipToPixels(2), 0, 0);
							
							((ViewGroup) tridy[poradi]).addView(vyplnedo1, lparams);
							
						}
								
					}
					// The next programme's gap check compares against the end of this one.
					previousEndTime = endPoradu;
					// A button is added only if it overlaps the window: its end x is past scrollX
					// and its start x is before the right edge.
					if (endX > zleva && (startPoradu.getHours()*60+ startPoradu.getMinutes())*6 < width2){
						((ViewGroup) tridy[poradi]).addView(poradButtons[poradi][ii], lparams);
					}
					
					// A channel with a single programme also gets a filler from its end to konec:
					// an end at 22:00 and konec at 04:00 give 360 min and 2159 px.
					if (ii == 0 && ii == pocetPoradu -1){
						Button vyplnedo = new Button(this);
						int rozdil = (int) ((konec.getTime()-endPoradu.getTime())/60000);
						vyplnedo.setLines(3);
						vyplnedo.setHeight(dipToPixels(labelHeight));
						vyplnedo.setMinHeight(dipToPixels(labelHeight));
						vyplnedo.setMaxHeight(dipToPixels(labelHeight));
						vyplnedo.setGravity(Gravity.LEFT);
						vyplnedo.setTextSize(labelTextSize);
						vyplnedo.setMinimumWidth(0);
						vyplnedo.setMinWidth(0);
						vyplnedo.setIncludeFontPadding(false);
						vyplnedo.setPadding(dipToPixels(2), dipToPixels(2), dipToPixels(2), dipToPixels(2));
						vyplnedo.setTypeface(Typeface.SERIF);
						vyplnedo.setBackgroundColor(Color.DKGRAY);
						vyplnedo.setWidth(rozdil*6-1);
						if (endX > zleva && (startPoradu.getHours()*60+ startPoradu.getMinutes())*6 < width2){
							((ViewGroup) tridy[poradi]).addView(vyplnedo, lparams);
						}
					}
					
				}
				((ViewGroup) portadyLayout).invalidate();
			}
			
			//No programmes: show an unavailable placeholder
			else {
				// For an empty channel, get(0) in showSelectedProgram throws on the empty list, so
				// clicking this button shows the placeholder title and "--:--".
				poradButtons[poradi][0] = new Button(this);
				poradButtons[poradi][0].setText("Nedostupný údaj");
				poradButtons[poradi][0].setId(poradi*1000 + 1000  + 0);
				poradButtons[poradi][0].setOnClickListener(this);
				poradButtons[poradi][0].setLines(2);
				poradButtons[poradi][0].setHeight(dipToPixels(labelHeight));
				poradButtons[poradi][0].setMinHeight(dipToPixels(labelHeight));
				poradButtons[poradi][0].setMaxHeight(dipToPixels(labelHeight));
				poradButtons[poradi][0].setGravity(Gravity.LEFT);
				poradButtons[poradi][0].setBackgroundColor(Color.DKGRAY);
				LinearLayout.LayoutParams lparams1	=	new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, dipToPixels(labelHeight)));
				lparams1.setMargins(1, dipToPixels(2), 0,0);
				((ViewGroup) tridy[poradi]).addView(poradButtons[poradi][0], lparams1);
				((ViewGroup) portadyLayout).invalidate();
				
			}
		
			// The row becomes visible and is marked built only after all its buttons are added, so
			// releaseClass and loadClassBig see a consistent state.
			tridy[poradi].setVisibility(View.VISIBLE);
			tridyRefreshed[poradi] = true;
				
		}
	}
	
	//Logo click plays the channel, program click shows its details
	@Override
	public void onClick(View v) {
		// Decodes the view id: an id below 1000 is a logo, and an id such as 3005 is channel 3005
		// / 1000 - 1 = 2, programme 3005 % 1000 = 5.
		int rid = v.getId();
		if (rid < 1000){
			// The channel is not played here; update() plays it when epgStore reports a TIME event
			// after this refresh.
			pendingChannel = rid;
			epgStore.refresh();
		}
		else{
			int porad = v.getId();
			int trida = porad / 1000 - 1 ;
			porad = porad % 1000;
			// The old selection is saved into Last first, so showSelectedProgram recolours that
			// button black before whitening the new one.
			highlightedPoradLast = highlightedPoradNow;
			highlightedTridaLast = highlightedTridaNow;
			highlightedPoradNow = porad;
			highlightedTridaNow = trida;
			
			showSelectedProgram();
			
			// Afterwards Last equals Now, so later highlight refreshes only whiten the current
			// button.
			highlightedPoradLast = highlightedPoradNow;
			highlightedTridaLast = highlightedTridaNow;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// requestWindowFeature has to come before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.programtv);
		pendingChannel = -1;
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		epgStore = ChannelManager.getInstance();
		// Observable ignores a second addObserver of the same object, so the call in onResume does
		// not cause duplicate updates.
		epgStore.addObserver(this);
		numberView = (TextView) findViewById(R.id.textViewChannelNumberse);
		numberse = (LinearLayout) findViewById(R.id.LinearLayoutNumberse);
		dolniListLayout = (LinearLayout) findViewById(R.id.epgSpodniLista);
		dolniListLayout.setVisibility(View.INVISIBLE);
		verticalScroll = (EPGScrollView) findViewById(R.id.scrollView1);
		horizontalScroll = (EPGScrollViewHorizontal) findViewById(R.id.EPGScrollViewHorizontal1);
		scheduleNumberseHide();
		// Registers an EpgStationReceiver for the "zobraz_epg_stanice" broadcast action, with this
		// activity passed to it.
		registerReceiver(new EpgStationReceiver(this), new IntentFilter("zobraz_epg_stanice"));
		tridyLayout = findViewById(R.id.LinearLayoutPrograms);
		portadyLayout = findViewById(R.id.LinearLayoutPorady);
		Button poradVzad = (Button) findViewById(R.id.buttonPoradVzad);
		Button poradVpred = (Button) findViewById(R.id.buttonPoradVpred);
		aktCas = (Button) findViewById(R.id.caraAktCas);
		Button denVzad = (Button) findViewById(R.id.buttonDenVzad);
		Button denVpred = (Button) findViewById(R.id.buttonDenVpred);
		Button info = (Button) findViewById(R.id.buttonInfo);
		tlacitkoplay = (Button) findViewById(R.id.buttonPlay);
		cas_value = (TextView) findViewById(R.id.textViewEpgCas);
		nazev_value = (TextView) findViewById(R.id.textViewEpgNazev);
		den = (TextView) findViewById(R.id.epgTextViewDen);
		loadingLabel = (TextView) findViewById(R.id.textViewLoadingEpg);
		epgStore.refresh();
		startDate = epgStore.currentTime;
		// The shown day is fixed here from epgStore's time; dayShift changes the label and the
		// data but not StartTime.
		StartTime = startDate.getTime();
		SimpleDateFormat dendnes = new SimpleDateFormat("d.M");
		den.setText(dendnes.format(Long.valueOf(StartTime)) + "\n" + dny[startDate.getDay()]);
		// The grid is built on the posted Runnable inside showLoadingText, after onCreate returns.
		showLoadingText();
		cas_value.setText("");
		// The time line is coloured after showLoadingText, which made it transparent.
		aktCas.setBackgroundColor(Color.rgb(0, 167, 222));
		poradVzad.setBackgroundColor(Color.rgb(0, 167, 222));
		poradVpred.setBackgroundColor(Color.rgb(0, 167, 222));
		denVzad.setBackgroundColor(Color.rgb(0, 167, 222));
		denVpred.setBackgroundColor(Color.rgb(0, 167, 222));
		info.setBackgroundColor(Color.rgb(0, 167, 222));
		nazev_value.setText("");
		poradVpred.setOnClickListener(new NextProgrammeClickListener(this));
		tlacitkoplay.setOnClickListener(new PlayClickListener(this));
		poradVzad.setOnClickListener(new PreviousProgrammeClickListener(this));
		info.setOnClickListener(new InfoClickListener(this));
		denVpred.setOnClickListener(new NextDayClickListener(this));
		denVzad.setOnClickListener(new PreviousDayClickListener(this));
		verticalScroll.setOnScrollStoppedListener(this);
		horizontalScroll.setOnScrollStoppedListenerHorizontal(this);
		//Preselect the programme currently running on the chosen channel
		if (casovecislo != -1){
			highlightedTridaNow = casovecislo;
			Channel vybrana = (Channel) epgStore.getChannels("tv").get(casovecislo);
			highlightedTridaLast = highlightedTridaNow;
			List<Channel> trida = epgStore.getChannels("tv");
			try {
				if (trida.get(highlightedTridaNow).programmes.size() > 0){
					for (int i = 0; i < vybrana.programmes.size(); i++){
						try {
							if (!((Programme) vybrana.programmes.get(i)).start.before(new Date())){
								break;
							}
							highlightedPoradNow = i;
						} catch (ArrayIndexOutOfBoundsException e) {
						} catch (IndexOutOfBoundsException e) {
						}
					}
					// Rows are not built yet at this point, so the highlight calls inside hit null
					// buttons and are skipped.
					showSelectedProgram();
				}
				highlightedPoradLast = highlightedPoradNow;
			} catch (ArrayIndexOutOfBoundsException e) {
			} catch (IndexOutOfBoundsException e) {
			}
		}
		else {
			casovecislo = 0;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches from the shared store so this activity stops receiving updates after it is
		// destroyed.
		epgStore.deleteObserver(this);
	}
	
	//Re-register the observer and reload if requested
	@Override
	public void onResume() {
		super.onResume();
		epgStore.addObserver(this);   
		// The flag is consumed once: it is cleared, then the grid is rebuilt.
		if (epgRefresh == true){
			epgRefresh = false;
			showLoadingText();
		}
	}
	
	//Process events from the ChannelManager
	@Override
	public void update(Observable observable, Object data) {
		// With ready set, each event type gets its success handling; otherwise the else-if chain
		// below shows the matching error dialog.
		if (epgStore.eventInfo.ready){
	    	if (epgStore.eventInfo.type().equals(EventType.GETEPG)){
	    		showLoadingText();
	    		try {
					// dialog is null when no progress dialog has been opened yet, which the catch
					// ignores.
					if (dialog.isShowing())
					    dialog.dismiss();
				} catch (NullPointerException e) {

				}
	    		// Switches the app to the EPG section after a successful load.
	    		MainActivity.selectSection(MainScreen.EPG);
	    	}
	    	else if (epgStore.eventInfo.type().equals(EventType.TIME)){
	    		
	    		// Plays the channel from the last logo click once, then clears the request so
	    		// later TIME events do nothing.
	    		if (pendingChannel >=0){
					loadClass(pendingChannel);
					pendingChannel = -1;
				}
	    		
	    	}
	    	else if (epgStore.eventInfo.type().equals(EventType.SHIFT)){
	    		Log.i("TimeShift", "Dostupny SHIFT");
	    		Log.i("TimeShift", epgStore.shiftInfo.url);
	    		Log.i("TimeShift", String.valueOf(epgStore.shiftInfo.delay));
	    		Log.i("TimeShift", String.valueOf(epgStore.shiftInfo.start.getTime()));
	        	Log.i("TimeShift", "Dostupny SHIFT");
	        	if (dialog != null) dialog.dismiss();
	        	// playTimeShift runs after the progress dialog is closed and uses the shiftInfo
	        	// that epgStore has just reported.
	        	playTimeShift();
	    	}
	    	else if (epgStore.eventInfo.type().equals(EventType.EPGEVENT)){
		    	
				String startMinutes;
				String endMinutes;
				// Times are formatted the same way as in showSelectedProgram: hours unpadded,
				// minutes zero-padded.
				if (epgStore.selectedEvent.start.getMinutes()>9){
					startMinutes = String.valueOf(epgStore.selectedEvent.start.getMinutes());
	    		}
	    		else {
	    			startMinutes = "0" + String.valueOf(epgStore.selectedEvent.start.getMinutes());
	    		}
	    		if (epgStore.selectedEvent.end.getMinutes()>9){
	    			endMinutes = String.valueOf(epgStore.selectedEvent.end.getMinutes());
	    		}
	    		else {
	    			endMinutes = "0" + String.valueOf(epgStore.selectedEvent.end.getMinutes());
	    		}
				epgDlg = new Dialog(EPGActivity.this);
				epgDlg.setContentView(R.layout.epgdetail);
				epgDlg.setCancelable(true);
				epgDlg.setTitle("Podrobnosti pořadu");
				
				TextView nazev_value = (TextView) epgDlg.findViewById(R.id.textViewNazev);
				TextView cas_value = (TextView) epgDlg.findViewById(R.id.textViewCas);
				TextView delka_value = (TextView) epgDlg.findViewById(R.id.textViewDelka);
				TextView popis_value = (TextView) epgDlg.findViewById(R.id.textViewPopis);
				Button povalButton = (Button) epgDlg.findViewById(R.id.epgOkButton);
				Button playPoradDialogButton = (Button) epgDlg.findViewById(R.id.epgPlayButton);
				
				nazev_value.setText(epgStore.selectedEvent.title);
				delka_value.setText(String.valueOf(epgStore.selectedEvent.duration) + " minut");
				popis_value.setText(epgStore.selectedEvent.description);
				cas_value.setText(String.valueOf(epgStore.selectedEvent.start.getHours()) + ":" + startMinutes + " - " + String.valueOf(epgStore.selectedEvent.end.getHours())+ ":" + endMinutes);
				
				povalButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						epgDlg.dismiss();
					}      
			     });
				Log.i("EPGEvent", epgStore.selectedEvent.type);
				// The dialog's play button gets a listener only for an event of type "timeshift"
				// that has already started; otherwise it stays grey and does nothing.
				if (epgStore.selectedEvent.type.equals("timeshift") && epgStore.currentTime.after(epgStore.selectedEvent.start)){
					playPoradDialogButton.setOnClickListener(new PlayEventClickListener(this));
				}
				else {
					playPoradDialogButton.setBackgroundColor(Color.DKGRAY);
				}
				// The progress dialog is closed before the detail dialog appears.
				dialog.dismiss();
				epgDlg.show();
	    	}
		}
		
	    else if (epgStore.eventInfo.type().equals(EventType.GETEPG)){
	    	// A failed day load cannot be cancelled; the only way out is OK, which finishes the
	    	// activity.
	    	AlertDialog alertDialog = new AlertDialog.Builder(EPGActivity.this).create();
	        alertDialog.setTitle(R.string.app_error);
	        alertDialog.setMessage(getResources().getString(R.string.epgError));
	        alertDialog.setIcon(R.drawable.ikona96x96);
	        alertDialog.setCancelable(false);
	        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	             finish();
	               }
	       }); 
		   alertDialog.show();
	    }
	    else if (epgStore.eventInfo.type().equals(EventType.EPGEVENT)){
	    	// A failed programme-detail request only closes its own alert and keeps the grid open.
	    	AlertDialog alertDialog = new AlertDialog.Builder(EPGActivity.this).create();
	        alertDialog.setTitle(R.string.app_error);
	        alertDialog.setMessage(getResources().getString(R.string.epgError));
	        alertDialog.setIcon(R.drawable.ikona96x96);
	        alertDialog.setCancelable(false);
	        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	             dialog.dismiss();
	               }
	       }); 
		   alertDialog.show();
	    }
	    else if (epgStore.eventInfo.type().equals(EventType.SHIFT)){
	    	Log.i("TimeShift", "NO SHIFT");
	    	if (dialog != null) dialog.dismiss();
	    	Log.i("TimeShift", epgStore.shiftInfo.error);
	    	Log.i("TimeShift", epgStore.shiftError);
	    	AlertDialog alertDialog = new AlertDialog.Builder(EPGActivity.this).create();
	        alertDialog.setTitle(R.string.app_error);
	        // Maps shiftInfo.error to a message, and any unknown code gets the same text as "no
	        // timeshift".
	        if (epgStore.shiftInfo.error.equals("not logged")){
	        	alertDialog.setMessage("Nejste přihlášen.");
	        }
	        else if (epgStore.shiftInfo.error.equals("not allowed")){
	        	alertDialog.setMessage("Přehrávání není povoleno.");
	        }
	        else if (epgStore.shiftInfo.error.equals("bad event")){
	        	alertDialog.setMessage("Pořad nenalezen.");
	        }
	        else if (epgStore.shiftInfo.error.equals("no timeshift")){
	        	alertDialog.setMessage("Pořad nelze přehrát.");
	        }
	        else if (epgStore.shiftInfo.error.equals("no source")){
	        	alertDialog.setMessage("Nebyl nalezen zdroj se záznamem pořadu");
	        }
	        else if (epgStore.shiftInfo.error.equals("over limit")){
	        	alertDialog.setMessage("Překročení počtu souběžných streamů. Opakujte požadavek později.");
	        }
	        else {
	        	alertDialog.setMessage("Pořad nelze přehrát.");
	        }
	        alertDialog.setIcon(R.drawable.ikona96x96);
	        alertDialog.setCancelable(false);
	        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	             dialog.dismiss();
	               }
	       }); 
		   alertDialog.show();
	    }
	    else if (epgStore.eventInfo.type().equals(EventType.CONNECTION)){
	    	// A connection error also ends the activity when the user presses OK.
	    	AlertDialog alertDialog = new AlertDialog.Builder(EPGActivity.this).create();
	        alertDialog.setTitle(R.string.app_error);
	        alertDialog.setMessage(getResources().getString(R.string.app_err_connection));
	        alertDialog.setIcon(R.drawable.ikona96x96);
	        alertDialog.setCancelable(false);
	        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int id) {
	             finish();
	               }
	       }); 
		   alertDialog.show();
	    }  
		
	}
	
}
