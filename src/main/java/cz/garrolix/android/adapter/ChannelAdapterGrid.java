/*
 * Grid variant of ChannelAdapter that draws each channel as a logo tile. It reuses the parent's
 * list, playing-index state and data methods and overrides only getView. Tiles show no program
 * title or progress. The playing tile is marked by switching to the active logo and recolouring
 * the view found under the background id. That view is held in the holder's leftLine field, while
 * background, title and progress stay null.
 */
package cz.garrolix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import cz.garrolix.android.R;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.playbase.Channel;

import java.util.List;

public class ChannelAdapterGrid extends ChannelAdapter {

    public ChannelAdapterGrid(final Context context, PinInfo pinInfo, final List<Channel> objects, Integer playingChannelPosition, TimeInfo timeInfo) {
        super(context, pinInfo, objects, playingChannelPosition, timeInfo);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        ViewHolder holder;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.channel_grid, parent, false);
            holder = new ViewHolder();
            holder.logo = v.findViewById(R.id.channel_logo);
            holder.activeLogo = v.findViewById(R.id.channel_logo_active);
            // The tile background goes into leftLine because that is the field the highlighting
            // code below colours.
            holder.leftLine = v.findViewById(R.id.background);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        Channel channel = mList.get(position);
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.epg_channel_logo_padding_horizontal);
        holder.logo.setBackgroundResource(R.drawable.channel_card_background1);
        holder.activeLogo.setBackgroundResource(R.drawable.channel_card_background1);
        holder.logo.setPadding(padding, padding, padding, padding);
        holder.activeLogo.setPadding(padding, padding, padding, padding);
        // As in the parent, the null check must come before the unboxing comparison, and a null or
        // -1 index leaves every tile in the normal style.
        if (mPlayingChannelPosition != null && mPlayingChannelPosition == position) {
            holder.logo.setVisibility(View.GONE);
            holder.activeLogo.setVisibility(View.VISIBLE);
            holder.leftLine.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_ChannelGrid));
        } else {
            holder.logo.setVisibility(View.VISIBLE);
            holder.activeLogo.setVisibility(View.GONE);
            holder.leftLine.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_ChannelGrid));
        }

        String logoUrl = channel.getLogoUrl();
        // Grid logos use the larger list_channel_logo_big size and the plain horizontal padding
        // dimension, not the row-specific one.
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.list_channel_logo_big);
        Glide.with(mContext).load(logoUrl)
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .override(size, size)
                .centerCrop()
                .into(holder.logo);

        int sizeLogo = mContext.getResources().getDimensionPixelSize(R.dimen.list_channel_logo_big);
        // The active logo load sets only an error image and no placeholder, unlike the normal logo
        // load above.
        Glide.with(mContext).load(logoUrl)
                .error(R.drawable.ic_channel_no_logo)
                .override(sizeLogo, sizeLogo)
                .centerCrop()
                .into(holder.activeLogo);

        return v;
    }
}
