/*
 * Implements the select-season binding. mapBindings fills a four-slot array from the id table, and
 * the private constructor passes the views up in the order the superclass expects. There are no
 * variables and no observed fields, so the overrides report nothing pending and accept no
 * variable.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;

/**
 * The binding of R.layout.fragment_event_detail_select_season: its views by id, no bound
 * expressions.
 */
public class FragmentEventDetailSelectSeasonBindingImpl extends FragmentEventDetailSelectSeasonBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // tintedPoster, seasons and closeButton take slots 1 to 3; slot 0 is the root, which is why
    // the length is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tintedPoster, 1);
    sViewsWithIds.put(R.id.seasons, 2);
    sViewsWithIds.put(R.id.closeButton, 3);
  }

  public FragmentEventDetailSelectSeasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentEventDetailSelectSeasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes closeButton, seasons and tintedPoster in that order, so the slots are
    // read in reverse: 3, 2, 1.
    super(bindingComponent, root, 0,
        (ImageView) bindings[3],
        (RecyclerView) bindings[2],
        (ImageView) bindings[1]);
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
