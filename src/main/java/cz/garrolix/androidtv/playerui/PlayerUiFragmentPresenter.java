/*
 * Runs the player overlay. On each playback change it drops the previous loads, disables the
 * control buttons, then builds a local EPG strip that fits the playback kind. For VOD the strip
 * holds related titles gathered from the title's categories; for broadcasts it is a window of
 * programs around the current one; for recordings it holds the enabled recordings. From the strip
 * it enables the previous, next and record buttons. The async callbacks fill shared state
 * (recording flag and id, the lists behind the strip, the playing item's index), which the button
 * handlers read later to build the next Playback or to post bus events for broadcasts.
 */
package cz.garrolix.androidtv.playerui;

import android.content.Context;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Playlist;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidapi.model.vod.VodEntryFull;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.app.Constants;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.model.VodVideoTitle;
import cz.garrolix.androidtv.model.playable.PvrPlayable;
import cz.garrolix.androidtv.model.playable.VodPlayable;
import cz.garrolix.androidtv.playback.Playback;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepositoryKt;
import cz.garrolix.androidtv.service.RecordEventService;
import cz.garrolix.androidtv.util.BeginningEnd;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.ProgramUtil;
import cz.garrolix.androidtv.util.RxUtil;
import cz.garrolix.androidtv.util.TimeInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class PlayerUiFragmentPresenter extends BasePresenterImpl<PlayerUiFragmentContract.UpdatableView>
        implements PlayerUiFragmentContract.Presenter, MediaComponent.PlayerUiFragmentPresenterListener {

    // last handled playback, used to decide whether the seekbar needs an update
    private Playback mPreviousPlayback;

    @Inject
    MediaComponent mMediaComponent;
    @Inject
    PlaybackRxBus mPlaybackBus;
    @Inject
    PlaylistRepository mPlaylistRepository;
    @Inject
    PvrRepository mPvrRepository;
    @Inject
    VodRepository mVodRepository;
    @Inject
    TimeInfo timeInfo;
    @Inject
    RecordEventService mRecordEventService;
    @Inject
    EpgRepository mEpgRepository;
    @Inject
    PinInfo pinInfo;

    /**
     * Holds only the adjacent-item bus subscription; the loading requests go through the base
     * class's addDisposable instead.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Programs already pushed into the strip; appended to by preparePvrLocalEpg and read for
     * duplicate checks and containsLocalEpgEvent.
     */
    private List<Program> mTvLocalEpg = new ArrayList<>();
    /**
     * Paired with mRecordingId: set from isEventRecorded on each broadcast change, flipped at once
     * on record clicks and rolled back if the request fails.
     */
    private boolean mIsPlaybackRecorded = false;
    /**
     * Channel of each recording, taken from the cached playlist; needed because a PvrPlayable is
     * built from channel plus record. putAll keeps keys from earlier loads.
     */
    private Map<Record,Channel> mLocalEpgRecordingsAuxMap = new HashMap<>();
    /**
     * Recordings in strip order; index i matches index i of the program list handed to
     * preparePvrLocalEpg, since both are built in the same map step.
     */
    private List<Record> mLocalEpgRecordings = new ArrayList<>();
    private String mRecordingId;
    /**
     * Index into mLocalEpgRecordings or mVodLocalEpg, depending on what is playing. It is -1 when
     * the current recording is not in the list.
     */
    private int mIndexOfCurrentPlayingItem = 0;
    private List<PosterCard> mVodLocalEpg = new ArrayList<>();
    /**
     * Cached so the records map step can turn a record's channel id into a Channel.
     */
    private Playlist mLocalEpgRecordingsAuxPlaylist;

    /**
     * Injection must run before addRepository, otherwise null repositories would be registered.
     */
    public PlayerUiFragmentPresenter(Context context, PlayerUiFragmentContract.UpdatableView updatableView) {
        super(updatableView);
        ComponentUtil.getApplicationComponent(context).inject(this);
        addRepository(mPvrRepository);
        addRepository(mVodRepository);
    }

    @Override
    protected void onSubscribe() {
        // Handles a playback that already exists when the presenter attaches, but not while a new
        // playback is still initializing.
        if(mMediaComponent.getCurrentPlayback() != null && mMediaComponent.isInitializingNewPlayback() == false) {
            Timber.d("calling on playback changed");
            Timber.d("#PB playback consumed");
            onPlaybackChanged(mMediaComponent.getCurrentPlayback());
        }
        Timber.d("player state : "+mMediaComponent.getPlayerState());

        // Registers for media callbacks such as onPlaybackChanged and onVodCompletion;
        // unregistered in onUnsubscribe.
        mMediaComponent.setPlayerUiFragmentPresenterListener(this);
        // The event carries a Boolean: true means play next, false means play previous. The
        // doOnSubscribe keeps the subscription in mDisposables so onUnsubscribe ends it.
        mPlaybackBus.getPlayAdjacentItemBtnClickedEvents()
                .doOnSubscribe((d) -> mDisposables.add(d))
                .subscribe((booleanOptional) -> {
                    if ((Boolean) booleanOptional.get()) {
                        onPlayNextBtnClicked();
                    } else {
                        onPlayPreviousBtnClicked();
                    }
                });
    }

    @Override
    protected void onUnsubscribe() {
        Timber.d("onUnsubscribe");
        mMediaComponent.setPlayerUiFragmentPresenterListener(null);
        // clear() disposes the subscriptions but keeps the container usable, so a later
        // onSubscribe can add to it again.
        mDisposables.clear();
    }

    @Override
    public void onFadeInCompleted() {
        getUpdatableView().setLocalEpgListeners();
    }

    /**
     * Each of these three checks reads the current playback afresh and returns false when there is
     * none, so the dispatchers below then do nothing.
     */
    private boolean isPlayingBroadcast() {
        return mMediaComponent.getCurrentPlayback() != null && mMediaComponent.getCurrentPlayback().isLiveOrTimeshift();
    }
    private boolean isPlayingRecording() {
        return mMediaComponent.getCurrentPlayback() != null && mMediaComponent.getCurrentPlayback().isPvr();
    }
    private boolean isPlayingVod() {
        return mMediaComponent.getCurrentPlayback() != null && mMediaComponent.getCurrentPlayback().isVod();
    }

    @Override
    public void onPlaybackChanged(Playback playback) {
        Timber.d("onPlaybackChanged ()");
        // Drops loads started for the previous playback so late results cannot overwrite state;
        // buttons stay disabled until the new strip arrives.
        clearDisposables();
        setAllPlayerControlButtonsEnabled(false);
        getUpdatableView().onPlaybackChanged(playback);

        if (playback.isVod()) {
            // Full entry, then each category, then that category's entries, then cards. distinct()
            // removes a title listed in several categories, so X found in both A and B appears
            // once, and toList delivers all cards in one success.
            mVodRepository.getVodEntryFull(playback.getVodTitle().getVodEntry().getId())
                    .toObservable()
                    .flatMap((vodEntryFull) -> Observable.fromIterable(vodEntryFull.getCategories()))
                    .flatMap((vodCategory) -> mVodRepository.getVodEntries(vodCategory.getId()).toObservable())
                    .flatMap((vodEntries) -> Observable.fromIterable(vodEntries))
                    .map(PosterCard::new)
                    .distinct()
                    .toList()
                    .compose(RxUtil.applySingleSchedulers())
                    .doOnSubscribe(disposable -> addDisposable(disposable))
                    .subscribeWith(new DisposableSingleObserver<List<PosterCard>>() {
                        @Override
                        public void onSuccess(List<PosterCard> result) {
                            // prepareVodLocalEpg sets mIndexOfCurrentPlayingItem, which
                            // preparePlayerButtons reads for VOD, so this order matters.
                            prepareVodLocalEpg(result);
                            preparePlayerButtons(result);
                            getUpdatableView().onLocalEpgUpdated(playback);
                        }


                        @Override
                        public void onError(Throwable e) {
                            handleErrorClearCache(e);
                        }
                    });
        } else if (playback.getProgram() != null) {
            // Re-enables a UI that the final else branch disables for playbacks without a program.
            if (!getUpdatableView().isPlayerUiEnabled()) {
                getUpdatableView().setPlayerUiEnabled(true);
            }

            // The PIN dialog opens only for PIN-locked channels that pinInfo does not report as
            // unlocked; playback handling goes on regardless.
            if (playback.getChannel().getLocked() == Channel.Locked.PIN && !pinInfo.isPinUnlocked()) {
                getUpdatableView().showPinDialog(playback.getChannel());
            }

            getUpdatableView().setSeekbarEnabled(playback.isPlaybackControlAvailable());

            // Keeps the seekbar when the same program simply continues, and resets it when the
            // program changes or playback is at its beginning.
            if (shouldUpdateSeekbar(mPreviousPlayback, playback)) {
                getUpdatableView().updateSeekBar(playback);
            }

            mPreviousPlayback = playback;

            if (playback.isLiveOrTimeshift()) {
                //prepare broadcast seekbar & local epg
                final Program program = playback.getProgram();
                final Channel channel = playback.getChannel();
                // The program's center time is the pivot, so the fetched window reaches both
                // before and after the current program.
                final DateTime dateTimeForLocalEpg = ProgramUtil.getCenterTime(program);
                // toSingle turns an empty Maybe into an error, which ends in onError here. The EPG
                // window is fetched only after the recorded state is known.
                mPvrRepository.isEventRecorded(playback.getProgram().getEventId())
                        .toSingle()
                        .flatMap(record -> {
                            // A record without an id counts as not recorded, and the id is cleared
                            // so the next record click takes the start branch.
                            mIsPlaybackRecorded = record.hasId();
                            if(mIsPlaybackRecorded)
                                mRecordingId = record.getRecordId();
                            else
                                mRecordingId = null;
                            return mEpgRepository.getLocalEpgWindow(EpgRepositoryKt.getRepositoryType(channel), channel,dateTimeForLocalEpg);
                        })
                        .compose(RxUtil.applySingleSchedulers())
                        .doOnSubscribe(disposable -> addDisposable(disposable))
                        .subscribeWith(new DisposableSingleObserver<TreeSet<Program>>() {
                            @Override
                            public void onSuccess(TreeSet<Program> localEpg) {
                                // Gets the TreeSet that preparePlayerButtons needs for its
                                // lower/higher lookups.
                                preparePlayerButtons(localEpg);
                                updateBroadcastLocalEpg();
                                getUpdatableView().onLocalEpgUpdated(playback);
                            }

                            @Override
                            public void onError(Throwable e) {
                                handleErrorClearCache(e);
                            }
                        });
            } else if (playback.isPvr()) {
                //prepare recordings seekbar & local epg
                final List<Record> records = new ArrayList<>();
                // Records and channels collect into locals during the stream and are copied into
                // the fields only on success, so a failed load leaves the previous strip state
                // alone.
                final Map<Record,Channel> recordChannels = new HashMap<>();
                mPlaylistRepository.getPlaylist()
                        .doOnSuccess(playlist -> mLocalEpgRecordingsAuxPlaylist = playlist)
                        .flatMapObservable(axc -> mPvrRepository.getRecords().toObservable())
                        .flatMap((recordList) -> Observable.fromIterable(recordList))
                        .filter(record -> record.getEventProgram() != null)
                        .filter(Record::isEnabled)
                        .map((record) -> {
                            if(record.isEnabled() && record.getEventProgram() != null) {
                                // HashMap.get gives null when the playlist has no channel for this
                                // id, and that null is stored as the value.
                                recordChannels.put(record, mLocalEpgRecordingsAuxPlaylist.getChannelIdToChannel().get(record.getChannelId()));
                                records.add(record);
                            }
                            // Programs are emitted in record order, which keeps the program list
                            // aligned with mLocalEpgRecordings.
                            return record.getEventProgram();
                        })
                        .toList()
                        .compose(RxUtil.applySingleSchedulers())
                        .doOnSubscribe((disposable) -> addDisposable(disposable))
                        .subscribeWith(new DisposableSingleObserver<List<Program>>() {
                            @Override
                            public void onSuccess(List<Program> programList) {
                                Timber.d("records local epg success");
                                mLocalEpgRecordings.clear();
                                mLocalEpgRecordings.addAll(records);
                                mLocalEpgRecordingsAuxMap.putAll(recordChannels);
                                // indexOf relies on Record equality; -1 if the playing record is
                                // not among the enabled ones.
                                mIndexOfCurrentPlayingItem = mLocalEpgRecordings.indexOf(playback.getRecord());

                                preparePlayerButtons(programList);
                                preparePvrLocalEpg(programList);
                                getUpdatableView().showRecordBtn(false);
                                getUpdatableView().onLocalEpgUpdated(playback);
                            }

                            @Override
                            public void onError(Throwable e) {
                                handleErrorClearCache(e);
                            }
                        });
            }
        } else {
            getUpdatableView().setPlayerUiEnabled(false);
        }

    }

    /**
     * Example: previous program P, now P and not at the beginning gives false; now Q, or a
     * playback without a program on either side, gives true.
     */
    private boolean shouldUpdateSeekbar(Playback previousPlayback, Playback nowPlayback) {
        return previousPlayback == null
                || previousPlayback.getProgram() == null
                || nowPlayback.getProgram() == null
                || !previousPlayback.getProgram().equals(nowPlayback.getProgram())
                || nowPlayback.isAtBeginning();
    }

    @Override
    public void onVodTrailerCompletion(VodVideoTitle vodVideoTitle) {
        getUpdatableView().showVodDetailScreen(vodVideoTitle.getVodEntry());
    }

    @Override
    public void onVodCompletion(VodVideoTitle currentVodVideoTitle) {
        // A match sets index to the position after it, and the last match wins. For cards [A,B,C]
        // with B playing, index is 2 and C plays. With C playing, index 3 equals the size; with no
        // match, -1. Both open the category screen.
        int index = -1;
        if (mVodLocalEpg != null) {
            for (PosterCard posterCard : mVodLocalEpg) {
                if (((VodEntry) posterCard.getItem()).getId() == currentVodVideoTitle.getVodEntry().getId()) {
                    index = mVodLocalEpg.indexOf(posterCard) + 1;
                }
            }
        }

        if (index > 0 && mVodLocalEpg.size() > index) {
            PosterCard nextPosterCard = mVodLocalEpg.get(index);
            mVodRepository.getVodEntryFull(((VodEntry) nextPosterCard.getItem()).getId())
                    .compose(RxUtil.applySingleSchedulers())
                    .doOnSubscribe(disposable -> addDisposable(disposable))
                    .subscribeWith(new DisposableSingleObserver<VodEntryFull>() {
                        @Override
                        public void onSuccess(VodEntryFull vodEntryFull) {
                            // The first event of the next entry becomes the playable.
                            getUpdatableView()
                                    .play(new Playback(
                                            new VodPlayable(vodEntryFull.getVodEntry(),
                                                    vodEntryFull.getEvents().get(0))));
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleErrorClearCache(e);
                        }
                    });

        } else {
            // Next program is empty (end of playlist) -> return to root categories
            getUpdatableView().showVodCategoryScreen();
        }
    }

    @Override
    public void showCannotPlayStream() {
        getUpdatableView().showCannotPlayStreamMessage();
    }

    /**
     * True only for TS or PVR availability, a start already past, and an end of availability that
     * is null (unlimited) or still ahead. A future program gives false, and so does null, which
     * lets lower/higher results be passed in directly.
     */
    private boolean isProgramPlayable(Program program) {
        return (program != null
                && (program.getAvailability() == Program.Availability.TS || program.getAvailability() == Program.Availability.PVR)
                && program.getStartTime().isBefore(timeInfo.getNow()) == true
                && (program.getAvailableTo() == null || program.getAvailableTo().isAfter(timeInfo.getNow()) == true));
    }

    @SuppressWarnings("unchecked")
    private void preparePlayerButtons(Object localEpg) {
        Timber.d("preparePlayerControlButtons");

        // Starts from all-disabled so that only the checks below turn buttons on.
        setAllPlayerControlButtonsEnabled(false);

        if (isPlayingBroadcast()) {
            Playback playback = mMediaComponent.getCurrentPlayback();
            if (playback == null)
                return;

            Program programNow = mMediaComponent.getCurrentPlayback().getProgram();
            if(programNow == null)
                return;

            if (isProgramPlayable(programNow)) {
                getUpdatableView().showRecordBtn(true);
                getUpdatableView().showEventRecording(mIsPlaybackRecorded);
            }

            // On the broadcast path the argument is always the TreeSet from getLocalEpgWindow.
            // lower and higher use the set's ordering and return null at either end.
            TreeSet<Program> programList = (TreeSet<Program>) localEpg;
            Program previous = programList.lower(programNow);
            Program next = programList.higher(programNow);
            if (isProgramPlayable(previous))
                getUpdatableView().showPlayPreviousProgramBtnEnabled(true);

            // Next is also enabled while the current program is still airing during TS playback,
            // even when the program after it is not playable yet.
            if (isProgramPlayable(next) || (ProgramUtil.isCurrentlyPlayingProgram(programNow, timeInfo.getNow()) && playback.getType() == Playback.Type.TS)) {
                getUpdatableView().showPlayNextProgramBtnEnabled(true);
            }
        } else if (isPlayingRecording()) {
            getUpdatableView().showRecordBtn(false);
            List<Program> programList = (List<Program>) localEpg;

            // Previous is always enabled because playAdjacentItem can seek to 0. For 3 programs,
            // index 1 enables next and index 2 does not; index -1 also enables it.
            int index = programList.indexOf(mMediaComponent.getCurrentPlayback().getProgram());
            getUpdatableView().showPlayPreviousProgramBtnEnabled(true);
            if (index < programList.size() - 1)
                getUpdatableView().showPlayNextProgramBtnEnabled(true);
        }else if(isPlayingVod()){
            getUpdatableView().showRecordBtn(false);
            // For VOD, next is decided from mIndexOfCurrentPlayingItem and mVodLocalEpg rather
            // than from the list passed in.
            List<PosterCard> posterCards = (List<PosterCard>) localEpg;

            getUpdatableView().showPlayPreviousProgramBtnEnabled(true);
            if (mIndexOfCurrentPlayingItem < mVodLocalEpg.size() - 1) {
                getUpdatableView().showPlayNextProgramBtnEnabled(true);
            }
        }
    }

    private void setAllPlayerControlButtonsEnabled(boolean enabled) {
        getUpdatableView().showPlayNextProgramBtnEnabled(enabled);
        getUpdatableView().showPlayPreviousProgramBtnEnabled(enabled);
        getUpdatableView().showRecordBtn(enabled);
    }

    private void updateBroadcastLocalEpg() {
        getUpdatableView().setLocalEpgListeners();
    }

    /**
     * Adds the programs at the given end of the strip and centers on the current program only when
     * the flag is set.
     */
    private void addLocalEpgPvrProgramsTo(List<Program> listOfPrograms, Program currentProgram, boolean itemsToEnd, BeginningEnd to) {
        getUpdatableView().addPvrLocalEpgItemsTo(listOfPrograms, to);
        if(itemsToEnd)
            getUpdatableView().centerEpgAt(currentProgram);
    }

    private void preparePvrLocalEpg(List<Program> localEpg) {
        Program currentProgram = mMediaComponent.getCurrentPlayback().getProgram();
        // The first load adds the recordings; a repeat load with the same programs only scrolls
        // smoothly to the current one.
        if (!areRecordProgramsAlreadyIncluded(localEpg)) {
            mTvLocalEpg.addAll(localEpg);
            addLocalEpgPvrProgramsTo(localEpg, currentProgram, true, BeginningEnd.BEGINNING);
        }else {
            getUpdatableView().centerEpgSmoothAt(currentProgram);
        }
        getUpdatableView().setLocalEpgListeners();
    }

    @Override
    public void loadMoreLocalEpgItems(DateTime pivotProgramTime) {
        // The recordings strip is loaded whole, so no paging is done for it.
        if(isPlayingRecording()) {
            return;
        }else {
            final Channel channel = mMediaComponent.getCurrentChannel();
            if(channel == null)
                return;

            // Fetches only when the repository reports that the pivot time needs loading. The
            // returned set goes unused here; success only re-registers the view's listeners.
            if(mEpgRepository.isLoadingNeeded(EpgRepositoryKt.getRepositoryType(channel),pivotProgramTime)) {
                mEpgRepository.getLocalEpgWindow(EpgRepositoryKt.getRepositoryType(channel),mMediaComponent.getCurrentChannel(),pivotProgramTime)
                        .compose(RxUtil.applySingleSchedulers())
                        .doOnSubscribe((disposable) -> addDisposable(disposable))
                        .subscribeWith(new DisposableSingleObserver<TreeSet<Program>>() {
                            @Override
                            public void onSuccess(TreeSet<Program> programsList) {
                                updateBroadcastLocalEpg();
                            }

                            @Override
                            public void onError(Throwable e) {
                                handleErrorClearCache(e);
                            }
                        });
            }

        }
    }

    /**
     * index stops at the first entry of localEpg that has an id and stays there, so each stored
     * program is compared with that one entry. Example: stored [e1,e2] and localEpg [null,e2] give
     * index 1, no match for e1, a match for e2, so true. An empty localEpg gives false.
     */
    private boolean isDayEpgAlreadyIncluded(List<Program> localEpg) {
        int index = 0;
        for (Program program : mTvLocalEpg){
            if(program!= null && program.hasId()) {

                while (index < localEpg.size() && (localEpg.get(index) == null || !localEpg.get(index).hasId())) index++;
                if (index >= localEpg.size())
                    break;


                if (program.getEventId().equals(localEpg.get(index).getEventId())) {
                    Timber.d("day is already included");
                    return true;
                }
            }
        }
        Timber.d("day is not included");
        return false;
    }

    private boolean areRecordProgramsAlreadyIncluded(List<Program> localEpg) {
        return isDayEpgAlreadyIncluded(localEpg);
    }

    @Override
    public void onRecordBtnClicked() {
        Timber.d("recordCurrentEvent");

        // A recording that is playing cannot itself be recorded.
        if(isPlayingRecording())
            return;

        // Start branch. The UI and flag flip before the request so the button responds at once;
        // onError rolls both back.
        if (!mIsPlaybackRecorded && mRecordingId == null && mMediaComponent.getCurrentPlayback() != null && mMediaComponent.getCurrentPlayback().isRecordable()
                &&  mMediaComponent.getCurrentPlayback().getProgram() != null) {
            getUpdatableView().showEventRecording(true);
            mIsPlaybackRecorded = true;

            final String eventId = mMediaComponent.getCurrentPlayback().getProgram().getEventId();

            // mRecordingId is set only once the created record is fetched; until then neither
            // branch applies, so clicks are ignored.
            mRecordEventService.recordEvent(eventId)
                    .toMaybe()
                    .flatMap((recordId) -> mPvrRepository.getRecord(recordId))
                    .compose(RxUtil.applyMaybeSchedulers())
                    .doOnSubscribe((disposable) -> addDisposable(disposable))
                    .subscribeWith(new DisposableMaybeObserver<Record>() {
                        @Override
                        public void onSuccess(Record record) {
                            Timber.d("recordCurrentEvent onSuccess");
                            mRecordingId = record.getRecordId();
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleErrorClearCache(e);
                            getUpdatableView().showEventRecording(false);
                            mRecordingId = null;
                            mIsPlaybackRecorded = false;
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }else if(mRecordingId != null && mIsPlaybackRecorded){
            // Delete branch, needing both the id and the flag. onError restores the recorded
            // state.
            getUpdatableView().showEventRecording(false);
            mIsPlaybackRecorded = false;
            mRecordEventService.deleteRecord(mRecordingId).compose(RxUtil.applySingleSchedulers())
                    .doOnSubscribe((disposable -> addDisposable(disposable)))
                    .subscribeWith(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean success) {
                            Timber.d("record deleted");
                            mRecordingId = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Deletion errors use handleError, not the cache-clearing variant used
                            // elsewhere here.
                            handleError(e);
                            getUpdatableView().showEventRecording(true);
                            mIsPlaybackRecorded = true;
                        }
                    });
        }
    }


    @Override
    public void onPlayNextBtnClicked() {
        if(isPlayingBroadcast()) {
            // For broadcasts the actual navigation is posted to the playback bus.
            mPlaybackBus.postPlayNextProgram(null);
        }else if(isPlayingRecording()) {
            playAdjacentItem(mLocalEpgRecordings, 1);
        }else if(isPlayingVod()){
            playAdjacentItem(mVodLocalEpg, 1);
        }
    }

    @Override
    public void onPlayPreviousBtnClicked() {
        if(isPlayingBroadcast())
            mPlaybackBus.postPlayPreviousProgram();
        else if(isPlayingRecording()){
            playAdjacentItem(mLocalEpgRecordings, -1);
        }else if(isPlayingVod()){
            playAdjacentItem(mVodLocalEpg, -1);
        }
    }


    // Going back past the first 5 seconds restarts the current item instead
    private <T> void playAdjacentItem(List<T> adjacentItems, int pace){
        // A previous press beyond the threshold seeks to 0 even when a previous item exists.
        // Otherwise, with index 2 and pace -1 the item at 1 plays, and with index 0 the target -1
        // is out of range and the call returns.
        if(mMediaComponent.getCurrentPosition() > Constants.PLAY_PREVIOUS_TRESHOLD  && pace == -1){
            mPlaybackBus.postSeekTo(0);
        }else if(adjacentItems != null && !adjacentItems.isEmpty()) {
            int indexOfItemToPlay = mIndexOfCurrentPlayingItem + pace;
            if(indexOfItemToPlay < 0 || indexOfItemToPlay >= adjacentItems.size())
                return;
            // The element type picks the path: a Record plays at once with its mapped channel,
            // while a PosterCard first needs its full entry fetched.
            if(adjacentItems.get(indexOfItemToPlay) instanceof Record) {
                final Record record = ((Record) adjacentItems.get(indexOfItemToPlay));
                final Playback playback = new Playback(new PvrPlayable(mLocalEpgRecordingsAuxMap.get(record),record));
                getUpdatableView().play(playback);
            }else if (adjacentItems.get(indexOfItemToPlay) instanceof PosterCard){
                playAdjacentVod((List<PosterCard>)adjacentItems, indexOfItemToPlay);
            }
        }
   }

    private void playAdjacentVod(List<PosterCard> vodLocalEpg, int indexOfItemToPlay) {
        // Reached only from playAdjacentItem, which has already checked that the index is in
        // range.
        if(vodLocalEpg.size() > indexOfItemToPlay || vodLocalEpg.size() > 1) {
            PosterCard posterCard = vodLocalEpg.get(indexOfItemToPlay);
            mVodRepository.getVodEntryFull(((VodEntry) posterCard.getItem()).getId())
                    .compose(RxUtil.applySingleSchedulers())
                    .doOnSubscribe((disposable -> addDisposable(disposable)))
                    .subscribeWith(new DisposableSingleObserver<VodEntryFull>() {
                        @Override
                        public void onSuccess(VodEntryFull vodEntryFull) {
                            // Like onVodCompletion, plays the first event of the fetched entry.
                            Playback playback = new Playback(new VodPlayable(vodEntryFull.getVodEntry(), vodEntryFull.getEvents().get(0)));
                            getUpdatableView().play(playback);
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleErrorClearCache(e);
                        }
                    });
        } else {
            getUpdatableView().showVodCategoryScreen();
        }
    }

    @Override
    public void scrollEpgToWatchingNow() {
        Playback playback = mMediaComponent.getCurrentPlayback();
        // Does nothing for VOD, since a VOD playback normally has no program and the strip is
        // centered on cards instead.
        if(playback != null && playback.getProgram() != null)
            getUpdatableView().centerEpgAt(playback.getProgram());
    }

    private void prepareVodLocalEpg(List<PosterCard> vodList) {
        if(vodList != null && vodList.size() >= 1) {
            // Checking only the first card is taken as a sign the whole list is already present,
            // so reloading the same categories does not duplicate the strip.
            if (!mVodLocalEpg.contains(vodList.get(0))) {
                mVodLocalEpg.addAll(vodList);
                getUpdatableView().addVodLocalEpgItems(vodList);
            }

            VodEntry vodEntry = mMediaComponent.getCurrentPlayback().getVodTitle().getVodEntry();
            for (PosterCard card : vodList) {
                // The index comes from mVodLocalEpg, not vodList, since the strip may already hold
                // cards from earlier loads.
                if (card.getItem().equals(vodEntry)) {
                    getUpdatableView().centerEpgSmoothAt(card);
                    mIndexOfCurrentPlayingItem = mVodLocalEpg.indexOf(card);
                }
            }
            getUpdatableView().setLocalEpgListeners();
        }
    }

    @Override
    public long getPlaybackCurrentPosition() {
        return mMediaComponent.getCurrentPosition();
    }

    @Override
    public Playback getPlayback() {
        return mMediaComponent.getCurrentPlayback();
    }

    @Override
    public boolean containsLocalEpgEvent(Object event) {
        // Programs are looked up among the broadcast/recording programs, cards among the VOD
        // cards, and any other type gives false.
        if(event instanceof Program)
            return mTvLocalEpg.contains(event);
        else if(event instanceof PosterCard)
            return mVodLocalEpg.contains(event);
        else
            return false;
    }
}
