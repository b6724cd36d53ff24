package cz.garrolix.android.seekbarpreview;

import cz.garrolix.androidapi.model.TimeShift;
import cz.garrolix.androidapi.util.timeddata.TimedData;

import io.reactivex.Observable;

/**
 * Where the seek preview gets its timed thumbnail data: by timed-data URL, or through the
 * start-over time shift of an event.
 */
public interface TimedDataRepository {

    Observable<TimedData> getData(String eventId);

    Observable<TimeShift> getStartOver(String eventId);
}
