/*
 * Fills SearchAtvFragment's screen-manager bus field. injectMembers takes a value from the
 * provider at call time and assigns it directly, so the fragment's field has to be visible within
 * this package.
 */
package cz.garrolix.androidtv.search;

import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAtvFragment_MembersInjector
    implements MembersInjector<SearchAtvFragment> {
  private final Provider<ScreenManagerBus> mScreenManagerBusProvider;

  public SearchAtvFragment_MembersInjector(
      Provider<ScreenManagerBus> mScreenManagerBusProvider) {
    this.mScreenManagerBusProvider = mScreenManagerBusProvider;
  }

  public static MembersInjector<SearchAtvFragment> create(
      Provider<ScreenManagerBus> mScreenManagerBusProvider) {
    return new SearchAtvFragment_MembersInjector(mScreenManagerBusProvider);
  }

  @Override
  public void injectMembers(SearchAtvFragment instance) {
    injectMScreenManagerBus(instance, mScreenManagerBusProvider.get());
  }

  public static void injectMScreenManagerBus(
      SearchAtvFragment instance, ScreenManagerBus mScreenManagerBus) {
    instance.mScreenManagerBus = mScreenManagerBus;
  }
}
