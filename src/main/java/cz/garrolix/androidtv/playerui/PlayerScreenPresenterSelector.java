/*
 * Chooses presenters for the player screen's rows: a PlayerRow gets a PlayerRowPresenter, and any
 * ListRow gets a CardListRowPresenter. Each presenter is built lazily once and then reused.
 * Because the PlayerRowPresenter instance is cached, a caller can keep hold of it to reach its
 * bound PlayerView.
 */
package cz.garrolix.androidtv.playerui;

import android.content.Context;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import cz.garrolix.androidtv.playerui.model.PlayerRow;
import cz.garrolix.androidtv.presenter.CardListRowPresenter;

import java.util.HashMap;

public class PlayerScreenPresenterSelector extends PresenterSelector {

    enum PlayerScreenItemType {
        PLAYER_ROW, LOCAL_EPG_ITEM
    }

    /**
     * Holds at most two presenters, one per PlayerScreenItemType, for the life of the selector.
     */
    private HashMap<PlayerScreenItemType, Presenter> mPresenters = new HashMap<>();
    private Context mContext;

    public PlayerScreenPresenterSelector(Context context) {
        mContext = context;
    }

    @Override
    public Presenter getPresenter(Object item) {
        if (item instanceof PlayerRow) {
            Presenter presenter = mPresenters.get(PlayerScreenItemType.PLAYER_ROW);
            if (presenter == null) {
                presenter = new PlayerRowPresenter(mContext);
                mPresenters.put(PlayerScreenItemType.PLAYER_ROW, presenter);
            }
            return presenter;
        } else if (item instanceof ListRow) {
            Presenter presenter = mPresenters.get(PlayerScreenItemType.LOCAL_EPG_ITEM);
            if (presenter == null) {
                presenter = new CardListRowPresenter();
                mPresenters.put(PlayerScreenItemType.LOCAL_EPG_ITEM, presenter);
            }
            return presenter;
        }

        // Items that are neither a PlayerRow nor a ListRow, or null, cause this exception.
        throw new IllegalArgumentException("Not compatible item type.");
    }

}
