/*
 * Shows a two-button Material dialog whose texts come from the fragment arguments and whose
 * buttons run caller-supplied actions and then dismiss. newInstance writes the four strings into
 * the arguments bundle and keeps the actions in plain fields. onCreateDialog later reads both and
 * wires them to the inflated view. The texts live in the bundle, while the actions are held only
 * in this instance's fields.
 */
package cz.garrolix.android.util

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cz.garrolix.android.R
import cz.garrolix.android.databinding.DialogFragmentSimpleDialogBinding

class SimpleDialog : DialogFragment() {

    companion object {
        private const val TITLE = "simple.title"
        private const val DESCRIPTION = "simple.description"
        private const val POSITIVE_BUTTON = "simple.button.positive"
        private const val NEGATIVE_BUTTON = "simple.button.negative"
        fun newInstance(
                title: String,
                description: String,
                positiveAction: () -> Unit,
                positiveButtonText: String,
                negativeAction: (() -> Unit)? = null,
                negativeButtonText: String
        ) = SimpleDialog()
                .apply {
                    this.arguments = bundleOf(
                            TITLE to title,
                            DESCRIPTION to description,
                            POSITIVE_BUTTON to positiveButtonText,
                            NEGATIVE_BUTTON to negativeButtonText
                    )
                    this.positiveAction = positiveAction
                    // Passing no negative action leaves the field null, so the negative button
                    // then only dismisses the dialog.
                    negativeAction?.let { this.negativeAction = it }
                }
    }

    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogFragmentSimpleDialogBinding.inflate(this.layoutInflater)
        binding.title.text = arguments?.getString(TITLE)

        binding.description.text = arguments?.getString(DESCRIPTION)

        binding.positiveButton.text = arguments?.getString(POSITIVE_BUTTON)
        // The action runs before dismiss, so it still executes while the dialog is showing; with a
        // null action the click only dismisses.
        binding.positiveButton.setOnClickListener {
            this.positiveAction?.invoke()
            this.dismiss()
        }

        binding.negativeButton.text = arguments?.getString(NEGATIVE_BUTTON)
        binding.negativeButton.setOnClickListener {
            this.negativeAction?.invoke()
            this.dismiss()
        }

        // The inflated view supplies the title, text and both buttons, so the builder sets no
        // title or buttons of its own.
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.SimpleDialogStyle)
                .setView(binding.root)
                .create()

        return dialog
    }
}
