/*
 * Loads recordings from the PVR repository, turns each into a poster card and keeps one card per
 * series before handing the list to the view. Clicked records are routed here too: records on a
 * PIN-locked channel go to the PIN screen, the rest straight to event detail, and each transition
 * is reported to LogCollector. Both repositories are injected in the constructor and registered
 * with the base class.
 */
package cz.garrolix.androidtv.pvr;

import android.content.Context;
import android.text.TextUtils;

import cz.garrolix.android.collector.reporter.LogCollector;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class PvrGridFragmentPresenter extends BasePresenterImpl<PvrGridFragmentContract.UpdatableView> implements
        PvrGridFragmentContract.Presenter{

    /**
     * Screen names sent with LogCollector transitions; RECORDS is the source screen for both.
     */
    private static final String RECORDS = "PvrGridFragmentPresenter";

    private static final String EVENT_DETAIL = "EventDetailFragment";
    private static final String PIN_DIALOG = "PinDialogFragment";

    @Inject PvrRepository mPvrRepository;
    @Inject PlaylistRepository mPlaylistRepository;

    public PvrGridFragmentPresenter(Context context, PvrGridFragmentContract.UpdatableView updatableView) {
        super(updatableView);

        ComponentUtil.getApplicationComponent(context).inject(this);

        // Injection must run before these calls, or null repositories would be registered.
        addRepository(mPvrRepository);
        addRepository(mPlaylistRepository);
    }

    @Override
    protected void onSubscribe() {

    }

    @Override
    protected void onUnsubscribe() {

    }

    @Override
    public void loadRecords() {
        Timber.d("loading records");
        // Splits the single list into records, wraps each in a PosterCard flagged when its channel
        // is PIN-locked, gathers them back with toList and reduces series; the result is delivered
        // on RxUtil's schedulers, and the subscription is added to the presenter's disposables.
        mPvrRepository.getRecords()
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(record -> new PosterCard(record, record.getChannelLocked() == Channel.Locked.PIN))
                .toList()
                .map(this::groupSeries) // keep only one record of each series
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<List<PosterCard>>() {
                    @Override
                    public void onSuccess(List<PosterCard> recordPosterCards) {
                        Timber.d("onSuccess");
                        getUpdatableView().showRecordCards(recordPosterCards);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError");
                        // Errors go to the base class handler, and the view receives no cards.
                        handleErrorClearCache(e);
                    }
                });
    }

    /**
     * Keeps the first card of each non-empty series title, in list order, and every card with no
     * series title. Example: titles A, B, A, empty, empty give A, B, empty, empty, because the
     * second A is dropped. Titles are compared as exact strings, so a difference in case counts as
     * another series.
     */
    private List<PosterCard> groupSeries(List<PosterCard> list){
        List<PosterCard> result = new ArrayList<>();
        Set<String> usedSeries = new HashSet<>();

        for (PosterCard posterCard : list) {
            Record record = (Record) posterCard.getItem();

            if (!TextUtils.isEmpty(record.getSeriesTitle())){
                // record has series, insert only one record such series
                if (!usedSeries.contains(record.getSeriesTitle())){
                    // series is not in result list yet
                    usedSeries.add(record.getSeriesTitle());
                    result.add(posterCard);
                }
                // series was already in result list, don't put it there again
            }else {
                // record has no series, just put it in result
                result.add(posterCard);
            }
        }

        return result;
    }

    @Override
    public void loadChannelForRecordAndNavigateToNextFragment(Record record) {
        // The lock state is read from the record itself, the same value that set the card's lock
        // flag in loadRecords.
        if(record.getChannelLocked().equals(Channel.Locked.PIN)) {
            getUpdatableView().showPinDialogFragment(record);
            LogCollector.sendScreenTransition(RECORDS, PIN_DIALOG);
        } else {
            getUpdatableView().showEventDetailFragment(record);
            LogCollector.sendScreenTransition(RECORDS, EVENT_DETAIL);
        }
    }
}
