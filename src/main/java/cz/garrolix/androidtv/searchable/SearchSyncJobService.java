/*
 * Background job that loads the live TV window of the EPG, splits it per channel, turns each
 * channel's programs into ContentValues rows and bulk-inserts them into the program content
 * provider. onCreate must run before onStartJob so the repository is injected. The Rx chain runs
 * on the schedulers from RxUtil, its subscription is kept in mDisposables, and onDestroy clears
 * it. The job reports itself as still running and calls jobFinished without rescheduling once the
 * stream ends or fails.
 */
package cz.garrolix.androidtv.searchable;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentValues;

import cz.garrolix.androidtv.model.Epg;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SearchSyncJobService extends JobService {

    @Inject
    EpgRepository mEpgRepository;

    CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Holds the EPG from the latest emission so the later map step can look up each channel's
     * programs; it is written inside flatMap before any channel key is emitted.
     */
    Epg mEpg;

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentUtil.getApplicationComponent(this).inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending sync subscription so no insert callbacks run after the service is
        // torn down.
        mDisposables.clear();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Timber.d("onStartJob");

        mEpgRepository.getLiveWindow(EpgRepository.Type.TV)
                .compose(RxUtil.applySingleSchedulers())
                .toObservable()
                .flatMap((epg) -> {
                    mEpg = epg;
                    return Observable.fromIterable(epg.getProgramMap().keySet());
                })
                .map(channel -> mEpg.getProgramsOnChannel(channel))
                .map(ProgramDbBuilder::buildContentValues)
                .doOnSubscribe((disposable) -> mDisposables.add(disposable))
                .subscribeWith(new DisposableObserver<List<ContentValues>>() {
                    @Override
                    public void onNext(List<ContentValues> values) {
                        // Converts one channel's list to an array for bulkInsert; an empty list
                        // yields a zero-length array.
                        ContentValues[] valuesArray = values.toArray(new ContentValues[values.size()]);
                        getApplicationContext().getContentResolver().bulkInsert(ProgramContract.ProgramEntry.CONTENT_URI, valuesArray);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal paths log through onStopJob and finish the job without
                        // rescheduling it.
                        onStopJob(null);
                        jobFinished(params, false);
                    }

                    @Override
                    public void onComplete() {
                        onStopJob(null);
                        jobFinished(params, false);
                    }
                });

        //don't mark the job as stopped
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Timber.d("onStopJob");
        //do not reschedule the job
        return false;
    }

}
