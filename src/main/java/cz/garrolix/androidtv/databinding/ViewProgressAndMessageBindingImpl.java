/*
 * Concrete binding for view_progress_and_message. The public constructor maps the layout's views
 * into an array through mapBindings and passes them to the superclass by index. It then marks the
 * root and calls invalidateAll. The layout has no variables, so setVariable returns true for any
 * id, onFieldChange returns false, and executeBindings only resets the dirty flags. mDirtyFlags is
 * read and written inside synchronized(this) by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package cz.garrolix.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewProgressAndMessageBindingImpl extends ViewProgressAndMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array, using slots 1 to 4. The constructor
        // reads slot 0 as the root FrameLayout, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cz.garrolix.androidtv.R.id.progress_view, 1);
        sViewsWithIds.put(cz.garrolix.androidtv.R.id.message_view, 2);
        sViewsWithIds.put(cz.garrolix.androidtv.R.id.icon, 3);
        sViewsWithIds.put(cz.garrolix.androidtv.R.id.message, 4);
    }

    public ViewProgressAndMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots: the root at index 0 plus the four views with ids. With no included
        // layouts, sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewProgressAndMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tag on the root layout, then setRootTag associates this binding with the
        // root.
        this.viewProgressAndMessageRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0, the single flag in the mapping below. hasPendingBindings then
                // reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones and is set to 0x1 by the constructor. It becomes zero
            // only in executeBindings, so a new instance always reports pending bindings.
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
        // Reads and clears the flags in one locked step, so an invalidateAll call cannot be lost
        // between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
