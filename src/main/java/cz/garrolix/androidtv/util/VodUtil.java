/*
 * Loads the VOD entries of one category and converts each into a PosterCard. The resulting list is
 * delivered to the caller's observer on the schedulers set by RxUtil.
 */
package cz.garrolix.androidtv.util;

import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.repository.VodRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class VodUtil {

    public interface Callback {
        void addDisposable(Disposable disposable);
    }

    public static void getPosterCardsInCategory(VodRepository vodRepository, long categoryId,
                                                DisposableSingleObserver<List<PosterCard>> listener, Callback callback) {
        // The repository result is flattened, each entry is mapped to a PosterCard, and the cards
        // are collected back into a single list, so an empty category gives an empty list.
        // doOnSubscribe hands the subscription's Disposable to the callback, which lets the owner
        // dispose of it later.
        vodRepository.getVodEntries(categoryId)
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(PosterCard::new)
                .toList()
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(callback::addDisposable)
                .subscribeWith(listener);
    }

}
