/*
 * Builds the navigation directions out of the content detail screen. One action to the more-info
 * screen takes no arguments. The other carries a season id to the season-selection screen. The
 * private constructor leaves the companion factories as the only way in.
 */
package cz.garrolix.android.screens.detail.content

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrolix.android.R

class ContentDetailFragmentDirections private constructor() {
  companion object {
    fun actionContentDetailFragmentToMoreInfoDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contentDetailFragment_to_moreInfoDetailFragment)

    fun actionContentDetailFragmentToSelectSeasonDetailFragment(seasonId: Long):
        NavDirections = ActionContentDetailFragmentToSelectSeasonDetailFragment(seasonId)
  }

  private data class ActionContentDetailFragmentToSelectSeasonDetailFragment(
    val seasonId: Long
  ) : NavDirections {
    /**
     * A new Bundle is built on every read, and it holds the id under the key "seasonId", which the
     * destination has to read with the same key.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("seasonId", this.seasonId)
      return result
    }

    override val actionId: Int = R.id.action_contentDetailFragment_to_selectSeasonDetailFragment
  }
}
