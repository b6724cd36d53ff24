/*
 * Concrete binding for the playback layout, which includes a nested layout and maps nine more
 * views by id. The constructor maps the tree into eleven slots, hands the views and the nested
 * binding to the base, and registers the nested binding so its changes flow back here.
 * Invalidating, checking for pending work, setting the lifecycle owner and executing bindings each
 * act on this binding and are then passed to the nested one, so both stay in step.
 */
package cz.garrolix.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.garrolix.androidtv.R;

public class FragmentPlaybackBindingImpl extends FragmentPlaybackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the eleven binding slots; only slot 0, the root, holds an include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include tagged view_progress_and_message inside the root goes into slot 1 and is
        // inflated from R.layout.view_progress_and_message.
        sIncludes.setIncludes(0, 
            new String[] {"view_progress_and_message"},
            new int[] {1},
            new int[] {R.layout.view_progress_and_message});
        // The mapped ids take slots 2 to 10 in layout order, for example R.id.player_surface_view
        // in slot 2 and R.id.video_info_text_custom in slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player_surface_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.radio_channel_view, 4);
        sViewsWithIds.put(R.id.radio_background, 5);
        sViewsWithIds.put(R.id.radio_logo, 6);
        sViewsWithIds.put(R.id.dim, 7);
        sViewsWithIds.put(R.id.video_info_text_layout, 8);
        sViewsWithIds.put(R.id.video_info_text_exo, 9);
        sViewsWithIds.put(R.id.video_info_text_custom, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: root 0, include 1, mapped views 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the nested binding; slots are then
        // passed in base parameter order, so bindings[7] (dim) comes first.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (ViewProgressAndMessageBinding) bindings[1]
            , (cz.garrolix.androidtv.view.ScalableSurfaceView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.exoplayer2.ui.SubtitleView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Registers the nested binding as observed field 0, so its changes reach onFieldChange and
        // its root is tied to this binding.
        setContainedBinding(this.messageView);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // runs a rebinding if there are changed properties
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks this binding's own state dirty; it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both rebind in the same pass.
        messageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, even when this binding's flags are zero.
        if (messageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; returns true for any id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding follows the same lifecycle as this one.
        messageView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, the nested binding registered in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageView((ViewProgressAndMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageView(ViewProgressAndMessageBinding MessageView, int fieldId) {
        // BR._all is 0 (see DataBinderMapperImpl.InnerBrLookup)
        if (fieldId == 0) {
            synchronized(this) {
                    // ORed so a pending 0x2 from invalidateAll is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset under one lock so a change arriving from another thread is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work as part of this pass.
        executeBindingsOn(messageView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageView
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
