/*
 * Loads VOD categories and then each category's entries from VodRepository, pushing the results to
 * the view as rows. The category list is kept in a field so that the first entries result can also
 * add the categories row. A one-shot flag keeps that row from being added twice.
 */
package cz.garrolix.androidtv.vod;

import android.content.Context;

import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VodFragmentPresenter extends BasePresenterImpl<VodFragmentContract.UpdatableView> implements VodFragmentContract.Presenter {
	@Inject VodRepository mVodRepository;
	private List<VodCategory> mVodCategories = new ArrayList<>();
	/**
	 * Cleared after the first onNext, so the categories row is shown once per presenter. With an
	 * empty category list no onNext arrives, the row is never shown, and onComplete still signals
	 * the end of loading.
	 */
	private boolean mShowCategories = true;

	public VodFragmentPresenter(Context context, VodFragmentContract.UpdatableView updatableView) {
		super(updatableView);
		ComponentUtil.getApplicationComponent(context)
				.inject(this);
		this.addRepository(mVodRepository);
	}

	@Override
	protected void onSubscribe() {

	}

	@Override
	protected void onUnsubscribe() {

	}

	@Override
	public void loadVodData() {
		mVodRepository.getVodCategories()
				.toObservable()
				.flatMap(vodCategories -> {
					mVodCategories = vodCategories;
					return Observable.fromIterable(vodCategories);
				})
				.flatMap(category -> Observable.zip(Observable.just(category), mVodRepository.getVodEntries(category.getId())
								.toObservable(),
						VodCategoryWithEntries::new))
				.compose(RxUtil.applyObservableSchedulers())
				.doOnSubscribe(this::addDisposable)
				.subscribeWith(new DisposableObserver<VodCategoryWithEntries>() {
					@Override
					public void onNext(VodCategoryWithEntries categoryWithEntries) {
						if (mShowCategories) {
							getUpdatableView().showCategoriesRow(mVodCategories);
							mShowCategories = false;
						}
						getUpdatableView().showCategoryWithEntries(categoryWithEntries);
					}

					@Override
					public void onError(Throwable e) {
						handleErrorClearCache(e);
					}

					@Override
					public void onComplete() {
						getUpdatableView().onDataLoadingFinished();
					}
				});
	}
}
