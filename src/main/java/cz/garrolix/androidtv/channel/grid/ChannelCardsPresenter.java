/*
 * Builds and fills the card views for the channel grid. The constructor loads ten background
 * drawable ids into a list, and each new view holder takes the next one in turn and keeps it.
 * Binding then only pushes a ChannelCard's data into the view, so Leanback can reuse a view for
 * any item without changing its background.
 */
package cz.garrolix.androidtv.channel.grid;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.cards.ChannelCardView;
import cz.garrolix.androidtv.model.ChannelCard;

import java.util.ArrayList;
import java.util.List;

public class ChannelCardsPresenter extends Presenter {

    private Context mContext;
    /**
     * Filled once by the constructor and must not be empty, since onCreateViewHolder takes a
     * modulo of its size.
     */
    private List<Integer> mChannelBackgroundIds = new ArrayList<>();
    /**
     * Counts view holders created by this presenter, not items bound, and so picks the next
     * background.
     */
    private int mBackgroundIndex = 0;

    public ChannelCardsPresenter(Context context) {
        mContext = context;
        prepareChannelBackgrounds();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ContextThemeWrapper cardViewContext = new ContextThemeWrapper(mContext, R.style.BaseCardStyle);
        ChannelCardView channelCardView = new ChannelCardView(cardViewContext);

        // Cycles the list in order. With ten ids the first holder gets index 0 % 10 = 0
        // (background1), and the eleventh wraps back to 10 % 10 = 0, background1 again.
        int backgroundResId = mChannelBackgroundIds.get(mBackgroundIndex++ % mChannelBackgroundIds.size());
        channelCardView.setDefaultBackground(backgroundResId);

        return new ViewHolder(channelCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Any item that is not a ChannelCard fails this cast, so the adapter must hold only
        // ChannelCard items.
        ChannelCard card = (ChannelCard) item;
        ((ChannelCardView)viewHolder.view).updateUi(card);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    private void prepareChannelBackgrounds() {
        mChannelBackgroundIds.add(R.drawable.channel_card_background1);
        mChannelBackgroundIds.add(R.drawable.channel_card_background2);
        mChannelBackgroundIds.add(R.drawable.channel_card_background3);
        mChannelBackgroundIds.add(R.drawable.channel_card_background4);
        mChannelBackgroundIds.add(R.drawable.channel_card_background5);
        mChannelBackgroundIds.add(R.drawable.channel_card_background6);
        mChannelBackgroundIds.add(R.drawable.channel_card_background7);
        mChannelBackgroundIds.add(R.drawable.channel_card_background8);
        mChannelBackgroundIds.add(R.drawable.channel_card_background9);
        mChannelBackgroundIds.add(R.drawable.channel_card_background10);
    }
}
