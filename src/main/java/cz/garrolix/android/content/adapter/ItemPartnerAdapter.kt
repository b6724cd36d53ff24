/*
 * Binds each partner item in a paging list to a logo image. Glide loads the item's poster URL,
 * fits it inside a square whose side is the partner_logo dimension, and shows the app logo if
 * loading fails.
 */
package cz.garrolix.android.content.adapter

import android.view.View
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.databinding.PartnerLogoBinding
import cz.garrolix.android.entities.content.Content
import javax.inject.Inject

class ItemPartnerAdapter @Inject constructor(
) : CategoryContentPagingAdapter<PartnerLogoBinding>() {

    override val itemLayoutRes = R.layout.partner_logo

    override fun onItemBind(item: Content?, position: Int, binding: PartnerLogoBinding) {
        // Despite its name, this holds Resources, not a Context; it is used only to read the logo
        // size in pixels.
        val context = binding.root.resources

        // A null item or poster gives a null URL, and with no fallback set Glide then shows the
        // error drawable.
        Glide.with(binding.partnerLogo)
                .load(item?.poster?.url)
                .override(context.getDimensionPixelSize(R.dimen.partner_logo), context.getDimensionPixelSize(R.dimen.partner_logo))
                .centerInside()
                .error(R.drawable.logo)
                .into(binding.partnerLogo)
    }

    override fun setupOnItemClickListenerTarget(binding: PartnerLogoBinding): View? {
        return null
    }
}
