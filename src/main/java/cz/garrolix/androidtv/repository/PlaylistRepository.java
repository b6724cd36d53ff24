/*
 * Serves the channel playlist from the server and keeps the request Observable in the base cache,
 * one entry per logo size. Each public query goes through getPlaylist, which checks the cache
 * first. Otherwise it builds a retried, replaying API call that also posts each received playlist
 * to the EPG bus. The logo height, and with it the cache key, follows the stream-quality
 * preference unless the caller gives a height.
 */
package cz.garrolix.androidtv.repository;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Playlist;
import cz.garrolix.androidtv.app.BaseApplication;
import cz.garrolix.androidtv.model.Optional;
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PreferenceUtil;
import cz.garrolix.androidtv.util.Security;
import cz.garrolix.androidtv.util.StreamUtil;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Repository for retrieving playlist
 */
public class PlaylistRepository extends BaseRepository {

    @Inject
    ApiCalls mApi;

    @Inject
    EpgRepositoryImpl.Bus mEpgBus;

    /**
     * Logo heights that getLogoSize chooses from the stream quality.
     */
    public static final int LOGO_SIZE_HIGH = 512;
    public static final int LOGO_SIZE_MEDIUM = 256;
    public static final int LOGO_SIZE_LOW = 96;

    private static final String CACHE_PREFIX_GET_PLAYLIST = "getPlaylist";

    /**
     * Used to read the stream-quality preference and the stream capabilities.
     */
    private Context mContext;

    public PlaylistRepository(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
        mContext = context;
    }

    public Maybe<List<Channel>> getTvChannels() {
        return getPlaylist().map(Playlist::getTvChannels);
    }

    public Maybe<List<Channel>> getRadioChannels() {
        return getPlaylist().map(Playlist::getRadioChannels);
    }

    @Deprecated
    public Maybe<Channel> getChannelById(String channelId) {
        return getPlaylist().map(playlist -> {
            // An unknown id gets a placeholder channel titled "?" that is not parent-locked,
            // instead of an empty result.
            Channel channel = playlist.getChannelIdToChannel().get(channelId);
            if (channel == null) {
                channel = new Channel();
                channel.setParentLocked(false);
                channel.setTitle("?");
            }
            return channel;
        });
    }

    public Single<Optional<Channel>> getChannelOptionalById(String channelId) {
        // A missing id becomes an empty Optional. If the playlist Maybe itself is empty, toSingle
        // fails with NoSuchElementException.
        return getPlaylist().map(playlist -> new Optional<>(playlist.getChannelIdToChannel().get(channelId))).toSingle();
    }

    public Maybe<Integer> getChannelPosition(String channelId) {
        // For an id with no number the mapper returns null, which RxJava 2 turns into an error,
        // not an empty Maybe.
        return getPlaylist().map(playlist -> playlist.getChannelIdToNumber().get(channelId));
    }

    public Maybe<Channel> getChannelByPosition(Integer position) {
        return getPlaylist().flatMap(playlist -> Maybe.fromCallable(() -> {
            // Linear scan over all numbered channels. When no channel has this number, the callable
            // returns null, which completes the Maybe empty.
            for(Map.Entry<String, Integer> entry : playlist.getChannelIdToNumber().entrySet()) {
                // Integer.equals compares values, so boxed numbers outside the small-value cache
                // still match; a null position never matches.
                if (entry.getValue().equals(position)) {
                    return playlist.getChannelIdToChannel().get(entry.getKey());
                }
            }
            return null;
        }));
    }

    public Maybe<Playlist> getPlaylist() {
        return getPlaylist(null);
    }

    public Maybe<Playlist> getPlaylist(Integer logoMaxHeight) {
        // Example: with no height given and a preference of "50", 50 ≥ 40 gives 256, so the cache
        // prefix becomes "getPlaylist256".
        logoMaxHeight = getLogoSize(logoMaxHeight, PreferenceUtil.getStreamQuality(mContext));
        // Both arguments are built before concat runs. The cache lookup first sets or clears the
        // save flag, then getPlaylistFromApi builds the API Observable and stores it only after a
        // miss. firstElement takes the cached value when there is one; the API Observable is
        // subscribed only if the cache part completes empty.
        return Observable.concat(this.<Playlist>loadObservableFromCache(
                CACHE_PREFIX_GET_PLAYLIST + logoMaxHeight),
                getPlaylistFromApi(logoMaxHeight)).firstElement();
    }

    private Observable<Playlist> getPlaylistFromApi(Integer logoMaxHeight) {
        String streamQuality = PreferenceUtil.getStreamQuality(mContext);
        // A height already resolved by getPlaylist passes through unchanged.
        logoMaxHeight = getLogoSize(logoMaxHeight, streamQuality);
        // retryWhen sits before cache, so retries finish before the result is replayed. doOnNext
        // also sits before cache, so the EPG post runs once per received playlist, not once per
        // subscriber.
        Observable<Playlist> observable = mApi.getPlaylistAtv(Security.getInstance(BaseApplication.getContext()).getUuid(),
                Integer.valueOf(streamQuality), true, "m3u8", logoMaxHeight, true, true,
                StreamUtil.getStreamCapabilities(mContext),null, null)
                .doOnNext(playlist -> mEpgBus.postUpdateChannels(playlist))
                .retryWhen(new RetryWithDelay(MAX_RETRIES, INIT_RETRY_DELAY))
                .cache();
        // For example, the stored key is "getPlaylist256Api".
        saveApiObservableToCache(CACHE_PREFIX_GET_PLAYLIST + logoMaxHeight, observable);
        return observable;
    }

    /**
     * Calculates maximum logo height. If none is given, it is derived from the stream quality.
     * @param logoMaxHeight
     * @return maxLogoHeight
     */
    private Integer getLogoSize(Integer logoMaxHeight, String quality) {
        if (logoMaxHeight == null) {
            // A non-numeric preference throws NumberFormatException here.
            int prefQuality = Integer.valueOf(quality);
            // 60 and above gives 512, 40 to 59 gives 256, and below 40 gives 96.
            if (prefQuality >= 60) {
                logoMaxHeight = LOGO_SIZE_HIGH;
            } else if (prefQuality >= 40) {
                logoMaxHeight = LOGO_SIZE_MEDIUM;
            } else {
                logoMaxHeight = LOGO_SIZE_LOW;
            }
        }
        return logoMaxHeight;
    }

    public Maybe<Integer> getPlaylistSize() {
        // Counts only channels that have a number.
        return getPlaylist().map(playlist -> playlist.getChannelIdToNumber().size());
    }
}
