/*
 * Exposes the six id-bearing views of epg_item_detail_view (one image, four text views and a
 * LinearLayout) as final fields that the constructor assigns once. Static inflate and bind
 * factories go with them. Factories without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with the layout id. EpgItemDetailViewBindingImpl
 * passes the views in from its mapped array, so the fields stay non-null for the life of the
 * binding as long as the layout keeps those ids.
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

public abstract class EpgItemDetailViewBinding extends ViewDataBinding {

    /**
     * View parameters are ordered alphabetically by field name, not by layout position, and a
     * subclass must pass its array slots in exactly this order.
     */
    protected EpgItemDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView detailImage, android.widget.TextView detailViewProgramDescription, android.widget.TextView detailViewProgramDetail, android.widget.TextView detailViewProgramName, android.widget.TextView detailViewProgramTime, android.widget.LinearLayout detailViewTimeFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailImage = detailImage;
        this.detailViewProgramDescription = detailViewProgramDescription;
        this.detailViewProgramDetail = detailViewProgramDetail;
        this.detailViewProgramName = detailViewProgramName;
        this.detailViewProgramTime = detailViewProgramTime;
        this.detailViewTimeFrame = detailViewTimeFrame;
    }
    /**
     * Filled from slot 1 of the mapped array, the entry for R.id.detail_image.
     */
    @NonNull
    public final android.widget.ImageView detailImage;
    @NonNull
    public final android.widget.TextView detailViewProgramDescription;
    @NonNull
    public final android.widget.TextView detailViewProgramDetail;
    @NonNull
    public final android.widget.TextView detailViewProgramName;
    @NonNull
    public final android.widget.TextView detailViewProgramTime;
    /**
     * Typed as LinearLayout, so a different view class at detail_view_time_frame makes the
     * subclass constructor throw ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout detailViewTimeFrame;

    @NonNull
    public static EpgItemDetailViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EpgItemDetailViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the view takes root's layout params but is not added to
        // root.
        return ViewDataBinding.<EpgItemDetailViewBinding>inflateInternal(inflater, R.layout.epg_item_detail_view, root, attachToRoot, component);
    }

    @NonNull
    public static EpgItemDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EpgItemDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the view and give it layout params.
        return ViewDataBinding.<EpgItemDetailViewBinding>inflateInternal(inflater, R.layout.epg_item_detail_view, null, false, component);
    }

    public static EpgItemDetailViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static EpgItemDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the binding already tagged on the view if there is one; otherwise it maps that
        // view's existing tree.
        return (EpgItemDetailViewBinding)bind(component, view, R.layout.epg_item_detail_view);
    }
}
