/*
 * Binds only the root of the vertical content item: no ids are mapped, no fields are observed, and
 * every rebind runs an empty executeBindings.
 */
package cz.garrolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of R.layout.row_content_item_vertical: its root, no bound expressions.
 */
public class RowContentItemVerticalBindingImpl extends RowContentItemVerticalBinding {


  public RowContentItemVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A local field count of 0 means ViewDataBinding allocates no observable field listeners for
    // this binding.
    super(bindingComponent, root, 0);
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
    // No bound values exist, so there is never pending work to report.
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
