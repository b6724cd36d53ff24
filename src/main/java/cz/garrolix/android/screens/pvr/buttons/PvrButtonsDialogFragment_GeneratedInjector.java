/*
 * Declares the method through which a dependency-injection component injects a
 * PvrButtonsDialogFragment's fields.
 */
package cz.garrolix.android.screens.pvr.buttons;

public interface PvrButtonsDialogFragment_GeneratedInjector {
  void injectPvrButtonsDialogFragment(PvrButtonsDialogFragment pvrButtonsDialogFragment);
}
