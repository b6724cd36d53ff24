/*
 * Fills the six dependency fields of a ProgramsDrawerFragment from six providers handed over at
 * construction. A caller builds the injector once, through create or the constructor, and then
 * calls injectMembers for each fragment instance. That method takes one value from each provider
 * and passes it to a static setter, which writes it straight into the matching fragment field. The
 * injector keeps no state beyond the six provider references.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.adapter.ProgramAdapter;
import cz.garrolix.android.common.media.queue.PlaybackQueue;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ProgramsDrawerFragment_MembersInjector implements MembersInjector<ProgramsDrawerFragment> {
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<ProgramAdapter> programAdapterProvider;

  private final Provider<StyledResourceProvider> styledResourceProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<PlaybackQueue> playbackQueueProvider;

  public ProgramsDrawerFragment_MembersInjector(Provider<MainRxBus> mainRxBusProvider,
      Provider<ProgramAdapter> programAdapterProvider,
      Provider<StyledResourceProvider> styledResourceProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<StringProvider> stringProvider,
      Provider<PlaybackQueue> playbackQueueProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.programAdapterProvider = programAdapterProvider;
    this.styledResourceProvider = styledResourceProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.stringProvider = stringProvider;
    this.playbackQueueProvider = playbackQueueProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It returns the injector typed as the
   * MembersInjector interface, so callers work only through injectMembers.
   */
  public static MembersInjector<ProgramsDrawerFragment> create(
      Provider<MainRxBus> mainRxBusProvider, Provider<ProgramAdapter> programAdapterProvider,
      Provider<StyledResourceProvider> styledResourceProvider, Provider<TimeInfo> timeInfoProvider,
      Provider<StringProvider> stringProvider,
      Provider<PlaybackQueue> playbackQueueProvider) {
    return new ProgramsDrawerFragment_MembersInjector(mainRxBusProvider, programAdapterProvider, styledResourceProvider, timeInfoProvider, stringProvider, playbackQueueProvider);
  }

  @Override
  public void injectMembers(ProgramsDrawerFragment instance) {
    // Each provider is asked again on every call, so a provider that yields fresh objects gives
    // every fragment its own value. Fields are set in the order shown; if, say,
    // timeInfoProvider.get throws, the first three fields are already assigned and the last three
    // are left as they were.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectProgramAdapter(instance, programAdapterProvider.get());
    injectStyledResourceProvider(instance, styledResourceProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectPlaybackQueue(instance, playbackQueueProvider.get());
  }

  public static void injectMainRxBus(ProgramsDrawerFragment instance, MainRxBus mainRxBus) {
    // Plain field assignment with no null check, so the fragment field must be visible from this
    // package.
    instance.mainRxBus = mainRxBus;
  }

  public static void injectProgramAdapter(ProgramsDrawerFragment instance,
      ProgramAdapter programAdapter) {
    instance.programAdapter = programAdapter;
  }

  /**
   * The activity qualifier marks which StyledResourceProvider binding this parameter expects when
   * more than one is bound.
   */
  @Named("activity")
  public static void injectStyledResourceProvider(ProgramsDrawerFragment instance,
      StyledResourceProvider styledResourceProvider) {
    instance.styledResourceProvider = styledResourceProvider;
  }

  public static void injectTimeInfo(ProgramsDrawerFragment instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectStringProvider(ProgramsDrawerFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectPlaybackQueue(ProgramsDrawerFragment instance,
      PlaybackQueue playbackQueue) {
    instance.playbackQueue = playbackQueue;
  }
}
