/*
 * Shows a list of PvrButtons in a dialog anchored to the bottom of the screen and reports the
 * chosen one back through the Fragment Result API. Navigation args supply the buttons, an optional
 * title and an action source. onCreate wires the adapter's click handling and loads its data,
 * onCreateView fills the title and the RecyclerView, and onStart sizes the window. A click
 * publishes one result bundle under RESULT_BUTTONS_DIALOG and then dismisses the dialog.
 */
package cz.garrolix.android.screens.pvr.buttons

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.R
import cz.garrolix.android.databinding.FragmentDialogPvrButtonsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class PvrButtonsDialogFragment : Hilt_PvrButtonsDialogFragment() {

  private var binding: FragmentDialogPvrButtonsBinding? = null

  @Inject lateinit var pvrButtonAdapter: PvrButtonAdapter

  private val args: PvrButtonsDialogFragmentArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Set in onCreate, before any view exists; the injected adapter lives as long as the fragment,
    // so the listener and data survive view recreation.
    pvrButtonAdapter.setOnItemClickListener { button, _, _, _ ->
      setFragmentResult(
        RESULT_BUTTONS_DIALOG,
        bundleOf(
          RESULT_KEY_CLICKED_BUTTON to button,
          RESULT_KEY_ACTION_SOURCE to args.actionSource
        )
      )

      // Dismissing right after publishing means one click yields exactly one result.
      dismiss()
    }
    // The args array is copied into a list for setData.
    pvrButtonAdapter.setData(args.buttons.toList())
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.PvrDialogAnimationTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentDialogPvrButtonsBinding.inflate(inflater, container, false)

    binding!!.title.text = args.title

    binding!!.buttonsContainer.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = pvrButtonAdapter
    }

    return binding!!.root
  }

  override fun onStart() {
    super.onStart()
    // Full width, content height, bottom gravity and a transparent background let the layout draw
    // its own shape; applied on every start.
    dialog?.window?.apply {
      setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT
      )
      setGravity(Gravity.BOTTOM)
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  companion object {
    /**
     * The receiver must register for this request key and read the result with the two bundle keys
     * below.
     */
    const val RESULT_BUTTONS_DIALOG = "buttons_dialog_result"
    const val RESULT_KEY_CLICKED_BUTTON = "clicked_button"
    const val RESULT_KEY_ACTION_SOURCE = "action_source"
  }

}
