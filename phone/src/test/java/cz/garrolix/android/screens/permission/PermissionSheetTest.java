/*
 * Starts with notifications disabled, signs in, and waits for the permission bottom sheet to
 * expand and its notifications item to read "Permission not allowed". Clicking that item through
 * its Compose semantics must ask the activity for POST_NOTIFICATIONS alone. The test then grants
 * the permission, enables notifications and delivers the result to the activity, after which the
 * item must read "Permission allowed". The helpers find the item by walking the semantics tree
 * from the sheet's Compose root.
 */
package cz.garrolix.android.screens.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowChoreographer;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

/** The permission sheet: the notification permission's state, and asking the system for it. */
public class PermissionSheetTest extends PhoneTest {

    /**
     * The visible title of the sheet's notifications item.
     */
    private static final String NOTIFICATIONS = "Notifications general";

    /** The clickable item of the sheet titled [title] (its title and state line). */
    private static SemanticsNode item(SemanticsNode node, String title) {
        // Depth first, parent before children: the first node that has an OnClick action and whose
        // texts include the title is returned, and null if no node matches.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts(node).contains(title)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = item(child, title);
            if (found != null) return found;
        }
        return null;
    }

    private static String state(View sheet) {
        SemanticsNode root = composeRoot(sheet);
        SemanticsNode item = root == null ? null : item(root, NOTIFICATIONS);
        // Index 1 is the line after the title, the permission's state. The result is null while
        // the sheet has no Compose root or no such item.
        return item == null ? null : texts(item).get(1);
    }

    @Test
    public void sheetShowsTheNotificationPermissionAndAsksForIt() throws Exception {
        // the sheet's animation runs forever: frames come as the test's clock goes on, not at once
        ShadowChoreographer.setPaused(true);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Disabled before sign-in, so the sheet first shows the permission as not allowed.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = signIn("demo", "demo");
        View sheet = main.findViewById(R.id.bottomSheetPermissionRoot);
        await(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);
        await(() -> "Permission not allowed".equals(state(sheet)));

        // The click runs the node's OnClick semantics action directly, so no layout or touch
        // hit-testing is needed.
        AccessibilityAction<Function0<Boolean>> click = item(composeRoot(sheet), NOTIFICATIONS).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        await(() -> shadowOf(main).getLastRequestedPermission() != null);
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The request must ask for POST_NOTIFICATIONS and nothing else.
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // the user allows it: the system grants the permission, and notifications are on
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(notifications).setNotificationsEnabled(true);
        // The request's own code and permissions are handed back, so the activity can match the
        // result to the request it made.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        await(() -> "Permission allowed".equals(state(sheet)));
    }
}
