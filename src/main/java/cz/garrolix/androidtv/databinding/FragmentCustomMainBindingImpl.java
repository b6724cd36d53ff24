/*
 * Connects the custom main layout's views to the binding fields. A static table assigns the four
 * children that have ids to slots 1 to 4, and mapBindings collects them with the root in slot 0.
 * The constructor casts every slot, including the root as RootFrameLayout. No variables are
 * declared, so the only state after construction is a dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package cz.garrolix.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.garrolix.androidtv.R;

public class FragmentCustomMainBindingImpl extends FragmentCustomMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.search_orb, 3);
        // The constructor's argument order differs from these slots: for example partner_logo is
        // slot 4 and becomes partnerLogo, while search_orb is slot 3 and becomes searchOrb.
        sViewsWithIds.put(R.id.partner_logo, 4);
    }

    public FragmentCustomMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCustomMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (cz.garrolix.androidtv.main.custom.RootFrameLayout) bindings[0]
            , (androidx.leanback.widget.SearchOrbView) bindings[3]
            );
        // The root is reached through rootLayout, because slot 0 went to the base class instead of
        // to a private field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // runs a rebinding if there are changed properties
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
        long dirtyFlags = 0;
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
