/*
 * Builds the concrete binding for the episode row button layout from a root view. mapBindings
 * collects two slots, the root FrameLayout and the icon, and the private constructor passes them
 * to EventDetailEpisodeRowButtonBinding. The remaining methods keep a dirty flag under the
 * instance lock so that the runtime's rebind pass can consume it, but executeBindings updates no
 * view.
 */
package cz.garrolix.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.garrolix.androidtv.R;

public class EventDetailEpisodeRowButtonBindingImpl extends EventDetailEpisodeRowButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 goes to the icon id. Slot 0 is reserved for the root, so mapBindings is asked for
        // 2 slots.
        sViewsWithIds.put(R.id.icon, 1);
    }

    public EventDetailEpisodeRowButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EventDetailEpisodeRowButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the parent's parameters here: slot 0 becomes buttonLayout and slot 1
        // becomes icon.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.buttonLayout.setTag(null);
        // Records this binding on the root so that it can be looked up from the view.
        setRootTag(root);
        // runs a rebinding if there are changed properties
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 under the lock makes the following requestRebind find pending work.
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
        // Each id is answered true and nothing is kept, because the class has no variable fields.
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
        synchronized(this) {
            // The flag is copied and cleared together, so an invalidateAll made during the pass
            // stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
