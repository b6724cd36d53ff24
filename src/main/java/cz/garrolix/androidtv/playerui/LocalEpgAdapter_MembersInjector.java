/*
 * Sets the EpgArrayAdapterCore field on a LocalEpgAdapter that already exists, instead of
 * constructing the adapter. The static injectCore lets a caller assign the field directly, without
 * going through a Provider.
 */
package cz.garrolix.androidtv.playerui;

import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalEpgAdapter_MembersInjector implements MembersInjector<LocalEpgAdapter> {
  private final Provider<EpgArrayAdapterCore> coreProvider;

  public LocalEpgAdapter_MembersInjector(Provider<EpgArrayAdapterCore> coreProvider) {
    this.coreProvider = coreProvider;
  }

  public static MembersInjector<LocalEpgAdapter> create(Provider<EpgArrayAdapterCore> coreProvider) {
    return new LocalEpgAdapter_MembersInjector(coreProvider);
  }

  @Override
  public void injectMembers(LocalEpgAdapter instance) {
    injectCore(instance, coreProvider.get());
  }

  public static void injectCore(LocalEpgAdapter instance, EpgArrayAdapterCore core) {
    // Writes the field directly, so core must be visible to this package; any value from the
    // Provider, including null, is stored as given.
    instance.core = core;
  }
}
