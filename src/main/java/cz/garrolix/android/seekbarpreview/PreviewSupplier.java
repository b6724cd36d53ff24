/*
 * Finds the thumbnail for a seek position in timed data, a sorted map of thumbnail entries with a
 * start time and a URL prefix. For each new PreviewData it clears state. With time shift, it
 * downloads timed data from the stored time-shift URL; otherwise, or when that URL is missing, it
 * asks the repository for a start-over record that supplies the URL. Downloads run on the io
 * scheduler and land on the main thread in cachedTimedData, which a repeating task refreshes in
 * place when a refresh interval is given. requestSeekBarImage reads that cache, retries the
 * request while it is empty, and toggles the preview on the seek layout.
 */
package cz.garrolix.android.seekbarpreview;

import cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidapi.util.timeddata.TimedData;
import cz.garrolix.androidapi.util.timeddata.TimedDataEntry;
import cz.garrolix.androidapi.util.timeddata.TimedDataKey;
import cz.garrolix.androidapi.util.timeddata.TimedDataThumbnail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TreeMap;

import javax.inject.Inject;

import timber.log.Timber;

public class PreviewSupplier {

    @Inject
    public PreviewSupplier(TimedDataRepository timedDataRepository, PreviewCacher previewCacher) {
        this.timedDataRepository = timedDataRepository;
        this.previewCacher = previewCacher;
        updateTask = new ScheduledTask();
    }

    private final TimedDataRepository timedDataRepository;
    /**
     * Drives the periodic refresh of cachedTimedData; reset cancels it before new playback data is
     * taken.
     */
    private ScheduledTask updateTask;
    /**
     * Seek position in seconds, written by requestSeekBarImage and read by
     * getThumbnailFromTimedData.
     */
    private long currentPosition;
    /**
     * null until a download completes and after each reset; while null, requestSeekBarImage
     * returns null and starts a new request.
     */
    private TimedData cachedTimedData = null;
    /**
     * Set false when the start-over lookup fails; requestTimedData then does nothing until reset
     * sets it true again.
     */
    private boolean hasStartOver = true;
    private PreviewSeekLayout previewSeekLayout;
    private PreviewData previewData;
    private final PreviewCacher previewCacher;
    /**
     * Size requested from Glide and passed to the cacher's transformation. The fields are static
     * and not final, so a change affects every instance.
     */
    public static int IMAGE_WIDTH = 800;
    public static int IMAGE_HEIGHT = 450;

    /**
     * No scheduler is set on this subscription, so with Observable.just from onPlaybackChanged it
     * runs synchronously on the caller's thread.
     */
    final void setPlaybackEventInfo(Observable<PreviewData> observable) {
        observable.subscribe(previewData -> {
            // reset runs first so that stale timed data and a running refresh task from the
            // previous playback are not mixed with the new data.
            reset();
            this.previewData = previewData;

            // Without time shift, previews come only from a start-over record, which needs an
            // event id. With time shift, requestTimedData uses the stored URL or falls back to
            // start-over.
            if (!previewData.getHasTimeShift()) {
                if (previewData.getEventId() != null) {
                    setStartOverPreviewsUrl();
                }
            } else {
                requestTimedData(previewData);
            }
        }, e -> onError(e));
    }

    void setPreviewSeekLayout(PreviewSeekLayout previewSeekLayout) {
        this.previewSeekLayout = previewSeekLayout;
    }

    PreviewTransformation setPreviewTransformation(TimedDataThumbnail thumbnail) {
        return previewCacher.setPreviewTransformation(thumbnail, IMAGE_WIDTH, IMAGE_HEIGHT);
    }

    final ThumbnailInfo requestSeekBarImage(long currentPosition) {
        // Positions arrive in milliseconds and are kept in seconds by integer division: 1090500
        // becomes 1090.
        this.currentPosition = currentPosition / 1000L;
        if (cachedTimedData == null) {
            Timber.d("TimeData not yet available ...");
            // Every scrub while data is missing retries the request, so previewData must already
            // be set by setPlaybackEventInfo before the first call.
            requestTimedData(previewData);
            return null;
        } else {
            if (cachedTimedData.getEntries().isEmpty()) {
                return null;
            }
            // The preview is shown once data exists and has entries, even though the thumbnail may
            // still be null if the start time is missing.
            previewSeekLayout.setShowPreview(true);
            TimedDataThumbnail thumbnail = getThumbnailFromTimedData(cachedTimedData);
            if (thumbnail != null && cachedTimedData != null) {
                return new ThumbnailInfo(thumbnail, cachedTimedData.getPrefixUrl());
            }
            return null;
        }
    }

