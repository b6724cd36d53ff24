/*
 * Fills the injectable fields of an EventDetailFragment after the fragment already exists. The
 * injector keeps four providers, and injectMembers asks each for a value and hands it to a static
 * setter that writes one field. The fields are set by plain assignment, not through a constructor.
 */
package cz.garrolix.android.screens.detail;

import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<CardUtils> cardUtilsProvider;

  private final Provider<MainRxBus> mainBusProvider;

  private final Provider<ErrorToMessageConverter> errorToMessageConverterProvider;

  public EventDetailFragment_MembersInjector(Provider<PlayableFactory> playableFactoryProvider,
      Provider<CardUtils> cardUtilsProvider, Provider<MainRxBus> mainBusProvider,
      Provider<ErrorToMessageConverter> errorToMessageConverterProvider) {
    this.playableFactoryProvider = playableFactoryProvider;
    this.cardUtilsProvider = cardUtilsProvider;
    this.mainBusProvider = mainBusProvider;
    this.errorToMessageConverterProvider = errorToMessageConverterProvider;
  }

  /**
   * Returned as the MembersInjector interface; the providers are stored, not called, until
   * injectMembers runs.
   */
  public static MembersInjector<EventDetailFragment> create(
      Provider<PlayableFactory> playableFactoryProvider, Provider<CardUtils> cardUtilsProvider,
      Provider<MainRxBus> mainBusProvider,
      Provider<ErrorToMessageConverter> errorToMessageConverterProvider) {
    return new EventDetailFragment_MembersInjector(playableFactoryProvider, cardUtilsProvider, mainBusProvider, errorToMessageConverterProvider);
  }

  /**
   * Order is playable factory, card utils, bus, then error converter; if a provider throws, the
   * fields after it stay unset while earlier ones keep their new values.
   */
  @Override
  public void injectMembers(EventDetailFragment instance) {
    injectPlayableFactory(instance, playableFactoryProvider.get());
    injectCardUtils(instance, cardUtilsProvider.get());
    injectMainBus(instance, mainBusProvider.get());
    injectErrorToMessageConverter(instance, errorToMessageConverterProvider.get());
  }

  /**
   * The static setters let a single field be assigned on its own, and they write the fragment's
   * field directly, so that field must stay visible to this package.
   */
  public static void injectPlayableFactory(EventDetailFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  public static void injectCardUtils(EventDetailFragment instance, CardUtils cardUtils) {
    instance.cardUtils = cardUtils;
  }

  public static void injectMainBus(EventDetailFragment instance, MainRxBus mainBus) {
    instance.mainBus = mainBus;
  }

  public static void injectErrorToMessageConverter(EventDetailFragment instance,
      ErrorToMessageConverter errorToMessageConverter) {
    instance.errorToMessageConverter = errorToMessageConverter;
  }
}
