/*
 * Signs in and waits until the home's Compose content shows the "Live now" and "Movies" section
 * titles, then the "Silent River" item. The home container hosts Compose, so its texts are read
 * from the semantics tree that composeRoot returns.
 */
package cz.garrolix.android.screens.home;

import android.view.View;

import java.util.List;

import org.junit.Test;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

/** The home after sign-in: the server's content sections, each with its items. */
public class HomeTest extends PhoneTest {

    @Test
    public void homeShowsTheServersSectionsWithTheirItems() throws Exception {
        MainActivity main = signIn("demo", "demo");
        View home = main.findViewById(R.id.homeContainer);
        await(() -> composeRoot(home) != null && texts(composeRoot(home)).containsAll(List.of("Live now", "Movies")));
        // Awaited on its own, since the items may show after the section titles.
        await(() -> texts(composeRoot(home)).contains("Silent River"));
    }
}
