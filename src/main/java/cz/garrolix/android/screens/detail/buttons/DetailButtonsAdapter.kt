/*
 * Lists detail buttons in a recycler, each row with an icon and a label, and compares items by
 * computeContentUniqueIdentifier when diffing. It also lets a caller freeze one button chosen by
 * its class and later clear every frozen flag.
 */
package cz.garrolix.android.screens.detail.buttons

import androidx.core.content.ContextCompat

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.DetailButtonBinding

class DetailButtonsAdapter(private val stringProvider: StringProvider) :
    ArrayRecyclerAdapter<DetailButton, DetailButtonBinding>() {

    override val itemLayoutRes = R.layout.detail_button

    override fun onItemBind(item: DetailButton, position: Int, binding: DetailButtonBinding) {
        val context = binding.root.context
        // With no icon the drawable is cleared, so a reused row does not keep the icon of an
        // earlier item.
        binding.icon.setImageDrawable(if (item.icon != null) {
            ContextCompat.getDrawable(context, item.icon!!)
        } else null)
        with (binding.text) {
            when(item) {
                is DetailButton.Static -> text = stringProvider.translate(item.name)
                is DetailButton.Dynamic -> text = item.name
            }
        }
    }

    override fun areContentsTheSame(oldItem: DetailButton, newItem: DetailButton): Boolean {
        return oldItem.computeContentUniqueIdentifier() == newItem.computeContentUniqueIdentifier()
    }

    fun freezeButton(detailButton: DetailButton?) {
        // Null input does nothing. The match is by the runtime class of the given button,
        // subclasses included, so the first item of that class in data is frozen, which need not
        // be the same instance.
        detailButton ?: return
        data.filter {
            detailButton.javaClass.isInstance(it)
        }.firstOrNull()?.frozen = true
    }

    fun unfreezeButtons() {
        // Only items that are frozen right now are changed.
        data.filter { it.frozen }.forEach { it.frozen = false }
    }

}
