/*
 * Declares the binding for the view_progress_and_message layout, with five final view fields:
 * icon, message, messageView, progressView and viewProgressAndMessageRootLayout. A subclass
 * constructor supplies the views, and callers get an instance only through the static inflate and
 * bind methods. Both inflate variants call ViewDataBinding.inflateInternal with this layout's
 * resource id. Both bind variants call ViewDataBinding.bind with the same id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() and otherwise behave the
 * same.
 */
package cz.garrolix.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewProgressAndMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView message;
    @NonNull
    public final LinearLayout messageView;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final FrameLayout viewProgressAndMessageRootLayout;

    /**
     * The subclass calls this with views it has already found in the inflated layout, so each
     * field is set once and marked non-null. _localFieldCount is forwarded to ViewDataBinding.
     */
    protected ViewProgressAndMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView message, LinearLayout messageView, ProgressBar progressView,
            FrameLayout viewProgressAndMessageRootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.message = message;
        this.messageView = messageView;
        this.progressView = progressView;
        this.viewProgressAndMessageRootLayout = viewProgressAndMessageRootLayout;
    }

    @NonNull
    public static ViewProgressAndMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged. The only added value is the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProgressAndMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the data binding library mapping this layout id to a subclass of this
        // type. When attachToRoot is true, the inflated view is added to root.
        return (ViewProgressAndMessageBinding) ViewDataBinding.inflateInternal(inflater, cz.garrolix.androidtv.R.layout.view_progress_and_message, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProgressAndMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProgressAndMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the new view has no parent and is not
        // attached anywhere.
        return (ViewProgressAndMessageBinding) ViewDataBinding.inflateInternal(inflater, cz.garrolix.androidtv.R.layout.view_progress_and_message, null, false, component);
    }

    @NonNull
    public static ViewProgressAndMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProgressAndMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind with the layout id, so the binding is looked up
        // for the given view of this layout.
        return (ViewProgressAndMessageBinding)bind(component, view, cz.garrolix.androidtv.R.layout.view_progress_and_message);
    }
}
