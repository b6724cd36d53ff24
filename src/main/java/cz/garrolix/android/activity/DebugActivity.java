/*
 * Debug screen that lets a tester edit stored preferences, delete cache directories, shorten the
 * mobile-data warning timer, restart the app and trigger DebugViewModel actions. onCreate wires
 * each button to a preference write or a view-model call. onResume copies stored values back into
 * the text fields and toggle labels, which is why several handlers call recreate() after saving.
 * Numeric input is parsed before it is saved, and bad input only shows a toast. Results and errors
 * from the view model end in a toast or a SimpleAlertDialog.
 */
package cz.garrolix.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import cz.garrolix.android.databinding.ActivityDebugBinding;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.util.GeneralUtil;
import cz.garrolix.android.util.SimpleAlertDialog;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

@AndroidEntryPoint(AppCompatActivity.class)
public class DebugActivity extends Hilt_DebugActivity {

    /**
     * Fragment-manager tags that keep success dialogs and error dialogs apart.
     */
    private static final String SUCCESS_DIALOG_TAG = "success";
    private static final String ERROR_DIALOG_TAG = "error_dialog";

    @Inject
    AppPreferences appPreferences;
    @Inject
    NetInfoProvider netInfoProvider;
    @Inject
    RestartWrapper restartWrapper;
    @Inject
    ToastFactory toastFactory;
    @Inject
    PreferenceUtil2 preferenceUtil2;
    @Inject
    @Named("cacheDir")
    File cacheDir;
    @Inject
    @Named("httpCacheDir")
    File httpCacheDir;
    @Inject
    UiConstantsProvider uiConstantsProvider;
    @Inject
    @Named("mobileDataTimer")
    SimpleRepeatedTimer mobileDataTimer;
    /**
     * Assigned in onCreate from ViewModelProvider, so it is null before that point; the provider
     * returns the same view model again after a configuration change.
     */
    DebugViewModel viewModel;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private ActivityDebugBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: with Hilt's @AndroidEntryPoint the injected fields are filled during
        // super.onCreate, and every handler below reads them.
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(DebugViewModel.class);

        binding = ActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each view-model output is observed with this activity as lifecycle owner; the
        // success-toast observer ignores the value it receives.
        viewModel.getError().observe(this, this::displayErrorDialog);

        viewModel.getSuccessDialog().observe(this, this::displaySuccessDialog);

        viewModel.getSuccessToast().observe(this, o -> displayDoneToast());

        binding.debugRestart.setOnClickListener(view -> restartWrapper.restart());

        // Writes 0, then recreate() rebuilds the screen so that onResume shows the new count.
        binding.debugResetStartCount.setOnClickListener(view -> {
            appPreferences.setStartCount(0);
            recreate();
        });

        // Passes true only, so clicking again keeps the simulated mobile-data state on.
        binding.debugSimulateMobileData.setOnClickListener(view -> {
            netInfoProvider.setOnMobileData(true);
            displayDoneToast();
        });

        // Same pattern as several handlers below: read the stored flag, write its negation, then
        // refresh only that button's label instead of recreating.
        binding.debugDontDisplayRateDialogToggle.setOnClickListener(view -> {
            appPreferences.setNeverRate(!appPreferences.isNeverRate());
            updateDontDisplayRateDialogButton();
        });

        binding.debugMemoryDetailsToggle.setOnClickListener(view -> {
            appPreferences.setDisplayMemoryDetails(!appPreferences.isDisplayMemoryDetails());
            updateDisplayMemoryDetailsButton();
        });

        binding.debugVideoInfoToggle.setOnClickListener(view -> {
            appPreferences.setDisplayVideoInfo(!appPreferences.isDisplayVideoInfo());
            updateDisplayVideoInfoButton();
        });

        binding.debugRegisterToDrm.setOnClickListener(view -> viewModel.registerToDrm());

        binding.debugUnregisterFromDrm.setOnClickListener(view -> viewModel.unregisterToDrm());

        binding.togglePersonigoIdsVisibility.setOnClickListener(view -> viewModel.togglePersonigoIdsVisibility());

        // Deletes the tree under the httpCacheDir binding; the next handler does the same for
        // cacheDir.
        binding.debugDeleteHttpCache.setOnClickListener(view -> {
            GeneralUtil.deleteDirectoryTree(httpCacheDir);
            displayDoneToast();
        });

        binding.debugDeleteCache.setOnClickListener(view -> {
            GeneralUtil.deleteDirectoryTree(cacheDir);
            displayDoneToast();
        });

        binding.debugShortMobileDataWarningInterval.setOnClickListener(view -> {
            uiConstantsProvider.setShort(true);
            // 10000 ms sets the mobile-data timer interval to 10 seconds, together with the short
            // UI-constants flag.
            mobileDataTimer.setIntervalMillis(10000L);
            displayDoneToast();
        });

        binding.debugResourcesInfoToggle.setOnClickListener(view -> {
            appPreferences.setDisplayResourcesInfo(!appPreferences.isDisplayResourcesInfo());
            updateDisplayResourcesInfoButton();
        });

        binding.debugDebugLogsToggle.setOnClickListener(view -> {
            preferenceUtil2.setDebugLogs(!preferenceUtil2.getDebugLogs());
            updateDisplayDebugLogsButton();
        });

