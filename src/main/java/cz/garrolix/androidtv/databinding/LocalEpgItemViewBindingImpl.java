/*
 * Concrete LocalEpgItemViewBinding for a FrameLayout-rooted layout with nine id'd views below the
 * root. The root is bindings[0] and goes to the parent as cardLayout, so no separate root field is
 * kept and the tag is cleared through that field. Construction maps the tree, hands the cast views
 * to the parent, tags the root and invalidates. After that, invalidateAll, hasPendingBindings and
 * executeBindings share only the dirty bit.
 */
package cz.garrolix.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.garrolix.androidtv.R;

public class LocalEpgItemViewBindingImpl extends LocalEpgItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9; slot 0 has no entry because mapBindings fills it with the root itself.
        sViewsWithIds.put(R.id.progress_background, 1);
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.event_day, 3);
        sViewsWithIds.put(R.id.event_time, 4);
        sViewsWithIds.put(R.id.event_duration, 5);
        sViewsWithIds.put(R.id.watching_now, 6);
        sViewsWithIds.put(R.id.event_title, 7);
        sViewsWithIds.put(R.id.event_description, 8);
        sViewsWithIds.put(R.id.progress_frame, 9);
    }

    public LocalEpgItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LocalEpgItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is bindings[0], the root, so cardLayout is the layout root. The
        // other slots are picked by put order: for example, eventDescription is bindings[8] and
        // eventDuration is bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            );
        // cardLayout is already assigned by the super call, so its tag can be cleared here before
        // setRootTag attaches this binding.
        this.cardLayout.setTag(null);
        setRootTag(root);
        // runs a rebinding if there are changed properties
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 exists; assigning it marks a pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted, and nothing is stored.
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
            // Read and zeroed together, under the lock shared with invalidateAll.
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
