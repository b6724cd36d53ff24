/*
 * Supplies an existing ChannelListProgramAdapter with its EpgArrayAdapterCore and EpgRepository.
 * injectMembers resolves both providers given at construction, core first, and hands each value to
 * a static setter.
 */
package cz.garrolix.androidtv.channel.newlist.scroll;

import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterCore;
import cz.garrolix.androidtv.repository.epg.EpgRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelListProgramAdapter_MembersInjector implements MembersInjector<ChannelListProgramAdapter> {
  private final Provider<EpgArrayAdapterCore> coreProvider;

  private final Provider<EpgRepository> epgRepositoryProvider;

  public ChannelListProgramAdapter_MembersInjector(Provider<EpgArrayAdapterCore> coreProvider,
      Provider<EpgRepository> epgRepositoryProvider) {
    this.coreProvider = coreProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
  }

  public static MembersInjector<ChannelListProgramAdapter> create(
      Provider<EpgArrayAdapterCore> coreProvider, Provider<EpgRepository> epgRepositoryProvider) {
    return new ChannelListProgramAdapter_MembersInjector(coreProvider, epgRepositoryProvider);
  }

  @Override
  public void injectMembers(ChannelListProgramAdapter instance) {
    // Both values are fetched on every call, so an adapter injected twice gets whatever the
    // providers return the second time, whether a shared instance or a new one.
    injectCore(instance, coreProvider.get());
    injectEpgRepository(instance, epgRepositoryProvider.get());
  }

  public static void injectCore(
      ChannelListProgramAdapter instance, EpgArrayAdapterCore core) {
    instance.core = core;
  }

  /**
   * Writes the field without a setter method, so epgRepository, like core, must stay visible to
   * this package.
   */
  public static void injectEpgRepository(
      ChannelListProgramAdapter instance, EpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }
}
