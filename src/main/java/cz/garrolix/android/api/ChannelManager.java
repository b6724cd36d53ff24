package cz.garrolix.android.api;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import cz.garrolix.android.data.Channel;
import cz.garrolix.android.util.DeviceInfo;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.CallOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Observable;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * The API client of the oldest screens (FirstActivity, FullscreenActivity, LoginActivity observe
 * it). Each call goes to the IPTV server through ApiCalls; its answer is kept in lastResponse (the
 * version check's also in networkInfo) and the observers are told on the main thread. The channels
 * and programmes go to the shared store, data.ChannelManager.
 */
public class ChannelManager extends Observable {

	/** The device type the phone app reports to the server. */
	private static final String DEVICE_TYPE = "androidportable";

	/** The answer to the last request. */
	public static class Response {
		public final boolean success;
		/** The server's error code when the request failed ("old version", "bad login", ...). */
		public final String message;
		private final EventType requestType;

		Response(EventType requestType, boolean success, String message) {
			this.requestType = requestType;
			this.success = success;
			this.message = message;
		}

		public EventType getRequestType() {
			return requestType;
		}
	}

	/** The network the device is on, as the version check names it. */
	public static class NetworkInfo {
		/** "partner", "competitor" or "other". */
		public String type = "";
		public String competitorMessage = "";
		public String partnerName = "";
		public String partnerLogo = "";
	}

	private static ChannelManager instance;

	private final OkHttpClient client = new OkHttpClient();
	public Response lastResponse = new Response(EventType.CONNECTION, false, "");
	public NetworkInfo networkInfo = new NetworkInfo();
	private String deviceId = "";

	public static synchronized ChannelManager getInstance() {
		if (instance == null) {
			instance = new ChannelManager();
		}
		return instance;
	}

	/**
	 * The first call of a start: points ApiCalls at the API URL setting ("API_URL", as the newer
	 * screens read it; else the build's URL) and asks the server whether this version may run; the
	 * answer names the network.
	 */
	public void getVersion(View view, String appVersion, String deviceId) {
		Context context = DeviceInfo.getInstance().context;
		String url = PreferenceManager.getDefaultSharedPreferences(context).getString("API_URL", "https://garrolix.cz/");
		ApiCalls.getInstance().init(client, url, DEVICE_TYPE, context.getPackageName(), "default", "m3u8", "m3u8", "m3u8",
				context, false, 0);
		this.deviceId = deviceId;
		HttpUrl.Builder request = HttpUrl.parse(url + "api/appversion").newBuilder()
				.addQueryParameter("deviceId", deviceId).addQueryParameter("deviceType", DEVICE_TYPE);
		if (appVersion != null) {
			request.addQueryParameter("version", appVersion);
		}
		call(EventType.GETVERSION, io.reactivex.Observable.create(new CallOnSubscribe<JSONObject>(
				new Request.Builder().url(request.build()).build(), client,
				body -> new JSONObject(body).getJSONObject("network"), false)), network -> {
			networkInfo = new NetworkInfo();
			networkInfo.type = network.getString("type");
			networkInfo.competitorMessage = network.optString("competitorMessage");
			networkInfo.partnerName = network.optString("partnerName");
			networkInfo.partnerLogo = network.optString("partnerLogo");
		});
	}

	/** Signs in with the account's login and password: this device is paired to it and logs in. */
	public void login(View view, String login, String password) {
		ApiCalls api = ApiCalls.getInstance();
		call(EventType.LOGIN, api.createPairingAtv(login, password, DEVICE_TYPE, deviceId)
				.flatMap(pairing -> api.deviceLoginAtv(pairing.getDeviceId(), pairing.getPassword())), session -> { });
	}

	/** Loads the channels into the store. */
	public void getPlaylist(View view, String deviceId) {
		call(EventType.PLAYLIST, ApiCalls.getInstance().getPlaylistAtv(deviceId, null, true, "m3u8", null, false, false,
				Collections.<ApiCalls.Capability>emptySet(), null, null),
				playlist -> cz.garrolix.android.data.ChannelManager.getInstance().setPlaylist(playlist));
	}

	/** The TV channel at a position of the grid. */
	public Channel getChannel(int position) {
		return cz.garrolix.android.data.ChannelManager.getInstance().getChannels("tv").get(position);
	}

	/** Asks for the server's time (TIME). */
	public void refresh() {
		call(EventType.TIME, ApiCalls.getInstance().getTimeAtv(),
				time -> cz.garrolix.android.data.ChannelManager.getInstance().currentTime = time.toDate());
	}

	/** Loads today's programmes into the store (GETEPG). */
	public void getEpg(View view) {
		cz.garrolix.android.data.ChannelManager store = cz.garrolix.android.data.ChannelManager.getInstance();
		call(EventType.GETEPG, store.epgOfDay(new Date()), store::setProgrammes);
	}

	/** Runs a request; its value is applied and the observers told on the main thread. */
	private <T> void call(final EventType type, io.reactivex.Observable<T> request, final Consumer<T> apply) {
		request.observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
			apply.accept(value);
			publish(new Response(type, true, ""));
		}, error -> {
			EventType failed = error instanceof IOException ? EventType.CONNECTION : type;
			publish(new Response(failed, false, String.valueOf(error.getMessage())));
		});
	}

	private void publish(Response response) {
		lastResponse = response;
		setChanged();
		notifyObservers();
	}
}
