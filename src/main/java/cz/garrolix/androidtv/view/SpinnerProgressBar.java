/*
 * A FrameLayout that fills itself with the spinner layout when it is constructed.
 */
package cz.garrolix.androidtv.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cz.garrolix.androidtv.R;

public class SpinnerProgressBar extends FrameLayout {
    public SpinnerProgressBar(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing attachToRoot as true makes the inflated views children of this frame.
        layoutInflater.inflate(R.layout.spinner_progress_bar_view, this, true);
    }
}
