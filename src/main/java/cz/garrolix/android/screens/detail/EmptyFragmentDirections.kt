/*
 * Supplies the argument-free navigation action from the empty fragment to the content detail
 * fragment.
 */
package cz.garrolix.android.screens.detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import cz.garrolix.android.R

/**
 * The constructor is private, so only the companion factory is used.
 */
class EmptyFragmentDirections private constructor() {
  companion object {
    fun actionEmptyFragmentToContentDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emptyFragment_to_contentDetailFragment)
  }
}
