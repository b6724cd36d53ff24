package cz.garrolix.androidtv.settings.applicationSettings;

import android.content.Context;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.DebugModeUtil;

/**
 * Turns the counted clicks on the version row into the debug-mode unlock and the message to show.
 */
public class AppSettingsPresenter {

    private final Context context;

    public AppSettingsPresenter(Context context) {
        this.context = context;
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    /**
     * Enables debug mode on activation. Returns the message to show, or null for none.
     */
    public String onDebugModeClick(ConsecutiveClickHelper.State state, DebugModeUtil debugModeUtil) {
        switch (state.getStateType()) {
            case DISPLAY_MESSAGE:
                return context.getResources().getQuantityString(R.plurals.debug_mode_remaining_clicks,
                        state.getRemainingClicks(), state.getRemainingClicks());
            case ACTIVATE:
                debugModeUtil.enableDebugMode();
                return context.getString(R.string.debug_mode_enabled);
            case ALREADY_ACTIVATED:
                return context.getString(R.string.debug_mode_already_enabled);
            default:
                return null;
        }
    }
}
