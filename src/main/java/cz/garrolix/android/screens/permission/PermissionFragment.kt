/*
 * Hosts a Compose permission screen inside a fragment and lists the notification and exact-alarm
 * permission items that apply to the running API level. Two remembered flags hold whether each
 * permission is granted. They are re-read from the view model when the alarm settings activity
 * returns and whenever the bus reports a permission change. When both flags are true, the view
 * model is told that all permissions are granted after a one-second delay.
 */
package cz.garrolix.android.screens.permission

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.screens.permission.screens.PermissionScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PermissionFragment : Hilt_PermissionFragment() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and serves both
     * the composition and getPermissionItems.
     */
    private val viewModel: PermissionViewModel by viewModels()

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var stringProvider: StringProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, which runs
            // the onDispose below and releases the bus subscription.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember reads these values only once per composition. After that they change
                // only through the launcher callback or the bus subscription.
                val isNotificationPermissionGranted =
                    remember { mutableStateOf(viewModel.isNotificationPermissionEnabled()) }
                val isExactAlarmPermissionGranted =
                    remember { mutableStateOf(viewModel.isExactAlarmPermissionEnabled()) }

                // The settings screen reports no grant result, so the result code is ignored and
                // the alarm permission is re-read from the view model when the user comes back.
                val launcher =
                    rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
                        isExactAlarmPermissionGranted.value =
                            viewModel.isExactAlarmPermissionEnabled()
                    }

                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .wrapContentHeight()
                        .padding(bottom = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The items are rebuilt whenever this content recomposes, so their isGranted
                    // values come from fresh view model reads.
                    PermissionScreen(
                        stringProvider,
                        { viewModel.closeOptionSelected() },
                        getPermissionItems(launcher),
                    )
                }

                val lifecycleOwner = LocalLifecycleOwner.current

                // Keyed on the lifecycle owner, so a new owner disposes the old subscription
                // before a new one is made.
                DisposableEffect(lifecycleOwner) {
                    val disposable = mainRxBus.anyPermissionStatusChanged.subscribe {
                        isNotificationPermissionGranted.value =
                            viewModel.isNotificationPermissionEnabled()
                        isExactAlarmPermissionGranted.value =
                            viewModel.isExactAlarmPermissionEnabled()
                    }

                    onDispose {
                        disposable.dispose()
                    }
                }

                // Restarts whenever either flag changes. For example, if the alarm flag is already
                // true and notifications switch from false to true, the keys change and the check
                // below passes.
                LaunchedEffect(
                    isNotificationPermissionGranted.value,
                    isExactAlarmPermissionGranted.value
                ) {
                    if (isNotificationPermissionGranted.value && isExactAlarmPermissionGranted.value) {
                        // Launched in the fragment's lifecycleScope rather than the effect's own
                        // coroutine. This means a flag change or the composition leaving during
                        // the delay does not cancel the call.
                        lifecycleScope.launch {
                            delay(1000) // short delay before reporting that all permissions are granted
                            viewModel.allPermissionsGranted()
                        }
                    }
                }
            }
        }
    }

    /**
     * isGranted is read from the view model at build time, not from the remembered flags.
     */
    private fun getPermissionItems(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>): List<PermissionItem> {
        val notificationCenterItem =
            PermissionItem(
                title = stringProvider.tr(Translation.NOTIFICATIONS_GENERAL),
                isGranted = viewModel.isNotificationPermissionEnabled(),
                request = viewModel::notificationPermissionOnClick
            )

        // exact alarm permission can't be requested upfront, it only redirects to Settings activity, therefore it's not directly handled from the app but it's just taken to Settings
        val exactAlarmPermissionItem =
            PermissionItem(
                title = stringProvider.tr(Translation.NOTIFICATIONS_EVENT),
                isGranted = viewModel.isExactAlarmPermissionEnabled(),
                request = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // This action exists only from API 31 (S), so on older versions the click
                        // does nothing.
                        val alarmSettingsIntent = Intent().apply {
                            action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                        }
                        launcher.launch(alarmSettingsIntent)
                    }
                },
            )

        // API 33 and above show both items, API 31–32 show only the alarm item, and anything older
        // gets an empty list.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(
                notificationCenterItem,
                exactAlarmPermissionItem
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> listOf(
                exactAlarmPermissionItem
            )

            else -> emptyList()
        }
    }
}
