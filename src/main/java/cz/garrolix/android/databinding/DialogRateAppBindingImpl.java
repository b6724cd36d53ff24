/*
 * Wraps an inflated rate-app dialog. mapBindings sorts its four id-marked views into a five-slot
 * array, and the private constructor casts slots 1 to 4 and passes them to the base class. The
 * root then carries this binding and gets a rebind request that changes no views.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrolix.android.R;

/**
 * The binding of R.layout.dialog_rate_app: its views by id, no bound expressions.
 */
public class DialogRateAppBindingImpl extends DialogRateAppBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeRateMessageButton, 1);
    sViewsWithIds.put(R.id.dialogRateAppTitle, 2);
    sViewsWithIds.put(R.id.rateNowButton, 3);
    sViewsWithIds.put(R.id.rateNeverButton, 4);
  }

  public DialogRateAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogRateAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are not in slot order: slot 4, the rateNeverButton view, is passed before slot 3,
    // the rateNowButton view. Both are Button, so a swap here would still compile.
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (TextView) bindings[2], (Button) bindings[4],
        (Button) bindings[3]);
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
