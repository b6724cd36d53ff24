/*
 * Runs the app from its launcher activity against the local server until the sign-in screen is
 * ready. It then lays the window out at a fixed 360×640 size and lists its visible texts, depth
 * first. Finally it draws the window into a bitmap of the same size.
 */
package cz.garrolix.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.app.PhoneTest;

/**
 * Starts the phone app as on a fresh install: the replacement server, the API URL setting pointed
 * at it, the launcher activity, the start chain; prints the texts of the screen it reaches and
 * writes it to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPhone extends PhoneTest {

    @Test
    public void start() throws Exception {
        System.out.println("server " + server.getBaseUrl());
        launch();
        Activity screen = next(LoginActivity.class);
        // The sign-in screen fills in after it starts, so the test waits until its register button
        // shows before capturing it.
        await(() -> screen.findViewById(R.id.loginRegister).isShown());
        View root = screen.getWindow().getDecorView();
        // Measured and laid out at exactly the bitmap's size, so the drawing below fills the
        // 360×640 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        System.out.println("screen " + screen.getClass().getSimpleName() + ":");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If target is missing, FileOutputStream
        // throws FileNotFoundException.
        try (OutputStream out = new FileOutputStream(new File("target/start-screen.png"))) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so returning here skips the
        // whole hidden subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead. A view with neither text nor hint prints
            // nothing, and a null hint is handled by the check below.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
