/*
 * Finds the recording action's text view by its id, casts it into PvrButtonBinding and ties this
 * binding to the root view. Its overrides accept no variables and see no field changes, so
 * requestRebind leads only to an empty executeBindings.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrolix.android.R;

/**
 * The binding of R.layout.pvr_button: its views by id, no bound expressions.
 */
public class PvrButtonBindingImpl extends PvrButtonBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 matches the bindings[1] cast in the private constructor; changing one requires
    // changing the other.
    sViewsWithIds.put(R.id.button, 1);
  }

  public PvrButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private PvrButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1]);
    root.setTag(null);
    setRootTag(root);
    // Requests the first rebind; because executeBindings is empty, this changes no view.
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
