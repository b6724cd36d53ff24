/*
 * Concrete binding for search_pvr_group_row that finds its views once and holds no bound
 * variables. The constructor maps the view tree into a five-slot array, hands the slots to
 * SearchPvrGroupRowBinding, then marks itself dirty. executeBindings has nothing to set and only
 * clears mDirtyFlags, so the dirty bit records no more than whether a rebind is still pending.
 */
package cz.garrolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

public class SearchPvrGroupRowBindingImpl extends SearchPvrGroupRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, while slot 0 holds the root
        // FrameLayout; four ids plus the root give the 5 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_line, 1);
        sViewsWithIds.put(R.id.pvr_group_title, 2);
        sViewsWithIds.put(R.id.pvr_group_detail, 3);
        sViewsWithIds.put(R.id.pvr_group_indicator, 4);
    }

    public SearchPvrGroupRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchPvrGroupRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the superclass parameter order, not slot order: 1 left line, 3 detail, 4
        // indicator, 0 root background, 2 title.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.pvrGroupRowBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because the whole layout is the only thing that can be
            // invalidated.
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
