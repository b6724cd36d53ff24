/*
 * Fills five fields of a HomeScreenFragment for Dagger member injection. The constructor or create
 * stores the providers, and injectMembers pulls one value per field and writes it through the
 * matching static inject method. A single ScheduledTask provider feeds two fields,
 * continueWatchingAutoplayTask and updateAdaptersTask.
 */
package cz.garrolix.androidtv.homescreen;

import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.playback.media.MediaComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeScreenFragment_MembersInjector implements MembersInjector<HomeScreenFragment> {
  /**
   * One provider shared by both ScheduledTask fields of the fragment.
   */
  private final Provider<ScheduledTask> continueWatchingAutoplayTaskAndUpdateAdaptersTaskProvider;

  private final Provider<MediaComponent> mediaComponentProvider;

  private final Provider<MainRxBus> mainBusProvider;

  private final Provider<HomeScreenBus> homeScreenBusProvider;

  private final Provider<ScreenManagerBus> screenManagerBusProvider;

  public HomeScreenFragment_MembersInjector(
      Provider<ScheduledTask> continueWatchingAutoplayTaskAndUpdateAdaptersTaskProvider,
      Provider<MediaComponent> mediaComponentProvider, Provider<MainRxBus> mainBusProvider,
      Provider<HomeScreenBus> homeScreenBusProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider) {
    this.continueWatchingAutoplayTaskAndUpdateAdaptersTaskProvider = continueWatchingAutoplayTaskAndUpdateAdaptersTaskProvider;
    this.mediaComponentProvider = mediaComponentProvider;
    this.mainBusProvider = mainBusProvider;
    this.homeScreenBusProvider = homeScreenBusProvider;
    this.screenManagerBusProvider = screenManagerBusProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<HomeScreenFragment> create(
      Provider<ScheduledTask> continueWatchingAutoplayTaskAndUpdateAdaptersTaskProvider,
      Provider<MediaComponent> mediaComponentProvider, Provider<MainRxBus> mainBusProvider,
      Provider<HomeScreenBus> homeScreenBusProvider,
      Provider<ScreenManagerBus> screenManagerBusProvider) {
    return new HomeScreenFragment_MembersInjector(continueWatchingAutoplayTaskAndUpdateAdaptersTaskProvider, mediaComponentProvider, mainBusProvider, homeScreenBusProvider, screenManagerBusProvider);
  }

  @Override
  public void injectMembers(HomeScreenFragment instance) {
    // get is called once per field, so the two task fields hold the same object only if the
    // provider returns the same instance each time. With a provider that creates a new task on
    // every call, they are two independent tasks.
    injectContinueWatchingAutoplayTask(instance, continueWatchingAutoplayTaskAndUpdateAdaptersTaskProvider.get());
    injectUpdateAdaptersTask(instance, continueWatchingAutoplayTaskAndUpdateAdaptersTaskProvider.get());
    // Each remaining dependency comes from its own provider and is fetched again on every
    // injectMembers call.
    injectMediaComponent(instance, mediaComponentProvider.get());
    injectMainBus(instance, mainBusProvider.get());
    injectHomeScreenBus(instance, homeScreenBusProvider.get());
    injectScreenManagerBus(instance, screenManagerBusProvider.get());
  }

  /**
   * Direct assignment with no null check; calling it again replaces the previous task.
   */
  public static void injectContinueWatchingAutoplayTask(HomeScreenFragment instance,
      ScheduledTask continueWatchingAutoplayTask) {
    instance.continueWatchingAutoplayTask = continueWatchingAutoplayTask;
  }

  public static void injectUpdateAdaptersTask(HomeScreenFragment instance,
      ScheduledTask updateAdaptersTask) {
    instance.updateAdaptersTask = updateAdaptersTask;
  }

  public static void injectMediaComponent(HomeScreenFragment instance,
      MediaComponent mediaComponent) {
    instance.mediaComponent = mediaComponent;
  }

  public static void injectMainBus(HomeScreenFragment instance, MainRxBus mainBus) {
    instance.mainBus = mainBus;
  }

  public static void injectHomeScreenBus(HomeScreenFragment instance, HomeScreenBus homeScreenBus) {
    instance.homeScreenBus = homeScreenBus;
  }

  public static void injectScreenManagerBus(HomeScreenFragment instance,
      ScreenManagerBus screenManagerBus) {
    instance.screenManagerBus = screenManagerBus;
  }
}
