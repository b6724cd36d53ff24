package cz.garrolix.android.screens.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

/** The home after sign-in: the server's content sections, each with its items. */
public class HomeTest extends PhoneTest {

    /** The texts that the Compose views under [view] show. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            // as Compose's test rule does: the pending measure and layout (which compose a lazy list's items) first
            ((ViewRootForTest) view).measureAndLayoutForTest();
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (AnnotatedString t : text) out.add(t.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    @Test
    public void homeShowsTheServersSectionsWithTheirItems() throws Exception {
        MainActivity main = signIn("demo", "demo");
        View home = main.findViewById(R.id.homeContainer);
        await(() -> texts(home).contains("Live now") && texts(home).contains("Movies"));
        await(() -> texts(home).contains("Silent River"));
    }
}
