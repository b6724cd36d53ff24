/*
 * Drives the event-detail screen for three kinds of item: EPG events, PVR records and VOD entries.
 * Each load method builds an RxJava chain, keeps intermediate results (record, channel, EPG event,
 * rule, info row) in fields that later callbacks read, and pushes rows to the updatable view.
 * Series items fetch every record sharing the series title and split them into enabled and
 * not-enabled lists, each tracked in its own list under its own title row. The record, prolong and
 * delete actions clear the PVR cache, call the record service and then patch the info row, the
 * episode lists and the button states. A load must finish before those actions, since most of them
 * read mTvInfoRow without a null check.
 */
package cz.garrolix.androidtv.eventdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.Rule;
import cz.garrolix.androidapi.model.vod.VodEntryFull;
import cz.garrolix.androidapi.model.vod.VodEvent;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.model.Optional;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.service.RecordEventService;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.RxUtil;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.ColorFilterTransformation;

import timber.log.Timber;

/**
 * Every subscription registers itself through addDisposable in doOnSubscribe, so disposing the
 * presenter's disposables cancels any load or action still in flight.
 */
public class EventDetailFragmentPresenter extends BasePresenterImpl<EventDetailFragmentContract.UpdatableView> implements EventDetailFragmentContract.Presenter {

    @Inject
    PvrRepository mPvrRepository;
    @Inject
    VodRepository mVodRepository;
    @Inject
    PlaylistRepository mPlaylistRepository;
    @Inject
    EpgRepository mEpgRepository;
    @Inject
    RecordEventService mRecordService;
    @Inject
    MediaComponent mMediaComponent;
    @Inject
    PinInfo pinInfo;
    @Inject
    Picasso picasso;

    /**
     * Resource id of the title shown above the list of enabled episode records.
     */
    @Named("recorded_episodes_title_resource_id")
    @Inject
    Integer mRecordedEpisodesTitleResId;
    /**
     * Resource id of the title shown above the list of records that are not enabled.
     */
    @Named("future_recorded_episodes_title_resource_id")
    @Inject
    Integer mFutureRecordedEpisodesTitleResId;

    /**
     * Title rows are created lazily when their first episode arrives and set back to null when
     * their list empties, so a null field means the row is not on screen.
     */
    private EventDetailRecordsTitleRow mRecordedEpisodesTitleRow;
    private EventDetailRecordsTitleRow mFutureRecordedEpisodesTitleRow;
    private Context mContext;
    
    /**
     * Info row for the current TV item; it is set once by the first load path that reaches it and
     * later patched in place by the record and delete actions.
     */
    private TvEventDetailInfoRow mTvInfoRow;
    /**
     * Holds rows whose record is enabled; mFutureRecordedEpisodes holds the rest, and a record id
     * appears in at most one of the two.
     */
    private List<EventDetailEpisodeRow> mRecordedEpisodes = new ArrayList<>();
    private List<EventDetailEpisodeRow> mFutureRecordedEpisodes = new ArrayList<>();

    private VodEntryFull mVodEntryFull;
    private boolean mIsComingFromEpg = false;
    private BitmapDrawable mVodBackdropDrawable;
    private Record mRecord;
    private Channel mChannel;
    private Program mEpgEvent;
    private Rule mRule;
    /**
     * All records of the series before they are split by the enabled flag; the rule step reads it
     * because its own value is the rule, not the list.
     */
    private List<Record> mAllEpisodesNotGrouped = new ArrayList<>();
    /**
     * Guards showItemInfoIfNotAlready so the view gets showRecord or showEpgEvent at most once for
     * this presenter.
     */
    private boolean mIsAlreadyShowingInfo = false;