        // Stores a start count of 10 and clears the never-rate flag, then recreates the screen so
        // the fields reload.
        binding.debugShowRateDialogOnNextStart.setOnClickListener(view -> {
            appPreferences.setStartCount(10);
            appPreferences.setNeverRate(false);
            recreate();
        });

        binding.debugSaveCollectorHttpsUrl.setOnClickListener(view -> {
            // The text is saved exactly as entered, including an empty string.
            String url = binding.debugCollectorHttpsUrl.getText().toString();
            preferenceUtil2.setDebugCollectorHttpsUrl(url);
            recreate();
        });

        binding.debugSaveStartCount.setOnClickListener(view -> {
            try {
                // parseInt throws NumberFormatException for empty text, non-digits or values
                // outside the int range, for example "abc" or "3000000000". The catch then shows a
                // toast and logs, leaving the stored count and the screen unchanged. "-5" parses
                // and is saved.
                int count = Integer.parseInt(binding.debugStartCount.getText().toString());
                appPreferences.setStartCount(count);
                recreate();
            } catch (NumberFormatException e) {
                toastFactory.make("Invalid value", Toast.LENGTH_SHORT).show();
                Timber.e(e, "Invalid number format ");
            }
        });

        binding.debugSaveCollectorReportPeriodS.setOnClickListener(view -> {
            try {
                // Same parse-or-toast rule as the start count: only a value that fits in an int
                // reaches the preference.
                int reportPeriod = Integer.parseInt(binding.debugCollectorReportPeriodS.getText().toString());
                preferenceUtil2.setDebugCollectorReportPeriodS(reportPeriod);
                recreate();
            } catch (NumberFormatException e) {
                toastFactory.make("Invalid value", Toast.LENGTH_SHORT).show();
                Timber.e(e, "Invalid number format ");
            }
        });

        binding.debugSaveCollectorPlaybackTimeoutPeriodS.setOnClickListener(view -> {
            try {
                // Same rule for the playback timeout; a failed parse skips both the save and
                // recreate().
                int timeoutPeriod = Integer.parseInt(binding.debugCollectorPlaybackTimeoutPeriodS.getText().toString());
                preferenceUtil2.setDebugCollectorPlaybackTimeoutPeriodS(timeoutPeriod);
                recreate();
            } catch (NumberFormatException e) {
                toastFactory.make("Invalid value", Toast.LENGTH_SHORT).show();
                Timber.e(e, "Invalid number format ");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so stored values overwrite any text that was typed but not saved
        // before the activity paused.
        binding.debugStartCount.setText(String.valueOf(appPreferences.getStartCount()));
        binding.debugCollectorHttpsUrl.setText(preferenceUtil2.getDebugCollectorHttpsUrl());
        binding.debugCollectorReportPeriodS.setText(String.valueOf(preferenceUtil2.getDebugCollectorReportPeriodS()));
        binding.debugCollectorPlaybackTimeoutPeriodS.setText(String.valueOf(preferenceUtil2.getDebugCollectorPlaybackTimeoutPeriodS()));

        updateDontDisplayRateDialogButton();
        updateDisplayDebugLogsButton();
        updateDisplayResourcesInfoButton();
        updateDisplayMemoryDetailsButton();
        updateDisplayVideoInfoButton();
    }

    private void updateDisplayDebugLogsButton() {
        // Unlike the other label updaters, this one also forces the toggle visible each time it
        // runs.
        binding.debugDebugLogsToggle.setText("Debug logs: " + preferenceUtil2.getDebugLogs());
        binding.debugDebugLogsToggle.setVisibility(View.VISIBLE);
    }

    private void updateDisplayResourcesInfoButton() {
        binding.debugResourcesInfoToggle.setText("Display resources info: " + appPreferences.isDisplayResourcesInfo());
    }

    private void updateDisplayMemoryDetailsButton() {
        binding.debugMemoryDetailsToggle.setText("Display memory details: " + appPreferences.isDisplayMemoryDetails());
    }

    private void updateDisplayVideoInfoButton() {
        binding.debugVideoInfoToggle.setText("Display video info: " + appPreferences.isDisplayVideoInfo());
    }

    private void updateDontDisplayRateDialogButton() {
        binding.debugDontDisplayRateDialogToggle.setText("Don't display rate dialog: " + appPreferences.isNeverRate());
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy() so that every Disposable in the container is disposed
        // while the activity is still being torn down.
        disposables.clear();
        super.onDestroy();
    }

    public void displayDoneToast() {
        toastFactory.make("Done", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows responseContainer.toString() in a dialog; a null argument would throw at this call.
     */
    public void displaySuccessDialog(Object responseContainer) {
        SimpleAlertDialog dialog = new SimpleAlertDialog();
        dialog.setUp("Success", responseContainer.toString());
        dialog.show(getSupportFragmentManager(), SUCCESS_DIALOG_TAG);
    }

    public void displayErrorDialog(Throwable ex) {
        // The message, a blank line, then the full stack trace; a null message appears as the text
        // "null" through string concatenation.
        String message = ex.getMessage() + "\n\n" + Log.getStackTraceString(ex);
        SimpleAlertDialog dialog = new SimpleAlertDialog();
        dialog.setUp("Error", message);
        dialog.show(getSupportFragmentManager(), ERROR_DIALOG_TAG);
    }
}
