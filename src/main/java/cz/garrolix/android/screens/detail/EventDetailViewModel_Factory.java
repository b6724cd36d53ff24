/*
 * Produces EventDetailViewModel instances for Dagger from seven providers: a Context, an
 * EventDetailRepository, a PinInfo, a ChannelRepository, a MainRxBus, a StringProvider and a
 * DetailModelCreator.Factory. Each get() pulls one value from every provider and passes them
 * positionally to newInstance, which calls the constructor. create() only wraps the providers, so
 * no dependency is built until get() runs.
 */
package cz.garrolix.android.screens.detail;

import android.content.Context;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.entities.eventdetail.DetailModelCreator;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.EventDetailRepository;
import cz.garrolix.android.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  /**
   * Context comes from a provider like the rest, so this factory does not choose which Context the
   * view model gets.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EventDetailRepository> repositoryProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<MainRxBus> mainBusProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * The view model is handed a DetailModelCreator.Factory, not a DetailModelCreator.
   */
  private final Provider<DetailModelCreator.Factory> modelCreatorFactoryProvider;

  public EventDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<EventDetailRepository> repositoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<ChannelRepository> channelRepositoryProvider, Provider<MainRxBus> mainBusProvider,
      Provider<StringProvider> stringProvider,
      Provider<DetailModelCreator.Factory> modelCreatorFactoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.mainBusProvider = mainBusProvider;
    this.stringProvider = stringProvider;
    this.modelCreatorFactoryProvider = modelCreatorFactoryProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // Each call builds a new view model and asks every provider again. The values are passed in
    // the order context, event detail repository, pin info, channel repository, bus, strings,
    // model creator factory, which mirrors the constructor's parameters.
    return newInstance(contextProvider.get(), repositoryProvider.get(), pinInfoProvider.get(), channelRepositoryProvider.get(), mainBusProvider.get(), stringProvider.get(), modelCreatorFactoryProvider.get());
  }

  public static EventDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<EventDetailRepository> repositoryProvider, Provider<PinInfo> pinInfoProvider,
      Provider<ChannelRepository> channelRepositoryProvider, Provider<MainRxBus> mainBusProvider,
      Provider<StringProvider> stringProvider,
      Provider<DetailModelCreator.Factory> modelCreatorFactoryProvider) {
    return new EventDetailViewModel_Factory(contextProvider, repositoryProvider, pinInfoProvider, channelRepositoryProvider, mainBusProvider, stringProvider, modelCreatorFactoryProvider);
  }

  /**
   * Kept separate from get() so code that already holds all seven objects can build the view model
   * directly, without providers.
   */
  public static EventDetailViewModel newInstance(Context context,
      EventDetailRepository repository, PinInfo pinInfo, ChannelRepository channelRepository,
      MainRxBus mainBus, StringProvider stringProvider,
      DetailModelCreator.Factory modelCreatorFactory) {
    return new EventDetailViewModel(context, repository, pinInfo, channelRepository, mainBus, stringProvider, modelCreatorFactory);
  }
}