    public EventDetailFragmentPresenter(Context context, EventDetailFragmentContract.UpdatableView updatableView){
        super(updatableView);
        // Injection has to come before addRepository, because the injected repository fields are
        // still null until this call.
        ComponentUtil.getApplicationComponent(context).inject(this);
        mContext = context;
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
    public void loadEpgEvent(String eventId){
        // Set before any request so that a later loadRecord and the series callbacks build info
        // rows with the EPG flag on.
        mIsComingFromEpg = true;

        // The PIN check runs inside the chain; if the channel lookup yields nothing, or the check
        // does not produce a program, toSingle turns that into an error and onError handles it.
        mEpgRepository.getEvent(eventId)
                .flatMap(program -> handleIfPinLocked(program).toSingle())
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<Program>() {
                    @Override
                    public void onSuccess(@NonNull Program epgEventDetailed) {

                        Timber.d("eventId : " + epgEventDetailed.getEventId());

                        // An EPG event that is already recorded and has a record id is shown
                        // through the record path instead. Otherwise a series title sends it down
                        // the series path, and a plain event gets its info row at once.
                        if(epgEventDetailed.getAvailability().equals(Program.Availability.PVR)
                                && !TextUtils.isEmpty(epgEventDetailed.getRecordId())){
                            loadRecord(epgEventDetailed.getRecordId());
                        } else {
                            mEpgEvent = epgEventDetailed;

                            if(!TextUtils.isEmpty(epgEventDetailed.getSeriesTitle())){
                                loadSeriesEpisodes(epgEventDetailed.getSeriesTitle());
                            } else {
                                mTvInfoRow = new TvEventDetailInfoRow(epgEventDetailed, mChannel);
                                showItemInfoIfNotAlready();

                                getUpdatableView().onDataLoadingFinished();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleErrorClearCache(e);
                    }
                });

    }

    @Override
    public void loadRecord(String recordId){

        // The record is saved in mRecord before the zip, so the error handler can still build a
        // fallback row from it if the event or channel step fails.
        mPvrRepository.getRecord(recordId, false)
                .toSingle()
                .flatMap(record -> {
                    mRecord = record;

                    // The EPG event and the channel are fetched in parallel and combined into one
                    // info row; mChannel is set as a side effect for later use by the series path.
                    return Single.zip(
                            mEpgRepository.getEvent(record.getEventProgram().getEventId()),
                            mPlaylistRepository.getChannelById(record.getChannelId()).toSingle(),
                                        (program, channel) -> {
                                    mChannel = channel;
                                    return new TvEventDetailInfoRow(program, record, channel, mIsComingFromEpg);
                                });

                })
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<TvEventDetailInfoRow>() {
                    @Override
                    public void onSuccess(@NonNull TvEventDetailInfoRow record) {
                        // A record on a PIN-locked channel opens the PIN dialog with the program
                        // instead of showing details.
                        if(mRecord.getChannelLocked() == cz.garrolix.androidapi.model.Channel.Locked.PIN){
                            getUpdatableView().showPinDialogFragment(record.getProgram());
                        } else {
                            showRecordAndLoadEpisodesIfSeries(record);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Only a NullPointerException with a record already fetched falls back to
                        // a row built from the record alone; every other error goes to the shared
                        // error handler.
                        if(mRecord != null && e instanceof NullPointerException){
                            showRecordAndLoadEpisodesIfSeries(new TvEventDetailInfoRow(mRecord));
                        } else {
                            handleErrorClearCache(e);
                        }
                    }
                });

    }

    /**
     * Zips the event's channel with the event itself. A parent-locked channel whose PIN is not
     * unlocked posts the PIN dialog to the main looper, because the zipper runs on the thread that
     * emits, which need not be the main thread. An unlocked channel is stored in mChannel and the
     * program passes through.
     */
    private Maybe<Program> handleIfPinLocked(Program epgEventDetailed){

        Maybe<Channel> channelMaybe = mPlaylistRepository.getChannelById(epgEventDetailed.getChannelId());
        return Maybe.zip(channelMaybe, Maybe.just(epgEventDetailed),
                (channel, program) -> {
                    if(channel.isParentLocked() && !pinInfo.isPinUnlocked()) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> getUpdatableView().showPinDialogFragment(epgEventDetailed));
                        return null;
                    } else {
                        mChannel = channel;
                        return program;
                    }
                });

    }

