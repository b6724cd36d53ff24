/*
 * Shows one channel's logo as a row header in the program guide and switches between a regular
 * look and a focused look. The constructor injects Picasso and builds a centred, non-focusable
 * logo view. bindView stores the channel, starts the logo load and picks the unfocused background
 * from the channel position. markAsFocused later swaps the height and background and notifies an
 * optional listener. Two headers compare equal by channel id.
 */
package cz.garrolix.androidtv.epg;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.util.ComponentUtil;

import javax.inject.Inject;

public class EpgChannelHeader extends FrameLayout{

    @Inject
    Picasso picasso;

    private Context mContext;

    private ImageView mFocusedLogo;
    private int mRegularHeight;
    private int mFocusedHeight;
    private Channel mChannel;

    private int mBackgroundColorFocused;
    private int mBackgroundColorUnfocused;

    private MarkAsFocusedChangedListener mMarkAsFocusedChangedListener;

    public EpgChannelHeader(Context context, int width, int height, int focusedHeight, int focusedLogoMarginDp) {
        super(context);
        // Injection runs first in the constructor, so picasso is already set before bindView can
        // use it.
        ComponentUtil.getApplicationComponent(context).inject(this);

        mContext = context;
        mRegularHeight = height;
        mFocusedHeight = focusedHeight;

        // resize edits these layout params in place, which is why getLayoutParams is non-null from
        // the start.
        LayoutParams mainParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mainParams.gravity = Gravity.CENTER;
        setLayoutParams(mainParams);

        // The logo keeps the regular height even when the header grows to the focused height, and
        // gravity keeps it centred.
        mFocusedLogo = createChannelLogoView(width, mRegularHeight, focusedLogoMarginDp);
        mFocusedLogo.setVisibility(VISIBLE);
        addView(mFocusedLogo);

        mBackgroundColorFocused = getResources().getColor(R.color.epg_channel_header_item_background_focused);
        // This default1 colour is only a starting value until bindView chooses one by position.
        mBackgroundColorUnfocused = getResources().getColor(R.color.epg_channel_header_item_background_default1);
        setBackgroundColor(mBackgroundColorUnfocused);
    }

    private ImageView createChannelLogoView(int width, int height, int focusedLogoMarginDp) {
        ImageView iv = new ImageView(mContext);
        LayoutParams logoParams = new LayoutParams(width, height);
        logoParams.gravity = Gravity.CENTER;
        iv.setLayoutParams(logoParams);
        iv.setPadding(focusedLogoMarginDp, focusedLogoMarginDp, focusedLogoMarginDp, focusedLogoMarginDp);
        iv.setBackgroundColor(mContext.getResources().getColor(R.color.transparent_color));
        iv.setFocusable(false);

        return iv;
    }

    public void bindView(Channel channel) {

        mChannel = channel;

        // Picasso loads the image asynchronously. Binding another channel to the same header
        // starts a new request into the same ImageView.
        picasso
                .load(mChannel.getLogoUrl())
                .into(mFocusedLogo);

        // Alternate the row background by channel position
        if (mChannel.getChannelPosition() % 2 == 1) {
            // Positions 1, 3 and 5 get default1, while 0, 2 and 4 get default2. A negative odd
            // position gives -1 from Java's remainder, so it lands in the default2 branch.
            mBackgroundColorUnfocused = getResources().getColor(R.color.epg_channel_header_item_background_default1);
        } else {
            mBackgroundColorUnfocused = getResources().getColor(R.color.epg_channel_header_item_background_default2);
        }
        // Applying the colour here updates the stripe at once. markAsFocused(false) later restores
        // this same value.
        setBackgroundColor(mBackgroundColorUnfocused);
    }

    public void markAsFocused(boolean isFocused) {
        // The height and the colour are both changed before the listener is told, so the listener
        // sees the finished state.
        resize(isFocused);

        if (isFocused) {
            setBackgroundColor(mBackgroundColorFocused);
        } else {
            setBackgroundColor(mBackgroundColorUnfocused);
        }

        // The listener is optional, and it fires on every call, even when the focus state has not
        // changed.
        if (mMarkAsFocusedChangedListener != null) {
            mMarkAsFocusedChangedListener.onChange(isFocused);
        }
    }

    private void resize(boolean state) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // With a height of 80 and a focusedHeight of 120, focusing sets the height to 120 and
        // unfocusing sets it back to 80. setLayoutParams then requests a new layout.
        layoutParams.height = state ? mFocusedHeight : mRegularHeight;
        setLayoutParams(layoutParams);
    }

    public Channel getChannel() {
        return mChannel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check uses getClass rather than instanceof, so a subclass instance never equals a
        // plain EpgChannelHeader.
        if (o == null || getClass() != o.getClass()) return false;
        if (mChannel != null) {
            EpgChannelHeader epgChannelHeader = (EpgChannelHeader) o;
            // TextUtils.equals treats two null ids as equal.
            return TextUtils.equals(mChannel.getId(), (epgChannelHeader.getChannel().getId()));
        }
        // A header with no bound channel equals only itself.
        return false;
    }

    @Override
    public int hashCode() {
        return mChannel == null ? 0 : mChannel.hashCode();
    }

    public void setMarkAsFocusedChangedListener(MarkAsFocusedChangedListener mMarkAsFocusedChangedListener) {
        this.mMarkAsFocusedChangedListener = mMarkAsFocusedChangedListener;
    }

    /**
     * Receives the new focus state after the header has resized and recoloured.
     */
    public interface MarkAsFocusedChangedListener {
        void onChange(boolean isFocused);
    }

}
