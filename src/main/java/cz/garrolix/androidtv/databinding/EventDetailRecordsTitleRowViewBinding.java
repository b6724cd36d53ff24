/*
 * Wraps event_detail_records_title_row_view, exposing its one id-bearing TextView as a final title
 * field and offering static inflate and bind factories. Each factory without a component argument
 * inserts DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that passes
 * R.layout.event_detail_records_title_row_view to ViewDataBinding.
 * EventDetailRecordsTitleRowViewBindingImpl takes the TextView from its mapped array and hands it
 * to the constructor, which stores it before any caller can see the binding.
 */
package cz.garrolix.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.androidtv.R;

public abstract class EventDetailRecordsTitleRowViewBinding extends ViewDataBinding {

    /**
     * The TextView must come from the layout's title id; the subclass passes slot 1 of its mapped
     * array.
     */
    protected EventDetailRecordsTitleRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public static EventDetailRecordsTitleRowViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EventDetailRecordsTitleRowViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root provides only layout params, and the caller adds the
        // view.
        return ViewDataBinding.<EventDetailRecordsTitleRowViewBinding>inflateInternal(inflater, R.layout.event_detail_records_title_row_view, root, attachToRoot, component);
    }

    @NonNull
    public static EventDetailRecordsTitleRowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EventDetailRecordsTitleRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so layout params come only from the layout's own
        // root element.
        return ViewDataBinding.<EventDetailRecordsTitleRowViewBinding>inflateInternal(inflater, R.layout.event_detail_records_title_row_view, null, false, component);
    }

    public static EventDetailRecordsTitleRowViewBinding bind(@NonNull View view) {
        // The default component may be null when none has been set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static EventDetailRecordsTitleRowViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the view's existing binding, or builds one by mapping that view's tree; the cast
        // relies on the layout id selecting this binding class.
        return (EventDetailRecordsTitleRowViewBinding)bind(component, view, R.layout.event_detail_records_title_row_view);
    }
}
