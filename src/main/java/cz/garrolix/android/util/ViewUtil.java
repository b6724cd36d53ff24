/*
 * Static helpers for Android views: converting dp to pixels with the system display density,
 * building a centered, non-interactive TextView padded from dimension resources for use as a list
 * header, fading and sliding a view in or out, and changing selected margins while keeping the
 * rest. The helpers share no state and can be called in any order.
 */
package cz.garrolix.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.TextView;

import cz.garrolix.android.R;

public class ViewUtil {

    public static int dpToPx(int dp) {
        // Uses the system density rather than a context's, and the cast truncates: 3 dp at density
        // 1.5 gives 4.5, which becomes 4.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static TextView getHeaderTextView(Context context) {
        TextView headerTv = new TextView(context);
        // AbsListView.LayoutParams lets the view be added to a list as a header or item.
        headerTv.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT
        ));
        headerTv.setGravity(Gravity.CENTER);
        int vMarginRes = context.getResources().getDimensionPixelSize(R.dimen.list_vertical_margin);
        int hMarginRes = context.getResources().getDimensionPixelSize(R.dimen.list_horizontal_margin);
        headerTv.setPadding(hMarginRes, vMarginRes, hMarginRes, vMarginRes);
        headerTv.setFocusable(false);
        headerTv.setClickable(false);
        headerTv.setVisibility(View.VISIBLE);
        return headerTv;
    }

    public static void animateChange(View view, boolean visible, boolean slideDownFromTop) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Showing returns the view to zero offset and full opacity. Hiding moves it up by its
            // bottom coordinate, or down by its own height, and fades it out over 200 ms.
            // Visibility is not changed, so a hidden view keeps its layout space.
            view.animate()
                    .translationY(visible ? 0 : (slideDownFromTop ? -view.getBottom() : view.getHeight()))
                    .alpha(visible ? 1 : 0)
                    .setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator());
        } else {
            // Older API levels get no animation and remove the view from layout instead.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The cast needs the parent's params to be MarginLayoutParams, or a ClassCastException is
        // thrown.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(
                getMargin(left, marginLayoutParams.leftMargin),
                getMargin(top, marginLayoutParams.topMargin),
                getMargin(right, marginLayoutParams.rightMargin),
                getMargin(bottom, marginLayoutParams.bottomMargin)
        );
        // Setting the params again requests a layout pass so the new margins take effect.
        view.setLayoutParams(marginLayoutParams);
    }

    // A value of -1 keeps the current margin.
    private static int getMargin(int newMargin, int oldMargin) {
        return newMargin == -1 ? oldMargin : newMargin;
    }

}
