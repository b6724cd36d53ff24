/*
 * Binds the debug screen layout, which has a ScrollView root, to 23 typed child views: four
 * EditTexts and nineteen Buttons. inflate() builds the view tree and passes its root to bind().
 * bind() looks up each child by R.id in a fixed order, stops at the first one it cannot find, and
 * throws NullPointerException carrying that ID's resource name. The private constructor runs only
 * after every lookup succeeds, so an ActivityDebugBinding never holds a null view. getRoot()
 * returns the ScrollView.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Reachable only through getRoot(); bind() casts the given view to ScrollView, so the layout
   * root must be a ScrollView or binding fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * findChildViewById is generic, so the declared field type decides the cast: a view of another
   * class under this ID fails with ClassCastException at the assignment in bind(), not with the
   * missing-ID error.
   */
  @NonNull
  public final EditText debugCollectorHttpsUrl;

  @NonNull
  public final EditText debugCollectorPlaybackTimeoutPeriodS;

  @NonNull
  public final EditText debugCollectorReportPeriodS;

  /**
   * Buttons are exposed as bare public final fields; no listeners are attached here, so whatever
   * holds the binding must wire up their clicks.
   */
  @NonNull
  public final Button debugDebugLogsToggle;

  @NonNull
  public final Button debugDeleteCache;

  @NonNull
  public final Button debugDeleteHttpCache;

  @NonNull
  public final Button debugDontDisplayRateDialogToggle;

  @NonNull
  public final Button debugMemoryDetailsToggle;

  @NonNull
  public final Button debugRegisterToDrm;

  @NonNull
  public final Button debugResetStartCount;

  @NonNull
  public final Button debugResourcesInfoToggle;

  @NonNull
  public final Button debugRestart;

  @NonNull
  public final Button debugSaveCollectorHttpsUrl;

  @NonNull
  public final Button debugSaveCollectorPlaybackTimeoutPeriodS;

  @NonNull
  public final Button debugSaveCollectorReportPeriodS;

  @NonNull
  public final Button debugSaveStartCount;

  @NonNull
  public final Button debugShortMobileDataWarningInterval;

  @NonNull
  public final Button debugShowRateDialogOnNextStart;

  @NonNull
  public final Button debugSimulateMobileData;

  /**
   * debugStartCount is an EditText even though it sits among Buttons; fields follow the
   * alphabetical order of their names, not the widget type.
   */
  @NonNull
  public final EditText debugStartCount;

  @NonNull
  public final Button debugUnregisterFromDrm;

  @NonNull
  public final Button debugVideoInfoToggle;

  @NonNull
  public final Button togglePersonigoIdsVisibility;

  /**
   * Private, so instances come only from bind() after all lookups succeed; parameters follow the
   * same alphabetical order as the fields.
   */
  private ActivityDebugBinding(@NonNull ScrollView rootView,
      @NonNull EditText debugCollectorHttpsUrl,
      @NonNull EditText debugCollectorPlaybackTimeoutPeriodS,
      @NonNull EditText debugCollectorReportPeriodS, @NonNull Button debugDebugLogsToggle,
      @NonNull Button debugDeleteCache, @NonNull Button debugDeleteHttpCache,
      @NonNull Button debugDontDisplayRateDialogToggle, @NonNull Button debugMemoryDetailsToggle,
      @NonNull Button debugRegisterToDrm, @NonNull Button debugResetStartCount,
      @NonNull Button debugResourcesInfoToggle, @NonNull Button debugRestart,
      @NonNull Button debugSaveCollectorHttpsUrl,
      @NonNull Button debugSaveCollectorPlaybackTimeoutPeriodS,
      @NonNull Button debugSaveCollectorReportPeriodS, @NonNull Button debugSaveStartCount,
      @NonNull Button debugShortMobileDataWarningInterval,
      @NonNull Button debugShowRateDialogOnNextStart, @NonNull Button debugSimulateMobileData,
      @NonNull EditText debugStartCount, @NonNull Button debugUnregisterFromDrm,
      @NonNull Button debugVideoInfoToggle, @NonNull Button togglePersonigoIdsVisibility) {
    this.rootView = rootView;
    this.debugCollectorHttpsUrl = debugCollectorHttpsUrl;
    this.debugCollectorPlaybackTimeoutPeriodS = debugCollectorPlaybackTimeoutPeriodS;
    this.debugCollectorReportPeriodS = debugCollectorReportPeriodS;
    this.debugDebugLogsToggle = debugDebugLogsToggle;
    this.debugDeleteCache = debugDeleteCache;
    this.debugDeleteHttpCache = debugDeleteHttpCache;
    this.debugDontDisplayRateDialogToggle = debugDontDisplayRateDialogToggle;
    this.debugMemoryDetailsToggle = debugMemoryDetailsToggle;
    this.debugRegisterToDrm = debugRegisterToDrm;
    this.debugResetStartCount = debugResetStartCount;
    this.debugResourcesInfoToggle = debugResourcesInfoToggle;
    this.debugRestart = debugRestart;
    this.debugSaveCollectorHttpsUrl = debugSaveCollectorHttpsUrl;
    this.debugSaveCollectorPlaybackTimeoutPeriodS = debugSaveCollectorPlaybackTimeoutPeriodS;
    this.debugSaveCollectorReportPeriodS = debugSaveCollectorReportPeriodS;
    this.debugSaveStartCount = debugSaveStartCount;
    this.debugShortMobileDataWarningInterval = debugShortMobileDataWarningInterval;
    this.debugShowRateDialogOnNextStart = debugShowRateDialogOnNextStart;
    this.debugSimulateMobileData = debugSimulateMobileData;
    this.debugStartCount = debugStartCount;
    this.debugUnregisterFromDrm = debugUnregisterFromDrm;
    this.debugVideoInfoToggle = debugVideoInfoToggle;
    this.togglePersonigoIdsVisibility = togglePersonigoIdsVisibility;
  }

  /**
   * Returns ScrollView instead of the interface's View, so callers can use scroll methods without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to LayoutInflater, because with true it would return the
    // parent instead of the layout root that bind() needs; the view is added to the parent below
    // instead.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out with id still
    // holding the absent view's ID, which the code after the block uses for the message.
    missingId: {
      id = R.id.debug_collector_https_url;
      // findChildViewById returns null when no child has the ID; lookups run in this fixed order,
      // so when several views are missing only the first one in this order is reported.
      EditText debugCollectorHttpsUrl = ViewBindings.findChildViewById(rootView, id);
      if (debugCollectorHttpsUrl == null) {
        break missingId;
      }

      id = R.id.debug_collector_playback_timeout_period_s;
      EditText debugCollectorPlaybackTimeoutPeriodS = ViewBindings.findChildViewById(rootView, id);
      if (debugCollectorPlaybackTimeoutPeriodS == null) {
        break missingId;
      }

      id = R.id.debug_collector_report_period_s;
      EditText debugCollectorReportPeriodS = ViewBindings.findChildViewById(rootView, id);
      if (debugCollectorReportPeriodS == null) {
        break missingId;
      }

      id = R.id.debug_debug_logs_toggle;
      Button debugDebugLogsToggle = ViewBindings.findChildViewById(rootView, id);
      if (debugDebugLogsToggle == null) {
        break missingId;
      }

      // IDs mix camelCase, such as debugDeleteCache, with snake_case, such as
      // debug_debug_logs_toggle; each R.id constant here must match the layout's id exactly, or
      // the code does not compile.
      id = R.id.debugDeleteCache;
      Button debugDeleteCache = ViewBindings.findChildViewById(rootView, id);
      if (debugDeleteCache == null) {
        break missingId;
      }

      id = R.id.debugDeleteHttpCache;
      Button debugDeleteHttpCache = ViewBindings.findChildViewById(rootView, id);
      if (debugDeleteHttpCache == null) {
        break missingId;
      }

      id = R.id.debug_dont_display_rate_dialog_toggle;
      Button debugDontDisplayRateDialogToggle = ViewBindings.findChildViewById(rootView, id);
      if (debugDontDisplayRateDialogToggle == null) {
        break missingId;
      }

      id = R.id.debug_memory_details_toggle;
      Button debugMemoryDetailsToggle = ViewBindings.findChildViewById(rootView, id);
      if (debugMemoryDetailsToggle == null) {
        break missingId;
      }

      id = R.id.debugRegisterToDrm;
      Button debugRegisterToDrm = ViewBindings.findChildViewById(rootView, id);
      if (debugRegisterToDrm == null) {
        break missingId;
      }

      id = R.id.debug_reset_start_count;
      Button debugResetStartCount = ViewBindings.findChildViewById(rootView, id);
      if (debugResetStartCount == null) {
        break missingId;
      }

      id = R.id.debug_resources_info_toggle;
      Button debugResourcesInfoToggle = ViewBindings.findChildViewById(rootView, id);
      if (debugResourcesInfoToggle == null) {
        break missingId;
      }

      id = R.id.debugRestart;
      Button debugRestart = ViewBindings.findChildViewById(rootView, id);
      if (debugRestart == null) {
        break missingId;
      }

      id = R.id.debug_save_collector_https_url;
      Button debugSaveCollectorHttpsUrl = ViewBindings.findChildViewById(rootView, id);
      if (debugSaveCollectorHttpsUrl == null) {
        break missingId;
      }

      id = R.id.debug_save_collector_playback_timeout_period_s;
      Button debugSaveCollectorPlaybackTimeoutPeriodS = ViewBindings.findChildViewById(rootView, id);
      if (debugSaveCollectorPlaybackTimeoutPeriodS == null) {
        break missingId;
      }

      id = R.id.debug_save_collector_report_period_s;
      Button debugSaveCollectorReportPeriodS = ViewBindings.findChildViewById(rootView, id);
      if (debugSaveCollectorReportPeriodS == null) {
        break missingId;
      }

      id = R.id.debug_save_start_count;
      Button debugSaveStartCount = ViewBindings.findChildViewById(rootView, id);
      if (debugSaveStartCount == null) {
        break missingId;
      }

      id = R.id.debug_short_mobile_data_warning_interval;
      Button debugShortMobileDataWarningInterval = ViewBindings.findChildViewById(rootView, id);
      if (debugShortMobileDataWarningInterval == null) {
        break missingId;
      }

      id = R.id.debug_show_rate_dialog_on_next_start;
      Button debugShowRateDialogOnNextStart = ViewBindings.findChildViewById(rootView, id);
      if (debugShowRateDialogOnNextStart == null) {
        break missingId;
      }

      id = R.id.debug_simulate_mobile_data;
      Button debugSimulateMobileData = ViewBindings.findChildViewById(rootView, id);
      if (debugSimulateMobileData == null) {
        break missingId;
      }

      // An EditText looked up among Buttons; a Button placed under this ID would fail the EditText
      // cast instead of taking the missing-ID path.
      id = R.id.debug_start_count;
      EditText debugStartCount = ViewBindings.findChildViewById(rootView, id);
      if (debugStartCount == null) {
        break missingId;
      }

      id = R.id.debugUnregisterFromDrm;
      Button debugUnregisterFromDrm = ViewBindings.findChildViewById(rootView, id);
      if (debugUnregisterFromDrm == null) {
        break missingId;
      }

      id = R.id.debug_video_info_toggle;
      Button debugVideoInfoToggle = ViewBindings.findChildViewById(rootView, id);
      if (debugVideoInfoToggle == null) {
        break missingId;
      }

      id = R.id.togglePersonigoIdsVisibility;
      Button togglePersonigoIdsVisibility = ViewBindings.findChildViewById(rootView, id);
      if (togglePersonigoIdsVisibility == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly; most arguments share the
      // Button type, so swapping two would still compile but bind the wrong buttons.
      return new ActivityDebugBinding((ScrollView) rootView, debugCollectorHttpsUrl,
          debugCollectorPlaybackTimeoutPeriodS, debugCollectorReportPeriodS, debugDebugLogsToggle,
          debugDeleteCache, debugDeleteHttpCache, debugDontDisplayRateDialogToggle,
          debugMemoryDetailsToggle, debugRegisterToDrm, debugResetStartCount,
          debugResourcesInfoToggle, debugRestart, debugSaveCollectorHttpsUrl,
          debugSaveCollectorPlaybackTimeoutPeriodS, debugSaveCollectorReportPeriodS,
          debugSaveStartCount, debugShortMobileDataWarningInterval, debugShowRateDialogOnNextStart,
          debugSimulateMobileData, debugStartCount, debugUnregisterFromDrm, debugVideoInfoToggle,
          togglePersonigoIdsVisibility);
    }
    // Example: with debugRestart absent, id equals R.id.debugRestart, getResourceName returns a
    // name ending in id/debugRestart, and the message becomes "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