    /**
     * Series records hand off to loadSeriesEpisodes, which builds the info row itself; single
     * records are shown directly and end loading.
     */
    private void showRecordAndLoadEpisodesIfSeries(TvEventDetailInfoRow record) {

        if(!TextUtils.isEmpty(record.getRecord().getSeriesTitle())){
            loadSeriesEpisodes(record.getRecord().getSeriesTitle());
            return;
        } else {
            mTvInfoRow = record;
            showItemInfoIfNotAlready();
            getUpdatableView().onDataLoadingFinished();
        }
    }

    /**
     * The pin-protected flag is cleared whenever details are shown, since this point is reached
     * only after any PIN check has passed.
     */
    private void showItemInfoIfNotAlready(){
        if(!mIsAlreadyShowingInfo){
            mTvInfoRow.setPinProtectedChannel(false);

            // The record layout is used when the item is recorded and was not opened from the EPG,
            // or when it is recorded and the current playback is PVR; every other case uses the
            // EPG event layout.
            if((mTvInfoRow.isRecorded() && !mIsComingFromEpg)
                    || (mTvInfoRow.isRecorded()
                    && mMediaComponent.getCurrentPlayback() != null
                    && mMediaComponent.getCurrentPlayback().isPvr())) {
                getUpdatableView().showRecord(mTvInfoRow);
            } else {
                getUpdatableView().showEpgEvent(mTvInfoRow);
            }
            mIsAlreadyShowingInfo = true;
        }
    }

