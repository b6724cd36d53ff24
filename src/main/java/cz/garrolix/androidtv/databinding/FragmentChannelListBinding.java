/*
 * Declares the channel-list fragment binding: six public final references to views in
 * fragment_channel_list (four RecyclerViews, a FrameLayout and a MiddleView), set once by the
 * constructor. The static inflate overloads build a view tree from that layout, either under a
 * given parent or detached, and bind attaches a binding to an existing view of it. Each shorter
 * overload fills in DataBindingUtil's default component and delegates to a longer one, which
 * passes the layout id to ViewDataBinding.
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

public abstract class FragmentChannelListBinding extends ViewDataBinding {

    /**
     * Subclasses pass in views they have already looked up. The parameters follow the alphabetical
     * order of the field names, not the order of the views' slots, so match each argument to its
     * field by name.
     */
    protected FragmentChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView bottomList, android.widget.FrameLayout frame, androidx.recyclerview.widget.RecyclerView leftList, cz.garrolix.androidtv.channel.newlist.item.MiddleView middle, androidx.recyclerview.widget.RecyclerView rightList, androidx.recyclerview.widget.RecyclerView topList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomList = bottomList;
        this.frame = frame;
        this.leftList = leftList;
        this.middle = middle;
        this.rightList = rightList;
        this.topList = topList;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomList;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView leftList;
    @NonNull
    public final cz.garrolix.androidtv.channel.newlist.item.MiddleView middle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rightList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topList;

    @NonNull
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChannelListBinding>inflateInternal(inflater, R.layout.fragment_channel_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is detached and gets no parent-derived
        // layout parameters.
        return ViewDataBinding.<FragmentChannelListBinding>inflateInternal(inflater, R.layout.fragment_channel_list, null, false, component);
    }

    public static FragmentChannelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static FragmentChannelListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the given view, and
        // the result is cast to this type.
        return (FragmentChannelListBinding)bind(component, view, R.layout.fragment_channel_list);
    }
}
