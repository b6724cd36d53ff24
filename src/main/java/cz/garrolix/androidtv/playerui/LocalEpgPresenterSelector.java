/*
 * Picks the leanback Presenter for local EPG row items. EPG entries (ProgramKey or Program) share
 * one ProgramCardsPresenter, and PosterCard items share one SideInfoCardPresenter. Each presenter
 * is created the first time it is needed and then cached by card type for the life of the
 * selector.
 */
package cz.garrolix.androidtv.playerui;

import android.content.Context;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.presenter.ProgramCardsPresenter;

import java.util.HashMap;

public class LocalEpgPresenterSelector extends PresenterSelector {

    enum CardType {
        TV_CARD, VOD_CARD
    }

    /**
     * Lazily filled cache: at most one presenter per CardType, so each map holds no more than two
     * entries.
     */
    private HashMap<CardType, Presenter> mPresenters = new HashMap<>();
    private Context mContext;

    public LocalEpgPresenterSelector(Context context) {
        mContext = context;
    }

    @Override
    public Presenter getPresenter(Object item) {
        // Both types map to TV_CARD; a first ProgramKey creates the presenter, and a later Program
        // gets that same instance.
        if (item instanceof ProgramKey || item instanceof Program) {
            Presenter presenter = mPresenters.get(CardType.TV_CARD);
            if (presenter == null) {
                presenter = new ProgramCardsPresenter(mContext, true, false);
                mPresenters.put(CardType.TV_CARD, presenter);
            }
            return presenter;
        } else if (item instanceof PosterCard) {
            Presenter presenter = mPresenters.get(CardType.VOD_CARD);
            if (presenter == null) {
                presenter = new SideInfoCardPresenter(mContext);
                mPresenters.put(CardType.VOD_CARD, presenter);
            }
            return presenter;
        }

        // Any other item type, including null, fails here instead of returning a default
        // presenter.
        throw new IllegalArgumentException("Not compatible item type.");
    }

}
