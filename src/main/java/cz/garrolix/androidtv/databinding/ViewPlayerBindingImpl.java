/*
 * Builds the view_player binding. mapBindings walks the inflated tree once into an 18-slot array,
 * with slot 0 for the root LinearLayout and slots 1 to 17 for the views whose ids are in the
 * static table. The private constructor then casts each slot to its field type and passes it up.
 * The root is kept privately and tagged with this binding. The layout has no variables or observed
 * fields, so the rebind cycle only sets, tests and clears one dirty bit and changes no view.
 */
package cz.garrolix.androidtv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.garrolix.androidtv.R;

public class ViewPlayerBindingImpl extends ViewPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout order of the ids, from channel_number at 1 to pip_btn at 17. The
        // size 18 given to mapBindings is the highest slot plus one, so adding an id means raising
        // it too.
        sViewsWithIds.put(R.id.channel_number, 1);
        sViewsWithIds.put(R.id.channel_title, 2);
        sViewsWithIds.put(R.id.titles_separator, 3);
        sViewsWithIds.put(R.id.event_title, 4);
        sViewsWithIds.put(R.id.preview_layout, 5);
        sViewsWithIds.put(R.id.preview_image, 6);
        sViewsWithIds.put(R.id.preview_progress_bar, 7);
        sViewsWithIds.put(R.id.player_seekbar, 8);
        sViewsWithIds.put(R.id.player_seekbar_event_start_time, 9);
        sViewsWithIds.put(R.id.player_seekbar_event_end_time, 10);
        sViewsWithIds.put(R.id.control_buttons_layout, 11);
        sViewsWithIds.put(R.id.play_previous_btn, 12);
        sViewsWithIds.put(R.id.record_btn, 13);
        sViewsWithIds.put(R.id.play_next_btn, 14);
        sViewsWithIds.put(R.id.audio_btn, 15);
        sViewsWithIds.put(R.id.subtitles_btn, 16);
        sViewsWithIds.put(R.id.pip_btn, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to the parameter list: audioBtn takes slot 15, channelNumber 1,
        // pipBtn 17, and so on. Each cast must match the class the layout declares at that id.
        super(bindingComponent, root, 0
            , (cz.garrolix.androidtv.playerui.view.LanguageButton) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (cz.garrolix.android.seekbarpreview.library.PreviewSeekBar) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageButton) bindings[13]
            , (cz.garrolix.androidtv.playerui.view.LanguageButton) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then records this binding on the root so it
        // can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // runs a rebinding if there are changed properties
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 under the lock, then asks the base class to schedule a rebind, which
                // ends in executeBindings.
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
