/*
 * Draws each SettingCard in a row as a SettingCardView. Every view holder gets a new view built
 * from the parent's context. Binding casts the item and lets the view display the card, and
 * unbinding does nothing.
 */
package cz.garrolix.androidtv.settingcards;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cz.garrolix.androidtv.cards.SettingCardView;

public class SettingCardsPresenter extends Presenter {

    public SettingCardsPresenter() {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(new SettingCardView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {

        // Items in rows that use this presenter must be SettingCards; any other type throws
        // ClassCastException.
        SettingCard card = (SettingCard) item;
        SettingCardView cardView = (SettingCardView) holder.view;

        cardView.bindView(card);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }
}
