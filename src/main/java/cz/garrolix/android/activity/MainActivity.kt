package cz.garrolix.android.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import cz.garrolix.android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The signed-in app: the home in the middle, the channel drawer on the left, the programme
 * drawer on the right, and the EPG grid over the home when it is toggled on.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val toolbar = findViewById<Toolbar>(R.id.mainToolbar)
        viewModel.handleUserInfo.observe(this) { toolbar.subtitle = it.fullName ?: it.login }
    }

    fun toggleNewEpgFragmentVisibility() {
        val epg = findViewById<View>(R.id.newEpgContainer)
        epg.visibility = if (epg.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
