package cz.garrolix.android.legacy;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabActivity and TabHost only record the tabs and start no tab
 * content: empty ones in their place let the framework's tab code run. Its LocalActivityManager
 * would launch the tab activities through ActivityThread, which Robolectric does not set up for
 * that; here they are brought up as Robolectric brings up activities, and paused and resumed as the
 * tabs change.
 */
public final class RealTabs {
    private RealTabs() {
    }

    @Implements(TabActivity.class)
    public static class Tabs extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(LocalActivityManager.class)
    public static class Manager {
        /** Each tab's activity, with its state: 1 created, 2 started, 3 resumed. */
        private final Map<String, ActivityController<? extends Activity>> tabs = new LinkedHashMap<>();
        private final Map<ActivityController<? extends Activity>, Integer> states = new HashMap<>();
        private ActivityController<? extends Activity> current;
        private boolean resumed;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            ActivityController<? extends Activity> tab = tabs.get(id);
            if (current != null && current != tab) move(current, Math.min(states.get(current), 2));
            if (tab == null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                tab = Robolectric.buildActivity(type, intent).create().postCreate(null);
                tabs.put(id, tab);
                states.put(tab, 1);
            }
            current = tab;
            if (resumed) move(tab, 3);
            return tab.get().getWindow();
        }

        /** Moves a tab's activity up to started or resumed, or down to started (paused). */
        private void move(ActivityController<? extends Activity> tab, int state) {
            int now = states.get(tab);
            if (now < 2 && state >= 2) tab.start();
            if (now < 3 && state == 3) tab.resume();
            if (now == 3 && state < 3) tab.pause();
            states.put(tab, state);
        }

        @Implementation
        protected void dispatchResume() {
            resumed = true;
            if (current != null) move(current, 3);
        }

        @Implementation
        protected void dispatchPause(boolean finishing) {
            resumed = false;
            if (current != null) move(current, 2);
        }

        @Implementation
        protected void dispatchStop() {
            for (ActivityController<? extends Activity> tab : tabs.values()) {
                if (states.get(tab) >= 2) tab.stop();
                states.put(tab, 1);
            }
        }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<? extends Activity> tab = tabs.get(id);
            return tab == null ? null : tab.get();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return current == null ? null : current.get();
        }

        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            for (ActivityController<? extends Activity> tab : tabs.values()) {
                move(tab, Math.min(states.get(tab), 2));
                if (states.get(tab) == 2) tab.stop();
                tab.destroy();
            }
            tabs.clear();
            current = null;
        }
    }
}