    private void loadSeriesEpisodes(String seriesTitle) {

        // Loads every record, keeps those whose series title equals seriesTitle, then fetches the
        // rule of the first match. Without matches or without a rule id it uses an empty Rule. If
        // getRuleById completes empty, nothing reaches onNext and mRule stays unset until
        // onComplete.
        mPvrRepository.getRecords()
                .toObservable()
                .flatMap(Observable::fromIterable)
                .filter(r -> seriesTitle.equals(r.getSeriesTitle()))
                .toList()
                .toMaybe()
                .flatMap(records -> {
                    mAllEpisodesNotGrouped = records;

                    return !records.isEmpty() && records.get(0).getRuleId() != null ?
                            mPvrRepository.getRuleById(records.get(0).getRuleId())
                            : Maybe.just(new Rule());
                })
                .toObservable()
                .flatMap(rule -> {
                    mRule = rule;
                    // divideByEnabled emits two lists, enabled first, so onNext runs twice when
                    // the rule was found.
                    return divideByEnabled(mAllEpisodesNotGrouped);
                })
                .compose(RxUtil.applyObservableSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableObserver<List<Record>>(){

                    @Override
                    public void onNext(@NonNull List<Record> records) {

                        // The first non-empty list builds the info row. Its source is the stored
                        // record, the stored EPG event or, when not coming from the EPG, the first
                        // record of that list.
                        if (!records.isEmpty()) {
                            Record rec = records.get(0);

                            if (mTvInfoRow == null) {

                                if(mIsComingFromEpg){
                                    if(mRecord != null) {
                                        mTvInfoRow = new TvEventDetailInfoRow(mRecord.getEventProgram(), mRecord, mChannel, mIsComingFromEpg);
                                    } else {
                                        mTvInfoRow = new TvEventDetailInfoRow(mEpgEvent, mChannel);
                                    }

                                } else {
                                    mTvInfoRow = new TvEventDetailInfoRow(rec.getEventProgram(), rec, mChannel, mIsComingFromEpg);
                                }

                                prepareInfoRowObject();
                                mTvInfoRow.setAtLeastOneEpisodeRecorded(true);
                                showItemInfoIfNotAlready();
                            }

                            // The title row is picked from the first record's enabled flag, which
                            // matches every record in this list because the lists were split on
                            // that flag.
                            addRecordEpisodesTitleIfNeeded(rec);
                            for (Record e : records) {
                                addEpisodeRow(new EventDetailEpisodeRow(e));
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleErrorClearCache(e);
                    }

                    @Override
                    public void onComplete() {
                        // Reached with no info row when no record matched the series title, or
                        // when the rule lookup completed empty; the row is then built from the EPG
                        // event and marked as having no recorded episode.
                        if(mTvInfoRow == null){

                            mTvInfoRow = new TvEventDetailInfoRow(mEpgEvent, mChannel);
                            mTvInfoRow.setAtLeastOneEpisodeRecorded(false);
                            if(mRule == null){
                                mRule = new Rule();
                            }
                            prepareInfoRowObject();
                            showItemInfoIfNotAlready();
                        }
                        getUpdatableView().onDataLoadingFinished();
                    }

                });
    }

    /**
     * Needs mRule to be non-null. For example, a rule with id "r1" that is not disabled gives
     * recording series true and rule id "r1"; an empty id gives false and leaves the row's rule id
     * unchanged.
     */
    private void prepareInfoRowObject() {
        mTvInfoRow.setSeries(true);

        String ruleId = mRule.getId();
        boolean ruleIdPresent = !TextUtils.isEmpty(ruleId);
        boolean isRecordingSeries = ruleIdPresent && !mRule.isDisabled();

        mTvInfoRow.setRecordingSeries(isRecordingSeries);
        if(ruleIdPresent) {
            mTvInfoRow.setRuleId(ruleId);
        }
    }

    /**
     * Always emits exactly two lists, enabled then not enabled, even when one or both are empty.
     * For example, [a enabled, b disabled, c enabled] emits [a, c] and then [b].
     */
    private Observable<List<Record>> divideByEnabled(List<Record> records){

        List<Record> enabledRecords = new ArrayList<>();
        List<Record> disabledRecords = new ArrayList<>();

        for(Record record : records){
            if(record.isEnabled()){
                enabledRecords.add(record);
            } else {
                disabledRecords.add(record);
            }
        }

        List<List<Record>> recordLists = new ArrayList<>();
        recordLists.add(enabledRecords);
        recordLists.add(disabledRecords);

        return Observable.fromIterable(recordLists);
    }

    @Override
    public void recordEvent(String eventId){
        // An already recorded item is ignored. The cache is cleared before the request so that
        // later repository reads fetch fresh data.
        if(mTvInfoRow.isRecorded()){
            return;
        }

        mPvrRepository.clearCache();
        if(mTvInfoRow.isSeries()){

            // For a series, the service records the event and returns its episodes, which are
            // split and collected into the two-list form onGetFreshEpisodes expects.
            mRecordService.recordEventAndGetEpisodes(eventId)
                    .toObservable()
                    .flatMap(this::divideByEnabled)
                    .toList()
                    .compose(RxUtil.applySingleSchedulers())
                    .doOnSubscribe(this::addDisposable)
                    .subscribeWith(new DisposableSingleObserver<List<List<Record>>>() {
                        @Override
                        public void onSuccess(@NonNull List<List<Record>> listOfRecords) {
                            onGetFreshEpisodes(listOfRecords, eventId);

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            handleErrorNoSpaceRecordSingleItem(e);
                        }
                    });

        } else {

            // For a single event, the returned record id is looked up so the info row can hold the
            // full record and the play button can be enabled.
            mRecordService.recordEvent(eventId)
                .toMaybe()
                .flatMap(recordId -> mPvrRepository.getRecord(recordId))
                .compose(RxUtil.applyMaybeSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableMaybeObserver<Record>() {
                    @Override
                    public void onSuccess(@NonNull Record record) {
                        mTvInfoRow.setRecorded(true);
                        mTvInfoRow.setRecord(record);
                        
                        getUpdatableView().setPlayBtnEnabled(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleErrorNoSpaceRecordSingleItem(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        }
    }

    /**
     * Replaces every episode row with the fresh lists and looks for the record whose event id
     * equals eventId; if several match, the last one wins. A match marks the info row recorded and
     * turns on the record, play and delete-series buttons, and no match marks it unrecorded.
     */
    private void onGetFreshEpisodes(List<List<Record>> listOfRecords, String eventId) {
        deleteAllEpisodes();          
        
        Record checkRecord = null;
        if(!listOfRecords.isEmpty()){
            for(List<Record> records : listOfRecords) {
                if (!records.isEmpty()) {
                    addRecordEpisodesTitleIfNeeded(records.get(0));
                    for (Record r : records) {
                        addEpisodeRow(new EventDetailEpisodeRow(r));

                        if (r.getEventProgram().getEventId().equals(eventId)) {
                            checkRecord = r;
                        }
                    }
                }
            }
        }
        
        if(checkRecord != null) {
            mTvInfoRow.setRecorded(true);
            mTvInfoRow.setRecord(checkRecord);

            getUpdatableView().setRecordBtnClicked(true);
            getUpdatableView().setPlayBtnEnabled(true);
            getUpdatableView().setDeleteSeriesBtnEnabled(true);
        } else {
            mTvInfoRow.setRecorded(false);
        }
    }

    /**
     * The shared error handler always runs first; the no-space dialog is shown only for an
     * ErrorResponseException whose message is exactly "no space".
     */
    private void handleErrorNoSpaceRecordSingleItem(Throwable throwable) {
        handleErrorClearCache(throwable);

        if(throwable instanceof ErrorResponseException && throwable.getMessage().equals("no space")) {
            getUpdatableView().showErrorNoSpaceRecordSingleItem();
        }
    }

    private void addRecordEpisodesTitleIfNeeded(Record record) {
        if(record.isEnabled()){
            addRecordedEpisodesTitleRow();
            return;
        } 
         
        addFutureRecordedEpisodesTitleRow();
    }

    /**
     * Creates and adds the title row only while the field is null, so repeated calls add a single
     * title row to the view.
     */
    private void addRecordedEpisodesTitleRow(){
        if(mRecordedEpisodesTitleRow == null){
            mRecordedEpisodesTitleRow = new EventDetailRecordsTitleRow(mRecordedEpisodesTitleResId);
            
            getUpdatableView().addRecordsTitleRow(mRecordedEpisodesTitleRow);
        }
    }
    
    private void addFutureRecordedEpisodesTitleRow(){

        if(mFutureRecordedEpisodesTitleRow == null){
            mFutureRecordedEpisodesTitleRow = new EventDetailRecordsTitleRow(mFutureRecordedEpisodesTitleResId);
            
            getUpdatableView().addRecordsTitleRow(mFutureRecordedEpisodesTitleRow);
        }
    }

    /**
     * Skips a row whose record id is already in either list. The first row added to two empty
     * lists enables the delete-series button, and each new row goes into the list matching its
     * record's enabled flag before it is sent to the view.
     */
    private void addEpisodeRow(EventDetailEpisodeRow episodeRow){

        boolean callHasEpisode = containsEpisode(episodeRow, mRecordedEpisodes);
        boolean hasEpisode = containsEpisode(episodeRow, mFutureRecordedEpisodes);

        if(hasEpisode || callHasEpisode){
            return;
        }

        if(mRecordedEpisodes.isEmpty() && mFutureRecordedEpisodes.isEmpty()){
            getUpdatableView().setDeleteSeriesBtnEnabled(true);
        }

        if(episodeRow.getRecord().isEnabled()){
            mRecordedEpisodes.add(episodeRow);
        } else {
            mFutureRecordedEpisodes.add(episodeRow);
        }
        
        getUpdatableView().addEpisode(episodeRow);
    }

    /**
     * Linear scan matching on record id with equals, so each stored row must have a non-null
     * record id.
     */
    private boolean containsEpisode(EventDetailEpisodeRow episodeRow, List<EventDetailEpisodeRow> episodes){

        for (EventDetailEpisodeRow e : episodes){
            if(e.getRecord().getRecordId().equals(episodeRow.getRecord().getRecordId())){
                return true;
            }
        }

        return false;
    }

    @Override
    public void prolongRecord(String recordId){


        // Does nothing unless the item is recorded and the info row allows prolonging.
        if(mTvInfoRow.isRecorded()) {
            if(mTvInfoRow.isPossibleProlong()){

                mPvrRepository.clearCache();
                mRecordService.prolongRecord(recordId)
                        .compose(RxUtil.applySingleSchedulers())
                        .doOnSubscribe(this::addDisposable)
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(@NonNull Boolean aBoolean) {
                                getUpdatableView().showSuccessfullyProlonged();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                handleProlongError(e);
                            }
                        });
            }
        }

    }

    /**
     * Only "bad record" and "cannot prolong" reach the user; any other error is just logged by the
     * caller.
     */
    private void handleProlongError(Throwable throwable) {

        if(throwable instanceof ErrorResponseException) {
            if (throwable.getMessage().equals("bad record")) {
                getUpdatableView().showErrorBadRecord();
            } else if (throwable.getMessage().equals("cannot prolong")) {
                getUpdatableView().showErrorCannotProlong();
            }
        }

    }

    @Override
    public void deleteRecord() {
        // With no info row or no record attached there is nothing to delete, so the call returns
        // quietly.
        if(mTvInfoRow == null || mTvInfoRow.getRecord() == null) {
            return;
        }
        deleteRecord(mTvInfoRow.getRecord().getRecordId());
    }
    
    /**
     * The PVR cache is cleared before the request is sent. The info row is marked unrecorded, when
     * it shows this record, and the episode row is removed only after the delete succeeds.
     */
    public void deleteRecord(final String recordId) {
        mPvrRepository.clearCache();

        mRecordService.deleteRecord(recordId)
            .compose(RxUtil.applySingleSchedulers())
            .doOnSubscribe(this::addDisposable)
            .subscribeWith(new DisposableSingleObserver<Boolean>(){
                @Override
                public void onSuccess(@NonNull Boolean aBoolean) {
                    Timber.d("onSuccess");
                    if(mTvInfoRow.getRecord() != null && recordId.equals(mTvInfoRow.getRecord().getRecordId())) {
                        mTvInfoRow.setRecorded(false);
                    }
                    
                    deleteEpisodeRow(recordId);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Timber.d("onError");
                    e.printStackTrace();

                    // Only a "bad record" response is shown to the user; other failures are only
                    // logged.
                    if(e instanceof ErrorResponseException && e.getMessage().equals("bad record")){
                        getUpdatableView().showErrorBadRecord();
                    }
                }
            });
    }

    /**
     * Iterates over a copy of both lists, so rows can be removed from the originals inside the
     * loop. Each row is removed from the list chosen by its enabled flag, which matches where
     * addEpisodeRow put it.
     */
    private void deleteEpisodeRow(String recordId) {
        List<EventDetailEpisodeRow> allEpisodes = new ArrayList<>();
        allEpisodes.addAll(mRecordedEpisodes);
        allEpisodes.addAll(mFutureRecordedEpisodes);
        
        for (EventDetailEpisodeRow episodeToDelete : allEpisodes){
            if(episodeToDelete.getRecord().getRecordId().equals(recordId)){
                if(episodeToDelete.getRecord().isEnabled()) {
                    mRecordedEpisodes.remove(episodeToDelete);
                }
                else
                {
                    mFutureRecordedEpisodes.remove(episodeToDelete);
                }

                getUpdatableView().deleteEpisode(episodeToDelete);
            }
        }

        // A title row is removed once its list is empty, and its field is reset so the next
        // episode of that kind recreates it.
        if(mRecordedEpisodes.isEmpty()) {
            getUpdatableView().deleteRecordsTitleRow(mRecordedEpisodesTitleRow);
            mRecordedEpisodesTitleRow = null;
        }

        if(mFutureRecordedEpisodes.isEmpty()) {
            getUpdatableView().deleteRecordsTitleRow(mFutureRecordedEpisodesTitleRow);
            mFutureRecordedEpisodesTitleRow = null;
        }

        if(mRecordedEpisodes.isEmpty() && mFutureRecordedEpisodes.isEmpty()) {
            getUpdatableView().setDeleteSeriesBtnEnabled(false);
            getUpdatableView().setProlongBtnVisible(false);
        }
        
        // When the deleted record is the one behind the info row, the record button resets. The
        // play button is disabled only outside the EPG flow, since an EPG event stays playable
        // without the record.
        if(mTvInfoRow.getRecord() != null && recordId.equals(mTvInfoRow.getRecord().getRecordId())) {

            if (!mIsComingFromEpg) {
                getUpdatableView().setPlayBtnEnabled(false);
            }

            getUpdatableView().setRecordBtnClicked(false);
        }
    }

    @Override
    public void deleteEpisode(EventDetailEpisodeRow episodeRow) {
        deleteRecord(episodeRow.getRecord().getRecordId());
    }

    @Override
    public void deleteSeries() {

        // The rule id comes from the first enabled episode, or else the first other episode.
        // Without any episode nothing is sent, and stopRecordingSeries is called with cascade
        // delete so the episodes go as well.
        if(!mTvInfoRow.isSeries()){
            return;
        }

        mPvrRepository.clearCache();
        
        String ruleId = null;
        if(!mRecordedEpisodes.isEmpty()){
            ruleId = mRecordedEpisodes.get(0).getRecord().getRuleId();
        } else if (!mFutureRecordedEpisodes.isEmpty()){
            ruleId = mFutureRecordedEpisodes.get(0).getRecord().getRuleId();
        }

        if(ruleId != null) {
            stopRecordingSeries(ruleId, true);
        }
    }
    
    /**
     * Clears both lists and the view's episodes, and resets both title row fields so the next
     * added episode creates fresh title rows.
     */
    private void deleteAllEpisodes() {
        mRecordedEpisodes.clear();
        mFutureRecordedEpisodes.clear();

        getUpdatableView().deleteAllEpisodes();
        if(!mIsComingFromEpg) {
            getUpdatableView().setPlayBtnEnabled(false);
        }
        getUpdatableView().setProlongBtnVisible(false);
        mRecordedEpisodesTitleRow = null;
        mFutureRecordedEpisodesTitleRow = null;
        
    } 

    @Override
    public void prolongSeries() {
        // Only enabled episodes are prolonged, sent as one batch of their record ids; without any
        // the call does nothing.
        if(mRecordedEpisodes.size() > 0){
            mPvrRepository.clearCache();
            List<String> recordIds = new ArrayList<>();
            for (EventDetailEpisodeRow e : mRecordedEpisodes){
                recordIds.add(e.getRecord().getRecordId());
            }

            mRecordService.prolongRecords(recordIds)
                    .compose(RxUtil.applySingleSchedulers())
                    .doOnSubscribe(this::addDisposable)
                    .subscribeWith(new DisposableSingleObserver<Boolean>(){
                        @Override
                        public void onSuccess(@NonNull Boolean aBoolean) {
                            getUpdatableView().showSuccessfullyProlonged();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            handleProlongError(e);
                        }
                    });
        }
    }

    @Override
    public void recordSeries(String eventId) {

        if(!mTvInfoRow.isSeries()){
            return;
        }

        mPvrRepository.clearCache();
        // When the rule is created, the fresh episodes replace the list, the row is marked as
        // recording the series, and the rule id is taken from the first record of the list chosen
        // by the list count. With the usual two lists it comes from the first not-enabled record,
        // when there is one.
        mRecordService.createRuleAndGetEpisodes(eventId)
                .toObservable()
                .flatMap(this::divideByEnabled)
                .toList()
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<List<List<Record>>>() {
                    @Override
                    public void onSuccess(@NonNull List<List<Record>> listOfRecords) {
                        onGetFreshEpisodes(listOfRecords, eventId);       
                        mTvInfoRow.setRecordingSeries(true);

                        if(listOfRecords.size() == 1){
                            if(listOfRecords.get(0).size() > 0){
                                mTvInfoRow.setRuleId(listOfRecords.get(0).get(0).getRuleId());
                            }
                        } else if (listOfRecords.size() == 2){
                            if(listOfRecords.get(1).size() > 0){
                                mTvInfoRow.setRuleId(listOfRecords.get(1).get(0).getRuleId());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        if(e instanceof ErrorResponseException && e.getMessage().equals("no space")){
                            getUpdatableView().showErrorNoSpaceRecordSeries();
                        }
                    }
                });
    }

    @Override
    public void stopRecordingSeries(String ruleId) {
        stopRecordingSeries(ruleId, false);
    }

    /**
     * With cascadeDelete the whole series state is reset. Without it, only the rows of records
     * that are not enabled are removed, and the enabled episode rows stay on screen.
     */
    private void stopRecordingSeries(final String ruleId, final boolean cascadeDelete) {
        if(!mTvInfoRow.isSeries() || TextUtils.isEmpty(ruleId)){
            return;
        }

        mPvrRepository.clearCache();

        mRecordService.deleteRule(ruleId, cascadeDelete)
            .compose(RxUtil.applySingleSchedulers())
            .doOnSubscribe(this::addDisposable)
            .subscribeWith(new DisposableSingleObserver<Boolean>() {
                @Override
                public void onSuccess(@NonNull Boolean aBoolean) {
                    Timber.d("series recording successfully stopped");

                    if(cascadeDelete) {
                        mTvInfoRow.setRecorded(false);
                        mTvInfoRow.setRecordingSeries(false);
                        deleteAllEpisodes();

                        getUpdatableView().setRecordSeriesClicked(false);
                    } else if(!mFutureRecordedEpisodes.isEmpty()){
                        // A copy is iterated, because deleteEpisodeRow removes entries from
                        // mFutureRecordedEpisodes while the loop runs.
                        List<EventDetailEpisodeRow> futureRecordedEpisodes = new ArrayList<>(mFutureRecordedEpisodes);
                        Collections.copy(futureRecordedEpisodes, mFutureRecordedEpisodes);
                        
                        for(EventDetailEpisodeRow record : futureRecordedEpisodes){
                            deleteEpisodeRow(record.getRecord().getRecordId());
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();

                    if(e instanceof ErrorResponseException && e.getMessage().equals("bad rule")) {
                        getUpdatableView().showErrorBadRule();
                    }
                }
            });
    }
    
    @Override
    public void loadVodEntry(Context context, String entryId) {
        // entryId must parse as a decimal integer, because Integer.valueOf throws
        // NumberFormatException otherwise. The backdrop is blurred and then tinted, and Picasso's
        // get() loads it synchronously inside this step.
        mVodRepository.getVodEntryFull(Integer.valueOf(entryId))
                .flatMap(vodEntryFull -> {
                    mVodEntryFull = vodEntryFull;
                    Bitmap bitmap;
                    try {
                        bitmap = this.picasso.load(vodEntryFull.getVodEntry().getBackdrop())
                                .transform(new BlurTransformation(context))
                                .transform(new ColorFilterTransformation(context.getResources().getColor(R.color.black_less_transparent)))
                                .get();
                    } catch (IOException e) {
                        // A failed backdrop load does not fail the chain: the bitmap becomes
                        // empty, and a plain background colour is shown instead.
                        Timber.w(e, "backdrop not loaded");
                        bitmap = null;
                    }
                    return Single.just(new Optional<>(bitmap));
                })
                .map(optionalBitmap -> {
                    // The drawable is kept in a field because the next step returns only the
                    // entry, and the observer reads the backdrop from there.
                    if(!optionalBitmap.isEmpty()) {
                        mVodBackdropDrawable = new BitmapDrawable(context.getResources(), optionalBitmap.get());
                    }
                    return mVodEntryFull;
                })
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<VodEntryFull>(){
                    @Override
                    public void onSuccess(@NonNull VodEntryFull vodEntryFull) {
                        final VodEntryDetailInfoRow vodEntryDetailInfoRow = new VodEntryDetailInfoRow();
                        vodEntryDetailInfoRow.setVodEntryFull(vodEntryFull);
                        List<VodEvent> events = vodEntryFull.getEvents();
                        // TODO zpracovat dalsi eventy
                        if (!events.isEmpty()) {
                            // Only the first event becomes the main event.
                            vodEntryDetailInfoRow.setMainEvent(events.get(0));
                        }
                        if (vodEntryFull.getVodEntry().getTrailerEvent() != null) {
                            // The trailer is passed on as a VodEvent built from just its integer
                            // id.
                            vodEntryDetailInfoRow.setTrailerEvent(new VodEvent(vodEntryFull.getVodEntry().getTrailerEvent().intValue()));
                        }
                        getUpdatableView().showVodEntry(vodEntryDetailInfoRow);

                        if(mVodBackdropDrawable != null){
                            getUpdatableView().showVodBackdrop(mVodBackdropDrawable);
                        } else {
                            getUpdatableView().showVodBackdrop(ContextCompat.getDrawable(mContext, R.color.background));
                        }
                        getUpdatableView().onDataLoadingFinished();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        handleErrorClearCache(e);
                    }
                });
    }
    
}
