/*
 * Builds the event detail info binding by mapping the layout into nineteen slots: the root at
 * index 0 plus the eighteen ids listed in sViewsWithIds. The slots are passed to the parent
 * constructor in its own parameter order. The root goes in as the seventh argument and is reached
 * afterward through detailLayout. invalidateAll sets one dirty bit and schedules a rebind,
 * executeBindings only clears it, and the variable and field-change hooks do nothing, so the
 * binding carries view references and no bound data.
 */
package cz.garrolix.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.garrolix.androidtv.R;

public class EventDetailInfoViewBindingImpl extends EventDetailInfoViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nested ids, such as directors inside directors_layout, each get their own slot, because
        // mapBindings looks anywhere under the root and nesting does not change the index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.channel_and_time, 3);
        sViewsWithIds.put(R.id.more_info, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.creators_layout, 6);
        sViewsWithIds.put(R.id.directors_layout, 7);
        sViewsWithIds.put(R.id.directors, 8);
        sViewsWithIds.put(R.id.screenwriters_layout, 9);
        sViewsWithIds.put(R.id.screenwriters, 10);
        sViewsWithIds.put(R.id.actors_layout, 11);
        sViewsWithIds.put(R.id.actors, 12);
        sViewsWithIds.put(R.id.music_layout, 13);
        sViewsWithIds.put(R.id.music, 14);
        sViewsWithIds.put(R.id.unavailable_container, 15);
        sViewsWithIds.put(R.id.unavailable_image, 16);
        sViewsWithIds.put(R.id.unavailable_text, 17);
        sViewsWithIds.put(R.id.buttons_layout, 18);
    }

    public EventDetailInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must exceed the largest index in sViewsWithIds (18); otherwise storing slot
        // 18 would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EventDetailInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the parent's parameters. R.id.actors maps to 12,
        // so bindings[12] is the first view argument, and bindings[0], the root, is the seventh.
        // Each cast throws ClassCastException if the view at that id has another class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tag that mapBindings used to recognise the root, going through the parent's
        // field because this class keeps no separate reference to the root.
        this.detailLayout.setTag(null);
        // Tags the root with this binding, so bind or DataBindingUtil.getBinding on that view
        // returns this instance.
        setRootTag(root);
        // runs a rebinding if there are changed properties
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, so the first
                // executeBindings pass can clear it.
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
        // Every id is accepted and reported as set, and nothing is kept.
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
            // Read and reset happen together under the lock; nothing else follows, so a pass only
            // ends the pending state.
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
