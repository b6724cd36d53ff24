/*
 * Wraps an inflated episode row that has two nested bindings. The IncludedLayouts table tells
 * mapBindings which included layouts to bind and into which slots. The private constructor casts
 * the thirteen slots into the base fields and registers the nested bindings as contained. Every
 * later call to invalidateAll, hasPendingBindings, setLifecycleOwner or executeBindings is passed
 * on to both children, since this binding has no expressions of its own.
 */
package cz.garrolix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cz.garrolix.android.R;

/**
 * The binding of R.layout.detail_episode: its views by id and its included bindings, no bound
 * expressions.
 */
public class DetailEpisodeBindingImpl extends DetailEpisodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The view in slot 1, titleAndBackdropContainer, holds the shadow_overlay include, whose
    // binding goes to slot 4. Likewise, slot 2, recordControlButtonContainer, holds detail_button,
    // which is bound into slot 12.
    sIncludes.setIncludes(1,
        new String[] {"shadow_overlay"},
        new int[] {4},
        new int[] {R.layout.shadow_overlay});
    sIncludes.setIncludes(2,
        new String[] {"detail_button"},
        new int[] {12},
        new int[] {R.layout.detail_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backdrop, 3);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.description, 6);
    sViewsWithIds.put(R.id.duration, 7);
    sViewsWithIds.put(R.id.seasonAndEpisodeNumber, 8);
    sViewsWithIds.put(R.id.channelTitle, 9);
    sViewsWithIds.put(R.id.date, 10);
    sViewsWithIds.put(R.id.recordedFlag, 11);
  }

  public DetailEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DetailEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class order, not slot order: the first, backdrop, comes from slot
    // 3, and the second, channelTitle, is read from slot 9.
    super(bindingComponent, root, 0,
        (ImageView) bindings[3],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (DetailButtonBinding) bindings[12],
        (FrameLayout) bindings[2],
        (TextView) bindings[11],
        (TextView) bindings[8],
        (ShadowOverlayBinding) bindings[4],
        (TextView) bindings[5],
        (FrameLayout) bindings[1]);
    // Marks this binding as the container of each nested one, so their rebind requests are routed
    // through this binding.
    setContainedBinding(this.shadowOverlay);
    setContainedBinding(this.recordControlButton);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    root.setTag(null);
    setRootTag(root);
    // This runs after super has set shadowOverlay and recordControlButton, which the override
    // below dereferences.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    shadowOverlay.invalidateAll();
    recordControlButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while either nested binding has work queued; this binding itself never has any.
    return shadowOverlay.hasPendingBindings() || recordControlButton.hasPendingBindings();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    shadowOverlay.setLifecycleOwner(lifecycleOwner);
    recordControlButton.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(shadowOverlay);
    executeBindingsOn(recordControlButton);
  }
}
