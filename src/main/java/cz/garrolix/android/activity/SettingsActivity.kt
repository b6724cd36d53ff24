/*
 * Shows the settings screen with only a toolbar set up here: a translated title and a back arrow
 * tinted with the theme's action-bar filter colour. Tapping home finishes the activity. That tap
 * is handled in onOptionsItemSelected and also in a menu-item listener on the toolbar. The binding
 * must be inflated and styledResourceProvider created before setToolbar runs, because it reads
 * both.
 */
package cz.garrolix.android.activity

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.ActivitySettingsBinding
import cz.garrolix.android.mobile.core.util.StyledResourceProvider
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint(AppCompatActivity::class)
class SettingsActivity : Hilt_SettingsActivity() {

    @Inject
    lateinit var stringProvider: StringProvider
    @Inject
    @Named("backArrow")
    lateinit var backArrow: VectorDrawableCompat

    /**
     * Created in onCreate; any access before that throws, because the property is lateinit.
     */
    lateinit var styledResourceProvider: StyledResourceProvider
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        styledResourceProvider = StyledResourceProvider(this)

        setToolbar()
    }

    /**
     * The up arrow arrives here as android.R.id.home; finishing the activity returns to the
     * previous screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setToolbar() {
        // This listener returns true only for home and false for every other item.
        binding.toolbarSettings.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // handle home button toolbar clicks
                android.R.id.home -> {
                    finish()
                    return@setOnMenuItemClickListener true
                }
            }

            return@setOnMenuItemClickListener false
        }

        setSupportActionBar(binding.toolbarSettings)
        supportActionBar?.run {
            // This sets the activity's own title, which the support action bar shows.
            this@SettingsActivity.setTitle(stringProvider.translate(Translation.SETTINGS))

            setDisplayHomeAsUpEnabled(true)
            // The shared injected back-arrow drawable is tinted in place before it is used as the
            // up indicator.
            backArrow.setColorFilter(styledResourceProvider.getGenericColorResource(R.style.Color_ActionBarItemFilter), PorterDuff.Mode.SRC_ATOP)
            setHomeAsUpIndicator(backArrow)
        }
    }
}
