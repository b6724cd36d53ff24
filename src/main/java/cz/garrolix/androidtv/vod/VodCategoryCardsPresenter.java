/*
 * Renders each VodCategory as an image card in a Leanback row. The themed card is built once per
 * view holder, and each bind sets its test content description, its title from the category name
 * and its poster image through the injected Picasso.
 */
package cz.garrolix.androidtv.vod;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.squareup.picasso.Picasso;

import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.testing.ContentDescription;
import cz.garrolix.androidtv.util.ComponentUtil;

import javax.inject.Inject;

public class VodCategoryCardsPresenter extends Presenter {
	@Inject
	Picasso picasso;

	/**
	 * The Picasso field is filled here through the application component, so it is set before the
	 * presenter can bind any card.
	 */
	VodCategoryCardsPresenter(Context context) {
		ComponentUtil.getApplicationComponent(context).inject(this);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent) {
		// Wrapping the parent context applies the VodCategoryCardStyle theme to this card only.
		ImageCardView imageCardView = new ImageCardView(new ContextThemeWrapper(parent.getContext(), R.style.VodCategoryCardStyle));
		return new ViewHolder(imageCardView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, Object item) {
		VodCategory category = (VodCategory) item;
		ImageCardView cardView = (ImageCardView) holder.view;
		cardView.setContentDescription(ContentDescription.CATEGORY_CONTAINER.toString());
		cardView.setTitleText(category.getName());
		picasso.load(category.getPoster()).into(cardView.getMainImageView());
	}

	@Override
	public void onUnbindViewHolder(ViewHolder holder) {

	}
}
