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

/** Recording a coming programme from its content detail, and deleting the recording. */
@Config(qualifiers = "w400dp-h2000dp")
public class RecordContentTest extends PhoneTest {

    @Test
    public void recordAndDeleteAComingProgramme() throws Exception {
        MainActivity main = signIn("demo", "demo");
        String title = openHomeItem(main, "Coming up");
        await(() -> shown(main, "Record") != null);
        tap(shown(main, "Record"));
        await(() -> shown(main, "Remove") != null);
        assertEquals(List.of(title), server.getRecordedTitles("demo"));
        tap(shown(main, "Remove"));
        await(() -> shown(main, "Record") != null);
        assertTrue(server.getRecordedTitles("demo").isEmpty());
    }
}
