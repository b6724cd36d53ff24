/*
 * Sets the TimeInfo field of a ProgramDetailListRowPresenter through Dagger's MembersInjector
 * contract. create wraps a provider, and injectMembers asks that provider for a value and passes
 * it to the static setter.
 */
package cz.garrolix.androidtv.homescreen.component;

import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDetailListRowPresenter_MembersInjector implements MembersInjector<ProgramDetailListRowPresenter> {
  private final Provider<TimeInfo> timeInfoProvider;

  public ProgramDetailListRowPresenter_MembersInjector(Provider<TimeInfo> timeInfoProvider) {
    this.timeInfoProvider = timeInfoProvider;
  }

  public static MembersInjector<ProgramDetailListRowPresenter> create(
      Provider<TimeInfo> timeInfoProvider) {
    return new ProgramDetailListRowPresenter_MembersInjector(timeInfoProvider);
  }

  @Override
  public void injectMembers(ProgramDetailListRowPresenter instance) {
    injectTimeInfo(instance, timeInfoProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a caller that already holds a TimeInfo can
   * use it without a provider.
   */
  public static void injectTimeInfo(ProgramDetailListRowPresenter instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }
}
