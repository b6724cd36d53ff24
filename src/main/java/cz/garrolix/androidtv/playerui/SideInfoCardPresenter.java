/*
 * Leanback presenter that shows a VodEntry, wrapped in a PosterCard, as a VodCardView card with
 * poster, name, year and description. The constructor injects Picasso through the application
 * component, so picasso is set before any card is bound. onCreateViewHolder builds a bare card,
 * and onBindViewHolder fills it. Each bind sets, clears or hides every field, so a recycled card
 * does not show text left over from its previous item.
 */
package cz.garrolix.androidtv.playerui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.cards.VodCardView;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.util.ComponentUtil;

import javax.inject.Inject;

public class SideInfoCardPresenter extends Presenter {

	@Inject Picasso picasso;

	public SideInfoCardPresenter(Context context) {
		ComponentUtil.getApplicationComponent(context).inject(this);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {

		VodCardView cardView = new VodCardView(parent.getContext());
		return new ViewHolder(cardView);
	}

	@Override
	public void onUnbindViewHolder(ViewHolder viewHolder) {}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, Object item) {

		BaseCardView cardView = (BaseCardView) viewHolder.view;
		// The item must be a PosterCard whose getItem() is a VodEntry. Any other item throws
		// ClassCastException here.
		VodEntry vodEntry = (VodEntry) ((PosterCard)item).getItem();
		Context context = cardView.getContext();
		ImageView image = viewHolder.view.findViewById(R.id.main_image);
		if(!TextUtils.isEmpty(vodEntry.getPoster())) {
			// getDimension returns pixels as a float, and the int cast truncates it, so for
			// example 120.7 becomes 120.
			int width = (int) context.getResources().getDimension(R.dimen.side_info_card_image_width);
			int height = (int) context.getResources().getDimension(R.dimen.side_info_card_image_height);

			picasso.load(vodEntry.getPoster())
					.resize(width, height)
					.centerCrop()
					.into(image);
		} else {
			// Clears the poster so a recycled card shows no image from an earlier item.
			image.setImageDrawable(null);
		}

		if(!TextUtils.isEmpty(vodEntry.getName())) {
			((TextView)cardView.findViewById(R.id.primary_text)).setText(vodEntry.getName());
		} else {
			((TextView)cardView.findViewById(R.id.primary_text)).setText("");
		}

		TextView secondaryTextView = (TextView) cardView.findViewById(R.id.secondary_text);
		// The year may be null. When it is, the line is hidden with GONE so it takes no space, and
		// its old text is left untouched but not visible.
		if(vodEntry.getYear() != null) {
			secondaryTextView.setText(vodEntry.getYear().toString());
			secondaryTextView.setVisibility(View.VISIBLE);
		} else {
			secondaryTextView.setVisibility(View.GONE);
		}

		if(!TextUtils.isEmpty(vodEntry.getDescription())) {
			((TextView)cardView.findViewById(R.id.extra_text)).setText(vodEntry.getDescription());
		} else {
			((TextView)cardView.findViewById(R.id.extra_text)).setText("");
		}
	}
}
