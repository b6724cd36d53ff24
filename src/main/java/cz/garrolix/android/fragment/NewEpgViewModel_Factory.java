/*
 * Builds NewEpgViewModel instances from four providers: the EPG repository, the main bus, the
 * channel repository and the IP channel repository. get() resolves every provider on each call and
 * constructs a new view model, so each call yields a separate instance. newInstance lets a caller
 * pass ready dependencies directly.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.EpgRepository;
import cz.garrolix.android.repository.channel.ChannelRepository;
import cz.garrolix.android.repository.channel.IpChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewEpgViewModel_Factory implements Factory<NewEpgViewModel> {
  private final Provider<EpgRepository> epgRepositoryProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<IpChannelRepository> ipChannelRepositoryProvider;

  public NewEpgViewModel_Factory(Provider<EpgRepository> epgRepositoryProvider,
      Provider<MainRxBus> mainRxBusProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<IpChannelRepository> ipChannelRepositoryProvider) {
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.ipChannelRepositoryProvider = ipChannelRepositoryProvider;
  }

  @Override
  public NewEpgViewModel get() {
    // All four providers are resolved anew on each call.
    return newInstance(epgRepositoryProvider.get(), mainRxBusProvider.get(), channelRepositoryProvider.get(), ipChannelRepositoryProvider.get());
  }

  public static NewEpgViewModel_Factory create(Provider<EpgRepository> epgRepositoryProvider,
      Provider<MainRxBus> mainRxBusProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<IpChannelRepository> ipChannelRepositoryProvider) {
    return new NewEpgViewModel_Factory(epgRepositoryProvider, mainRxBusProvider, channelRepositoryProvider, ipChannelRepositoryProvider);
  }

  /**
   * Used by get(); the arguments go to the NewEpgViewModel constructor in this order.
   */
  public static NewEpgViewModel newInstance(EpgRepository epgRepository, MainRxBus mainRxBus,
      ChannelRepository channelRepository, IpChannelRepository ipChannelRepository) {
    return new NewEpgViewModel(epgRepository, mainRxBus, channelRepository, ipChannelRepository);
  }
}
