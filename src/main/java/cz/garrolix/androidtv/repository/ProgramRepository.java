package cz.garrolix.androidtv.repository;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.util.ComponentUtil;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Class for retrieving programs from server
 */
@Deprecated
public class ProgramRepository extends BaseRepository {

    @Inject
    ApiCalls mApi;

    /**
     * Only injection happens here; unlike PlaylistRepository, no context is kept.
     */
    public ProgramRepository(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    /**
     * Gets programs from given channel for specified date time (start) and maximum range between.
     *
     * @param channelId ChannelId for which program list should be returned
     * @param start     Start time for which program list should be returned
     * @param range     Max date time range between start - end
     * @return Single with List of programs for given channel and given parameters
     */
    public Single<List<Program>> getChannelProgramsWindowFromApi(String channelId, DateTime start, int range) {
        // Every call builds a new request chain. cache() lets repeated subscriptions to the
        // returned Single share one request, and firstOrError fails if the API completes without
        // emitting.
        return mApi.getChannelProgramsWindow(channelId, start, range)
                .retryWhen(new RetryWithDelay(MAX_RETRIES, INIT_RETRY_DELAY))
                .cache().firstOrError();
    }

    /**
     * Searches for programs matching the query
     * @param query Query string for searching
     * @return Maybe with List of all programs matching query string
     */
    public Maybe<List<Program>> searchEpg(String query) {
        // Search results are not cached, so every subscription repeats the request and its
        // retries. firstElement completes empty if nothing is emitted.
        return mApi.searchEpg(query, true, true, true, true, true)
                .retryWhen(new RetryWithDelay(MAX_RETRIES, INIT_RETRY_DELAY))
                .firstElement();
    }
}
