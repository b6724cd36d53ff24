package cz.garrolix.android.screens.detail_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;
import kotlin.jvm.functions.Function0;

import static cz.garrolix.android.screens.detail_content.DetailViews.*;

/** The content detail of a series of the home: its more info and its seasons. */
@Config(qualifiers = "w400dp-h2000dp")
public class SeriesDetailTest extends PhoneTest {

    @Test
    public void seriesShowsMoreInfoAndItsSeasons() throws Exception {
        MainActivity main = signIn("demo", "demo");
        String series = openHomeItem(main, "Series");
        await(() -> shown(main, "More info") != null && shown(main, "Season 1") != null);
        tap(shown(main, "More info"));
        await(() -> startingWith(main, "Actors: ") != null);
        assertNotNull(shown(main, series));
        main.getOnBackPressedDispatcher().onBackPressed();
        await(() -> shown(main, "Season 1") != null);
        main.findViewById(R.id.seasonContainer).performClick();
        await(() -> main.findViewById(R.id.seasons) != null && main.findViewById(R.id.seasons).isShown());
        tap(shown(main.findViewById(R.id.seasons), "Season 1"));
        await(() -> main.findViewById(R.id.episodesContainer) != null && ((ViewGroup) main.findViewById(R.id.episodesContainer)).getChildCount() > 0);
    }
}
