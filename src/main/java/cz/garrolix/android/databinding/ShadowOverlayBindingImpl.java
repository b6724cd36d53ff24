/*
 * Concrete binding for the shadow overlay layout that finds its views once and binds no variables.
 * mapBindings fills seven slots: the root container goes in slot 0 and the six ids below go in
 * slots 1 to 6. The constructor forwards these slots to ShadowOverlayBinding. After that only
 * mDirtyFlags changes, set by invalidateAll and cleared by executeBindings.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

public class ShadowOverlayBindingImpl extends ShadowOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids plus the root make the 7 slots requested in the constructor, so an id added here
        // needs a new slot index and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdownContainer, 1);
        sViewsWithIds.put(R.id.availableInLabel, 2);
        sViewsWithIds.put(R.id.countdownTime, 3);
        sViewsWithIds.put(R.id.play_view, 4);
        sViewsWithIds.put(R.id.purchasableView, 5);
        sViewsWithIds.put(R.id.unavailableView, 6);
    }

    public ShadowOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShadowOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 2 (availableInLabel) comes first
        // and slot 0, the root FrameLayout, second.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
