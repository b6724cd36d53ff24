/*
 * Brings the app up with no stored account, follows the start chain to the wizard's welcome step,
 * and captures that screen as text and as an image. The captured screen depends on the order of
 * the calls. launch starts LoginActivity. next waits for the wizard intent it fires. step polls
 * until the welcome step is current. Only then are the layout and drawing done.
 */
package cz.garrolix.androidtv;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.garrolix.androidtv.app.AppTest;
import cz.garrolix.androidtv.wizard.wizardv2.LoginWelcomeFragment;
import cz.garrolix.androidtv.wizard.wizardv2.WizardActivityV2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the TV app as on a fresh device: the replacement server, the API URL pointed at it, the
 * launcher activity, the start chain; prints the texts of the screen it reaches and writes it to
 * target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("server " + server.getBaseUrl());
        launch();
        // No account is stored, so LoginActivity is expected to start the wizard; next fails the
        // assertion if another activity is started first.
        Activity screen = next(WizardActivityV2.class);
        // Polls the main looper until the wizard's current guided step is the welcome fragment, or
        // times out after 15 s.
        step(screen, LoginWelcomeFragment.class);
        View root = screen.getWindow().getDecorView();
        // At mdpi one dp is one pixel, so 960x540 px matches the w960dp-h540dp qualifier and the
        // bitmap below; the explicit measure and layout give the decor view exactly those bounds
        // before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 960, 540);
        System.out.println("screen " + screen.getClass().getSimpleName() + ":");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        try (OutputStream out = new FileOutputStream(new File("target/start-screen.png"))) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("  " + ((TextView) view).getText());
        // Depth first in child order; every text gets the same two-space indent whatever its
        // depth.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
