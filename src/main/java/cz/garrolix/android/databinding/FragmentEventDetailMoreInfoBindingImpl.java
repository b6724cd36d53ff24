/*
 * Implements the more-info binding. mapBindings walks the inflated tree into a ten-slot array,
 * using the include table for the card include and the id table for the other views, and the
 * private constructor passes those slots to the superclass. The card binding is registered as
 * contained, so invalidation, pending checks, the lifecycle owner and execution are forwarded to
 * it; this layout has no variables of its own.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cz.garrolix.android.R;

/**
 * The binding of R.layout.fragment_event_detail_more_info: its views by id and its included
 * bindings, no bound expressions.
 */
public class FragmentEventDetailMoreInfoBindingImpl extends FragmentEventDetailMoreInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The include sits inside the view in slot 1 and its binding lands in slot 3, which is why the
    // constructor reads cardInfo from bindings[3].
    sIncludes.setIncludes(1,
        new String[] {"detail_card_info"},
        new int[] {3},
        new int[] {R.layout.detail_card_info});
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 2 and 4 to 9; slot 0 is the root, and slots 1 and 3 come from the
    // include table.
    sViewsWithIds.put(R.id.tintedPoster, 2);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.actors, 5);
    sViewsWithIds.put(R.id.directors, 6);
    sViewsWithIds.put(R.id.music, 7);
    sViewsWithIds.put(R.id.screenwriters, 8);
    sViewsWithIds.put(R.id.origins, 9);
  }

  public FragmentEventDetailMoreInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentEventDetailMoreInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[5],
        (DetailCardInfoBinding) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[9],
        (TextView) bindings[8],
        (ImageView) bindings[2]);
    // Makes this binding the card binding's container, so a rebind that the card requests is
    // scheduled through this binding.
    setContainedBinding(this.cardInfo);
    ((View) bindings[1]).setTag(null);
    // The tags used for mapping are cleared on the view in slot 1 and on the root before the root
    // is given this binding's tag.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Invalidates the include first, then schedules this binding's own rebind.
    cardInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return cardInfo.hasPendingBindings();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    cardInfo.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(cardInfo);
  }
}
