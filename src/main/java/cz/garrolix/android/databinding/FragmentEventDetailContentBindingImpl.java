/*
 * Concrete data-binding class for the event detail content layout. Its static tables map 14
 * binding slots: slot 0 is the root NestedScrollView, slot 1 an untagged LinearLayout holding the
 * detail_card_info include in slot 2, and slots 3 to 13 the views reached by id. mapBindings fills
 * an array from these tables, and the private constructor hands the slots to the superclass. The
 * layout has no variables, so its only observed field is the included card binding; changes to it
 * set a dirty flag, and its bindings run inside executeBindings. Every method here that touches
 * mDirtyFlags does so while holding the instance lock.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEventDetailContentBindingImpl extends FragmentEventDetailContentBinding {

    /**
     * Records that the view in slot 1 contains the detail_card_info include, whose binding lands
     * in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 14 equals the bindings array length; the indices used below run from 0 to
        // 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"detail_card_info"},
            new int[] {2},
            new int[] {cz.garrolix.android.R.layout.detail_card_info});
        // Maps view ids to binding slots, and the constructor reads each slot with the matching
        // cast, e.g. the backdrop id maps to slot 4, which is cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cz.garrolix.android.R.id.backdropContainer, 3);
        sViewsWithIds.put(cz.garrolix.android.R.id.backdrop, 4);
        sViewsWithIds.put(cz.garrolix.android.R.id.playButtonsContainer, 5);
        sViewsWithIds.put(cz.garrolix.android.R.id.bigButton, 6);
        sViewsWithIds.put(cz.garrolix.android.R.id.playButtonSeparator, 7);
        sViewsWithIds.put(cz.garrolix.android.R.id.playLiveButton, 8);
        sViewsWithIds.put(cz.garrolix.android.R.id.description, 9);
        sViewsWithIds.put(cz.garrolix.android.R.id.buttonsContainer, 10);
        sViewsWithIds.put(cz.garrolix.android.R.id.seasonContainer, 11);
        sViewsWithIds.put(cz.garrolix.android.R.id.seasonName, 12);
        sViewsWithIds.put(cz.garrolix.android.R.id.episodesContainer, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentEventDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 14-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the single observed field cardInfo (local field
        // 0 in onFieldChange). The argument order must match the superclass constructor's
        // parameter order, not the slot numbers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (cz.garrolix.android.screens.detail.buttons.DetailBigButtonView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (cz.garrolix.android.databinding.DetailCardInfoBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (cz.garrolix.android.screens.detail.buttons.DetailBigButtonView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Links the included card binding to this one as its container.
        setContainedBinding(this.cardInfo);
        // Tags on the root and on the slot 1 view are cleared once the views are captured.
        this.eventDetailContentRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, even though no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sets only flag 1, the null entry in the mapping below; hasPendingBindings
                // still returns true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, because its pending state also counts in
        // hasPendingBindings.
        cardInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are clear at this point, so pending work can only come from the included card.
        if (cardInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included card so both share the same one.
        cardInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCardInfo((cz.garrolix.android.databinding.DetailCardInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardInfo(cz.garrolix.android.databinding.DetailCardInfoBinding CardInfo, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks flag 0; any specific fieldId returns false and leaves the flags
            // alone.
            case cz.garrolix.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the include runs, so a change arriving during the run sets a
            // fresh dirty bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // With no bindings of its own, the only work is executing pending bindings on cardInfo.
        executeBindingsOn(cardInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
