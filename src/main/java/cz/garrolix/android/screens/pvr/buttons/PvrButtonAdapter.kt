/*
 * Renders each PvrButton as a row. The injected StringProvider translates the button's name into
 * its label, and the text color comes from a text style chosen by button type.
 */
package cz.garrolix.android.screens.pvr.buttons

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.PvrButtonBinding
import cz.garrolix.android.mobile.core.util.StyledResourceProvider
import javax.inject.Inject

class PvrButtonAdapter @Inject constructor(
  private val stringProvider: StringProvider
) : ArrayRecyclerAdapter<PvrButton, PvrButtonBinding>() {

  override val itemLayoutRes = R.layout.pvr_button

  override fun onItemBind(item: PvrButton, position: Int, binding: PvrButtonBinding) {
    // A fresh provider is built on every bind from the row view's own context.
    val resources = StyledResourceProvider(binding.root.context)
    binding.button.text = stringProvider.translate(item.name)

    // Only PvrButton.Red gets the distinct style; every other subtype falls through to the shared
    // default.
    val textStyle = when (item) {
      is PvrButton.Red -> R.style.Text_PvrButton_Red
      else -> R.style.Text_PvrButton
    }

    binding.button.setTextColor(resources.getTextColorResource(textStyle))
  }

}
