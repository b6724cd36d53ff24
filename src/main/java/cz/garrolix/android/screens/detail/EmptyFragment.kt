/*
 * Declares a fragment with no layout, state or behaviour of its own.
 */
package cz.garrolix.android.screens.detail

import androidx.fragment.app.Fragment

class EmptyFragment : Fragment()
