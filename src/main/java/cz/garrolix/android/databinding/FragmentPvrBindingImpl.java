/*
 * Implements the recordings-screen binding. mapBindings fills a three-slot array, taking the
 * pvr_capacity include's binding from the include table and recordings from the id table, and the
 * private constructor passes them up. The capacity binding is registered as contained, and
 * invalidation, pending checks, the lifecycle owner and execution are forwarded to it, because
 * this layout binds nothing itself.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;

/**
 * The binding of R.layout.fragment_pvr: its views by id, no bound expressions.
 */
public class FragmentPvrBindingImpl extends FragmentPvrBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The pvr_capacity include sits in the root (slot 0); its binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"pvr_capacity"}, new int[] {1}, new int[] {R.layout.pvr_capacity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recordings, 2);
  }

  public FragmentPvrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has length 3: slot 0 holds the root, slot 1 the capacity binding and slot 2 the
    // recordings view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentPvrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (PvrCapacityBinding) bindings[1],
        (RecyclerView) bindings[2]);
    // Links the capacity binding to this one, so any rebind it requests is scheduled through this
    // binding.
    setContainedBinding(this.capacity);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    capacity.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work can only come from the include, because this layout has no expressions of its
    // own.
    return capacity.hasPendingBindings();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    capacity.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(capacity);
  }
}
