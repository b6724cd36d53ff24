package cz.garrolix.android.session;

import cz.garrolix.androidapi.ApiCalls;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Observable;

/**
 * The time-shift session TimeShiftActivity plays (it observes it): the programme and its stream.
 * The stream is asked for again from the IPTV server (through ApiCalls) each time the player starts
 * or seeks; eventState tells the observers, on the main thread, whether it may play.
 */
public class ChannelManager extends Observable {

	/** The programme being played and its stream. */
	public static class TimeShiftInfo {
		public String eventId;
		public String title = "";
		public String url = "";
		/** The time the stream starts at (position 0). */
		public Date now = new Date();
		public Date end = new Date();
		/** In seconds. */
		public int length;
	}

	/** Whether the last request gave a stream (SHIFT) or failed. */
	public static class EventState {
		public final boolean shiftActive;
		private final EventType eventType;

		EventState(EventType eventType, boolean shiftActive) {
			this.eventType = eventType;
			this.shiftActive = shiftActive;
		}

		public EventType getEventType() {
			return eventType;
		}
	}

	private static ChannelManager instance;

	public TimeShiftInfo timeShiftInfo = new TimeShiftInfo();
	public EventState eventState = new EventState(EventType.SHIFT, false);

	public static synchronized ChannelManager getInstance() {
		if (instance == null) {
			instance = new ChannelManager();
		}
		return instance;
	}

	/** Starts a session of the programme the EPG store got a stream for. */
	public void start(cz.garrolix.android.data.ChannelManager.ShiftInfo shift) {
		timeShiftInfo = new TimeShiftInfo();
		timeShiftInfo.eventId = shift.eventId;
		timeShiftInfo.title = shift.title;
		timeShiftInfo.url = shift.url;
		timeShiftInfo.now = shift.start;
		timeShiftInfo.end = shift.end;
		timeShiftInfo.length = shift.length;
		eventState = new EventState(EventType.SHIFT, false);
	}

	/** Asks for the programme's stream again (SHIFT when it may play, CONNECTION when the server is not reached). */
	public void requestShift() {
		ApiCalls.getInstance().getTimeShift(timeShiftInfo.eventId, "m3u8", null, null,
				Collections.<ApiCalls.Capability>emptySet(), null, false)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(shift -> {
					timeShiftInfo.url = shift.getUrl();
					publish(new EventState(EventType.SHIFT, true));
				}, error -> publish(new EventState(error instanceof IOException ? EventType.CONNECTION : EventType.SHIFT, false)));
	}

	private void publish(EventState state) {
		eventState = state;
		setChanged();
		notifyObservers();
	}
}
