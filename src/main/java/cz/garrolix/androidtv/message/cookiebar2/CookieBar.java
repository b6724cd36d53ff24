/*
 * Shows a message bar over an activity's window for a set time. The Builder collects the settings.
 * show() inflates the custom layout into the window's decor view, runs the initializer, then sets
 * the message and background. It adds the bar at the chosen gravity and plays the in animation.
 * After the duration, a delayed task plays the out animation and removes the bar when it ends, or
 * removes it at once when there is no out animation. setCustomView must be called before show().
 */
package cz.garrolix.androidtv.message.cookiebar2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cz.garrolix.androidtv.R;

/**
 * A message bar laid over the activity's window for a while: the custom layout, filled by its
 * initializer, with the message in its {@code R.id.tv_message} text view.
 */
public class CookieBar {

    public interface CustomViewInitializer {
        void initView(View view);
    }

    public static Builder build(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String message;
        /**
         * A Gravity value for the bar's frame layout params; 0 unless set.
         */
        private int gravity;
        private long duration;
        /**
         * A color resource id resolved in show(); 0 keeps the layout's own background.
         */
        private int backgroundColor;
        private int customView;
        private CustomViewInitializer initializer;
        /**
         * Animation resource ids; 0 means no animation on that side.
         */
        private int animationIn;
        private int animationOut;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCookiePosition(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }

        public Builder setCustomView(int layoutRes) {
            this.customView = layoutRes;
            return this;
        }

        public Builder setCustomViewInitializer(CustomViewInitializer initializer) {
            this.initializer = initializer;
            return this;
        }

        public Builder setAnimations(int animationIn, int animationOut) {
            this.animationIn = animationIn;
            this.animationOut = animationOut;
            return this;
        }

        /** Adds the bar to the window and removes it after the duration. */
        public View show() {
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
            View view = LayoutInflater.from(activity).inflate(customView, root, false);
            // The initializer runs before the message is set, so any text it puts in tv_message is
            // replaced.
            if (initializer != null) initializer.initView(view);
            TextView text = view.findViewById(R.id.tv_message);
            if (text != null) text.setText(message);
            if (backgroundColor != 0) view.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor));
            // The bar wraps its content and sits at the gravity within the decor view.
            root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            if (animationIn != 0) view.startAnimation(AnimationUtils.loadAnimation(activity, animationIn));
            // The duration is a delay in milliseconds, counted from when show() posts it.
            view.postDelayed(() -> {
                if (animationOut == 0) {
                    root.removeView(view);
                    return;
                }
                Animation out = AnimationUtils.loadAnimation(activity, animationOut);
                out.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) { }
                    @Override public void onAnimationRepeat(Animation animation) { }
                    @Override public void onAnimationEnd(Animation animation) {
                        // Removal is posted to the root so the view tree is not changed inside the
                        // animation's own end callback.
                        root.post(() -> root.removeView(view));
                    }
                });
                view.startAnimation(out);
            }, duration);
            // The returned view is the bar already added to the window.
            return view;
        }
    }
}
