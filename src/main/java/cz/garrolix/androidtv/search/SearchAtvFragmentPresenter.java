/*
 * Runs one search across the program guide and the video-on-demand catalogue, and hands the
 * results to the view as named categories. Matching programs are grouped by channel id. Each
 * channel is then looked up for its title and parental-lock flag. The flag is also cached so that
 * isProgramLocked can later answer for a single program. The video category comes first when the
 * video search returns anything. The view gets one addResultCategory call per category and then
 * onDataLoadingFinished, but only if the whole chain completes without error.
 */
package cz.garrolix.androidtv.search;

import android.content.Context;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.BaseUpdatableView;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SearchAtvFragmentPresenter extends BasePresenterImpl implements SearchAtvFragmentContract.Presenter
{
    @Inject
    ProgramRepository mProgramRepository;
    @Inject
    PlaylistRepository mPlaylistRepository;
    @Inject
    VodRepository mVodRepository;

    @Inject
    PinInfo pinInfo;

    private HashMap<String, List<Program>> mChannelIdToProgramsMap = new HashMap<>();
    private List<SearchResultCategory> mResultCategories = new ArrayList<>();
    /**
     * Filled by search as each channel is resolved, and read by isProgramLocked. Entries are added
     * on every search and never removed, so channels seen in earlier searches keep their flags.
     */
    private HashMap<String, Boolean> mChannelIdToPinLockedMap = new HashMap<>();

    private Context mContext;


    public SearchAtvFragmentPresenter(BaseUpdatableView updatableView, Context context)
    {
        super(updatableView);
        this.mContext = context;
        // Injection has to come first: the repository fields stay null until it runs, and
        // addRepository would otherwise receive null.
        ComponentUtil.getApplicationComponent(mContext).inject(this);
        addRepository(mProgramRepository);
        addRepository(mPlaylistRepository);
        addRepository(mVodRepository);
    }


    @Override
    public void search(String query)
    {
        // Each call makes a new map, so programs from an earlier query never mix into this one.
        // The lambdas below capture this local variable, not the field.
        final HashMap<String, List<Program>> channelIdToProgramsMap = new HashMap<>();
        mChannelIdToProgramsMap = channelIdToProgramsMap;
        mProgramRepository.searchEpg(query)
            .toObservable()
            .flatMap(Observable::fromIterable)
            // despite of it is map, it is only for brief categorizing the search results
            .map(program -> {
                // Groups programs by channel. For example, programs A and B on channel "1" and C
                // on channel "2" give {"1": [A, B], "2": [C]}.
                List<Program> programsOfChannel = channelIdToProgramsMap.get(program.getChannelId());
                if (programsOfChannel == null) {
                    programsOfChannel = new ArrayList<>();
                    channelIdToProgramsMap.put(program.getChannelId(), programsOfChannel);
                }
                programsOfChannel.add(program);
                return program;
            })
            .toList().toObservable()
            .flatMap(list -> Observable.fromIterable(channelIdToProgramsMap.keySet()))
            .flatMap(channelId -> Observable.zip(mPlaylistRepository.getChannelById(channelId).toObservable(), Observable.just(channelIdToProgramsMap.get(channelId)),
                (channel, programs) -> {
                    // Runs once per channel key, and only after toList has gathered every program,
                    // so each channel's list is complete. zip pairs the channel lookup with that
                    // list. flatMap merges the lookups, so categories follow the order in which
                    // lookups finish, not key order.
                    boolean isLocked = channel.isParentLocked();
                    mChannelIdToPinLockedMap.put(channelId, isLocked);
                    return new SearchResultCategory(channel.getTitle(), programs, isLocked);
                }))
            .toList().toObservable()
            .flatMap(resultCategories -> {
                mResultCategories = resultCategories;
                // The video search starts only after every channel category has been built.
                return mVodRepository.searchByName(query).toObservable()
                    .map(vods -> {
                        if (vods.size() > 0) {
                            // Index 0 puts the video category ahead of the channel categories. It
                            // uses the two-argument constructor, so it is never PIN-locked.
                            resultCategories.add(0, new SearchResultCategory(mContext.getString(R.string.header_vod), vods));
                        }
                        return resultCategories;
                    });
            })
            .flatMap(Observable::fromIterable)
            .compose(RxUtil.applyObservableSchedulers())
            .doOnSubscribe(disposable -> addDisposable(disposable))
            .subscribeWith(new DisposableObserver<SearchResultCategory>()
            {
                @Override
                public void onNext(SearchResultCategory resultCategory)
                {
                    ((SearchAtvFragmentContract.UpdatableView) getUpdatableView()).addResultCategory(resultCategory);
                }

                @Override
                public void onError(Throwable e)
                {
                    // An error anywhere in the chain ends the stream here, and
                    // onDataLoadingFinished is then not called.
                    handleErrorClearCache(e);
                }

                @Override
                public void onComplete()
                {
                    ((SearchAtvFragmentContract.UpdatableView) getUpdatableView()).onDataLoadingFinished();
                }
            });
    }


    @Override
    protected void onSubscribe()
    {

    }

    @Override
    protected void onUnsubscribe()
    {

    }


    @Override
    public boolean isProgramLocked(Program program)
    {
        // Locked only when the program's channel was flagged during a search and the PIN is not
        // currently unlocked. The channel must already be recorded in the map, because the stored
        // Boolean is unboxed.
        return mChannelIdToPinLockedMap.get(program.getChannelId()) && !pinInfo.isPinUnlocked();
    }
}
