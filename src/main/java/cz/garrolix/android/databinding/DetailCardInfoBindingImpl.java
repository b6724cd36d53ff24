/*
 * Wraps an inflated title-card view tree. mapBindings places the ten id-marked views into an
 * eleven-slot array, and the private constructor casts slots 1 to 10 into the base fields. The
 * root then carries this binding and gets a rebind request, and no method reacts to variables or
 * field changes.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cz.garrolix.android.R;

/**
 * The binding of R.layout.detail_card_info: its views by id, no bound expressions.
 */
public class DetailCardInfoBindingImpl extends DetailCardInfoBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the base constructor's parameter order, so slot 2 is the LinearLayout
    // channelTitleContainer and slot 6 is the RatingBar rating. Reordering these entries puts a
    // view under a cast of the wrong type.
    sViewsWithIds.put(R.id.channelTitle, 1);
    sViewsWithIds.put(R.id.channelTitleContainer, 2);
    sViewsWithIds.put(R.id.date, 3);
    sViewsWithIds.put(R.id.duration, 4);
    sViewsWithIds.put(R.id.genres, 5);
    sViewsWithIds.put(R.id.rating, 6);
    sViewsWithIds.put(R.id.ratingAge, 7);
    sViewsWithIds.put(R.id.seasonCount, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.year, 10);
  }

  public DetailCardInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private DetailCardInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (RatingBar) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10]);
    // Drops the root's tag before setRootTag stores this binding on the root, where later lookups
    // from the view find it.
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
