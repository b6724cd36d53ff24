/*
 * Draws each browse row header as an icon with a name. It keeps every holder it creates so that
 * header transition messages from the injected MainRxBus can hide the names and shift the icons of
 * all headers together. The bus is injected in the constructor and subscribed right after. Focus
 * changes recolour a holder's background, except the first change after the headers fragment is
 * created, which a shared flag tracks.
 */
package cz.garrolix.androidtv.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowHeaderPresenter;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.main.custom.CustomHeadersFragmentInfo;
import cz.garrolix.androidtv.util.ComponentUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IconHeaderPresenter extends RowHeaderPresenter {

    @Inject
    MainRxBus mMainBus;

    /**
     * Each holder built by onCreateViewHolder is added here and none is removed, so transition
     * updates reach every header view created so far.
     */
    private List<IconHeaderViewHolder> mHolders = new ArrayList<>();
    /**
     * Used only to resolve the focus colours.
     */
    private Context mContext;

    public class IconHeaderViewHolder extends RowHeaderPresenter.ViewHolder {

        FrameLayout layout;
        ImageView icon;
        TextView name;

        public IconHeaderViewHolder(View view) {
            super(view);

            layout = (FrameLayout)view.findViewById(R.id.layout);
            icon = (ImageView)view.findViewById(R.id.icon);
            name = (TextView)view.findViewById(R.id.name);
        }

        public void bind(IconHeaderItem item) {

            icon.setImageResource(item.getIconResId());
            name.setText(item.getName());
        }

        /**
         * Sets the start margin, which is the left edge in left-to-right layouts and the right
         * edge in right-to-left ones.
         */
        public void moveIcon(int marginLeft) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)icon.getLayoutParams();
            layoutParams.setMarginStart(marginLeft);
            icon.setLayoutParams(layoutParams);
        }

        public void onFocusChanged(boolean focused) {

            Timber.d("IconHeaderViewHolder.onFocusChanged - this: " + this + ", focused: " + focused);

            // skip the first focus change after the headers fragment was created
            if(CustomHeadersFragmentInfo.INSTANCE.getJustCreated()) {
                // Clearing the flag here means only one focus change is skipped, whichever holder
                // reports first.
                CustomHeadersFragmentInfo.INSTANCE.setJustCreated(false);
                return;
            }

            int color;
            if(focused) {
                color = ContextCompat.getColor(mContext, R.color.brand_color);
            } else {
                color = ContextCompat.getColor(mContext, R.color.transparent_color);
            }

            layout.setBackgroundColor(color);
        }

        public void transformFocus(boolean focused) {

            if(focused) {
                layout.setBackgroundResource(R.color.brand_color);
            } else {
                layout.setBackgroundResource(R.drawable.icon_header_background);
            }
        }
    }

    public IconHeaderPresenter(Context context) {
        mContext = context;
        // Injection must come before the next line, because mMainBus stays null until the
        // component fills it.
        ComponentUtil.getApplicationComponent(context).inject(this);
        // Each progress message from the bus updates all holders through
        // onHeadersTransitionProgress.
        mMainBus.getHeadersTransitionProgressMessage().subscribeJava(this::onHeadersTransitionProgress);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        final IconHeaderViewHolder iconHeaderViewHolder =
                new IconHeaderViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_header, parent, false));

        // The listener sits on the holder's root view, so focus moving onto or off any header row
        // recolours that row.
        iconHeaderViewHolder.view.setOnFocusChangeListener((v, hasFocus) -> {

            iconHeaderViewHolder.onFocusChanged(hasFocus);
        });

        mHolders.add(iconHeaderViewHolder);

        return iconHeaderViewHolder;
    }

    @Override
    protected void onSelectLevelChanged(ViewHolder holder) {
        // no select level effect
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        super.onBindViewHolder(viewHolder, item);

        IconHeaderViewHolder iconHeaderViewHolder =
                (IconHeaderViewHolder)viewHolder;

        // Every bound item must be a ListRow whose header is an IconHeaderItem, otherwise these
        // casts throw ClassCastException.
        iconHeaderViewHolder.bind(
                (IconHeaderItem)((ListRow)item).getHeaderItem());
    }

    public void onHeadersTransitionProgress(HeadersTransitionInfo info) {

        for(IconHeaderViewHolder holder : mHolders) {
            // GONE rather than INVISIBLE, so a hidden name takes up no space. The icon margin from
            // the message is applied in both cases.
            if(info.isVisible()) {
                holder.name.setVisibility(View.VISIBLE);
            } else {
                holder.name.setVisibility(View.GONE);
            }
            holder.moveIcon(info.getMarginLeft());
        }
    }
}
