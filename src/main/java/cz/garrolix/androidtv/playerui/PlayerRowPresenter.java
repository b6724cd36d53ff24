/*
 * Presents the player row in leanback as a PlayerView that is created for each view holder. It
 * also keeps a reference to the holder bound most recently, so that getPlayerView can reach the
 * live player view from outside the adapter.
 */
package cz.garrolix.androidtv.playerui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import cz.garrolix.androidtv.playerui.model.PlayerRow;
import cz.garrolix.androidtv.playerui.view.PlayerView;
import cz.garrolix.androidtv.util.ComponentUtil;

import timber.log.Timber;

public class PlayerRowPresenter extends RowPresenter {

    /**
     * Set on bind and cleared on any unbind; null means no player row is currently bound.
     */
    private Presenter.ViewHolder mViewHolder;

    public PlayerRowPresenter(Context context) {
        // Field injection runs through the application component before the presenter is used.
        ComponentUtil.getApplicationComponent(context).inject(this);
        // Turns off leanback's select dimming so the player view is not darkened when its row gets
        // focus.
        setSelectEffectEnabled(false);
    }

    @Override
    protected ViewHolder createRowViewHolder(ViewGroup parent) {
        PlayerView playerView = new PlayerView(parent.getContext());
        return new ViewHolder(playerView);
    }

    @Override
    protected void onBindRowViewHolder(ViewHolder viewHolder, Object item) {
        super.onBindRowViewHolder(viewHolder, item);
        Timber.d("binding player view holder");
        // The cast assumes only PlayerRow items are routed here, which
        // PlayerScreenPresenterSelector guarantees.
        PlayerRow playerRow = (PlayerRow)item;
        ((PlayerView)viewHolder.view).bindView(playerRow);
        mViewHolder = viewHolder;
    }

    @Override
    protected void onUnbindRowViewHolder(ViewHolder holder) {
        super.onUnbindRowViewHolder(holder);
        mViewHolder = null;
        Timber.d("unbinding player view holder");
    }

    public PlayerView getPlayerView() {
        // Returns null whenever no row is bound, so callers must check for it before use.
        return mViewHolder != null ? (PlayerView)mViewHolder.view : null;
    }
}
