/*
 * Takes the root LinearLayout from slot 0 of the mapped array and the time and title texts from
 * slots 1 and 2, then passes all three to ProgramGroupRowBinding. The overrides declare no
 * variables or observed fields, so nothing is ever rebound.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrolix.android.R;

/**
 * The binding of R.layout.program_group_row: its views by id, no bound expressions.
 */
public class ProgramGroupRowBindingImpl extends ProgramGroupRowBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.programGroupTime, 1);
    sViewsWithIds.put(R.id.programGroupTitle, 2);
  }

  public ProgramGroupRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 covers slots 0 to 2; slot 0 holds the root view, which the constructor below casts to
    // LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ProgramGroupRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[0],
        (TextView) bindings[1],
        (TextView) bindings[2]);
    // Clears the root's tag after mapping, which leaves it free for setRootTag to record this
    // binding.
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
