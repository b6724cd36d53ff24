package cz.garrolix.android.data;

import android.view.View;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Playlist;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.TimeShift;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.joda.time.DateTime;

/**
 * The oldest screens' store of channels and programmes (EPGActivity, MainActivity and PlayerActivity
 * read it; EPGActivity observes it). Its requests go to the IPTV server through ApiCalls; the kind
 * and outcome of the last one is eventInfo, and the observers are told on the main thread.
 */
public class ChannelManager extends Observable {

	/** The kind of the last event and whether it succeeded. */
	public static class EventInfo {
		public final boolean ready;
		private final EventType type;

		EventInfo(EventType type, boolean ready) {
			this.type = type;
			this.ready = ready;
		}

		public EventType type() {
			return type;
		}
	}

	/** The time-shift stream of a programme (requestPlay), or why there is none (error). */
	public static class ShiftInfo {
		public String eventId;
		public String title = "";
		public String url = "";
		public String error = "";
		public Date start;
		public Date end;
		/** How far the programme's start lies behind the server's time, in seconds. */
		public int delay;
		/** The stream's length in seconds. */
		public int length;
	}

	private static ChannelManager instance;

	private final Map<String, List<Channel>> channels = new HashMap<String, List<Channel>>();
	/** The server's time as the last refresh gave it. */
	public Date currentTime = new Date();
	public EventInfo eventInfo = new EventInfo(EventType.TIME, false);
	public Programme selectedEvent;
	public ShiftInfo shiftInfo = new ShiftInfo();
	/** The server's text of the last time-shift refusal. */
	public String shiftError = "";

	public static synchronized ChannelManager getInstance() {
		if (instance == null) {
			instance = new ChannelManager();
		}
		return instance;
	}

	/** The channels of a type, "tv" or "radio", in playlist order. */
	public List<Channel> getChannels(String type) {
		List<Channel> list = channels.get(type);
		return list == null ? new ArrayList<Channel>() : list;
	}

	/** Takes the channels of a playlist. */
	public void setPlaylist(Playlist playlist) {
		channels.put("tv", channels(playlist.getTvChannels()));
		channels.put("radio", channels(playlist.getRadioChannels()));
	}

	private static List<Channel> channels(List<cz.garrolix.androidapi.model.Channel> list) {
		List<Channel> result = new ArrayList<Channel>();
		for (cz.garrolix.androidapi.model.Channel c : list) {
			Channel channel = new Channel();
			channel.id = c.getId();
			channel.name = c.getTitle();
			channel.url = c.getStream();
			channel.logoUrl = c.getLogoUrl();
			result.add(channel);
		}
		return result;
	}

	/** The programmes of a day, from its midnight to 4:00 of the next day, by channel id. */
	public io.reactivex.Observable<Map<String, List<Programme>>> epgOfDay(Date day) {
		DateTime start = new DateTime(day).withTimeAtStartOfDay();
		return ApiCalls.getInstance().getEpgWindow(start, 28 * 60, true, true, null, null, null).map(epg -> {
			Map<String, List<Programme>> result = new HashMap<String, List<Programme>>();
			for (Map.Entry<cz.garrolix.androidapi.model.Channel, List<Program>> entry : epg.entrySet()) {
				List<Programme> programmes = new ArrayList<Programme>();
				for (Program p : entry.getValue()) {
					programmes.add(programme(p));
				}
				Collections.sort(programmes, (a, b) -> a.start.compareTo(b.start));
				result.put(entry.getKey().getId(), programmes);
			}
			return result;
		});
	}

	/** Gives each channel its programmes of the loaded day. */
	public void setProgrammes(Map<String, List<Programme>> epg) {
		for (List<Channel> list : channels.values()) {
			for (Channel channel : list) {
				List<Programme> programmes = epg.get(channel.id);
				channel.programmes = programmes == null ? new ArrayList<Programme>() : programmes;
			}
		}
	}

	private static Programme programme(Program p) {
		Programme programme = new Programme();
		programme.id = p.getEventId();
		programme.title = p.getTitle();
		programme.description = p.getDescription() == null ? "" : p.getDescription();
		programme.type = p.getAvailability() == Program.Availability.TS ? "timeshift"
				: String.valueOf(p.getAvailability()).toLowerCase();
		programme.start = p.getStartTime().toDate();
		programme.end = p.getEndTime().toDate();
		programme.duration = p.getDuration();
		return programme;
	}

	/** Loads the programmes of the day of a date given as "yyyy-MM-dd+HH:mm" (GETEPG). */
	public void loadEpg(View view, String date) {
		Date day;
		try {
			day = new SimpleDateFormat("yyyy-MM-dd+HH:mm").parse(date);
		} catch (ParseException e) {
			throw new IllegalArgumentException(date, e);
		}
		call(EventType.GETEPG, epgOfDay(day), this::setProgrammes);
	}

	/** Asks for the server's time (TIME). */
	public void refresh() {
		call(EventType.TIME, ApiCalls.getInstance().getTimeAtv(), time -> currentTime = time.toDate());
	}

	/** Asks for the time-shift stream of a programme (SHIFT); shiftInfo holds it or the refusal. */
	public void requestPlay(View view, final String programmeId) {
		shiftInfo = new ShiftInfo();
		shiftInfo.eventId = programmeId;
		call(EventType.SHIFT, ApiCalls.getInstance().getTimeShift(programmeId, "m3u8", null, null,
				Collections.<ApiCalls.Capability>emptySet(), null, false), this::setShift);
	}

	private void setShift(TimeShift shift) {
		shiftInfo.url = shift.getUrl();
		shiftInfo.start = shift.getStartTime().toDate();
		shiftInfo.end = shift.getEndTime().toDate();
		shiftInfo.length = shift.getDuration();
		shiftInfo.delay = (int) ((currentTime.getTime() - shiftInfo.start.getTime()) / 1000);
		if (shift.getEventEpg() != null) {
			shiftInfo.title = shift.getEventEpg().getTitle();
		}
	}

	/** Loads the details of a programme into selectedEvent (EPGEVENT). */
	public void loadEvent(String programmeId) {
		call(EventType.EPGEVENT, ApiCalls.getInstance().getEpgEvent(programmeId, null, null),
				p -> selectedEvent = programme(p));
	}

	/** Runs a request; its value is applied and the observers told on the main thread. */
	private <T> void call(final EventType type, io.reactivex.Observable<T> request, final Consumer<T> apply) {
		request.observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
			apply.accept(value);
			publish(new EventInfo(type, true));
		}, error -> {
			if (type == EventType.SHIFT) {
				shiftError = String.valueOf(error.getMessage());
				shiftInfo.error = shiftError;
			}
			publish(new EventInfo(error instanceof IOException ? EventType.CONNECTION : type, false));
		});
	}

	private void publish(EventInfo info) {
		eventInfo = info;
		setChanged();
		notifyObservers();
	}
}
