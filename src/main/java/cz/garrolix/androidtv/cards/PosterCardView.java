/*
 * Binds a poster card whose item is a Record or a VodEntry. It takes the poster URL and title from
 * the item, stores the item as the view tag, and loads the poster through the injected Picasso. A
 * pin-protected card whose pin is not unlocked gets a blurred poster, a lock badge and the
 * locked-text title. A VodEntry without a poster falls back to a genre icon, and any other item
 * without one shows no image.
 */
package cz.garrolix.androidtv.cards;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.model.PosterCard;
import cz.garrolix.androidtv.testing.ContentDescription;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.MapperUtil;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.ProgramUtil;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class PosterCardView extends ImageCardView {
    @Inject
    Picasso picasso;
    private Context mContext;

    public PosterCardView(Context context) {
        super(context);
        this.mContext = context;
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    public void bindView(PosterCard posterCard, PinInfo pinInfo) {
        setContentDescription(ContentDescription.POSTER_CARD_CONTAINER.toString());
        // The empty defaults mean an item of another type ends with no image and an empty title,
        // and its tag is left unchanged.
        String posterUrl = "";
        String title = "";
        if (posterCard.getItem() instanceof Record) {
            Record record = (Record) posterCard.getItem();
            setTag(record);
            // A Record gets a poster only through its event program, so a null program leaves the
            // URL empty.
            if (record.getEventProgram() != null) {
                posterUrl = record.getEventProgram().getPoster();
            }
            title = record.getTitle();
        } else if (posterCard.getItem() instanceof VodEntry) {
            VodEntry vod = (VodEntry) posterCard.getItem();
            setTag(vod);
            posterUrl = vod.getPoster();
            title = vod.getName();
        }

        if (!TextUtils.isEmpty(posterUrl)) {
            RequestCreator requestCreator = picasso
                    .load(posterUrl)
                    .fit()
                    .centerInside();
            // The blur depends on the same condition as the lock badge below, so a locked card is
            // never shown with a clear poster.
            if (posterCard.isPinProtected() && !pinInfo.isPinUnlocked()) {
                requestCreator.transform(new BlurTransformation(mContext));
            }
            requestCreator.into(getMainImageView());
        } else if (posterCard.getItem() instanceof VodEntry) {
            // Cancelling first stops any pending Picasso load for this view from later overwriting
            // the fallback icon.
            picasso.cancelRequest(getMainImageView());
            Integer iconRes = ProgramUtil
                    .translateGenreToDrawableResId(
                            MapperUtil.vodToProgramGenre(
                                    ((VodEntry) posterCard.getItem()).getGenres()
                            )
                    );
            setMainImage(ContextCompat.getDrawable(mContext, iconRes));
            // The genre icon is cropped to fill, while posters use fit().centerInside().
            getMainImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            picasso.cancelRequest(getMainImageView());
            setMainImage(null);
        }
        if (posterCard.isPinProtected() && !pinInfo.isPinUnlocked()) {
            setBadgeImage(mContext.getDrawable(R.drawable.ic_lock));
            // For a locked card the item's title is replaced by the locked text.
            title = mContext.getString(R.string.pin_locked_text);
        } else {
            setBadgeImage(null);
        }
        setTitleText(title);
    }
}
