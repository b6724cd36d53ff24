/*
 * Shows a two-choice confirmation screen. Choosing yes resets stored preferences, rebuilds the
 * media player and relaunches the login screen as a fresh task. Leanback builds the screen through
 * onCreateGuidance and onCreateActions, then routes each click to onGuidedActionClicked, which
 * acts on the action id. The fields used by the yes path are injected in onViewCreated, so they
 * are only set once the view exists.
 */
package cz.garrolix.androidtv.settings.applicationSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.LocaleUtil;
import cz.garrolix.androidtv.util.PreferenceUtil;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ResetSettingsFragment extends GuidedStepSupportFragment {

    /**
     * Action ids compared in onGuidedActionClicked. They must stay distinct because both checks
     * run on every click.
     */
    private final int NO = 1;
    private final int YES = 2;

    public ResetSettingsFragment() {}

    @Inject MediaComponent mediaComponent;
    @Inject Context context;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills mediaComponent and context. Until this runs both are null, so the yes path relies
        // on the view having been created first.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // Title and message come from string resources; the breadcrumb and icon are left null.
        return new GuidanceStylist.Guidance(getResources().getString(R.string.reset_settings_title),
                getResources().getString(R.string.reset_settings_msg),
                null, null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {

        addAction(actions, NO, getResources().getString(R.string.no));

        addAction(actions, YES, getResources().getString(R.string.yes));

    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {

        if (action.getId() == NO) {
            // With no attached activity neither branch does anything, so a click after detach is
            // ignored.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        if (action.getId() == YES) {
            if (getActivity() != null) {
                Timber.d(LocaleUtil.getLanguage());
                PreferenceUtil.resetPreferences(getActivity());

                // The old player is released before a new one is set up with the injected context.
                mediaComponent.releasePlayer();
                mediaComponent.reinitPlayer(context);

                restartApp();
                getActivity().finish();
            }
        }
    }

    @Override
    public int onProvideTheme() {
        return R.style.resetFragmentTheme;
    }

    private void restartApp() {
        Intent i = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TASK combined with NEW_TASK removes the activities already in the task, so
        // LoginActivity starts as the root of a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void addAction(
            @NonNull final List<GuidedAction> actions, long actionId, String actionValue) {

        actions.add(
                new GuidedAction.Builder()
                        .id(actionId)
                        .title(actionValue)
                        .build());
    }
}
