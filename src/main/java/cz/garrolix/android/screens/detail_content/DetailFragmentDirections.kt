/*
 * Creates the navigation requests that lead from the detail content screen to a season picker and
 * to a more-info screen, each carrying one string. Callers use the companion factories, which
 * return private data classes that pair an action id with a Bundle built anew on every read of
 * arguments.
 */
package cz.garrolix.android.screens.detail_content

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrolix.android.R

class DetailFragmentDirections private constructor() {
  private data class ActionDetailContentFragmentToSelectSeasonContentDetailFragment(
    val seasonId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_detailContentFragment_to_selectSeasonContentDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("seasonId", this.seasonId)
        return result
      }
  }

  private data class ActionDetailContentFragmentToMoreInfoDetailContentFragment(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_detailContentFragment_to_moreInfoDetailContentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    /**
     * Because the request is a data class, two requests with the same seasonId compare equal.
     */
    fun actionDetailContentFragmentToSelectSeasonContentDetailFragment(seasonId: String):
        NavDirections = ActionDetailContentFragmentToSelectSeasonContentDetailFragment(seasonId)

    fun actionDetailContentFragmentToMoreInfoDetailContentFragment(id: String): NavDirections =
        ActionDetailContentFragmentToMoreInfoDetailContentFragment(id)
  }
}
