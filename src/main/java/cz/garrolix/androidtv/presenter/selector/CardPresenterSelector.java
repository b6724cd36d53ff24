/*
 * Chooses a card presenter by item class, a ChannelCardsPresenter for ChannelCard items and a
 * PosterCardsPresenter for Record items. Each presenter is created on first need and cached under
 * its CardType, so every item of that type shares one instance.
 */
package cz.garrolix.androidtv.presenter.selector;

import android.content.Context;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidtv.channel.grid.ChannelCardsPresenter;
import cz.garrolix.androidtv.model.CardType;
import cz.garrolix.androidtv.model.ChannelCard;
import cz.garrolix.androidtv.presenter.PosterCardsPresenter;

import java.util.HashMap;

public class CardPresenterSelector extends PresenterSelector {

    private HashMap<CardType, Presenter> mPresenters = new HashMap<>();
    private final Context mContext;

    public CardPresenterSelector(Context context) {
        mContext = context;
    }

    @Override
    public Presenter getPresenter(Object item) {
        Presenter presenter = null;
        CardType cardType = null;

        // ChannelCard is tested first, so it takes precedence over Record.
        boolean isChannelCard = item instanceof ChannelCard;
        boolean isRecordCard = item instanceof Record;

        if(isChannelCard) {
            cardType = CardType.CHANNEL;
            presenter = mPresenters.get(cardType);
        }
        else if(isRecordCard) {
            cardType = CardType.RECORD;
            presenter = mPresenters.get(cardType);
        }

        // For an item of any other type both cardType and presenter stay null, so a null presenter
        // is stored under a null key and null is returned.
        if (presenter == null) {
            if(isChannelCard) {
                presenter = new ChannelCardsPresenter(mContext);
            }
            else if(isRecordCard) {
                presenter = new PosterCardsPresenter(mContext);
            }
            mPresenters.put(cardType, presenter);
        }

        return presenter;
    }
}
