/*
 * Gives the one navigation request from the empty detail screen to detail content; it carries only
 * an action id and no arguments.
 */
package cz.garrolix.android.screens.detail_content

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrolix.android.R

class EmptyDetailContentFragmentDirections private constructor() {
  companion object {
    fun actionEmptyDetailContentFragmentToDetailContentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emptyDetailContentFragment_to_detailContentFragment)
  }
}
