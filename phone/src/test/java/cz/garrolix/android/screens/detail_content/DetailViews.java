/*
 * Finds and taps the content detail's views in two trees. In the home's Compose semantics nodes, a
 * section's row is found by its title text. In the activity's View hierarchy, a depth-first search
 * finds a shown TextView by exact text or by prefix. openHomeItem waits until a section's row has
 * a titled second item, then invokes the first item's click action and returns the second item's
 * first text.
 */
package cz.garrolix.android.screens.detail_content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.ArrayList;
import java.util.List;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import static cz.garrolix.android.app.PhoneTest.await;
import static cz.garrolix.android.app.PhoneTest.composeRoot;
import static cz.garrolix.android.app.PhoneTest.texts;
import kotlin.jvm.functions.Function0;

/** The app's views that the content detail's tests tap and read: the home's items (Compose) and the detail's texts. */
final class DetailViews {
    private DetailViews() {}

    /** Clicks the first item of the home's section [section] (its poster, the title under it); its title. */
    static String openHomeItem(MainActivity main, String section) throws InterruptedException {
        View home = main.findViewById(R.id.homeContainer);
        List<SemanticsNode> items = new ArrayList<>();
        await(() -> {
            SemanticsNode row = row(composeRoot(home), section);
            items.clear();
            if (row != null) items.addAll(row.getChildren());
            // Two children are needed, the poster and the title under it, and the title's text
            // must be present. The row is searched afresh on each try, so one that appears later
            // is still found.
            return items.size() > 1 && !texts(items.get(1)).isEmpty();
        });
        // The click is made by invoking the poster node's OnClick semantics action rather than by
        // a touch.
        AccessibilityAction<Function0<Boolean>> click = items.get(0).getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        click.getAction().invoke();
        return texts(items.get(1)).get(0);
    }

    /** The node after the section title [title] among its siblings: the section's row of items. */
    static SemanticsNode row(SemanticsNode node, String title) {
        if (node == null) return null;
        List<SemanticsNode> children = node.getChildren();
        // A child counts as the title only when its texts are exactly that one string, and the
        // last child has no sibling after it to return. A node's own children are checked before
        // any descent, so a match there wins over a deeper one.
        for (int i = 0; i + 1 < children.size(); i++) if (texts(children.get(i)).equals(List.of(title))) return children.get(i + 1);
        for (SemanticsNode child : children) {
            SemanticsNode found = row(child, title);
            if (found != null) return found;
        }
        return null;
    }

    static TextView shown(MainActivity main, String text) {
        return shown(main.getWindow().getDecorView(), text);
    }

    static TextView shown(View view, String text) {
        // Only shown views match, so hidden views with the same text are skipped. The first match
        // in depth-first child order is returned.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the view, or the row that takes its clicks. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The click goes to the nearest view, itself or an ancestor, that has a click listener.
        view.performClick();
    }

    static TextView startingWith(MainActivity main, String prefix) {
        return startingWith(main.getWindow().getDecorView(), prefix);
    }

    static TextView startingWith(View view, String prefix) {
        // This works like the exact-text search but matches on the start of the text, for labels
        // that end in a changing value.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(prefix)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = startingWith(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        return null;
    }
}
