/*
 * Fills the four injected fields of ProgramCardView for Dagger, holding one Provider per field.
 * injectMembers asks each provider for an instance and writes it straight into the matching field.
 * The static inject methods each set a single field, so they can also be used one at a time.
 * create builds the injector from the four providers.
 */
package cz.garrolix.androidtv.cards;

import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.TimeInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramCardView_MembersInjector implements MembersInjector<ProgramCardView> {
  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<MediaComponent> mMediaComponentProvider;

  private final Provider<EpgArrayAdapterBus> mEpgArrayAdapterBusProvider;

  public ProgramCardView_MembersInjector(Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<MediaComponent> mMediaComponentProvider,
      Provider<EpgArrayAdapterBus> mEpgArrayAdapterBusProvider) {
    this.pinInfoProvider = pinInfoProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.mMediaComponentProvider = mMediaComponentProvider;
    this.mEpgArrayAdapterBusProvider = mEpgArrayAdapterBusProvider;
  }

  public static MembersInjector<ProgramCardView> create(Provider<PinInfo> pinInfoProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<MediaComponent> mMediaComponentProvider,
      Provider<EpgArrayAdapterBus> mEpgArrayAdapterBusProvider) {
    return new ProgramCardView_MembersInjector(pinInfoProvider, timeInfoProvider,
        mMediaComponentProvider, mEpgArrayAdapterBusProvider);
  }

  @Override
  public void injectMembers(ProgramCardView instance) {
    // get() is called on every injection, so whether cards share an instance depends on how each
    // provider is scoped.
    injectPinInfo(instance, pinInfoProvider.get());
    injectTimeInfo(instance, timeInfoProvider.get());
    injectMMediaComponent(instance, mMediaComponentProvider.get());
    injectMEpgArrayAdapterBus(instance, mEpgArrayAdapterBusProvider.get());
  }

  /**
   * Writes the field directly. This works because the field in ProgramCardView has package access
   * and both classes share a package.
   */
  public static void injectPinInfo(ProgramCardView instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  public static void injectTimeInfo(ProgramCardView instance, TimeInfo timeInfo) {
    instance.timeInfo = timeInfo;
  }

  public static void injectMMediaComponent(ProgramCardView instance, MediaComponent mMediaComponent) {
    instance.mMediaComponent = mMediaComponent;
  }

  public static void injectMEpgArrayAdapterBus(ProgramCardView instance,
      EpgArrayAdapterBus mEpgArrayAdapterBus) {
    instance.mEpgArrayAdapterBus = mEpgArrayAdapterBus;
  }
}
