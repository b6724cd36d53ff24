/*
 * Loads the poster cards of one VOD category for the view. The constructor fills the repository
 * through field injection and registers it with the base presenter. loadVodItems passes the
 * repository to a helper together with an observer. The observer forwards a success to the view
 * and an error to the base error handler, and the subscription's disposable is handed to the base
 * class to track.
 */
package cz.garrolix.androidtv.vod.category;

import android.content.Context;

import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.VodUtil;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import javax.inject.Inject;

public class VodCategoryFragmentPresenter extends BasePresenterImpl<VodCategoryFragmentContract.UpdatableView> implements VodCategoryFragmentContract.Presenter {

    @Inject
    VodRepository mVodRepository;

    public VodCategoryFragmentPresenter(VodCategoryFragmentContract.UpdatableView updatableView, Context context) {
        super(updatableView);
        // Injection must run before addRepository, because mVodRepository is null until then.
        ComponentUtil.getApplicationComponent(context).inject(this);
        addRepository(mVodRepository);
    }

    @Override
    public void loadVodItems(long categoryId) {
        VodUtil.getPosterCardsInCategory(mVodRepository, categoryId, new DisposableSingleObserver<List<PosterCard>>() {
            @Override
            public void onSuccess(List<PosterCard> posterCards) {
                getUpdatableView().showVodItems(posterCards);
            }

            @Override
            public void onError(Throwable e) {
                handleErrorClearCache(e);
            }
        }, disposable -> addDisposable(disposable));
    }

    /**
     * Nothing starts or stops here; loading happens only when loadVodItems is called.
     */
    @Override
    protected void onSubscribe() {

    }

    @Override
    protected void onUnsubscribe() {

    }

}
