/*
 * List adapter that renders channels as rows showing a logo, the title of the program now airing
 * (or the channel title) and how far that program has progressed. It keeps the caller's list by
 * reference and tracks the playing channel both as a Channel and as an index into that list, and
 * the index decides which row is drawn in the active style. setPlayingProgramPosition(Channel)
 * records both, the no-argument overload recomputes the index from the remembered channel, and
 * invalidateCurrentChannel or clearData reset both. None of the methods here call
 * notifyDataSetChanged, so callers must do so after changing data.
 */
package cz.garrolix.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cz.garrolix.android.R;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.extensions.ChannelExtensionsKt;
import cz.garrolix.android.entities.playbase.Channel;
import cz.garrolix.android.entities.playbase.Program;
import cz.garrolix.android.mobile.core.containers.ServerDataContainer;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;

import java.util.Collection;
import java.util.List;

public class ChannelAdapter extends BaseAdapter {

    protected final Context mContext;
    protected final StyledResourceProvider mStyledResourceProvider;
    protected final List<Channel> mList;
    private final TimeInfo timeInfo;
    protected final PinInfo pinInfo;
    /**
     * Index into mList of the playing channel, where null means none is set and -1 means the
     * channel was not found. Both values leave every row in the normal style.
     */
    protected Integer mPlayingChannelPosition;
    /**
     * The playing channel itself, kept so its index can be looked up again after the list contents
     * change.
     */
    private Channel mCurrentChannel;

    public ChannelAdapter(final Context context, PinInfo pinInfo, final List<Channel> objects, Integer playingChannelPosition, TimeInfo timeInfo) {
        super();
        mContext = context;
        this.pinInfo = pinInfo;
        mStyledResourceProvider = new StyledResourceProvider(context);
        // The list is stored, not copied, so addAll and clearData change the caller's list too.
        mList = objects;
        mPlayingChannelPosition = playingChannelPosition;
        this.timeInfo = timeInfo;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the channel's hashCode, so two channels with equal hash codes share an id.
        return mList.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        ViewHolder holder;
        // Inflation and child lookups happen only for a new row, and recycled rows reuse the
        // holder stored in their tag.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.channel_row, parent, false);
            holder = new ViewHolder();
            holder.background = v.findViewById(R.id.channel_row_background);
            holder.logo = v.findViewById(R.id.channel_logo);
            holder.activeLogo = v.findViewById(R.id.channel_logo_active);
            holder.title = v.findViewById(R.id.program_title);
            // The font is loaded from assets once per newly inflated row, not on every bind.
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
            holder.title.setTypeface(typeFace);
            holder.progress = v.findViewById(R.id.program_progress);
            holder.leftLine = v.findViewById(R.id.left_line);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        Channel channel = mList.get(position);

        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.epg_channel_logo_padding_horizontal_channel);
        holder.logo.setBackgroundResource(R.drawable.channel_card_background1);
        holder.activeLogo.setBackgroundResource(R.drawable.channel_card_background1);
        holder.logo.setPadding(padding, padding, padding, padding);
        holder.activeLogo.setPadding(padding, padding, padding, padding);
        // Comparing the Integer with an int unboxes it, so the null check must come first to avoid
        // a NullPointerException.
        if (mPlayingChannelPosition != null && mPlayingChannelPosition == position) {
            holder.logo.setVisibility(View.GONE);
            holder.activeLogo.setVisibility(View.VISIBLE);
            holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_ChannelRow));
            holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_ChannelRow));
        } else {
            holder.logo.setVisibility(View.VISIBLE);
            holder.activeLogo.setVisibility(View.GONE);
            holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_ChannelRow));
            holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_ChannelRow));
        }
        // Only the playing row's title is marked selected, and with no playing index every title
        // is deselected.
        if(mPlayingChannelPosition != null) {
            holder.title.setSelected(mPlayingChannelPosition == position);
        }
        else {
            holder.title.setSelected(false);
        }

        // For a locked channel the program guide is not consulted, so the row shows only the
        // channel title and an empty progress bar.
        if(ChannelExtensionsKt.isLocked(channel, pinInfo)) {
            holder.title.setText(channel.getTitle());
            holder.progress.setProgress(0);
        }
        else {
            // The current program comes from the shared ServerDataContainer program guide at the
            // time given by timeInfo.
            Program program = ServerDataContainer.INSTANCE.getProgramGuide().getCurrentProgramOnChannel(channel, timeInfo.getNow());
            if (program != null) {
                holder.title.setText(program.getTitle() == null ? "" : program.getTitle());
                long now = timeInfo.getNow().getMillis();
                long start = program.getStartTime().getMillis();
                long duration = program.getDuration().getMillis();

                // Elapsed percent is |now - start| * 100 / duration. For example, 15 minutes into
                // a 60 minute program gives 900000*100/3600000 = 25. A zero duration yields 0 so
                // there is no division by zero.
                int percent = duration != 0 ? (int) (Math.abs(now - start) * 100 / duration) : 0;
                holder.progress.setProgress(percent);
            } else {
                holder.title.setText(channel.getTitle());
                holder.progress.setProgress(0);
            }
        }

        // The same URL is loaded twice at the same size, once into the normal logo and once into
        // the active one, so the row switches between them by visibility alone.
        String logoUrl = channel.getLogoUrl();
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.list_channel_logo);
        Glide.with(mContext).load(logoUrl)
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .override(size, size)
                .centerCrop()
                .into(holder.logo);
        int sizeLogo = mContext.getResources().getDimensionPixelSize(R.dimen.list_channel_logo);
        Glide.with(mContext).load(logoUrl)
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .override(sizeLogo, sizeLogo)
                .centerCrop()
                .into(holder.activeLogo);

        return v;
    }

    /**
     * Recomputes the index only when none is usable (null or -1). indexOf gives -1 again if the
     * remembered channel is still absent.
     */
    public void setPlayingProgramPosition() {
        if(mCurrentChannel != null && (mPlayingChannelPosition == null || mPlayingChannelPosition == -1)) {
            mPlayingChannelPosition = mList.indexOf(mCurrentChannel);
        }
    }

    /**
     * indexOf matches by equals, and a channel missing from the list gives -1, which highlights no
     * row.
     */
    public void setPlayingProgramPosition(Channel positionChannel) {
        mCurrentChannel = positionChannel;
        mPlayingChannelPosition = mList.indexOf(positionChannel);
    }

    public Integer getPlayingProgramPosition() {
        return mPlayingChannelPosition;
    }

    /**
     * Forgets the playing channel, so no row is highlighted and the no-argument
     * setPlayingProgramPosition has nothing to restore.
     */
    public void invalidateCurrentChannel() {
        mCurrentChannel = null;
        mPlayingChannelPosition = null;
    }

    /**
     * Replaces rather than appends to the list contents. The playing index is left unchanged and
     * may now point at a different channel.
     */
    public void addAll(Collection<? extends Channel> channels) {
        mList.clear();
        mList.addAll(channels);
    }

    /**
     * Empties the list and forgets the playing channel, so getPlayingProgramPosition returns null
     * afterwards.
     */
    public void clearData() {
        mList.clear();
        mCurrentChannel = null;
        mPlayingChannelPosition = null;
    }

    /**
     * Cached child views of one row, stored as the row's tag. The grid subclass fills only some of
     * these fields.
     */
    protected static class ViewHolder {
        View background;
        View leftLine;
        ImageView logo;
        ImageView activeLogo;
        TextView title;
        ProgressBar progress;
    }
}
