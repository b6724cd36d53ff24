/*
 * Implements the event-detail root binding. mapBindings fills a three-slot array with the root,
 * loadingOverlay in slot 1 and progressBar in slot 2, and the private constructor passes those
 * views up. With no variables and no observed fields, invalidateAll only schedules a rebind and
 * executeBindings has nothing to do.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrolix.android.R;

/**
 * The binding of R.layout.fragment_event_detail_root: its views by id, no bound expressions.
 */
public class FragmentEventDetailRootBindingImpl extends FragmentEventDetailRootBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This id-to-slot table is read by mapBindings, and the array length of 3 is the highest slot
    // plus one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingOverlay, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
  }

  public FragmentEventDetailRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentEventDetailRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (ProgressBar) bindings[2]);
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
    // Always false, because nothing can become pending when the layout binds no expressions.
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
