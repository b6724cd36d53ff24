/*
 * A Fragment with no overrides, so it creates no view of its own.
 */
package cz.garrolix.android.screens.detail_content

import androidx.fragment.app.Fragment

class EmptyDetailContentFragment : Fragment()