    private void setStartOverPreviewsUrl() {
        // A returned URL is saved on previewData, so the refresh task and later requestTimedData
        // calls reuse it instead of asking again. Without a URL the preview is hidden.
        timedDataRepository.getStartOver(previewData.getEventId()).subscribe((tsp) -> {
            if (tsp.getTimedataUrl() != null) {
                previewData.setTimeShiftTimeDataUrl(tsp.getTimedataUrl());
                downloadTimedData(tsp.getTimedataUrl());
            } else {
                previewSeekLayout.setShowPreview(false);
            }
        }, e -> {
            // A failed lookup stops further requestTimedData attempts for this playback.
            hasStartOver = false;
            onError(e);
        });
    }

    private void requestTimedData(PreviewData previewData) {
        if (!hasStartOver) {
            return;
        }
        String timedDataUrl = previewData.getTimeShiftTimeDataUrl();

        Timber.d("TimedDataUrl " + timedDataUrl);

        // With no stored URL the start-over record is fetched, which then downloads the data;
        // without an event id nothing is requested.
        if (timedDataUrl == null) {
            if (previewData.getEventId() != null) {
                setStartOverPreviewsUrl();
            }
            return;
        }

        downloadTimedData(timedDataUrl);
    }

    private TimedDataThumbnail getThumbnailFromTimedData(TimedData timeShiftThumbnailData) {

        Double startTime = timeShiftThumbnailData.getStartTime();

        // Without a start time, positions cannot be mapped onto entry keys, so no thumbnail is
        // returned.
        if (startTime == null) {
            return null;
        }

        // Entry keys hold absolute times, so the position in seconds is offset by the data's start
        // time: start time 1000 and position 90 give a search key at 1090.
        TimedDataKey timedKey = new TimedDataKey(currentPosition + startTime, TimedDataEntry.Type.THUMBNAIL);

        TreeMap<TimedDataKey, TimedDataEntry> entries = timeShiftThumbnailData.getEntries();
        // ceilingKey and floorKey are inclusive, so a key starting exactly at the position is
        // picked.
        TimedDataKey nearestKey = getNearestKey(timedKey.getStart(), entries.ceilingKey(timedKey), entries.floorKey(timedKey));

        // requestSeekBarImage has already checked that entries are not empty, so at least one of
        // ceiling and floor exists and nearestKey is not null here. The cast assumes the entry
        // under a THUMBNAIL key is a TimedDataThumbnail.
        return (TimedDataThumbnail) entries.get(nearestKey);
    }

    // Takes the following key when it starts at most 5 s after the position or there is no preceding one, otherwise the preceding one.
    private TimedDataKey getNearestKey(double pos, TimedDataKey bigger, TimedDataKey low) {

        // Example at position 1090: a next key at 1093 (3 s away) wins; one at 1100 (10 s away)
        // falls back to the previous key.
        if (bigger != null && (low == null || (bigger.getStart() - pos) <= 5)) {
            return bigger;
        }

        return low;
    }

    /**
     * The result is handled on the main thread, where the seek layout can be changed; a null url
     * does nothing.
     */
    private void downloadTimedData(String url) {
        if (url != null) {
            timedDataRepository
                    .getData(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((timedData) -> {
                        onTimedDataRetrieved(timedData);
                    }, (error) -> {
                        onError(error);
                    });

        }
    }

    private void onTimedDataRetrieved(TimedData timedData) {
        // Replaces any earlier data. An empty entry map leaves the preview visibility unchanged.
        cachedTimedData = timedData;
        if (this.cachedTimedData.getRefreshInterval() != null) {
            runUpdateTD();
        }
        if (!this.cachedTimedData.getEntries().isEmpty()) {
            previewSeekLayout.setShowPreview(true);
        }
    }

    private void runUpdateTD() {

        if (cachedTimedData == null) {
            return;
        }

        // Starts with no delay and repeats at refresh interval × 1000; the interval is truncated
        // first, so 30.0 gives 30000 and 2.5 gives 2000. Each run re-reads the URL from
        // previewData, so it follows the current playback.
        updateTask.runDelayedRepeating(0, cachedTimedData.getRefreshInterval().intValue() * 1000, () -> {
            String timedDataUrl = previewData.getTimeShiftTimeDataUrl();
            if (timedDataUrl != null) {
                timedDataRepository
                        .getData(timedDataUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((timedData) -> {
                            // A reset between the request and its reply sets the cache to null;
                            // the reply is then dropped instead of merged.
                            if (cachedTimedData == null) {
                                return;
                            }
                            // The update is merged into the existing cached object instead of
                            // replacing the reference.
                            cachedTimedData.updateWith(timedData);
                        }, (error) -> {
                            onError(error);
                        });
            }
        });
    }

    private void cancelUpdateTD() {
        updateTask.cancel();
    }

    private void reset() {
        // Cancelling first stops the refresh task before the data it merges into is dropped.
        cancelUpdateTD();
        cachedTimedData = null;
        hasStartOver = true;
    }

    private void onError(Throwable e) {
        Timber.e(e, "PreviewError");
        // The layout is still null if an error arrives before setPreviewSeekLayout has been
        // called.
        if (previewSeekLayout != null) {
            previewSeekLayout.setShowPreview(false);
        }
    }
}
