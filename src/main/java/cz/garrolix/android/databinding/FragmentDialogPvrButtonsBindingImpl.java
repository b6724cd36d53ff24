/*
 * Binds the fragment_dialog_pvr_buttons layout through the data-binding library. The id table
 * sends buttonsContainer and title into slots of an array that mapBindings fills, and the private
 * constructor hands those slots to the superclass. The layout has no variables and no observed
 * fields, so rebinding does nothing.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;

/**
 * The binding of R.layout.fragment_dialog_pvr_buttons: its views by id, no bound expressions.
 */
public class FragmentDialogPvrButtonsBindingImpl extends FragmentDialogPvrButtonsBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
    // array length passed to mapBindings is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttonsContainer, 1);
    sViewsWithIds.put(R.id.title, 2);
  }

  public FragmentDialogPvrButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentDialogPvrButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (TextView) bindings[2]);
    // Clears the tag that mapBindings used to find the root, then stores this binding on the root
    // view so it can be found from the view later.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
