/*
 * Dagger members injector that sets the pvrButtonAdapter field of an already created
 * PvrButtonsDialogFragment, taking the adapter from a Provider when injectMembers runs.
 */
package cz.garrolix.android.screens.pvr.buttons;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PvrButtonsDialogFragment_MembersInjector implements MembersInjector<PvrButtonsDialogFragment> {
  private final Provider<PvrButtonAdapter> pvrButtonAdapterProvider;

  public PvrButtonsDialogFragment_MembersInjector(Provider<PvrButtonAdapter> pvrButtonAdapterProvider) {
    this.pvrButtonAdapterProvider = pvrButtonAdapterProvider;
  }

  public static MembersInjector<PvrButtonsDialogFragment> create(
      Provider<PvrButtonAdapter> pvrButtonAdapterProvider) {
    return new PvrButtonsDialogFragment_MembersInjector(pvrButtonAdapterProvider);
  }

  @Override
  public void injectMembers(PvrButtonsDialogFragment instance) {
    // Resolves the adapter at injection time rather than at construction, so each injected
    // fragment gets whatever the provider returns at that moment.
    injectPvrButtonAdapter(instance, pvrButtonAdapterProvider.get());
  }

  public static void injectPvrButtonAdapter(PvrButtonsDialogFragment instance,
      PvrButtonAdapter pvrButtonAdapter) {
    // Direct field write: the fragment's field must be visible from this package, and the fragment
    // has no adapter until this runs.
    instance.pvrButtonAdapter = pvrButtonAdapter;
  }
}
