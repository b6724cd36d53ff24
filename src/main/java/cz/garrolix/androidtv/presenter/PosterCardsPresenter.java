/*
 * Creates poster card views wrapped in a dedicated theme and binds PosterCard items to them
 * together with an injected PinInfo. Injection runs in the constructor, so pinInfo is set before
 * any bind.
 */
package cz.garrolix.androidtv.presenter;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.cards.PosterCardView;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PinInfo;

import javax.inject.Inject;

public class PosterCardsPresenter extends Presenter{

    private Context mContext;
    @Inject
    PinInfo pinInfo;

    public PosterCardsPresenter(Context context) {
        // Must run before any bind, since onBindViewHolder passes pinInfo to each card.
        ComponentUtil.getApplicationComponent(context).inject(this);
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Create a new view...
        PosterCardView posterCardView = new PosterCardView(new ContextThemeWrapper(mContext, R.style.PosterCardStyle));
        ViewHolder viewHolder = new ViewHolder(posterCardView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final Object item) {
        // Expects PosterCard items; anything else throws ClassCastException.
        PosterCard posterCard = (PosterCard) item;

        PosterCardView pcv = (PosterCardView) viewHolder.view;
        pcv.bindView(posterCard, pinInfo);
    }

    /**
     * Nothing is released when a card is unbound.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
