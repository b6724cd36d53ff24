/*
 * Concrete binding for channel_list_channel_view. mapBindings fills a seven-slot array: slot 0
 * holds the LinearLayout root and slots 1 to 6 hold the views listed in sViewsWithIds. The
 * constructor passes the six child views to the parent and keeps the root here. A single dirty bit
 * is set when the binding is built and cleared by executeBindings, which writes nothing to the
 * views.
 */
package cz.garrolix.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.garrolix.androidtv.R;

public class ChannelListChannelViewBindingImpl extends ChannelListChannelViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the ids listed here, from frame at 1 to event_progress at 6.
        // mapBindings puts each view it finds with one of these ids into the matching slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.channel_number, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.channel_title, 4);
        sViewsWithIds.put(R.id.event_title, 5);
        sViewsWithIds.put(R.id.event_progress, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChannelListChannelViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root slot plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChannelListChannelViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so each one picks its slot by view:
        // channelNumber is slot 2, channelTitle is 4, frame is 1 and logo is 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // The root is kept only here, cast to LinearLayout, so the layout must have a LinearLayout
        // at its top.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // runs a rebinding if there are changed properties
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with bit 0, the only flag defined, before
                // requestRebind schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // After the constructor, mDirtyFlags is 0x1 and hasPendingBindings returns true. Once this
        // block swaps it to 0, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
