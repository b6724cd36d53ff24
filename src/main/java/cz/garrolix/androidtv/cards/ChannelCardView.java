/*
 * Renders one channel tile: a Glide-loaded logo, the channel position number, the current program
 * title and a bar showing how far that program has run. updateUi works out locked and purchased
 * flags from the channel's Locked value, records them with the id in a content description, and
 * hides the title for locked channels. Focus changes swap the logo background and the progress
 * drawable. The unfocused background comes from setDefaultBackground. The constructor injects
 * timeInfo from the application component before updateCurrentEventProgress can read it.
 */
package cz.garrolix.androidtv.cards;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.BaseCardView;

import com.bumptech.glide.Glide;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.ChannelCardViewBinding;
import cz.garrolix.androidtv.model.ChannelCard;
import cz.garrolix.androidtv.testing.ContentDescription;
import cz.garrolix.androidtv.testing.ContentDescriptionBuilder;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.TimeInfo;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ChannelCardView extends BaseCardView {
    @Inject
    TimeInfo timeInfo;

    private ChannelCardViewBinding mBinding;
    private Context mContext;
    private int mDefaultBackgroundId;

    public ChannelCardView(Context context) {
        super(context, null, R.style.BaseCardStyle);
        // Injection runs first, so timeInfo is set before any updateUi call needs it.
        ComponentUtil.getApplicationComponent(context).inject(this);
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.channel_card_view, this, true);
        final Resources res = getResources();
        mBinding.channelNumber.setTextColor(res.getColor(R.color.black));

        setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Posting defers the drawable swap until after the current focus-change dispatch
                // returns. The Handler binds to the calling thread's Looper, so this must run on a
                // Looper thread such as the UI thread.
                new Handler().post(() -> {
                    mBinding.logo.setBackgroundResource(R.drawable.channel_card_background_focused);
                    mBinding.eventProgress.setProgressDrawable(res.getDrawable(R.drawable.channel_progress_bar_drawable_focused));
                });
            } else {
                new Handler().post(() -> {
                    // If setDefaultBackground was never called, mDefaultBackgroundId is 0, and
                    // setBackgroundResource(0) removes the background.
                    mBinding.logo.setBackgroundResource(mDefaultBackgroundId);
                    mBinding.eventProgress.setProgressDrawable(res.getDrawable(R.drawable.channel_progress_bar_drawable_default));
                });
            }
        });

        setFocusable(true);
    }

    public void setDefaultBackground(int resourceId) {
        mDefaultBackgroundId = resourceId;
        mBinding.logo.setBackgroundResource(mDefaultBackgroundId);
    }

    public void updateUi(ChannelCard channelCard) {
        loadChannelLogo(mBinding.logo, channelCard.getChannel().getLogoUrl());
        Channel.Locked locked = channelCard.getChannel().getLocked();
        // PIN always counts as locked, while NO_ACCESS counts only for a lockable channel.
        // Purchased means NONE or PIN, so a non-lockable NO_ACCESS channel is neither locked nor
        // purchased and still shows its title.
        boolean isLocked = locked.equals(Channel.Locked.PIN) || (locked.equals(Channel.Locked.NO_ACCESS) && channelCard.getChannel().isLockable());
        boolean isPurchased = channelCard.getChannel().getLocked() == Channel.Locked.NONE || channelCard.getChannel().getLocked() == Channel.Locked.PIN;
        new ContentDescriptionBuilder()
                .add(ContentDescription.ID, channelCard.getChannel().getId())
                .add(ContentDescription.IS_LOCKED, isLocked)
                .add("isPurchased", isPurchased)
                .buildTo(mBinding.channelCard);
        mBinding.channelNumber.setText(String.valueOf(channelCard.getChannel().getChannelPosition()));
        // Without a current program, the title is cleared and the bar reset to 0.
        if (channelCard.getProgram() != null) {
            if (isLocked) {
                mBinding.primaryText.setVisibility(INVISIBLE);
            } else {
                mBinding.primaryText.setText(channelCard.getProgram().getTitle());
                mBinding.primaryText.setVisibility(VISIBLE);
            }
            updateCurrentEventProgress(channelCard);
        } else {
            mBinding.primaryText.setText("");
            mBinding.eventProgress.setProgress(0);
        }
    }

    private void updateCurrentEventProgress(ChannelCard channelCard) {
        DateTime now = timeInfo.getNow();
        // Duration times 60 makes the maximum a count of seconds, matching the seconds-based
        // progress below. For example, a 90-minute program gives 5,400, and 30 minutes after start
        // the progress is 1,800, one third full. ProgressBar clamps values outside 0 to max.
        mBinding.eventProgress.setMax(channelCard.getProgram().getDuration() * 60);
        int progress =
                (int) (now.getMillis() / 1000 - channelCard.getProgram().getStartTime().getMillis() / 1000);
        mBinding.eventProgress.setProgress(progress);
    }

    private void loadChannelLogo(ImageView target, String imageUrl) {
        // A null or empty URL clears the image, so the view keeps no logo from an earlier bind.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide
                    .with(mContext)
                    .load(imageUrl)
                    .dontAnimate()
                    .into(target);
        } else {
            target.setImageDrawable(null);
        }
    }
}
