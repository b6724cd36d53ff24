/*
 * Shows a static login help screen: the Hilt-enabled fragment inflates its view-binding layout and
 * returns the root view, with no data or logic of its own.
 */
package cz.garrolix.android.screens.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cz.garrolix.android.databinding.FragmentLoginHelpBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HelpLoginFragment : Hilt_HelpLoginFragment() {

  private var binding: FragmentLoginHelpBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflated with attachToRoot false because the fragment manager adds the returned root to the
    // container itself.
    val binding = FragmentLoginHelpBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

}
