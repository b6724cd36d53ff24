/*
 * Treats every item of a Leanback ArrayObjectAdapter as a Card and identifies items by the card's
 * numeric id. Stable ids come from the card, and lookups compare ids, a caller-supplied predicate
 * or nothing else. replaceItem swaps a new card into the slot of the first card with the same id.
 * Any non-Card item makes the casts throw ClassCastException.
 */
package cz.garrolix.androidtv.cards;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import cz.garrolix.androidtv.model.Card;

/**
 * Override {@link ArrayObjectAdapter} so that the duplication check is independent of any data
 * within the card.
 */
public class CardsArrayObjectAdapter extends ArrayObjectAdapter {

    public CardsArrayObjectAdapter() {
        super();
    }

    public CardsArrayObjectAdapter(PresenterSelector presenterSelector) {
        super(presenterSelector);
    }

    public CardsArrayObjectAdapter(Presenter presenter) {
        super(presenter);
    }

    @Override
    public long getId(int position) {
        // The card's own id becomes the adapter's item id, so ids stay with the card rather than
        // its position.
        return ((Card) get(position)).getId();
    }

    @Override
    public int indexOf(Object item) {
        // The cast comes before the null check. Null returns -1, but a non-null object that is not
        // a Card throws. When ids repeat, the first match wins.
        Card card = (Card) item;
        if (card == null) {
            return -1;
        }
        for (int index = 0; index < size(); index++) {
            if (((Card) get(index)).getId() == card.getId()) {
                return index;
            }
        }
        return -1;
    }

    public int indexOf(int itemId) {
        for (int index = 0; index < size(); index++) {
            if (((Card) get(index)).getId() == itemId) {
                return index;
            }
        }
        return -1;
    }

    public int indexOf(CardPredicate predicate) {
        for (int index = 0; index < size(); index++) {
            if (predicate.matches((Card) get(index))) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Replaces in place and adds nothing when no card matches. For example, with ids [3, 7] a new
     * card with id 7 replaces index 1 and returns true, while id 9 returns false.
     */
    public boolean replaceItem(Object newItem) {
        int index = indexOf(newItem);
        if (index > -1) {
            replace(index, newItem);
            return true;
        }
        return false;
    }

    public interface CardPredicate {
        boolean matches(Card card);
    }
}
