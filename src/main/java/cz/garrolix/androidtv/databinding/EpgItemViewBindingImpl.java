/*
 * Connects the views of one item layout to the public fields of EpgItemViewBinding and keeps the
 * dirty flag that the data binding runtime checks. The public constructor has mapBindings collect
 * the views into a five-slot array, the private one casts the slots into the parent's fields, and
 * invalidateAll then schedules a pass. executeBindings only clears the flag, so this class never
 * writes to a view.
 */
package cz.garrolix.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.garrolix.androidtv.R;

public class EpgItemViewBindingImpl extends EpgItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with its slot in the array that mapBindings returns. Slot 0 is the
        // root, so these four ids take slots 1 to 4 and the count passed below is 5.
        sViewsWithIds.put(R.id.progress_background, 1);
        sViewsWithIds.put(R.id.program_day, 2);
        sViewsWithIds.put(R.id.program_title, 3);
        sViewsWithIds.put(R.id.program_time, 4);
    }

    public EpgItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EpgItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's argument order, not slot order: program_day
        // from slot 2 goes second, and progress_background from slot 1 goes last as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.epgItemLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // runs a rebinding if there are changed properties
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 keeps hasPendingBindings true until executeBindings resets
                // it to zero.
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
        // Any id is accepted and reported as set while nothing is stored, because this class has
        // no variable fields.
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
            // Reading and zeroing the flag under one lock means an invalidateAll on another thread
            // either lands before this swap and is consumed, or lands after it and stays pending.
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
