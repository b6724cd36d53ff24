/*
 * Builds and holds the application's Dagger object graph. Builder collects the modules, of which
 * only AppContextModule is mandatory. The private constructor keeps the four modules that later
 * lookups still call, then initialize() creates one Provider per binding in dependency order.
 * Providers wrapped in DoubleCheck hand out one shared instance for the component's life,
 * SingleCheck ones cache without locking, and bare factories build a new object on every get().
 * Each public inject(...) overload forwards to a private helper that fills the target's fields
 * through its MembersInjector, and newActivitySubcomponent(...) creates a child graph per activity
 * that reuses the parent's providers.
 */
package cz.garrolix.androidtv.dagger.component;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.squareup.picasso.Picasso;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.CollectorApi_Factory;
import cz.garrolix.android.collector.reporter.DeviceReporter;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.resourceinfo.CpuUsageReader;
import cz.garrolix.android.resourceinfo.CpuUsageReader_Factory;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.TemperatureReader;
import cz.garrolix.android.resourceinfo.TemperatureReader_Factory;
import cz.garrolix.android.seekbarpreview.GlideRequestCreator;
import cz.garrolix.android.seekbarpreview.PreviewCacher;
import cz.garrolix.android.seekbarpreview.PreviewStvLoader;
import cz.garrolix.android.seekbarpreview.PreviewSupplier;
import cz.garrolix.android.seekbarpreview.TimedDataRepository;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.ScheduledTask_Factory;
import cz.garrolix.android.videoinfo.ChunkInfoCache;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidtv.account.authenticator.StvAccountAuthenticator;
import cz.garrolix.androidtv.account.authenticator.StvAccountAuthenticator_MembersInjector;
import cz.garrolix.androidtv.app.BaseApplication;
import cz.garrolix.androidtv.app.BaseApplication_CrashHandler_Factory;
import cz.garrolix.androidtv.app.BaseApplication_MembersInjector;
import cz.garrolix.androidtv.cards.ChannelCardView;
import cz.garrolix.androidtv.cards.ChannelCardView_MembersInjector;
import cz.garrolix.androidtv.cards.PosterCardView;
import cz.garrolix.androidtv.cards.PosterCardView_MembersInjector;
import cz.garrolix.androidtv.cards.ProgramCardView;
import cz.garrolix.androidtv.cards.ProgramCardView_MembersInjector;
import cz.garrolix.androidtv.channel.grid.ChannelFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.channel.newlist.ChannelListFragment;
import cz.garrolix.androidtv.channel.newlist.ChannelListFragmentPresenter;
import cz.garrolix.androidtv.channel.newlist.ChannelListFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.channel.newlist.ChannelListFragment_MembersInjector;
import cz.garrolix.androidtv.channel.newlist.item.ChannelView;
import cz.garrolix.androidtv.channel.newlist.item.ChannelView_MembersInjector;
import cz.garrolix.androidtv.channel.newlist.item.MiddleView;
import cz.garrolix.androidtv.channel.newlist.item.MiddleView_MembersInjector;
import cz.garrolix.androidtv.channel.newlist.item.ProgramView;
import cz.garrolix.androidtv.channel.newlist.item.ProgramView_MembersInjector;
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListAdapterManager;
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListAdapterManager_MembersInjector;
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListChannelAdapter;
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListProgramAdapter;
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListProgramAdapter_MembersInjector;
import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager;
import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager_Factory;
import cz.garrolix.androidtv.dagger.module.ActivityModule;
import cz.garrolix.androidtv.dagger.module.ActivityModule_ProvideFragmentManager$app_atvSledovaniReleaseFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvideAccountManagerFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvideActivityManagerFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvideConnectivityManagerFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvideDisplayMetricsFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvidePackageManagerFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvidePicassoFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvideResourcesFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvideSharedPreferencesFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvideUncaughtExceptionHandlerFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvideWifiManagerFactory;
import cz.garrolix.androidtv.dagger.module.AndroidModule_ProvidesUpdatableViewUtilFactory;
import cz.garrolix.androidtv.dagger.module.ApiModule;
import cz.garrolix.androidtv.dagger.module.ApiModule_ProvideApiCallsFactory;
import cz.garrolix.androidtv.dagger.module.AppContextModule;
import cz.garrolix.androidtv.dagger.module.AppContextModule_ProvidesApplicationFactory;
import cz.garrolix.androidtv.dagger.module.MediaModule;
import cz.garrolix.androidtv.dagger.module.MediaModule_ProvideChunkInfoCacheFactory;
import cz.garrolix.androidtv.dagger.module.MediaModule_ProvideDefaultDataSourceFactoryFactory;
import cz.garrolix.androidtv.dagger.module.MediaModule_ProvideDefaultHttpDataSourceFactoryFactory;
import cz.garrolix.androidtv.dagger.module.MediaModule_ProvideExoPlayerHandlerFactory;
import cz.garrolix.androidtv.dagger.module.MediaModule_ProvideLoadControlFactory;
import cz.garrolix.androidtv.dagger.module.MediaModule_ProvideOkHttpDataSourceFactoryFactory;
import cz.garrolix.androidtv.dagger.module.MediaModule_ProvideTrackSelectorFactory;
import cz.garrolix.androidtv.dagger.module.PreferencesModule;
import cz.garrolix.androidtv.dagger.module.RepositoryModule;
import cz.garrolix.androidtv.dagger.module.RepositoryModule_ProvidesChannelsCardRepositoryFactory;
import cz.garrolix.androidtv.dagger.module.RepositoryModule_ProvidesEpgRepositoryFactory;
import cz.garrolix.androidtv.dagger.module.RepositoryModule_ProvidesProgramRepositoryFactory;
import cz.garrolix.androidtv.dagger.module.RepositoryModule_ProvidesPvrRepositoryFactory;
import cz.garrolix.androidtv.dagger.module.RepositoryModule_ProvidesSettingsRepositoryFactory;
import cz.garrolix.androidtv.dagger.module.RepositoryModule_ProvidesTimeShiftRepositoryFactory;
import cz.garrolix.androidtv.dagger.module.RepositoryModule_ProvidesTimedDataRepositoryImplFactory;
import cz.garrolix.androidtv.dagger.module.RepositoryModule_ProvidesVodRepositoryFactory;
import cz.garrolix.androidtv.dagger.module.ResourcesModule;
import cz.garrolix.androidtv.dagger.module.ResourcesModule_ProvidesErrorBadPinStringFactory;
import cz.garrolix.androidtv.dagger.module.ResourcesModule_ProvidesFutureRecordedEpisodesTitleResourceIdFactory;
import cz.garrolix.androidtv.dagger.module.ResourcesModule_ProvidesRecordedEpisodesTitleResourceIdFactory;
import cz.garrolix.androidtv.dagger.module.RoomModule;
import cz.garrolix.androidtv.dagger.module.RoomModule_ProvideChannelIdDaoFactory;
import cz.garrolix.androidtv.dagger.module.RoomModule_ProvideEpgRangeDaoFactory;
import cz.garrolix.androidtv.dagger.module.RoomModule_ProvideProgramDaoFactory;
import cz.garrolix.androidtv.dagger.module.RoomModule_ProvideRoomFactory;
import cz.garrolix.androidtv.dagger.module.RxBusModule;
import cz.garrolix.androidtv.dagger.module.RxBusModule_ProvidesEpgArrayAdapterBusFactory;
import cz.garrolix.androidtv.dagger.module.RxBusModule_ProvidesEpgRepositoryBusFactory;
import cz.garrolix.androidtv.dagger.module.RxBusModule_ProvidesHomeScreenBusFactory;
import cz.garrolix.androidtv.dagger.module.RxBusModule_ProvidesMainRxBusFactory;
import cz.garrolix.androidtv.dagger.module.ServiceModule;
import cz.garrolix.androidtv.dagger.module.ServiceModule_ProvidesParentalLockServiceFactory;
import cz.garrolix.androidtv.dagger.module.ServiceModule_ProvidesRecordEventServiceFactory;
import cz.garrolix.androidtv.dagger.module.ServiceModule_ProvidesUserAccountServiceFactory;
import cz.garrolix.androidtv.dagger.module.ServiceModule_ProvidesWizardAuthServiceFactory;
import cz.garrolix.androidtv.dagger.module.UtilModule;
import cz.garrolix.androidtv.dagger.module.VariablesModule;
import cz.garrolix.androidtv.database.AppDatabase;
import cz.garrolix.androidtv.database.RxRoomTransaction;
import cz.garrolix.androidtv.database.RxRoomTransaction_Factory;
import cz.garrolix.androidtv.database.dao.ChannelIdDao;
import cz.garrolix.androidtv.database.dao.EpgRangeDao;
import cz.garrolix.androidtv.database.dao.ProgramDao;
import cz.garrolix.androidtv.dialog.deletepairing.DeletePairingDialogActivityPresenter;
import cz.garrolix.androidtv.dialog.deletepairing.DeletePairingDialogActivityPresenter_MembersInjector;
import cz.garrolix.androidtv.epg.EpgChannelHeader;
import cz.garrolix.androidtv.epg.EpgChannelHeader_MembersInjector;
import cz.garrolix.androidtv.epg.EpgFragment;
import cz.garrolix.androidtv.epg.EpgFragmentPresenter;
import cz.garrolix.androidtv.epg.EpgFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.epg.EpgFragment_MembersInjector;
import cz.garrolix.androidtv.epg.EpgItemDetail;
import cz.garrolix.androidtv.epg.EpgItemDetail_MembersInjector;
import cz.garrolix.androidtv.epg.TwoDScrollView;
import cz.garrolix.androidtv.epg.TwoDScrollView_MembersInjector;
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus;
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterCore;
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterCore_Factory;
import cz.garrolix.androidtv.epg.calendar.CalendarPagerAdapter;
import cz.garrolix.androidtv.epg.calendar.CalendarPagerAdapter_MembersInjector;
import cz.garrolix.androidtv.epg.calendar.CalendarProperties;
import cz.garrolix.androidtv.epg.calendar.CalendarProperties_Factory;
import cz.garrolix.androidtv.epg.calendar.CalendarSingleDayAdapter;
import cz.garrolix.androidtv.epg.calendar.CalendarSingleDayAdapter_MembersInjector;
import cz.garrolix.androidtv.epg.calendar.EpgCustomCalendarDialog;
import cz.garrolix.androidtv.epg.calendar.EpgCustomCalendarDialog_MembersInjector;
import cz.garrolix.androidtv.eventdetail.EventDetailFragment;
import cz.garrolix.androidtv.eventdetail.EventDetailFragmentPresenter;
import cz.garrolix.androidtv.eventdetail.EventDetailFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.eventdetail.EventDetailFragment_MembersInjector;
import cz.garrolix.androidtv.eventdetail.EventDetailInfoView;
import cz.garrolix.androidtv.eventdetail.EventDetailInfoView_MembersInjector;
import cz.garrolix.androidtv.fragment.BaseCardGridFragment;
import cz.garrolix.androidtv.fragment.BaseCardGridFragment_MembersInjector;
import cz.garrolix.androidtv.homescreen.HomeScreenBus;
import cz.garrolix.androidtv.homescreen.HomeScreenFragment;
import cz.garrolix.androidtv.homescreen.HomeScreenFragmentPresenter;
import cz.garrolix.androidtv.homescreen.HomeScreenFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.homescreen.HomeScreenFragment_MembersInjector;
import cz.garrolix.androidtv.homescreen.component.ProgramDetailListRowPresenter;
import cz.garrolix.androidtv.homescreen.component.ProgramDetailListRowPresenter_MembersInjector;
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingDetailView;
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingDetailView_MembersInjector;
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingPosterView;
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingPosterView_MembersInjector;
import cz.garrolix.androidtv.homescreen.favorite.FavoriteChannelsView;
import cz.garrolix.androidtv.homescreen.favorite.FavoriteChannelsView_MembersInjector;
import cz.garrolix.androidtv.homescreen.promo.PromoCardPresenter;
import cz.garrolix.androidtv.homescreen.promo.PromoCardView;
import cz.garrolix.androidtv.homescreen.recommended.RecommendedContentView;
import cz.garrolix.androidtv.homescreen.recommended.RecommendedContentView_MembersInjector;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.login.LoginActivity_MembersInjector;
import cz.garrolix.androidtv.main.IconHeaderPresenter;
import cz.garrolix.androidtv.main.IconHeaderPresenter_MembersInjector;
import cz.garrolix.androidtv.main.MainActivity;
import cz.garrolix.androidtv.main.MainActivityPresenter;
import cz.garrolix.androidtv.main.MainActivityPresenter_MembersInjector;
import cz.garrolix.androidtv.main.MainActivity_MembersInjector;
import cz.garrolix.androidtv.main.MainRxBus;
import cz.garrolix.androidtv.main.custom.CustomHeadersFragment;
import cz.garrolix.androidtv.main.custom.CustomHeadersFragment_MembersInjector;
import cz.garrolix.androidtv.main.custom.CustomMainFragment;
import cz.garrolix.androidtv.main.custom.CustomMainFragmentPresenter;
import cz.garrolix.androidtv.main.custom.CustomMainFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.main.custom.CustomMainFragment_MembersInjector;
import cz.garrolix.androidtv.main.screenmanager.ScreenManager;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus_Factory;
import cz.garrolix.androidtv.main.screenmanager.ScreenManager_Factory;
import cz.garrolix.androidtv.misc.CustomGlideModule;
import cz.garrolix.androidtv.misc.CustomGlideModule_MembersInjector;
import cz.garrolix.androidtv.model.AppData;
import cz.garrolix.androidtv.model.AppData_Factory;
import cz.garrolix.androidtv.model.Epg;
import cz.garrolix.androidtv.model.Epg_MembersInjector;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.model.LoginData_Factory;
import cz.garrolix.androidtv.model.playable.Playable;
import cz.garrolix.androidtv.model.playable.Playable_MembersInjector;
import cz.garrolix.androidtv.pindialog.PinDialogFragment;
import cz.garrolix.androidtv.pindialog.PinDialogFragmentPresenter;
import cz.garrolix.androidtv.pindialog.PinDialogFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.pindialog.PinDialogFragment_MembersInjector;
import cz.garrolix.androidtv.playback.Playback;
import cz.garrolix.androidtv.playback.PlaybackFragment;
import cz.garrolix.androidtv.playback.PlaybackFragmentPresenter;
import cz.garrolix.androidtv.playback.PlaybackFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.playback.PlaybackFragment_MembersInjector;
import cz.garrolix.androidtv.playback.PlaybackRxBus;
import cz.garrolix.androidtv.playback.PlaybackRxBus_Factory;
import cz.garrolix.androidtv.playback.media.DebugMediaSourceListener;
import cz.garrolix.androidtv.playback.media.DebugMediaSourceListener_Factory;
import cz.garrolix.androidtv.playback.media.ExoVideoController;
import cz.garrolix.androidtv.playback.media.ExoVideoController_Factory;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.playback.media.MediaComponent_Factory;
import cz.garrolix.androidtv.playback.media.exo.DashHlsDataSourceFactoryProvider;
import cz.garrolix.androidtv.playback.media.exo.DashHlsDataSourceFactoryProvider_Factory;
import cz.garrolix.androidtv.playback.media.exo.DashMediaSourceFactory;
import cz.garrolix.androidtv.playback.media.exo.DashMediaSourceFactory_Factory;
import cz.garrolix.androidtv.playback.media.exo.ExtractorMediaSourceFactory;
import cz.garrolix.androidtv.playback.media.exo.ExtractorMediaSourceFactory_Factory;
import cz.garrolix.androidtv.playback.media.exo.HlsMediaSourceFactory;
import cz.garrolix.androidtv.playback.media.exo.HlsMediaSourceFactory_Factory;
import cz.garrolix.androidtv.playback.media.exo.MediaSourceFactory;
import cz.garrolix.androidtv.playback.media.exo.MediaSourceFactory_Factory;
import cz.garrolix.androidtv.playerui.LocalEpgAdapter;
import cz.garrolix.androidtv.playerui.LocalEpgAdapter_MembersInjector;
import cz.garrolix.androidtv.playerui.PlayerRowPresenter;
import cz.garrolix.androidtv.playerui.PlayerUiFragment;
import cz.garrolix.androidtv.playerui.PlayerUiFragmentPresenter;
import cz.garrolix.androidtv.playerui.PlayerUiFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.playerui.PlayerUiFragment_MembersInjector;
import cz.garrolix.androidtv.playerui.SideInfoCardPresenter;
import cz.garrolix.androidtv.playerui.SideInfoCardPresenter_MembersInjector;
import cz.garrolix.androidtv.playerui.view.PlayerView;
import cz.garrolix.androidtv.playerui.view.PlayerView_MembersInjector;
import cz.garrolix.androidtv.presenter.PosterCardsPresenter;
import cz.garrolix.androidtv.presenter.PosterCardsPresenter_MembersInjector;
import cz.garrolix.androidtv.presenter.ProgramCardsPresenter;
import cz.garrolix.androidtv.presenter.ProgramCardsPresenter_MembersInjector;
import cz.garrolix.androidtv.pvr.PvrGridFragment;
import cz.garrolix.androidtv.pvr.PvrGridFragmentPresenter;
import cz.garrolix.androidtv.pvr.PvrGridFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.pvr.PvrGridFragment_MembersInjector;
import cz.garrolix.androidtv.radio.RadioFragment;
import cz.garrolix.androidtv.radio.RadioFragmentPresenter;
import cz.garrolix.androidtv.radio.RadioFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.radio.RadioFragment_MembersInjector;
import cz.garrolix.androidtv.repository.ContentHomeRepository;
import cz.garrolix.androidtv.repository.ContentHomeRepository_Factory;
import cz.garrolix.androidtv.repository.MiscRepository;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PlaylistRepository_MembersInjector;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.ProgramRepository_MembersInjector;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.PvrRepository_MembersInjector;
import cz.garrolix.androidtv.repository.RecommendationRepository;
import cz.garrolix.androidtv.repository.RecommendationRepository_Factory;
import cz.garrolix.androidtv.repository.SettingsRepository;
import cz.garrolix.androidtv.repository.SettingsRepository_MembersInjector;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository_MembersInjector;
import cz.garrolix.androidtv.repository.TimedDataRepositoryImpl;
import cz.garrolix.androidtv.repository.TimedDataRepositoryImpl_MembersInjector;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.repository.UserRepository_Factory;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.VodRepository_MembersInjector;
import cz.garrolix.androidtv.repository.epg.EpgCacheDatabaseCalls;
import cz.garrolix.androidtv.repository.epg.EpgCacheDatabaseCalls_Factory;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl;
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl_MembersInjector;
import cz.garrolix.androidtv.search.SearchAtvFragment;
import cz.garrolix.androidtv.search.SearchAtvFragmentPresenter;
import cz.garrolix.androidtv.search.SearchAtvFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.search.SearchAtvFragment_MembersInjector;
import cz.garrolix.androidtv.searchable.ProgramProvider;
import cz.garrolix.androidtv.searchable.ProgramProvider_MembersInjector;
import cz.garrolix.androidtv.searchable.SearchSyncJobService;
import cz.garrolix.androidtv.searchable.SearchSyncJobService_MembersInjector;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.service.AuthService_MembersInjector;
import cz.garrolix.androidtv.service.ParentalLockService;
import cz.garrolix.androidtv.service.ParentalLockService_MembersInjector;
import cz.garrolix.androidtv.service.RecordEventService;
import cz.garrolix.androidtv.service.RecordEventService_MembersInjector;
import cz.garrolix.androidtv.service.UpdateRecommendationsService;
import cz.garrolix.androidtv.service.UpdateRecommendationsService_MembersInjector;
import cz.garrolix.androidtv.service.UserAccountService;
import cz.garrolix.androidtv.service.UserAccountService_MembersInjector;
import cz.garrolix.androidtv.settingcards.SettingCardsFragment;
import cz.garrolix.androidtv.settingcards.SettingCardsFragmentPresenter;
import cz.garrolix.androidtv.settingcards.SettingCardsFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.settingcards.SettingCardsFragment_MembersInjector;
import cz.garrolix.androidtv.settings.AccountSettingsFragment;
import cz.garrolix.androidtv.settings.AccountSettingsFragment_PrefsFragment_MembersInjector;
import cz.garrolix.androidtv.settings.DebugSettingsFragment;
import cz.garrolix.androidtv.settings.HelpSettingsFragment;
import cz.garrolix.androidtv.settings.HelpSettingsFragment_PrefsFragment_MembersInjector;
import cz.garrolix.androidtv.settings.PlaybackSettingsFragment;
import cz.garrolix.androidtv.settings.PlaybackSettingsFragment_PrefFragment_MembersInjector;
import cz.garrolix.androidtv.settings.applicationSettings.AppSettingsPresenter;
import cz.garrolix.androidtv.settings.applicationSettings.ApplicationSettingsFragment;
import cz.garrolix.androidtv.settings.applicationSettings.ApplicationSettingsFragment_PrefsFragment_MembersInjector;
import cz.garrolix.androidtv.settings.applicationSettings.ConsecutiveClickHelper;
import cz.garrolix.androidtv.settings.applicationSettings.ResetSettingsFragment;
import cz.garrolix.androidtv.settings.applicationSettings.ResetSettingsFragment_MembersInjector;
import cz.garrolix.androidtv.tv.TvFragment;
import cz.garrolix.androidtv.tv.TvFragmentPresenter;
import cz.garrolix.androidtv.tv.TvFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.tv.TvFragment_MembersInjector;
import cz.garrolix.androidtv.tvinput.RichTvInputEpgJobService;
import cz.garrolix.androidtv.tvinput.RichTvInputEpgJobService_MembersInjector;
import cz.garrolix.androidtv.tvinput.RichTvInputService;
import cz.garrolix.androidtv.tvinput.RichTvInputService_MembersInjector;
import cz.garrolix.androidtv.util.AlertDialogUtil;
import cz.garrolix.androidtv.util.AlertDialogUtil_Factory;
import cz.garrolix.androidtv.util.DebugModeUtil;
import cz.garrolix.androidtv.util.DebugModeUtil_Factory;
import cz.garrolix.androidtv.util.DrawableProvider;
import cz.garrolix.androidtv.util.DrawableProvider_Factory;
import cz.garrolix.androidtv.util.FwUpdateChecker;
import cz.garrolix.androidtv.util.FwUpdateChecker_Factory;
import cz.garrolix.androidtv.util.MetricsUtil;
import cz.garrolix.androidtv.util.MetricsUtil_Factory;
import cz.garrolix.androidtv.util.NoConnectionDialogUtil;
import cz.garrolix.androidtv.util.NoConnectionDialogUtil_Factory;
import cz.garrolix.androidtv.util.PackageUtil;
import cz.garrolix.androidtv.util.PackageUtil_Factory;
import cz.garrolix.androidtv.util.PinInfo;
import cz.garrolix.androidtv.util.PinInfo_Factory;
import cz.garrolix.androidtv.util.PinUtil;
import cz.garrolix.androidtv.util.PinUtil_Factory;
import cz.garrolix.androidtv.util.PlayableLoader;
import cz.garrolix.androidtv.util.PreferenceUtil2;
import cz.garrolix.androidtv.util.PreferenceUtil2_Factory;
import cz.garrolix.androidtv.util.ResourceWrapper;
import cz.garrolix.androidtv.util.ResourceWrapper_Factory;
import cz.garrolix.androidtv.util.RestartUtil;
import cz.garrolix.androidtv.util.RestartUtil_Factory;
import cz.garrolix.androidtv.util.StringEvaluator;
import cz.garrolix.androidtv.util.StringEvaluator_Factory;
import cz.garrolix.androidtv.util.TimeInfo;
import cz.garrolix.androidtv.util.TimeInfo_Factory;
import cz.garrolix.androidtv.util.TimeUtil;
import cz.garrolix.androidtv.util.TimeUtil_Factory;
import cz.garrolix.androidtv.util.UpdatableViewUtil;
import cz.garrolix.androidtv.util.WarningAlertDialogUtil;
import cz.garrolix.androidtv.util.WarningAlertDialogUtil_Factory;
import cz.garrolix.androidtv.vod.VodCategoryCardsPresenter;
import cz.garrolix.androidtv.vod.VodCategoryCardsPresenter_MembersInjector;
import cz.garrolix.androidtv.vod.VodFragment;
import cz.garrolix.androidtv.vod.VodFragmentPresenter;
import cz.garrolix.androidtv.vod.VodFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.vod.VodFragment_MembersInjector;
import cz.garrolix.androidtv.vod.category.VodCategoryFragmentPresenter;
import cz.garrolix.androidtv.vod.category.VodCategoryFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.setup.login.LoginFragment;
import cz.garrolix.androidtv.wizard.setup.login.LoginFragmentPresenter;
import cz.garrolix.androidtv.wizard.setup.login.LoginFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.wizard.setup.login.LoginFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.setup.signup.SignUpFragmentPresenter;
import cz.garrolix.androidtv.wizard.setup.signup.SignUpFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.wizard.userinactive.ActionResultFragment;
import cz.garrolix.androidtv.wizard.userinactive.ActionResultFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.userinactive.UserAccountStatusFragment;
import cz.garrolix.androidtv.wizard.userinactive.UserAccountStatusFragmentPresenter;
import cz.garrolix.androidtv.wizard.userinactive.UserAccountStatusFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveFragment;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.userinactive.emailchange.EmailChangeFragmentPresenter;
import cz.garrolix.androidtv.wizard.userinactive.emailchange.EmailChangeFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.wizard.userinactive.resendactivation.ResendActivationProcessFragmentPresenter;
import cz.garrolix.androidtv.wizard.userinactive.resendactivation.ResendActivationProcessFragmentPresenter_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.LoginGuidedActionSecondRowEditText;
import cz.garrolix.androidtv.wizard.wizardv2.LoginGuidedActionSecondRowEditText_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.LoginWelcomeFragment;
import cz.garrolix.androidtv.wizard.wizardv2.LoginWelcomeFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError;
import cz.garrolix.androidtv.wizard.wizardv2.PendingError_Factory;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ApiUrlFragment;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ApiUrlFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ChangeApiUrlFragment;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ChangeApiUrlFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ChangeApiUrlPresenter;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ChangeApiUrlPresenter_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.DefaultApiUrlFragment;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.DefaultApiUrlFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.login.EmailLoginModel;
import cz.garrolix.androidtv.wizard.wizardv2.login.EmailLoginModel_Factory;
import cz.garrolix.androidtv.wizard.wizardv2.login.PinLoginModel;
import cz.garrolix.androidtv.wizard.wizardv2.login.PinLoginModel_Factory;
import cz.garrolix.androidtv.wizard.wizardv2.login.SmartPairLoginFinishModel;
import cz.garrolix.androidtv.wizard.wizardv2.login.SmartPairLoginFinishModel_Factory;
import cz.garrolix.androidtv.wizard.wizardv2.login.SubmitLoginPresenter;
import cz.garrolix.androidtv.wizard.wizardv2.login.SubmitLoginPresenter_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.EmailLoginFragment;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.OnlinePairFragment;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.OnlinePairFragment_MembersInjector;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.OnlinePairPresenter;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.OnlinePairPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Implements every ApplicationComponent method. All provider fields start null and are assigned
 * exactly once inside the constructor through initialize(). Because the constructor is private and
 * only Builder.build() calls it, no inject or helper method can run before those fields are set.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Provider fields cache nothing by themselves; sharing depends on the wrapper chosen in
   * initialize(). For example, loginDataProvider wraps its factory in DoubleCheck, so
   * LoginActivity, the signup and login presenters and the email and smart-pair models all receive
   * the same LoginData object.
   */
  private Provider<LoginData> loginDataProvider;

  private Provider<TimeUtil> timeUtilProvider;

  /**
   * Application Context supplied by AppContextModule. Most Android-facing factories below take
   * this provider, so it is assigned near the top of initialize(), before anything that depends on
   * it.
   */
  private Provider<Context> providesApplicationProvider;

  /**
   * Cached by SingleCheck, which stores the first value without locking and may call the module
   * more than once if two threads race on the first get(). PreferenceUtil2 is built on top of it,
   * and ApiCalls and many media objects depend on that.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<PreferenceUtil2> preferenceUtil2Provider;

  /**
   * The one ApiCalls instance for the whole component. Repositories, services and presenters
   * receive it through their injectMApi or injectApi calls. The getUserRepository() and
   * getMiscRepository() helpers also pass it to their constructors.
   */
  private Provider<ApiCalls> provideApiCallsProvider;

  private Provider<CollectorApi> collectorApiProvider;

  private Provider<ProgramRepository> providesProgramRepositoryProvider;

  /**
   * Despite the field name, this holds the PlaylistRepository. It is the object every
   * injectMPlaylistRepository and injectPlaylistRepository call in this class receives. It is also
   * one of the four repositories handed to each new PlayableLoader.
   */
  private Provider<PlaylistRepository> providesChannelsCardRepositoryProvider;

  private Provider<PvrRepository> providesPvrRepositoryProvider;

  private Provider<SettingsRepository> providesSettingsRepositoryProvider;

  private Provider<TimeShiftRepository> providesTimeShiftRepositoryProvider;

  private Provider<VodRepository> providesVodRepositoryProvider;

  private Provider<RecommendationRepository> recommendationRepositoryProvider;

  private Provider<ContentHomeRepository> contentHomeRepositoryProvider;

  private Provider<EpgRepository> providesEpgRepositoryProvider;

  /**
   * The single Room AppDatabase for the component. The DAO providers and getProgramDao() each ask
   * RoomModule for a DAO built from this one database object.
   */
  private Provider<AppDatabase> provideRoomProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<StringEvaluator> stringEvaluatorProvider;

  private Provider<AlertDialogUtil> alertDialogUtilProvider;

  private Provider<WarningAlertDialogUtil> warningAlertDialogUtilProvider;

  /**
   * One EpgRepositoryImpl.Bus shared by PlaylistRepository, EpgArrayAdapterCore and
   * EpgRepositoryImpl injections, so all three hold the same bus object.
   */
  private Provider<EpgRepositoryImpl.Bus> providesEpgRepositoryBusProvider;

  private Provider<PlaybackRxBus> playbackRxBusProvider;

  /**
   * Not wrapped in any caching provider: every get() calls MediaModule's provide method again.
   * Whether that call returns a new cache or a kept one is up to the module. Each
   * DebugMediaSourceListener built from debugMediaSourceListenerProvider receives the result of
   * its own call.
   */
  private Provider<ChunkInfoCache> provideChunkInfoCacheProvider;

  private Provider<DebugMediaSourceListener> debugMediaSourceListenerProvider;

  private Provider<Handler> provideExoPlayerHandlerProvider;

  private Provider<LoadControl> provideLoadControlProvider;

  /**
   * Also not cached, so each ExoVideoController assembled by exoVideoControllerProvider triggers a
   * separate MediaModule call for its DefaultTrackSelector.
   */
  private Provider<DefaultTrackSelector> provideTrackSelectorProvider;

  private Provider<DefaultHttpDataSourceFactory> provideDefaultHttpDataSourceFactoryProvider;

  private Provider<OkHttpDataSourceFactory> provideOkHttpDataSourceFactoryProvider;

  private Provider<DashHlsDataSourceFactoryProvider> dashHlsDataSourceFactoryProvider;

  private Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider;

  private Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider;

  private Provider<DefaultDataSourceFactory> provideDefaultDataSourceFactoryProvider;

  private Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider;

  private Provider<MediaSourceFactory> mediaSourceFactoryProvider;

  /**
   * No caching wrapper. Each get() assembles a new ExoVideoController with its own ScheduledTask
   * and its own DebugMediaSourceListener. Only the handler, load control and HTTP factories are
   * shared between controllers. MediaComponent's factory and RichTvInputService are both handed
   * this provider.
   */
  private Provider<ExoVideoController> exoVideoControllerProvider;

  /**
   * One MediaComponent for the whole application. Presenters, fragments, views,
   * ContinueWatchingManager and every activity's ScreenManager all receive this same object.
   */
  private Provider<MediaComponent> mediaComponentProvider;

  private Provider<PinUtil> pinUtilProvider;

  /**
   * PinInfo is cached by SingleCheck and built from the single DoubleCheck PinUtil. Both
   * presenters and list views therefore read pin state through the same pair of objects.
   */
  private Provider<PinInfo> pinInfoProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<TimeInfo> timeInfoProvider;

  private Provider<MainRxBus> providesMainRxBusProvider;

  private Provider<ContinueWatchingManager> continueWatchingManagerProvider;

  private Provider<ScreenManagerBus> screenManagerBusProvider;

  private Provider<DrawableProvider> drawableProvider;

  /**
   * Shared by every PreviewSupplier that getPreviewSupplier() builds. Separate PlayerViews
   * therefore each get their own supplier and cacher but read the same TimedDataRepository.
   */
  private Provider<TimedDataRepository> providesTimedDataRepositoryImplProvider;

  private Provider<RestartUtil> restartUtilProvider;

  /**
   * DoubleCheck-scoped, so every wizard fragment injected through the BaseWizardSetupFragment
   * fields and SubmitLoginPresenter hold the same PendingError object.
   */
  private Provider<PendingError> pendingErrorProvider;

  private Provider<AppData> appDataProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<WifiManager> provideWifiManagerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  /**
   * CPU usage reader and temperature reader are each created once. Every CpuUsageTracker and
   * DeviceReportSensor built by the helpers reads from these same instances.
   */
  private Provider<CpuUsageReader> cpuUsageReaderProvider;

  private Provider<TemperatureReader> temperatureReaderProvider;

  private Provider<HomeScreenBus> providesHomeScreenBusProvider;

  private Provider<CalendarProperties> calendarPropertiesProvider;

  private Provider<DebugModeUtil> debugModeUtilProvider;

  /**
   * Not cached; its only consumer in this wiring is EpgCacheDatabaseCalls, which is
   * DoubleCheck-scoped.
   */
  private Provider<RxRoomTransaction> rxRoomTransactionProvider;

  private Provider<EpgRangeDao> provideEpgRangeDaoProvider;

  private Provider<ProgramDao> provideProgramDaoProvider;

  private Provider<ChannelIdDao> provideChannelIdDaoProvider;

  private Provider<EpgCacheDatabaseCalls> epgCacheDatabaseCallsProvider;

  /**
   * Not cached, so PinLoginModel, EmailLoginModel and SmartPairLoginFinishModel each receive a
   * separate UserRepository. Injection targets use getUserRepository() instead, which also builds
   * a new one per call.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<PinLoginModel> pinLoginModelProvider;

  /**
   * Not cached: each model that depends on it triggers a separate ServiceModule call for an
   * AuthService. Injection targets get theirs through getAuthService().
   */
  private Provider<AuthService> providesWizardAuthServiceProvider;

  private Provider<EmailLoginModel> emailLoginModelProvider;

  private Provider<SmartPairLoginFinishModel> smartPairLoginFinishModelProvider;

  private Provider<NoConnectionDialogUtil> noConnectionDialogUtilProvider;

  private Provider<EpgArrayAdapterBus> providesEpgArrayAdapterBusProvider;

  /**
   * Single EpgArrayAdapterCore built from the EPG repository and both EPG buses.
   * ChannelListProgramAdapter, LocalEpgAdapter and ChannelListAdapterManager all receive this same
   * core.
   */
  private Provider<EpgArrayAdapterCore> epgArrayAdapterCoreProvider;

  private Provider<DisplayMetrics> provideDisplayMetricsProvider;

  /**
   * MetricsUtil wraps DisplayMetrics, which come from the Resources provider rather than directly
   * from the Context. Both levels are SingleCheck-cached.
   */
  private Provider<MetricsUtil> metricsUtilProvider;

  /**
   * These four modules are kept because their provide methods are still called after initialize().
   * The get* helpers use them, EventDetailFragmentPresenter injection reads resource IDs per call,
   * and ActivitySubcomponentImpl uses androidModule. The other five modules are only needed while
   * initialize() builds factories, so no field holds them.
   */
  private final ServiceModule serviceModule;

  private final ResourcesModule resourcesModule;

  private final AndroidModule androidModule;

  private final RoomModule roomModule;

  /**
   * Receives every module from Builder.build(), where null ones have already been replaced by
   * defaults, so none of these parameters is null here.
   */
  private DaggerApplicationComponent(AppContextModule appContextModuleParam,
      ApiModule apiModuleParam, RepositoryModule repositoryModuleParam,
      ServiceModule serviceModuleParam, MediaModule mediaModuleParam, RoomModule roomModuleParam,
      ResourcesModule resourcesModuleParam, AndroidModule androidModuleParam,
      RxBusModule rxBusModuleParam) {
    // The module fields must be set before any inject call, because the helper methods read them
    // rather than the parameters.
    this.serviceModule = serviceModuleParam;
    this.resourcesModule = resourcesModuleParam;
    this.androidModule = androidModuleParam;
    this.roomModule = roomModuleParam;
    // Must run inside the constructor. Every provider field starts null, and all inject helpers
    // dereference them directly.
    initialize(appContextModuleParam, apiModuleParam, repositoryModuleParam, serviceModuleParam, mediaModuleParam, roomModuleParam, resourcesModuleParam, androidModuleParam, rxBusModuleParam);

  }

  /**
   * Only way to start building a component. Configure modules on the returned Builder, then call
   * build(); appContextModule must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new UserRepository on every call, so each injection target gets its own object. Each
   * of these wraps the single shared ApiCalls.
   */
  private UserRepository getUserRepository() {
    return new UserRepository(provideApiCallsProvider.get());
  }

  /**
   * Asks RoomModule for a ProgramDao built from the shared AppDatabase. The call happens afresh
   * each time a LoginActivity is injected.
   */
  private ProgramDao getProgramDao() {
    return RoomModule_ProvideProgramDaoFactory.provideProgramDao(roomModule, provideRoomProvider.get());
  }

  /**
   * Calls ServiceModule afresh, passing only the application Context. EventDetailFragmentPresenter
   * and PlayerUiFragmentPresenter therefore each trigger their own call.
   */
  private RecordEventService getRecordEventService() {
    return ServiceModule_ProvidesRecordEventServiceFactory.providesRecordEventService(serviceModule, providesApplicationProvider.get());
  }

  /**
   * Each cacher gets its own new GlideRequestCreator; only the Context is shared.
   */
  private PreviewCacher getPreviewCacher() {
    return new PreviewCacher(new GlideRequestCreator(), providesApplicationProvider.get());
  }

  /**
   * Pairs the shared TimedDataRepository with a freshly built PreviewCacher.
   */
  private PreviewSupplier getPreviewSupplier() {
    return new PreviewSupplier(providesTimedDataRepositoryImplProvider.get(), getPreviewCacher());
  }

  /**
   * Assembles a new loader, supplier and cacher chain for each call, with two distinct
   * GlideRequestCreator objects: one inside the cacher, one for the loader itself. Only
   * TimedDataRepository and the Context are shared between PlayerViews.
   */
  private PreviewStvLoader getPreviewStvLoader() {
    return new PreviewStvLoader(getPreviewSupplier(), new GlideRequestCreator(), providesApplicationProvider.get());
  }

  /**
   * ServiceModule is asked for an AuthService on each call, with the application Context as its
   * only input. Several wizard and account presenters, plus DeletePairingDialogActivityPresenter,
   * call this.
   */
  private AuthService getAuthService() {
    return ServiceModule_ProvidesWizardAuthServiceFactory.providesWizardAuthService(serviceModule, providesApplicationProvider.get());
  }

  /**
   * Fresh ServiceModule call per use. PinDialogFragmentPresenter and MainActivityPresenter each
   * trigger one.
   */
  private ParentalLockService getParentalLockService() {
    return ServiceModule_ProvidesParentalLockServiceFactory.providesParentalLockService(serviceModule, providesApplicationProvider.get());
  }

  /**
   * Resolves the bad-PIN error text through ResourcesModule from the application Context. This
   * happens each time a PinDialogFragmentPresenter is injected, so each presenter keeps the text
   * resolved at its own injection time.
   */
  private String getNamedString() {
    return ResourcesModule_ProvidesErrorBadPinStringFactory.providesErrorBadPinString(resourcesModule, providesApplicationProvider.get());
  }

  /**
   * New MiscRepository per call, built around the shared ApiCalls. Used for MainActivityPresenter
   * and ChangeApiUrlPresenter.
   */
  private MiscRepository getMiscRepository() {
    return new MiscRepository(provideApiCallsProvider.get());
  }

  /**
   * Asked from AndroidModule every time a card grid fragment or VodFragment is injected. Those
   * fragments do not share one UpdatableViewUtil through this component.
   */
  private UpdatableViewUtil getUpdatableViewUtil() {
    return AndroidModule_ProvidesUpdatableViewUtilFactory.providesUpdatableViewUtil(androidModule, providesApplicationProvider.get());
  }

  /**
   * Fresh ServiceModule call per use. EmailChangeFragmentPresenter and
   * ResendActivationProcessFragmentPresenter each trigger one.
   */
  private UserAccountService getUserAccountService() {
    return ServiceModule_ProvidesUserAccountServiceFactory.providesUserAccountService(serviceModule, providesApplicationProvider.get());
  }

  /**
   * A new tracker around the single shared CpuUsageReader. Two sensors built by
   * getDeviceReportSensor() track separately but read through the same reader.
   */
  private CpuUsageTracker getCpuUsageTracker() {
    return new CpuUsageTracker(cpuUsageReaderProvider.get());
  }

  /**
   * New reporter per call, sending through the single CollectorApi.
   */
  private DeviceReporter getDeviceReporter() {
    return new DeviceReporter(collectorApiProvider.get());
  }

  /**
   * Assembles the sensor handed to BaseApplication. It takes three system services, each cached by
   * SingleCheck, plus a new ScheduledTask, a new CpuUsageTracker, a new DeviceReporter and the
   * shared TemperatureReader. Every call therefore yields an independent sensor with its own task
   * and tracker.
   */
  private DeviceReportSensor getDeviceReportSensor() {
    return new DeviceReportSensor(provideConnectivityManagerProvider.get(), provideWifiManagerProvider.get(), provideActivityManagerProvider.get(), new ScheduledTask(), getCpuUsageTracker(), temperatureReaderProvider.get(), getDeviceReporter());
  }

  /**
   * Typed as Object. AndroidModule supplies an uncaught-exception handler, and
   * BaseApplication_CrashHandler_Factory.newInstance wraps it into a new crash handler on each
   * call.
   */
  private Object getCrashHandler() {
    return BaseApplication_CrashHandler_Factory.newInstance(AndroidModule_ProvideUncaughtExceptionHandlerFactory.provideUncaughtExceptionHandler(androidModule));
  }

  /**
   * New loader per HomeScreenFragmentPresenter, built from four shared repositories: playlist,
   * PVR, EPG and VOD.
   */
  private PlayableLoader getPlayableLoader() {
    return new PlayableLoader(providesChannelsCardRepositoryProvider.get(), providesPvrRepositoryProvider.get(), providesEpgRepositoryProvider.get(), providesVodRepositoryProvider.get());
  }

  /**
   * Each factory captures the provider objects passed to it at the moment its line runs. A
   * provider field must therefore be assigned before any line that passes it on. Moving a line
   * above its dependencies would hand a null provider to a factory. Example:
   * provideSharedPreferencesProvider needs providesApplicationProvider, which is assigned on the
   * line before it.
   */
  private void initialize(final AppContextModule appContextModuleParam,
      final ApiModule apiModuleParam, final RepositoryModule repositoryModuleParam,
      final ServiceModule serviceModuleParam, final MediaModule mediaModuleParam,
      final RoomModule roomModuleParam, final ResourcesModule resourcesModuleParam,
      final AndroidModule androidModuleParam, final RxBusModule rxBusModuleParam) {
    // LoginData and TimeUtil have no dependencies, so they can come first. DoubleCheck makes each
    // a single shared instance.
    this.loginDataProvider = DoubleCheck.provider(LoginData_Factory.create());
    this.timeUtilProvider = DoubleCheck.provider(TimeUtil_Factory.create());
    // DoubleCheck uses locking on the first get(), so even concurrent callers receive exactly one
    // Context instance.
    this.providesApplicationProvider = DoubleCheck.provider(AppContextModule_ProvidesApplicationFactory.create(appContextModuleParam));
    // SingleCheck caches the first result without locking. Concurrent first calls may build more
    // than one SharedPreferences wrapper, unlike the DoubleCheck providers.
    this.provideSharedPreferencesProvider = SingleCheck.provider(AndroidModule_ProvideSharedPreferencesFactory.create(androidModuleParam, providesApplicationProvider));
    this.preferenceUtil2Provider = SingleCheck.provider(PreferenceUtil2_Factory.create(provideSharedPreferencesProvider));
    // Depends on preferenceUtil2Provider, which is why PreferenceUtil2 and SharedPreferences are
    // set up on the two lines before this one.
    this.provideApiCallsProvider = DoubleCheck.provider(ApiModule_ProvideApiCallsFactory.create(apiModuleParam, providesApplicationProvider, preferenceUtil2Provider));
    this.collectorApiProvider = DoubleCheck.provider(CollectorApi_Factory.create());
    // These module-provided repositories receive only the application Context here. Their mApi
    // fields are set only when the matching inject(...) overload in this class is called for the
    // repository object.
    this.providesProgramRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesProgramRepositoryFactory.create(repositoryModuleParam, providesApplicationProvider));
    this.providesChannelsCardRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesChannelsCardRepositoryFactory.create(repositoryModuleParam, providesApplicationProvider));
    this.providesPvrRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesPvrRepositoryFactory.create(repositoryModuleParam, providesApplicationProvider));
    this.providesSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesSettingsRepositoryFactory.create(repositoryModuleParam, providesApplicationProvider));
    this.providesTimeShiftRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesTimeShiftRepositoryFactory.create(repositoryModuleParam, providesApplicationProvider));
    this.providesVodRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesVodRepositoryFactory.create(repositoryModuleParam, providesApplicationProvider));
    // Unlike the module-provided repositories above, these two are built by their factories from
    // ApiCalls, so they need provideApiCallsProvider to be assigned already.
    this.recommendationRepositoryProvider = DoubleCheck.provider(RecommendationRepository_Factory.create(provideApiCallsProvider));
    this.contentHomeRepositoryProvider = DoubleCheck.provider(ContentHomeRepository_Factory.create(provideApiCallsProvider));
    this.providesEpgRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesEpgRepositoryFactory.create(repositoryModuleParam, providesApplicationProvider));
    this.provideRoomProvider = DoubleCheck.provider(RoomModule_ProvideRoomFactory.create(roomModuleParam, providesApplicationProvider));
    this.resourceWrapperProvider = DoubleCheck.provider(ResourceWrapper_Factory.create());
    // Resources come from ResourceWrapper rather than from the application Context.
    // StringEvaluator, AlertDialogUtil and DisplayMetrics all build on this provider.
    this.provideResourcesProvider = SingleCheck.provider(AndroidModule_ProvideResourcesFactory.create(androidModuleParam, resourceWrapperProvider));
    this.stringEvaluatorProvider = SingleCheck.provider(StringEvaluator_Factory.create(provideResourcesProvider));
    this.alertDialogUtilProvider = SingleCheck.provider(AlertDialogUtil_Factory.create(stringEvaluatorProvider, provideResourcesProvider));
    // WarningAlertDialogUtil sits on AlertDialogUtil, which itself uses StringEvaluator and
    // Resources. All three are SingleCheck-cached, so the chain is built once in the usual
    // single-threaded case.
    this.warningAlertDialogUtilProvider = SingleCheck.provider(WarningAlertDialogUtil_Factory.create(alertDialogUtilProvider));
    this.providesEpgRepositoryBusProvider = DoubleCheck.provider(RxBusModule_ProvidesEpgRepositoryBusFactory.create(rxBusModuleParam));
    this.playbackRxBusProvider = DoubleCheck.provider(PlaybackRxBus_Factory.create());
    // Left unwrapped on purpose of the wiring. The debug listener on the next line is also
    // unwrapped, so each new listener triggers its own ChunkInfoCache request.
    this.provideChunkInfoCacheProvider = MediaModule_ProvideChunkInfoCacheFactory.create(mediaModuleParam);
    this.debugMediaSourceListenerProvider = DebugMediaSourceListener_Factory.create(provideChunkInfoCacheProvider);
    // The handler and load control are DoubleCheck-scoped, so every ExoVideoController built later
    // shares the same Handler and LoadControl.
    this.provideExoPlayerHandlerProvider = DoubleCheck.provider(MediaModule_ProvideExoPlayerHandlerFactory.create(mediaModuleParam));
    this.provideLoadControlProvider = DoubleCheck.provider(MediaModule_ProvideLoadControlFactory.create(mediaModuleParam));
    // Not cached: see the field note. Each controller triggers its own track selector request.
    this.provideTrackSelectorProvider = MediaModule_ProvideTrackSelectorFactory.create(mediaModuleParam);
    // Both HTTP data source factories are created once and shared by every
    // DashHlsDataSourceFactoryProvider instance.
    this.provideDefaultHttpDataSourceFactoryProvider = DoubleCheck.provider(MediaModule_ProvideDefaultHttpDataSourceFactoryFactory.create(mediaModuleParam));
    this.provideOkHttpDataSourceFactoryProvider = DoubleCheck.provider(MediaModule_ProvideOkHttpDataSourceFactoryFactory.create(mediaModuleParam));
    // Not cached, so the DASH and HLS media source factories on the next two lines each receive a
    // separate DashHlsDataSourceFactoryProvider, built from the same shared HTTP factories and
    // PreferenceUtil2.
    this.dashHlsDataSourceFactoryProvider = DashHlsDataSourceFactoryProvider_Factory.create(preferenceUtil2Provider, provideDefaultHttpDataSourceFactoryProvider, provideOkHttpDataSourceFactoryProvider);
    this.dashMediaSourceFactoryProvider = DashMediaSourceFactory_Factory.create(dashHlsDataSourceFactoryProvider);
    this.hlsMediaSourceFactoryProvider = HlsMediaSourceFactory_Factory.create(dashHlsDataSourceFactoryProvider);
    // The default data source factory needs the application Context and is shared; the extractor
    // source factory built from it is not cached.
    this.provideDefaultDataSourceFactoryProvider = DoubleCheck.provider(MediaModule_ProvideDefaultDataSourceFactoryFactory.create(mediaModuleParam, providesApplicationProvider));
    this.extractorMediaSourceFactoryProvider = ExtractorMediaSourceFactory_Factory.create(provideDefaultDataSourceFactoryProvider);
    // Combines the DASH, HLS and extractor factories. Since none of the four is cached, each new
    // ExoVideoController gets its own MediaSourceFactory tree.
    this.mediaSourceFactoryProvider = MediaSourceFactory_Factory.create(dashMediaSourceFactoryProvider, hlsMediaSourceFactoryProvider, extractorMediaSourceFactoryProvider);
    // ScheduledTask_Factory.create() is passed uncached, so each controller gets its own task. The
    // controller's eight dependencies must all be assigned above this line.
    this.exoVideoControllerProvider = ExoVideoController_Factory.create(providesApplicationProvider, ScheduledTask_Factory.create(), debugMediaSourceListenerProvider, provideExoPlayerHandlerProvider, preferenceUtil2Provider, provideLoadControlProvider, provideTrackSelectorProvider, mediaSourceFactoryProvider);
    // MediaComponent is built from PreferenceUtil2, the playback bus and the controller provider,
    // and is shared for the component's life.
    this.mediaComponentProvider = DoubleCheck.provider(MediaComponent_Factory.create(preferenceUtil2Provider, playbackRxBusProvider, exoVideoControllerProvider));
    this.pinUtilProvider = DoubleCheck.provider(PinUtil_Factory.create());
    // PinInfo depends on PinUtil, which must be assigned on the line before.
    this.pinInfoProvider = SingleCheck.provider(PinInfo_Factory.create(pinUtilProvider));
    // Picasso needs both the application Context and PreferenceUtil2. It is SingleCheck-cached and
    // injected into many views and presenters.
    this.providePicassoProvider = SingleCheck.provider(AndroidModule_ProvidePicassoFactory.create(androidModuleParam, providesApplicationProvider, preferenceUtil2Provider));
    this.timeInfoProvider = SingleCheck.provider(TimeInfo_Factory.create(timeUtilProvider));
    this.providesMainRxBusProvider = DoubleCheck.provider(RxBusModule_ProvidesMainRxBusFactory.create(rxBusModuleParam));
    // ContinueWatchingManager is built on the shared MediaComponent, so it must come after
    // mediaComponentProvider.
    this.continueWatchingManagerProvider = SingleCheck.provider(ContinueWatchingManager_Factory.create(mediaComponentProvider, preferenceUtil2Provider));
    this.screenManagerBusProvider = DoubleCheck.provider(ScreenManagerBus_Factory.create());
    this.drawableProvider = SingleCheck.provider(DrawableProvider_Factory.create(providesApplicationProvider));
    // Only the Context goes into this factory, so mApi and the time-shift repository reach a
    // TimedDataRepositoryImpl only through inject(TimedDataRepositoryImpl).
    this.providesTimedDataRepositoryImplProvider = DoubleCheck.provider(RepositoryModule_ProvidesTimedDataRepositoryImplFactory.create(repositoryModuleParam, providesApplicationProvider));
    this.restartUtilProvider = SingleCheck.provider(RestartUtil_Factory.create(providesApplicationProvider));
    this.pendingErrorProvider = DoubleCheck.provider(PendingError_Factory.create());
    this.appDataProvider = DoubleCheck.provider(AppData_Factory.create());
    // Connectivity, Wi-Fi and activity managers are each looked up once per provider and then
    // cached. getDeviceReportSensor() reads all three.
    this.provideConnectivityManagerProvider = SingleCheck.provider(AndroidModule_ProvideConnectivityManagerFactory.create(androidModuleParam, providesApplicationProvider));
    this.provideWifiManagerProvider = SingleCheck.provider(AndroidModule_ProvideWifiManagerFactory.create(androidModuleParam, providesApplicationProvider));
    this.provideActivityManagerProvider = SingleCheck.provider(AndroidModule_ProvideActivityManagerFactory.create(androidModuleParam, providesApplicationProvider));
    this.cpuUsageReaderProvider = DoubleCheck.provider(CpuUsageReader_Factory.create());
    this.temperatureReaderProvider = DoubleCheck.provider(TemperatureReader_Factory.create());
    this.providesHomeScreenBusProvider = DoubleCheck.provider(RxBusModule_ProvidesHomeScreenBusFactory.create(rxBusModuleParam));
    this.calendarPropertiesProvider = DoubleCheck.provider(CalendarProperties_Factory.create());
    this.debugModeUtilProvider = SingleCheck.provider(DebugModeUtil_Factory.create(preferenceUtil2Provider));
    // These four providers are not cached; each get() asks for a new transaction helper or DAO
    // from the shared AppDatabase. Their only consumer here is the DoubleCheck-scoped
    // EpgCacheDatabaseCalls.
    this.rxRoomTransactionProvider = RxRoomTransaction_Factory.create(provideRoomProvider);
    this.provideEpgRangeDaoProvider = RoomModule_ProvideEpgRangeDaoFactory.create(roomModuleParam, provideRoomProvider);
    this.provideProgramDaoProvider = RoomModule_ProvideProgramDaoFactory.create(roomModuleParam, provideRoomProvider);
    this.provideChannelIdDaoProvider = RoomModule_ProvideChannelIdDaoFactory.create(roomModuleParam, provideRoomProvider);
    this.epgCacheDatabaseCallsProvider = DoubleCheck.provider(EpgCacheDatabaseCalls_Factory.create(rxRoomTransactionProvider, provideEpgRangeDaoProvider, provideProgramDaoProvider, provideChannelIdDaoProvider));
    // Not cached: each model built below triggers a new UserRepository around the shared ApiCalls.
    this.userRepositoryProvider = UserRepository_Factory.create(provideApiCallsProvider);
    this.provideAccountManagerProvider = SingleCheck.provider(AndroidModule_ProvideAccountManagerFactory.create(androidModuleParam, providesApplicationProvider));
    // PinLoginModel needs nine collaborators, so it is placed after all of them, including
    // timeInfoProvider and provideAccountManagerProvider.
    this.pinLoginModelProvider = DoubleCheck.provider(PinLoginModel_Factory.create(provideApiCallsProvider, providesChannelsCardRepositoryProvider, userRepositoryProvider, recommendationRepositoryProvider, providesEpgRepositoryProvider, collectorApiProvider, timeInfoProvider, providesApplicationProvider, provideAccountManagerProvider));
    // Not cached, so EmailLoginModel and SmartPairLoginFinishModel each get their own AuthService
    // from ServiceModule.
    this.providesWizardAuthServiceProvider = ServiceModule_ProvidesWizardAuthServiceFactory.create(serviceModuleParam, providesApplicationProvider);
    this.emailLoginModelProvider = DoubleCheck.provider(EmailLoginModel_Factory.create(providesWizardAuthServiceProvider, loginDataProvider, userRepositoryProvider, provideAccountManagerProvider));
    // SmartPairLoginFinishModel uses SingleCheck, while the email and PIN models use DoubleCheck.
    // All three still end up as one cached instance in single-threaded use.
    this.smartPairLoginFinishModelProvider = SingleCheck.provider(SmartPairLoginFinishModel_Factory.create(providesWizardAuthServiceProvider, loginDataProvider, userRepositoryProvider));
    this.noConnectionDialogUtilProvider = SingleCheck.provider(NoConnectionDialogUtil_Factory.create(alertDialogUtilProvider));
    this.providesEpgArrayAdapterBusProvider = DoubleCheck.provider(RxBusModule_ProvidesEpgArrayAdapterBusFactory.create(rxBusModuleParam));
    // EpgArrayAdapterCore needs the EPG repository bus and the array adapter bus, so both are
    // assigned before this line.
    this.epgArrayAdapterCoreProvider = DoubleCheck.provider(EpgArrayAdapterCore_Factory.create(providesEpgRepositoryProvider, providesEpgRepositoryBusProvider, providesEpgArrayAdapterBusProvider));
    // DisplayMetrics are derived from the Resources provider, and MetricsUtil on the next line
    // depends on them.
    this.provideDisplayMetricsProvider = SingleCheck.provider(AndroidModule_ProvideDisplayMetricsFactory.create(androidModuleParam, provideResourcesProvider));
    this.metricsUtilProvider = SingleCheck.provider(MetricsUtil_Factory.create(provideDisplayMetricsProvider));
  }

  /**
   * Each public inject overload only forwards to its private helper. The helper returns the
   * target, but that return value is not used here.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void inject(LoginActivity target) {
    injectLoginActivity(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(StvAccountAuthenticator target) {
    injectStvAccountAuthenticator(target);
  }

  /**
   * Module-created PlaylistRepository objects receive their ApiCalls and EPG bus only through this
   * overload.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void inject(PlaylistRepository target) {
    injectPlaylistRepository(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(TvFragmentPresenter target) {
    injectTvFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PvrRepository target) {
    injectPvrRepository(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(VodFragmentPresenter target) {
    injectVodFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(EventDetailFragmentPresenter target) {
    injectEventDetailFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(TimeShiftRepository target) {
    injectTimeShiftRepository(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PlaybackFragment target) {
    injectPlaybackFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PlaybackFragmentPresenter target) {
    injectPlaybackFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ProgramRepository target) {
    injectProgramRepository(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PlayerUiFragmentPresenter target) {
    injectPlayerUiFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(RecordEventService target) {
    injectRecordEventService(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PlayerUiFragment target) {
    injectPlayerUiFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PlayerView target) {
    injectPlayerView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ChannelCardView target) {
    injectChannelCardView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(DeletePairingDialogActivityPresenter target) {
    injectDeletePairingDialogActivityPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PinDialogFragmentPresenter target) {
    injectPinDialogFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ParentalLockService target) {
    injectParentalLockService(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(MainActivityPresenter target) {
    injectMainActivityPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ProgramCardsPresenter target) {
    injectProgramCardsPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PosterCardsPresenter target) {
    injectPosterCardsPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(EpgFragmentPresenter target) {
    injectEpgFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PvrGridFragmentPresenter target) {
    injectPvrGridFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(EventDetailFragment target) {
    injectEventDetailFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(TvFragment target) {
    injectTvFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PinDialogFragment target) {
    injectPinDialogFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SettingsRepository target) {
    injectSettingsRepository(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SettingCardsFragmentPresenter target) {
    injectSettingCardsFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PosterCardView target) {
    injectPosterCardView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(RichTvInputEpgJobService target) {
    injectRichTvInputEpgJobService(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SearchSyncJobService target) {
    injectSearchSyncJobService(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ProgramProvider target) {
    injectProgramProvider(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(AuthService target) {
    injectAuthService(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SignUpFragmentPresenter target) {
    injectSignUpFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(LoginFragmentPresenter target) {
    injectLoginFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(LoginFragment target) {
    injectLoginFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(EmailChangeFragmentPresenter target) {
    injectEmailChangeFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(UserAccountService target) {
    injectUserAccountService(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ResendActivationProcessFragmentPresenter target) {
    injectResendActivationProcessFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(UserAccountStatusFragmentPresenter target) {
    injectUserAccountStatusFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ActionResultFragment target) {
    injectActionResultFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(UserAccountStatusFragment target) {
    injectUserAccountStatusFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(UserInactiveFragment target) {
    injectUserInactiveFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(UpdateRecommendationsService target) {
    injectUpdateRecommendationsService(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(VodRepository target) {
    injectVodRepository(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(VodCategoryFragmentPresenter target) {
    injectVodCategoryFragmentPresenter(target);
  }

  /**
   * Calling this builds a new DeviceReportSensor and crash handler every time. Injecting the same
   * application twice replaces both fields with new objects.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void inject(BaseApplication target) {
    injectBaseApplication(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(RadioFragmentPresenter target) {
    injectRadioFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SearchAtvFragmentPresenter target) {
    injectSearchAtvFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(EpgFragment target) {
    injectEpgFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(TwoDScrollView target) {
    injectTwoDScrollView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(TimedDataRepositoryImpl target) {
    injectTimedDataRepositoryImpl(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(RadioFragment target) {
    injectRadioFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PlaybackSettingsFragment.PrefFragment target) {
    injectPrefFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(AccountSettingsFragment.PrefsFragment target) {
    injectPrefsFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(HomeScreenFragmentPresenter target) {
    injectHomeScreenFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ContinueWatchingDetailView target) {
    injectContinueWatchingDetailView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(HomeScreenFragment target) {
    injectHomeScreenFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ContinueWatchingPosterView target) {
    injectContinueWatchingPosterView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(FavoriteChannelsView target) {
    injectFavoriteChannelsView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(CustomMainFragment target) {
    injectCustomMainFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(BaseCardGridFragment target) {
    injectBaseCardGridFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(VodFragment target) {
    injectVodFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(IconHeaderPresenter target) {
    injectIconHeaderPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ProgramDetailListRowPresenter target) {
    injectProgramDetailListRowPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(CustomHeadersFragment target) {
    injectCustomHeadersFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(CalendarPagerAdapter target) {
    injectCalendarPagerAdapter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(EpgCustomCalendarDialog target) {
    injectEpgCustomCalendarDialog(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(CalendarSingleDayAdapter target) {
    injectCalendarSingleDayAdapter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ApplicationSettingsFragment.PrefsFragment target) {
    injectPrefsFragment2(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ResetSettingsFragment target) {
    injectResetSettingsFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(RichTvInputService target) {
    injectRichTvInputService(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(CustomMainFragmentPresenter target) {
    injectCustomMainFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SettingCardsFragment target) {
    injectSettingCardsFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(PvrGridFragment target) {
    injectPvrGridFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(EpgRepositoryImpl target) {
    injectEpgRepositoryImpl(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(HelpSettingsFragment.PrefsFragment target) {
    injectPrefsFragment3(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SubmitLoginPresenter target) {
    injectSubmitLoginPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(OnlinePairPresenter target) {
    injectOnlinePairPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ChangeApiUrlPresenter target) {
    injectChangeApiUrlPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ChangeApiUrlFragment target) {
    injectChangeApiUrlFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ApiUrlFragment target) {
    injectApiUrlFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(DefaultApiUrlFragment target) {
    injectDefaultApiUrlFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Epg target) {
    injectEpg(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ChannelView target) {
    injectChannelView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(MiddleView target) {
    injectMiddleView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ProgramView target) {
    injectProgramView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ChannelListProgramAdapter target) {
    injectChannelListProgramAdapter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ChannelListFragment target) {
    injectChannelListFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ChannelListFragmentPresenter target) {
    injectChannelListFragmentPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(LocalEpgAdapter target) {
    injectLocalEpgAdapter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ProgramCardView target) {
    injectProgramCardView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(ChannelListAdapterManager target) {
    injectChannelListAdapterManager(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SearchAtvFragment target) {
    injectSearchAtvFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(EpgChannelHeader target) {
    injectEpgChannelHeader(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(VodCategoryCardsPresenter target) {
    injectVodCategoryCardsPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SideInfoCardPresenter target) {
    injectSideInfoCardPresenter(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(EpgItemDetail target) {
    injectEpgItemDetail(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(RecommendedContentView target) {
    injectRecommendedContentView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(LoginWelcomeFragment target) {
    injectLoginWelcomeFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(LoginGuidedActionSecondRowEditText target) {
    injectLoginGuidedActionSecondRowEditText(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(EventDetailInfoView target) {
    injectEventDetailInfoView(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Playable target) {
    injectPlayable(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(OnlinePairFragment target) {
    injectOnlinePairFragment(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(CustomGlideModule target) {
    injectCustomGlideModule(target);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(BaseWizardSetupFragment target) {
    injectBaseWizardSetupFragment(target);
  }

  /**
   * Sets only the BaseWizardSetupFragment fields; the helper it forwards to injects nothing
   * specific to email login.
   */
  @Override
  public void inject(EmailLoginFragment emailLoginFragment) {
    injectEmailLoginFragment(emailLoginFragment);
  }

  /**
   * Each call builds a separate subcomponent. Each activity gets its own FragmentManager-backed
   * ScreenManager, FwUpdateChecker and PackageUtil, while parent-scoped objects such as
   * MediaComponent and the buses stay shared. A null module fails immediately with
   * NullPointerException instead of on first use.
   */
  @Override
  public ActivitySubcomponent newActivitySubcomponent(ActivityModule activityModule) {
    Preconditions.checkNotNull(activityModule);
    return new ActivitySubcomponentImpl(activityModule);
  }

  /**
   * Fills sixteen fields. All repositories are shared instances except UserRepository and
   * ProgramDao, which come fresh from getUserRepository() and getProgramDao() on each call.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectLoginData(instance, loginDataProvider.get());
    LoginActivity_MembersInjector.injectTimeUtil(instance, timeUtilProvider.get());
    LoginActivity_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    LoginActivity_MembersInjector.injectMCollectorApi(instance, collectorApiProvider.get());
    LoginActivity_MembersInjector.injectMProgramRepository(instance, providesProgramRepositoryProvider.get());
    LoginActivity_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    LoginActivity_MembersInjector.injectMUserRepository(instance, getUserRepository());
    LoginActivity_MembersInjector.injectMPvrRepository(instance, providesPvrRepositoryProvider.get());
    LoginActivity_MembersInjector.injectMSettingsRepository(instance, providesSettingsRepositoryProvider.get());
    LoginActivity_MembersInjector.injectMTimeShiftRepository(instance, providesTimeShiftRepositoryProvider.get());
    LoginActivity_MembersInjector.injectMVodRepository(instance, providesVodRepositoryProvider.get());
    LoginActivity_MembersInjector.injectMRecommendationRepository(instance, recommendationRepositoryProvider.get());
    LoginActivity_MembersInjector.injectMContentHomeRepository(instance, contentHomeRepositoryProvider.get());
    LoginActivity_MembersInjector.injectMEpgRepository(instance, providesEpgRepositoryProvider.get());
    LoginActivity_MembersInjector.injectMProgramDao(instance, getProgramDao());
    LoginActivity_MembersInjector.injectWarningAlertDialogUtil(instance, warningAlertDialogUtilProvider.get());
    return instance;
  }

  /**
   * Only ApiCalls is set; the authenticator receives no repository or account manager from this
   * component.
   */
  private StvAccountAuthenticator injectStvAccountAuthenticator(StvAccountAuthenticator instance) {
    StvAccountAuthenticator_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * The EPG bus set here is the same object EpgRepositoryImpl and EpgArrayAdapterCore receive,
   * since providesEpgRepositoryBusProvider is DoubleCheck-scoped.
   */
  private PlaylistRepository injectPlaylistRepository(PlaylistRepository instance) {
    PlaylistRepository_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    PlaylistRepository_MembersInjector.injectMEpgBus(instance, providesEpgRepositoryBusProvider.get());
    return instance;
  }

  /**
   * Fields declared through ChannelFragmentPresenter_MembersInjector are set first, then
   * TvFragmentPresenter's own. The playlist repository lands in both a base field and a subclass
   * field, and both hold the same DoubleCheck instance.
   */
  private TvFragmentPresenter injectTvFragmentPresenter(TvFragmentPresenter instance) {
    ChannelFragmentPresenter_MembersInjector.injectMediaComponent(instance, mediaComponentProvider.get());
    ChannelFragmentPresenter_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    ChannelFragmentPresenter_MembersInjector.injectPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    TvFragmentPresenter_MembersInjector.injectMProgramRepository(instance, providesProgramRepositoryProvider.get());
    TvFragmentPresenter_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    return instance;
  }

  /**
   * Only ApiCalls is needed; module-created PvrRepository objects are otherwise left without it.
   */
  private PvrRepository injectPvrRepository(PvrRepository instance) {
    PvrRepository_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    return instance;
  }

  private VodFragmentPresenter injectVodFragmentPresenter(VodFragmentPresenter instance) {
    VodFragmentPresenter_MembersInjector.injectMVodRepository(instance, providesVodRepositoryProvider.get());
    return instance;
  }

  /**
   * The two title resource IDs are read straight from ResourcesModule on every injection rather
   * than cached. RecordEventService is also fetched fresh, so each presenter has its own service
   * object.
   */
  private EventDetailFragmentPresenter injectEventDetailFragmentPresenter(EventDetailFragmentPresenter instance) {
    EventDetailFragmentPresenter_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
    EventDetailFragmentPresenter_MembersInjector.injectMPvrRepository(instance, providesPvrRepositoryProvider.get());
    EventDetailFragmentPresenter_MembersInjector.injectMEpgRepository(instance, providesEpgRepositoryProvider.get());
    EventDetailFragmentPresenter_MembersInjector.injectMRecordService(instance, getRecordEventService());
    EventDetailFragmentPresenter_MembersInjector.injectMMediaComponent(instance, mediaComponentProvider.get());
    EventDetailFragmentPresenter_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    EventDetailFragmentPresenter_MembersInjector.injectMVodRepository(instance, providesVodRepositoryProvider.get());
    EventDetailFragmentPresenter_MembersInjector.injectMRecordedEpisodesTitleResId(instance, ResourcesModule_ProvidesRecordedEpisodesTitleResourceIdFactory.providesRecordedEpisodesTitleResourceId(resourcesModule));
    EventDetailFragmentPresenter_MembersInjector.injectMFutureRecordedEpisodesTitleResId(instance, ResourcesModule_ProvidesFutureRecordedEpisodesTitleResourceIdFactory.providesFutureRecordedEpisodesTitleResourceId(resourcesModule));
    EventDetailFragmentPresenter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private TimeShiftRepository injectTimeShiftRepository(TimeShiftRepository instance) {
    TimeShiftRepository_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * The playback bus set here is the same one given to PlaybackFragmentPresenter, PlayerUiFragment
   * and MainActivity.
   */
  private PlaybackFragment injectPlaybackFragment(PlaybackFragment instance) {
    PlaybackFragment_MembersInjector.injectMPlaybackBus(instance, playbackRxBusProvider.get());
    PlaybackFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    return instance;
  }

  /**
   * Eight collaborators, all shared instances: time info, media component, four repositories,
   * playback bus and Picasso.
   */
  private PlaybackFragmentPresenter injectPlaybackFragmentPresenter(
      PlaybackFragmentPresenter instance) {
    PlaybackFragmentPresenter_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    PlaybackFragmentPresenter_MembersInjector.injectMMediaComponent(instance, mediaComponentProvider.get());
    PlaybackFragmentPresenter_MembersInjector.injectMTimeShiftRepository(instance, providesTimeShiftRepositoryProvider.get());
    PlaybackFragmentPresenter_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    PlaybackFragmentPresenter_MembersInjector.injectMEpgRepository(instance, providesEpgRepositoryProvider.get());
    PlaybackFragmentPresenter_MembersInjector.injectMVodRepository(instance, providesVodRepositoryProvider.get());
    PlaybackFragmentPresenter_MembersInjector.injectMPlaybackBus(instance, playbackRxBusProvider.get());
    PlaybackFragmentPresenter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private ProgramRepository injectProgramRepository(ProgramRepository instance) {
    ProgramRepository_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * All fields are shared instances except the RecordEventService, which comes from a fresh
   * getRecordEventService() call.
   */
  private PlayerUiFragmentPresenter injectPlayerUiFragmentPresenter(
      PlayerUiFragmentPresenter instance) {
    PlayerUiFragmentPresenter_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
    PlayerUiFragmentPresenter_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    PlayerUiFragmentPresenter_MembersInjector.injectMMediaComponent(instance, mediaComponentProvider.get());
    PlayerUiFragmentPresenter_MembersInjector.injectMRecordEventService(instance, getRecordEventService());
    PlayerUiFragmentPresenter_MembersInjector.injectMEpgRepository(instance, providesEpgRepositoryProvider.get());
    PlayerUiFragmentPresenter_MembersInjector.injectMPvrRepository(instance, providesPvrRepositoryProvider.get());
    PlayerUiFragmentPresenter_MembersInjector.injectMVodRepository(instance, providesVodRepositoryProvider.get());
    PlayerUiFragmentPresenter_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    PlayerUiFragmentPresenter_MembersInjector.injectMPlaybackBus(instance, playbackRxBusProvider.get());
    return instance;
  }

  /**
   * The helpers in this class do not call this method themselves. A RecordEventService obtained
   * through getRecordEventService() gets its ApiCalls and PVR repository only if
   * inject(RecordEventService) is called for it.
   */
  private RecordEventService injectRecordEventService(RecordEventService instance) {
    RecordEventService_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    RecordEventService_MembersInjector.injectMPvrRepository(instance, providesPvrRepositoryProvider.get());
    return instance;
  }

  /**
   * Each PlayerUiFragment gets a brand-new ScheduledTask for updating continue-watching info. Two
   * fragments never share one task through this component.
   */
  private PlayerUiFragment injectPlayerUiFragment(PlayerUiFragment instance) {
    PlayerUiFragment_MembersInjector.injectMPlaybackBus(instance, playbackRxBusProvider.get());
    PlayerUiFragment_MembersInjector.injectMMainBus(instance, providesMainRxBusProvider.get());
    PlayerUiFragment_MembersInjector.injectMContinueWatchingManager(instance, continueWatchingManagerProvider.get());
    PlayerUiFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    PlayerUiFragment_MembersInjector.injectMUpdateContinueWatchingInfoTask(instance, new ScheduledTask());
    PlayerUiFragment_MembersInjector.injectMScreenManagerBus(instance, screenManagerBusProvider.get());
    PlayerUiFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    return instance;
  }

  /**
   * Each PlayerView gets its own preview loader chain from getPreviewStvLoader(). Media component,
   * time info and both buses are shared.
   */
  private PlayerView injectPlayerView(PlayerView instance) {
    PlayerView_MembersInjector.injectMMediaComponent(instance, mediaComponentProvider.get());
    PlayerView_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    PlayerView_MembersInjector.injectMPreviewLoader(instance, getPreviewStvLoader());
    PlayerView_MembersInjector.injectMPlaybackBus(instance, playbackRxBusProvider.get());
    PlayerView_MembersInjector.injectMMainBus(instance, providesMainRxBusProvider.get());
    return instance;
  }

  /**
   * Only the shared TimeInfo is injected.
   */
  private ChannelCardView injectChannelCardView(ChannelCardView instance) {
    ChannelCardView_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    return instance;
  }

  /**
   * Receives fourteen collaborators, including the application Context itself. AuthService and
   * UserRepository are fresh per injection; everything else is a shared instance.
   */
  private DeletePairingDialogActivityPresenter injectDeletePairingDialogActivityPresenter(
      DeletePairingDialogActivityPresenter instance) {
    DeletePairingDialogActivityPresenter_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectMProgramRepository(instance, providesProgramRepositoryProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectMPvrRepository(instance, providesPvrRepositoryProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectMSettingsRepository(instance, providesSettingsRepositoryProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectMTimeShiftRepository(instance, providesTimeShiftRepositoryProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectMAuthService(instance, getAuthService());
    DeletePairingDialogActivityPresenter_MembersInjector.injectMUserRepository(instance, getUserRepository());
    DeletePairingDialogActivityPresenter_MembersInjector.injectLoginData(instance, loginDataProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectMContinueWatchingManager(instance, continueWatchingManagerProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectMEpgRepository(instance, providesEpgRepositoryProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectMMediaComponent(instance, mediaComponentProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectRestartUtil(instance, restartUtilProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectScreenManagerBus(instance, screenManagerBusProvider.get());
    DeletePairingDialogActivityPresenter_MembersInjector.injectContext(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * The ParentalLockService and the bad-PIN string are resolved anew for every presenter. PinUtil
   * is the single shared instance.
   */
  private PinDialogFragmentPresenter injectPinDialogFragmentPresenter(
      PinDialogFragmentPresenter instance) {
    PinDialogFragmentPresenter_MembersInjector.injectMParentalLockService(instance, getParentalLockService());
    PinDialogFragmentPresenter_MembersInjector.injectPinUtil(instance, pinUtilProvider.get());
    PinDialogFragmentPresenter_MembersInjector.injectMErrorBadPin(instance, getNamedString());
    return instance;
  }

  /**
   * Like the other module-provided services, a ParentalLockService from getParentalLockService()
   * gets these fields only if this overload is called for it.
   */
  private ParentalLockService injectParentalLockService(ParentalLockService instance) {
    ParentalLockService_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    ParentalLockService_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    ParentalLockService_MembersInjector.injectMPvrRepository(instance, providesPvrRepositoryProvider.get());
    return instance;
  }

  /**
   * ParentalLockService and MiscRepository are created afresh for each presenter; the remaining
   * eight fields are shared.
   */
  private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
    MainActivityPresenter_MembersInjector.injectPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    MainActivityPresenter_MembersInjector.injectParentalLockService(instance, getParentalLockService());
    MainActivityPresenter_MembersInjector.injectApi(instance, provideApiCallsProvider.get());
    MainActivityPresenter_MembersInjector.injectTimeUtil(instance, timeUtilProvider.get());
    MainActivityPresenter_MembersInjector.injectPinUtil(instance, pinUtilProvider.get());
    MainActivityPresenter_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    MainActivityPresenter_MembersInjector.injectMiscRepository(instance, getMiscRepository());
    MainActivityPresenter_MembersInjector.injectSettingsRepository(instance, providesSettingsRepositoryProvider.get());
    MainActivityPresenter_MembersInjector.injectRecommendationRepository(instance, recommendationRepositoryProvider.get());
    MainActivityPresenter_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the shared EPG repository is set.
   */
  private ProgramCardsPresenter injectProgramCardsPresenter(ProgramCardsPresenter instance) {
    ProgramCardsPresenter_MembersInjector.injectMEpgRepository(instance, providesEpgRepositoryProvider.get());
    return instance;
  }

  /**
   * Only PinInfo is set.
   */
  private PosterCardsPresenter injectPosterCardsPresenter(PosterCardsPresenter instance) {
    PosterCardsPresenter_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
    return instance;
  }

  /**
   * Only the shared EPG repository is set.
   */
  private EpgFragmentPresenter injectEpgFragmentPresenter(EpgFragmentPresenter instance) {
    EpgFragmentPresenter_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    return instance;
  }

  /**
   * Both repositories are shared instances.
   */
  private PvrGridFragmentPresenter injectPvrGridFragmentPresenter(
      PvrGridFragmentPresenter instance) {
    PvrGridFragmentPresenter_MembersInjector.injectMPvrRepository(instance, providesPvrRepositoryProvider.get());
    PvrGridFragmentPresenter_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    return instance;
  }

  /**
   * The playback bus, media component and ScreenManagerBus are all application-wide singletons.
   */
  private EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
    EventDetailFragment_MembersInjector.injectMPlaybackBus(instance, playbackRxBusProvider.get());
    EventDetailFragment_MembersInjector.injectMMediaComponent(instance, mediaComponentProvider.get());
    EventDetailFragment_MembersInjector.injectMScreenManagerBus(instance, screenManagerBusProvider.get());
    return instance;
  }

  /**
   * BaseCardGridFragment fields are filled first, then TvFragment's own. Each TvFragment triggers
   * a new UpdatableViewUtil request, while the ScreenManagerBus is shared.
   */
  private TvFragment injectTvFragment(TvFragment instance) {
    BaseCardGridFragment_MembersInjector.injectMViewUtil(instance, getUpdatableViewUtil());
    BaseCardGridFragment_MembersInjector.injectMScreenManagerBus(instance, screenManagerBusProvider.get());
    TvFragment_MembersInjector.injectMPlaybackBus(instance, playbackRxBusProvider.get());
    TvFragment_MembersInjector.injectMMainRxBus(instance, providesMainRxBusProvider.get());
    return instance;
  }

  /**
   * Both buses are shared singletons.
   */
  private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance) {
    PinDialogFragment_MembersInjector.injectMPlaybackBus(instance, playbackRxBusProvider.get());
    PinDialogFragment_MembersInjector.injectScreenManagerBus(instance, screenManagerBusProvider.get());
    return instance;
  }

  /**
   * Only ApiCalls is set.
   */
  private SettingsRepository injectSettingsRepository(SettingsRepository instance) {
    SettingsRepository_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * Only the shared settings repository is set.
   */
  private SettingCardsFragmentPresenter injectSettingCardsFragmentPresenter(
      SettingCardsFragmentPresenter instance) {
    SettingCardsFragmentPresenter_MembersInjector.injectMSettingsRepository(instance, providesSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the SingleCheck-cached Picasso is set.
   */
  private PosterCardView injectPosterCardView(PosterCardView instance) {
    PosterCardView_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * TimeUtil, playlist repository, program repository and ApiCalls are all single shared
   * instances.
   */
  private RichTvInputEpgJobService injectRichTvInputEpgJobService(
      RichTvInputEpgJobService instance) {
    RichTvInputEpgJobService_MembersInjector.injectTimeUtil(instance, timeUtilProvider.get());
    RichTvInputEpgJobService_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    RichTvInputEpgJobService_MembersInjector.injectMProgramRepository(instance, providesProgramRepositoryProvider.get());
    RichTvInputEpgJobService_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * Only the shared EPG repository is set.
   */
  private SearchSyncJobService injectSearchSyncJobService(SearchSyncJobService instance) {
    SearchSyncJobService_MembersInjector.injectMEpgRepository(instance, providesEpgRepositoryProvider.get());
    return instance;
  }

  /**
   * Program repository and ApiCalls are both shared.
   */
  private ProgramProvider injectProgramProvider(ProgramProvider instance) {
    ProgramProvider_MembersInjector.injectMProgramRepository(instance, providesProgramRepositoryProvider.get());
    ProgramProvider_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * An AuthService from getAuthService() receives its ApiCalls only if it is passed to this
   * overload.
   */
  private AuthService injectAuthService(AuthService instance) {
    AuthService_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * LoginData is shared, while AuthService and UserRepository are fresh for every presenter; the
   * login presenter below follows the same pattern.
   */
  private SignUpFragmentPresenter injectSignUpFragmentPresenter(SignUpFragmentPresenter instance) {
    SignUpFragmentPresenter_MembersInjector.injectLoginData(instance, loginDataProvider.get());
    SignUpFragmentPresenter_MembersInjector.injectMAuthService(instance, getAuthService());
    SignUpFragmentPresenter_MembersInjector.injectMUserRepository(instance, getUserRepository());
    return instance;
  }

  /**
   * Same three fields as the sign-up presenter: shared LoginData, fresh AuthService and fresh
   * UserRepository.
   */
  private LoginFragmentPresenter injectLoginFragmentPresenter(LoginFragmentPresenter instance) {
    LoginFragmentPresenter_MembersInjector.injectLoginData(instance, loginDataProvider.get());
    LoginFragmentPresenter_MembersInjector.injectMAuthService(instance, getAuthService());
    LoginFragmentPresenter_MembersInjector.injectMUserRepository(instance, getUserRepository());
    return instance;
  }

  /**
   * The three BaseWizardSetupFragment fields are filled first, then the fragment's own LoginData
   * and TimeInfo.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    LoginFragment_MembersInjector.injectLoginData(instance, loginDataProvider.get());
    LoginFragment_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    return instance;
  }

  /**
   * UserAccountService and UserRepository are fresh per presenter; LoginData is shared.
   */
  private EmailChangeFragmentPresenter injectEmailChangeFragmentPresenter(
      EmailChangeFragmentPresenter instance) {
    EmailChangeFragmentPresenter_MembersInjector.injectMUserAccountService(instance, getUserAccountService());
    EmailChangeFragmentPresenter_MembersInjector.injectMUserRepository(instance, getUserRepository());
    EmailChangeFragmentPresenter_MembersInjector.injectLoginData(instance, loginDataProvider.get());
    return instance;
  }

  /**
   * Only ApiCalls is set.
   */
  private UserAccountService injectUserAccountService(UserAccountService instance) {
    UserAccountService_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * Three fresh collaborators per presenter (UserAccountService, UserRepository, AuthService) plus
   * the shared LoginData.
   */
  private ResendActivationProcessFragmentPresenter injectResendActivationProcessFragmentPresenter(
      ResendActivationProcessFragmentPresenter instance) {
    ResendActivationProcessFragmentPresenter_MembersInjector.injectMUserAccountService(instance, getUserAccountService());
    ResendActivationProcessFragmentPresenter_MembersInjector.injectMUserRepository(instance, getUserRepository());
    ResendActivationProcessFragmentPresenter_MembersInjector.injectMAuthService(instance, getAuthService());
    ResendActivationProcessFragmentPresenter_MembersInjector.injectLoginData(instance, loginDataProvider.get());
    return instance;
  }

  /**
   * Fresh UserRepository and AuthService, shared LoginData.
   */
  private UserAccountStatusFragmentPresenter injectUserAccountStatusFragmentPresenter(
      UserAccountStatusFragmentPresenter instance) {
    UserAccountStatusFragmentPresenter_MembersInjector.injectMUserRepository(instance, getUserRepository());
    UserAccountStatusFragmentPresenter_MembersInjector.injectMAuthService(instance, getAuthService());
    UserAccountStatusFragmentPresenter_MembersInjector.injectLoginData(instance, loginDataProvider.get());
    return instance;
  }

  /**
   * Only AppData is set here; no BaseWizardSetupFragment fields are filled for this type.
   */
  private ActionResultFragment injectActionResultFragment(ActionResultFragment instance) {
    ActionResultFragment_MembersInjector.injectMAppData(instance, appDataProvider.get());
    return instance;
  }

  /**
   * Only the three BaseWizardSetupFragment fields are filled; this type adds none of its own here.
   */
  private UserAccountStatusFragment injectUserAccountStatusFragment(UserAccountStatusFragment instance) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    return instance;
  }

  /**
   * Base wizard fields first, then the shared AppData.
   */
  private UserInactiveFragment injectUserInactiveFragment(UserInactiveFragment instance) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    UserInactiveFragment_MembersInjector.injectMAppData(instance, appDataProvider.get());
    return instance;
  }

  /**
   * EPG repository and Picasso are both shared.
   */
  private UpdateRecommendationsService injectUpdateRecommendationsService(
      UpdateRecommendationsService instance) {
    UpdateRecommendationsService_MembersInjector.injectMEpgRepository(instance, providesEpgRepositoryProvider.get());
    UpdateRecommendationsService_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only ApiCalls is set.
   */
  private VodRepository injectVodRepository(VodRepository instance) {
    VodRepository_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * Only the shared VOD repository is set.
   */
  private VodCategoryFragmentPresenter injectVodCategoryFragmentPresenter(
      VodCategoryFragmentPresenter instance) {
    VodCategoryFragmentPresenter_MembersInjector.injectMVodRepository(instance, providesVodRepositoryProvider.get());
    return instance;
  }

  /**
   * CollectorApi is shared, but the DeviceReportSensor and crash handler are built anew on every
   * call.
   */
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectMCollectorApi(instance, collectorApiProvider.get());
    BaseApplication_MembersInjector.injectMDeviceReportSensor(instance, getDeviceReportSensor());
    BaseApplication_MembersInjector.injectMCrashHandler(instance, getCrashHandler());
    return instance;
  }

  /**
   * Mirrors injectTvFragmentPresenter: base ChannelFragmentPresenter fields first, then the radio
   * presenter's own. Both playlist fields receive the same shared instance.
   */
  private RadioFragmentPresenter injectRadioFragmentPresenter(RadioFragmentPresenter instance) {
    ChannelFragmentPresenter_MembersInjector.injectMediaComponent(instance, mediaComponentProvider.get());
    ChannelFragmentPresenter_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    ChannelFragmentPresenter_MembersInjector.injectPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    RadioFragmentPresenter_MembersInjector.injectMProgramRepository(instance, providesProgramRepositoryProvider.get());
    RadioFragmentPresenter_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    return instance;
  }

  /**
   * PinInfo and three shared repositories.
   */
  private SearchAtvFragmentPresenter injectSearchAtvFragmentPresenter(
      SearchAtvFragmentPresenter instance) {
    SearchAtvFragmentPresenter_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
    SearchAtvFragmentPresenter_MembersInjector.injectMProgramRepository(instance, providesProgramRepositoryProvider.get());
    SearchAtvFragmentPresenter_MembersInjector.injectMPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    SearchAtvFragmentPresenter_MembersInjector.injectMVodRepository(instance, providesVodRepositoryProvider.get());
    return instance;
  }

  /**
   * Nine fields. All are shared except the refresh ScheduledTask, which is new for each
   * EpgFragment.
   */
  private EpgFragment injectEpgFragment(EpgFragment instance) {
    EpgFragment_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
    EpgFragment_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    EpgFragment_MembersInjector.injectMediaComponent(instance, mediaComponentProvider.get());
    EpgFragment_MembersInjector.injectPlaybackRxBus(instance, playbackRxBusProvider.get());
    EpgFragment_MembersInjector.injectMainRxBus(instance, providesMainRxBusProvider.get());
    EpgFragment_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    EpgFragment_MembersInjector.injectScreenManagerBus(instance, screenManagerBusProvider.get());
    EpgFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    EpgFragment_MembersInjector.injectMRefreshTask(instance, new ScheduledTask());
    return instance;
  }

  /**
   * Only the shared MediaComponent is set.
   */
  private TwoDScrollView injectTwoDScrollView(TwoDScrollView instance) {
    TwoDScrollView_MembersInjector.injectMMediaComponent(instance, mediaComponentProvider.get());
    return instance;
  }

  /**
   * A TimedDataRepositoryImpl created by RepositoryModule gets its ApiCalls and time-shift
   * repository only through this overload.
   */
  private TimedDataRepositoryImpl injectTimedDataRepositoryImpl(TimedDataRepositoryImpl instance) {
    TimedDataRepositoryImpl_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    TimedDataRepositoryImpl_MembersInjector.injectMTimeShiftRepository(instance, providesTimeShiftRepositoryProvider.get());
    return instance;
  }

  /**
   * Same pattern as TvFragment: base card grid fields first, including a fresh UpdatableViewUtil,
   * then the two shared buses.
   */
  private RadioFragment injectRadioFragment(RadioFragment instance) {
    BaseCardGridFragment_MembersInjector.injectMViewUtil(instance, getUpdatableViewUtil());
    BaseCardGridFragment_MembersInjector.injectMScreenManagerBus(instance, screenManagerBusProvider.get());
    RadioFragment_MembersInjector.injectMPlaybackBus(instance, playbackRxBusProvider.get());
    RadioFragment_MembersInjector.injectMMainRxBus(instance, providesMainRxBusProvider.get());
    return instance;
  }

  /**
   * Seven fields including the application Context and RestartUtil; all are shared or
   * SingleCheck-cached.
   */
  private PlaybackSettingsFragment.PrefFragment injectPrefFragment(
      PlaybackSettingsFragment.PrefFragment instance) {
    PlaybackSettingsFragment_PrefFragment_MembersInjector.injectPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    PlaybackSettingsFragment_PrefFragment_MembersInjector.injectTimeShiftRepository(instance, providesTimeShiftRepositoryProvider.get());
    PlaybackSettingsFragment_PrefFragment_MembersInjector.injectMediaComponent(instance, mediaComponentProvider.get());
    PlaybackSettingsFragment_PrefFragment_MembersInjector.injectContext(instance, providesApplicationProvider.get());
    PlaybackSettingsFragment_PrefFragment_MembersInjector.injectScreenManagerBus(instance, screenManagerBusProvider.get());
    PlaybackSettingsFragment_PrefFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    PlaybackSettingsFragment_PrefFragment_MembersInjector.injectRestartUtil(instance, restartUtilProvider.get());
    return instance;
  }

  /**
   * Context, AppData and ScreenManagerBus are all shared.
   */
  private AccountSettingsFragment.PrefsFragment injectPrefsFragment(
      AccountSettingsFragment.PrefsFragment instance) {
    AccountSettingsFragment_PrefsFragment_MembersInjector.injectContext(instance, providesApplicationProvider.get());
    AccountSettingsFragment_PrefsFragment_MembersInjector.injectAppData(instance, appDataProvider.get());
    AccountSettingsFragment_PrefsFragment_MembersInjector.injectScreenManagerBus(instance, screenManagerBusProvider.get());
    return instance;
  }

  /**
   * Nine shared collaborators plus a PlayableLoader built fresh by getPlayableLoader() for each
   * presenter.
   */
  private HomeScreenFragmentPresenter injectHomeScreenFragmentPresenter(
      HomeScreenFragmentPresenter instance) {
    HomeScreenFragmentPresenter_MembersInjector.injectContinueWatchingManager(instance, continueWatchingManagerProvider.get());
    HomeScreenFragmentPresenter_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    HomeScreenFragmentPresenter_MembersInjector.injectPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    HomeScreenFragmentPresenter_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    HomeScreenFragmentPresenter_MembersInjector.injectPvrRepository(instance, providesPvrRepositoryProvider.get());
    HomeScreenFragmentPresenter_MembersInjector.injectVodRepository(instance, providesVodRepositoryProvider.get());
    HomeScreenFragmentPresenter_MembersInjector.injectContentHomeRepository(instance, contentHomeRepositoryProvider.get());
    HomeScreenFragmentPresenter_MembersInjector.injectRecommendationRepository(instance, recommendationRepositoryProvider.get());
    HomeScreenFragmentPresenter_MembersInjector.injectPlaybackRxBus(instance, playbackRxBusProvider.get());
    HomeScreenFragmentPresenter_MembersInjector.injectPlayableLoader(instance, getPlayableLoader());
    return instance;
  }

  /**
   * TimeInfo and the home screen bus are shared with the other home screen views.
   */
  private ContinueWatchingDetailView injectContinueWatchingDetailView(
      ContinueWatchingDetailView instance) {
    ContinueWatchingDetailView_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    ContinueWatchingDetailView_MembersInjector.injectHomeScreenBus(instance, providesHomeScreenBusProvider.get());
    return instance;
  }

  /**
   * Two separate new ScheduledTask objects are injected, so the autoplay task and the adapter
   * update task are independent of each other and of other fragments' tasks.
   */
  private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
    HomeScreenFragment_MembersInjector.injectContinueWatchingAutoplayTask(instance, new ScheduledTask());
    HomeScreenFragment_MembersInjector.injectUpdateAdaptersTask(instance, new ScheduledTask());
    HomeScreenFragment_MembersInjector.injectMediaComponent(instance, mediaComponentProvider.get());
    HomeScreenFragment_MembersInjector.injectMainBus(instance, providesMainRxBusProvider.get());
    HomeScreenFragment_MembersInjector.injectHomeScreenBus(instance, providesHomeScreenBusProvider.get());
    HomeScreenFragment_MembersInjector.injectScreenManagerBus(instance, screenManagerBusProvider.get());
    return instance;
  }

  /**
   * The home screen bus is the same DoubleCheck instance HomeScreenFragment and
   * RecommendedContentView receive.
   */
  private ContinueWatchingPosterView injectContinueWatchingPosterView(
      ContinueWatchingPosterView instance) {
    ContinueWatchingPosterView_MembersInjector.injectHomeScreenBus(instance, providesHomeScreenBusProvider.get());
    ContinueWatchingPosterView_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only Picasso is set.
   */
  private FavoriteChannelsView injectFavoriteChannelsView(FavoriteChannelsView instance) {
    FavoriteChannelsView_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso, main bus and ScreenManagerBus are all shared.
   */
  private CustomMainFragment injectCustomMainFragment(CustomMainFragment instance) {
    CustomMainFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    CustomMainFragment_MembersInjector.injectMainBus(instance, providesMainRxBusProvider.get());
    CustomMainFragment_MembersInjector.injectScreenManagerBus(instance, screenManagerBusProvider.get());
    return instance;
  }

  /**
   * Fills the base card grid fields; the UpdatableViewUtil is requested afresh for each fragment.
   */
  private BaseCardGridFragment injectBaseCardGridFragment(BaseCardGridFragment instance) {
    BaseCardGridFragment_MembersInjector.injectMViewUtil(instance, getUpdatableViewUtil());
    BaseCardGridFragment_MembersInjector.injectMScreenManagerBus(instance, screenManagerBusProvider.get());
    return instance;
  }

  /**
   * VodFragment has its own view util field, also filled from a fresh getUpdatableViewUtil() call.
   */
  private VodFragment injectVodFragment(VodFragment instance) {
    VodFragment_MembersInjector.injectMViewUtil(instance, getUpdatableViewUtil());
    VodFragment_MembersInjector.injectMMainRxBus(instance, providesMainRxBusProvider.get());
    VodFragment_MembersInjector.injectMScreenManagerBus(instance, screenManagerBusProvider.get());
    return instance;
  }

  /**
   * Only the shared main bus is set.
   */
  private IconHeaderPresenter injectIconHeaderPresenter(IconHeaderPresenter instance) {
    IconHeaderPresenter_MembersInjector.injectMMainBus(instance, providesMainRxBusProvider.get());
    return instance;
  }

  /**
   * Only TimeInfo is set.
   */
  private ProgramDetailListRowPresenter injectProgramDetailListRowPresenter(
      ProgramDetailListRowPresenter instance) {
    ProgramDetailListRowPresenter_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    return instance;
  }

  /**
   * Only the shared main bus is set.
   */
  private CustomHeadersFragment injectCustomHeadersFragment(CustomHeadersFragment instance) {
    CustomHeadersFragment_MembersInjector.injectMainBus(instance, providesMainRxBusProvider.get());
    return instance;
  }

  /**
   * CalendarProperties is DoubleCheck-scoped, so the pager adapter, the single-day adapter and the
   * calendar dialog all read the same object.
   */
  private CalendarPagerAdapter injectCalendarPagerAdapter(CalendarPagerAdapter instance) {
    CalendarPagerAdapter_MembersInjector.injectMCalendarProperties(instance, calendarPropertiesProvider.get());
    return instance;
  }

  /**
   * Same shared CalendarProperties as the adapters, plus TimeInfo.
   */
  private EpgCustomCalendarDialog injectEpgCustomCalendarDialog(EpgCustomCalendarDialog instance) {
    EpgCustomCalendarDialog_MembersInjector.injectMCalendarProperties(instance, calendarPropertiesProvider.get());
    EpgCustomCalendarDialog_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    return instance;
  }

  /**
   * Shares CalendarProperties with the pager adapter and dialog.
   */
  private CalendarSingleDayAdapter injectCalendarSingleDayAdapter(CalendarSingleDayAdapter instance) {
    CalendarSingleDayAdapter_MembersInjector.injectMCalendarProperties(instance, calendarPropertiesProvider.get());
    return instance;
  }

  /**
   * A new ConsecutiveClickHelper is created for each fragment, so click counting is not shared
   * between fragment instances. DebugModeUtil is SingleCheck-cached.
   */
  private ApplicationSettingsFragment.PrefsFragment injectPrefsFragment2(
      ApplicationSettingsFragment.PrefsFragment instance) {
    ApplicationSettingsFragment_PrefsFragment_MembersInjector.injectContext(instance, providesApplicationProvider.get());
    ApplicationSettingsFragment_PrefsFragment_MembersInjector.injectMediaComponent(instance, mediaComponentProvider.get());
    ApplicationSettingsFragment_PrefsFragment_MembersInjector.injectDebugModeClickHelper(instance, new ConsecutiveClickHelper());
    ApplicationSettingsFragment_PrefsFragment_MembersInjector.injectDebugModeUtil(instance, debugModeUtilProvider.get());
    ApplicationSettingsFragment_PrefsFragment_MembersInjector.injectScreenManagerBus(instance, screenManagerBusProvider.get());
    return instance;
  }

  /**
   * MediaComponent and the application Context are both shared.
   */
  private ResetSettingsFragment injectResetSettingsFragment(ResetSettingsFragment instance) {
    ResetSettingsFragment_MembersInjector.injectMediaComponent(instance, mediaComponentProvider.get());
    ResetSettingsFragment_MembersInjector.injectContext(instance, providesApplicationProvider.get());
    return instance;
  }

  /**
   * Receives the ExoVideoController provider itself rather than a controller. Because that
   * provider is not cached, every get() the service makes returns a newly assembled controller.
   */
  private RichTvInputService injectRichTvInputService(RichTvInputService instance) {
    RichTvInputService_MembersInjector.injectMExoVideoControllerProvider(instance, exoVideoControllerProvider);
    return instance;
  }

  /**
   * The presenter gets a fresh UserRepository from getUserRepository().
   */
  private CustomMainFragmentPresenter injectCustomMainFragmentPresenter(
      CustomMainFragmentPresenter instance) {
    CustomMainFragmentPresenter_MembersInjector.injectUserRepository(instance, getUserRepository());
    return instance;
  }

  /**
   * Main bus, ScreenManagerBus and DebugModeUtil are all shared.
   */
  private SettingCardsFragment injectSettingCardsFragment(SettingCardsFragment instance) {
    SettingCardsFragment_MembersInjector.injectMMainRxBus(instance, providesMainRxBusProvider.get());
    SettingCardsFragment_MembersInjector.injectMScreenManagerBus(instance, screenManagerBusProvider.get());
    SettingCardsFragment_MembersInjector.injectDebugModeUtil(instance, debugModeUtilProvider.get());
    return instance;
  }

  /**
   * Base card grid fields first (fresh UpdatableViewUtil), then the shared main bus.
   */
  private PvrGridFragment injectPvrGridFragment(PvrGridFragment instance) {
    BaseCardGridFragment_MembersInjector.injectMViewUtil(instance, getUpdatableViewUtil());
    BaseCardGridFragment_MembersInjector.injectMScreenManagerBus(instance, screenManagerBusProvider.get());
    PvrGridFragment_MembersInjector.injectMMainRxBus(instance, providesMainRxBusProvider.get());
    return instance;
  }

  /**
   * Six fields. The database calls object is the single DoubleCheck EpgCacheDatabaseCalls, so
   * every injected EpgRepositoryImpl shares one cache access layer.
   */
  private EpgRepositoryImpl injectEpgRepositoryImpl(EpgRepositoryImpl instance) {
    EpgRepositoryImpl_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    EpgRepositoryImpl_MembersInjector.injectPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    EpgRepositoryImpl_MembersInjector.injectApi(instance, provideApiCallsProvider.get());
    EpgRepositoryImpl_MembersInjector.injectDatabase(instance, epgCacheDatabaseCallsProvider.get());
    EpgRepositoryImpl_MembersInjector.injectBus(instance, providesEpgRepositoryBusProvider.get());
    EpgRepositoryImpl_MembersInjector.injectPreferences(instance, preferenceUtil2Provider.get());
    return instance;
  }

  /**
   * Context and AppData are shared.
   */
  private HelpSettingsFragment.PrefsFragment injectPrefsFragment3(
      HelpSettingsFragment.PrefsFragment instance) {
    HelpSettingsFragment_PrefsFragment_MembersInjector.injectContext(instance, providesApplicationProvider.get());
    HelpSettingsFragment_PrefsFragment_MembersInjector.injectAppData(instance, appDataProvider.get());
    return instance;
  }

  /**
   * The three login models are wrapped as Lazy, so their construction, including PinLoginModel's
   * nine dependencies, is deferred until the presenter first calls get(). Since the underlying
   * providers cache, resolved models are normally the same objects every presenter sees.
   */
  private SubmitLoginPresenter injectSubmitLoginPresenter(SubmitLoginPresenter instance) {
    SubmitLoginPresenter_MembersInjector.injectPinLoginModel(instance, DoubleCheck.lazy(pinLoginModelProvider));
    SubmitLoginPresenter_MembersInjector.injectEmailLoginModel(instance, DoubleCheck.lazy(emailLoginModelProvider));
    SubmitLoginPresenter_MembersInjector.injectSmartPairLoginFinishModel(instance, DoubleCheck.lazy(smartPairLoginFinishModelProvider));
    SubmitLoginPresenter_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    return instance;
  }

  /**
   * Unlike SubmitLoginPresenter, the smart-pair model is resolved eagerly here. AuthService is
   * fresh, and the no-connection dialog helper is shared.
   */
  private OnlinePairPresenter injectOnlinePairPresenter(OnlinePairPresenter instance) {
    OnlinePairPresenter_MembersInjector.injectSmartPairLoginFinishModel(instance, smartPairLoginFinishModelProvider.get());
    OnlinePairPresenter_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    OnlinePairPresenter_MembersInjector.injectAuthService(instance, getAuthService());
    OnlinePairPresenter_MembersInjector.injectNoConnectionDialogUtil(instance, noConnectionDialogUtilProvider.get());
    return instance;
  }

  /**
   * MiscRepository is fresh; PreferenceUtil2 and ApiCalls are shared.
   */
  private ChangeApiUrlPresenter injectChangeApiUrlPresenter(ChangeApiUrlPresenter instance) {
    ChangeApiUrlPresenter_MembersInjector.injectMiscRepository(instance, getMiscRepository());
    ChangeApiUrlPresenter_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    ChangeApiUrlPresenter_MembersInjector.injectApiCalls(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * PreferenceUtil2 is written to both the base wizard field and the fragment's own field. With
   * SingleCheck caching, both normally hold the same instance.
   */
  private ChangeApiUrlFragment injectChangeApiUrlFragment(ChangeApiUrlFragment instance) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    ChangeApiUrlFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    return instance;
  }

  /**
   * Same double PreferenceUtil2 injection as ChangeApiUrlFragment: base field, then own field.
   */
  private ApiUrlFragment injectApiUrlFragment(ApiUrlFragment instance) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    ApiUrlFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    return instance;
  }

  /**
   * Base wizard fields, then the fragment's own PreferenceUtil2 and ApiCalls.
   */
  private DefaultApiUrlFragment injectDefaultApiUrlFragment(DefaultApiUrlFragment instance) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    DefaultApiUrlFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    DefaultApiUrlFragment_MembersInjector.injectApiCalls(instance, provideApiCallsProvider.get());
    return instance;
  }

  /**
   * Only TimeInfo is set.
   */
  private Epg injectEpg(Epg instance) {
    Epg_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    return instance;
  }

  /**
   * PinInfo and TimeInfo, both SingleCheck-cached.
   */
  private ChannelView injectChannelView(ChannelView instance) {
    ChannelView_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
    ChannelView_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    return instance;
  }

  /**
   * Four fields; the array adapter bus is the same one ChannelListFragment and ProgramView get.
   */
  private MiddleView injectMiddleView(MiddleView instance) {
    MiddleView_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
    MiddleView_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    MiddleView_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    MiddleView_MembersInjector.injectEpgArrayAdapterBus(instance, providesEpgArrayAdapterBusProvider.get());
    return instance;
  }

  /**
   * Same four fields as MiddleView, all shared.
   */
  private ProgramView injectProgramView(ProgramView instance) {
    ProgramView_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
    ProgramView_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    ProgramView_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    ProgramView_MembersInjector.injectEpgArrayAdapterBus(instance, providesEpgArrayAdapterBusProvider.get());
    return instance;
  }

  /**
   * Shares the single EpgArrayAdapterCore with LocalEpgAdapter and ChannelListAdapterManager.
   */
  private ChannelListProgramAdapter injectChannelListProgramAdapter(
      ChannelListProgramAdapter instance) {
    ChannelListProgramAdapter_MembersInjector.injectCore(instance, epgArrayAdapterCoreProvider.get());
    ChannelListProgramAdapter_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    return instance;
  }

  /**
   * Main bus, TimeInfo, array adapter bus and ScreenManagerBus are all shared.
   */
  private ChannelListFragment injectChannelListFragment(ChannelListFragment instance) {
    ChannelListFragment_MembersInjector.injectMainRxBus(instance, providesMainRxBusProvider.get());
    ChannelListFragment_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    ChannelListFragment_MembersInjector.injectEpgArrayAdapterBus(instance, providesEpgArrayAdapterBusProvider.get());
    ChannelListFragment_MembersInjector.injectScreenManagerBus(instance, screenManagerBusProvider.get());
    return instance;
  }

  /**
   * Five shared collaborators, including the MediaComponent and playback bus.
   */
  private ChannelListFragmentPresenter injectChannelListFragmentPresenter(
      ChannelListFragmentPresenter instance) {
    ChannelListFragmentPresenter_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    ChannelListFragmentPresenter_MembersInjector.injectPlaybackRxBus(instance, playbackRxBusProvider.get());
    ChannelListFragmentPresenter_MembersInjector.injectPlaylistRepository(instance, providesChannelsCardRepositoryProvider.get());
    ChannelListFragmentPresenter_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    ChannelListFragmentPresenter_MembersInjector.injectMediaComponent(instance, mediaComponentProvider.get());
    return instance;
  }

  /**
   * Only the shared EpgArrayAdapterCore is set.
   */
  private LocalEpgAdapter injectLocalEpgAdapter(LocalEpgAdapter instance) {
    LocalEpgAdapter_MembersInjector.injectCore(instance, epgArrayAdapterCoreProvider.get());
    return instance;
  }

  /**
   * Four shared fields, including the EPG array adapter bus.
   */
  private ProgramCardView injectProgramCardView(ProgramCardView instance) {
    ProgramCardView_MembersInjector.injectPinInfo(instance, pinInfoProvider.get());
    ProgramCardView_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    ProgramCardView_MembersInjector.injectMMediaComponent(instance, mediaComponentProvider.get());
    ProgramCardView_MembersInjector.injectMEpgArrayAdapterBus(instance, providesEpgArrayAdapterBusProvider.get());
    return instance;
  }

  /**
   * TimeInfo and the shared EpgArrayAdapterCore.
   */
  private ChannelListAdapterManager injectChannelListAdapterManager(
      ChannelListAdapterManager instance) {
    ChannelListAdapterManager_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    ChannelListAdapterManager_MembersInjector.injectCore(instance, epgArrayAdapterCoreProvider.get());
    return instance;
  }

  /**
   * Only the shared ScreenManagerBus is set.
   */
  private SearchAtvFragment injectSearchAtvFragment(SearchAtvFragment instance) {
    SearchAtvFragment_MembersInjector.injectMScreenManagerBus(instance, screenManagerBusProvider.get());
    return instance;
  }

  /**
   * Only Picasso is set.
   */
  private EpgChannelHeader injectEpgChannelHeader(EpgChannelHeader instance) {
    EpgChannelHeader_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only Picasso is set.
   */
  private VodCategoryCardsPresenter injectVodCategoryCardsPresenter(
      VodCategoryCardsPresenter instance) {
    VodCategoryCardsPresenter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only Picasso is set.
   */
  private SideInfoCardPresenter injectSideInfoCardPresenter(SideInfoCardPresenter instance) {
    SideInfoCardPresenter_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only Picasso is set.
   */
  private EpgItemDetail injectEpgItemDetail(EpgItemDetail instance) {
    EpgItemDetail_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * TimeInfo, the shared home screen bus and Picasso.
   */
  private RecommendedContentView injectRecommendedContentView(RecommendedContentView instance) {
    RecommendedContentView_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    RecommendedContentView_MembersInjector.injectHomeScreenBus(instance, providesHomeScreenBusProvider.get());
    RecommendedContentView_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Base wizard fields, then the SingleCheck-cached StringEvaluator.
   */
  private LoginWelcomeFragment injectLoginWelcomeFragment(LoginWelcomeFragment instance) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    LoginWelcomeFragment_MembersInjector.injectStringEvaluator(instance, stringEvaluatorProvider.get());
    return instance;
  }

  /**
   * Only MetricsUtil is set; it is derived from DisplayMetrics, which come from the
   * ResourceWrapper-based Resources.
   */
  private LoginGuidedActionSecondRowEditText injectLoginGuidedActionSecondRowEditText(
      LoginGuidedActionSecondRowEditText instance) {
    LoginGuidedActionSecondRowEditText_MembersInjector.injectMetricsUtil(instance, metricsUtilProvider.get());
    return instance;
  }

  /**
   * TimeInfo and Picasso, both cached.
   */
  private EventDetailInfoView injectEventDetailInfoView(EventDetailInfoView instance) {
    EventDetailInfoView_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    EventDetailInfoView_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * EPG repository and TimeInfo are shared.
   */
  private Playable injectPlayable(Playable instance) {
    Playable_MembersInjector.injectEpgRepository(instance, providesEpgRepositoryProvider.get());
    Playable_MembersInjector.injectTimeInfo(instance, timeInfoProvider.get());
    return instance;
  }

  /**
   * Base wizard fields first. The local Resources come from the ResourceWrapper-based provider
   * rather than the fragment's own context.
   */
  private OnlinePairFragment injectOnlinePairFragment(OnlinePairFragment instance) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    OnlinePairFragment_MembersInjector.injectResourcesLocal(instance, provideResourcesProvider.get());
    OnlinePairFragment_MembersInjector.injectNoConnectionDialogUtil(instance, noConnectionDialogUtilProvider.get());
    return instance;
  }

  /**
   * The same three fields every wizard fragment helper fills first.
   */
  private BaseWizardSetupFragment injectBaseWizardSetupFragment(
      BaseWizardSetupFragment instance) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(instance, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(instance, drawableProvider.get());
    return instance;
  }

  /**
   * Only the base wizard fields are filled.
   */
  private EmailLoginFragment injectEmailLoginFragment(EmailLoginFragment emailLoginFragment) {
    BaseWizardSetupFragment_MembersInjector.injectPreferenceUtil2(emailLoginFragment, preferenceUtil2Provider.get());
    BaseWizardSetupFragment_MembersInjector.injectPendingError(emailLoginFragment, pendingErrorProvider.get());
    BaseWizardSetupFragment_MembersInjector.injectDrawableProvider(emailLoginFragment, drawableProvider.get());
    return emailLoginFragment;
  }

  /**
   * Only PreferenceUtil2 is set.
   */
  private CustomGlideModule injectCustomGlideModule(CustomGlideModule instance) {
    CustomGlideModule_MembersInjector.injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    return instance;
  }

  /**
   * These overloads accept a target but set nothing, so calling them is a no-op. ScreenManager,
   * MiscRepository and UserRepository objects in this graph are instead created through factories
   * or constructors.
   */
  @Override
  public void inject(ChannelListChannelAdapter target) {
  }

  @Override
  public void inject(PromoCardPresenter target) {
  }

  @Override
  public void inject(PromoCardView target) {
  }

  @Override
  public void inject(ScreenManager target) {
  }

  @Override
  public void inject(Playback target) {
  }

  @Override
  public void inject(PlayerRowPresenter target) {
  }

  @Override
  public void inject(MiscRepository target) {
  }

  @Override
  public void inject(UserRepository target) {
  }

  @Override
  public void inject(DebugSettingsFragment.PrefsFragment target) {
  }

  @Override
  public void inject(AppSettingsPresenter target) {
  }

  /**
   * Inner class, so it reads the parent's providers and its androidModule field directly through
   * DaggerApplicationComponent.this. Its own five providers live only as long as this subcomponent
   * object.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
    private Provider<FwUpdateChecker> fwUpdateCheckerProvider;

    private Provider<PackageManager> providePackageManagerProvider;

    private Provider<PackageUtil> packageUtilProvider;

    private Provider<FragmentManager> provideFragmentManager$app_atvSledovaniReleaseProvider;

    private Provider<ScreenManager> screenManagerProvider;

    /**
     * The activity module is used only by initialize() and is not stored.
     */
    private ActivitySubcomponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);

    }

    private void initialize(final ActivityModule activityModuleParam) {
      // FwUpdateChecker and PackageUtil are cached per subcomponent. Two activities each get their
      // own instances.
      this.fwUpdateCheckerProvider = SingleCheck.provider(FwUpdateChecker_Factory.create());
      // PackageManager comes from the parent's androidModule field, which is one reason the parent
      // keeps that module after construction.
      this.providePackageManagerProvider = SingleCheck.provider(AndroidModule_ProvidePackageManagerFactory.create(androidModule, DaggerApplicationComponent.this.providesApplicationProvider));
      this.packageUtilProvider = SingleCheck.provider(PackageUtil_Factory.create(providePackageManagerProvider));
      // One FragmentManager per subcomponent, taken from this activity's module. DoubleCheck keeps
      // it stable for ScreenManager.
      this.provideFragmentManager$app_atvSledovaniReleaseProvider = DoubleCheck.provider(ActivityModule_ProvideFragmentManager$app_atvSledovaniReleaseFactory.create(activityModuleParam));
      // ScreenManager combines this activity's FragmentManager with the parent's shared
      // MediaComponent and ScreenManagerBus. It must be assigned after the FragmentManager
      // provider above.
      this.screenManagerProvider = DoubleCheck.provider(ScreenManager_Factory.create(provideFragmentManager$app_atvSledovaniReleaseProvider, DaggerApplicationComponent.this.mediaComponentProvider, DaggerApplicationComponent.this.screenManagerBusProvider));
    }


    /**
     * MainActivity is the only target of this subcomponent.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Mixes per-activity objects (FwUpdateChecker, PackageUtil, ScreenManager) with
     * application-wide ones read from the parent's providers.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMFwUpdateChecker(instance, fwUpdateCheckerProvider.get());
      MainActivity_MembersInjector.injectMPackageUtil(instance, packageUtilProvider.get());
      MainActivity_MembersInjector.injectMMediaComponent(instance, DaggerApplicationComponent.this.mediaComponentProvider.get());
      MainActivity_MembersInjector.injectMPlaybackBus(instance, DaggerApplicationComponent.this.playbackRxBusProvider.get());
      MainActivity_MembersInjector.injectMContinueWatchingManager(instance, DaggerApplicationComponent.this.continueWatchingManagerProvider.get());
      MainActivity_MembersInjector.injectMMainBus(instance, DaggerApplicationComponent.this.providesMainRxBusProvider.get());
      MainActivity_MembersInjector.injectApi(instance, DaggerApplicationComponent.this.provideApiCallsProvider.get());
      MainActivity_MembersInjector.injectMScreenManagerBus(instance, DaggerApplicationComponent.this.screenManagerBusProvider.get());
      MainActivity_MembersInjector.injectRestartUtil(instance, DaggerApplicationComponent.this.restartUtilProvider.get());
      MainActivity_MembersInjector.injectScreenManager(instance, screenManagerProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules before build(). Setters replace any module set earlier. build() writes
   * default modules into these fields, so a second build() reuses the same module objects but
   * creates a separate component with its own singletons.
   */
  public static final class Builder {
    private AppContextModule appContextModule;

    private ApiModule apiModule;

    private RepositoryModule repositoryModule;

    private ServiceModule serviceModule;

    private MediaModule mediaModule;

    private RoomModule roomModule;

    private ResourcesModule resourcesModule;

    private AndroidModule androidModule;

    private RxBusModule rxBusModule;

    /**
     * Instances are obtained only through DaggerApplicationComponent.builder().
     */
    private Builder() {
    }

    /**
     * AppContextModule has no default and must have been set. The other eight modules fall back to
     * new instances when not supplied.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException naming AppContextModule if appContextModule(...) was never
      // called.
      Preconditions.checkBuilderRequirement(appContextModule, AppContextModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (mediaModule == null) {
        this.mediaModule = new MediaModule();
      }
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (resourcesModule == null) {
        this.resourcesModule = new ResourcesModule();
      }
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (rxBusModule == null) {
        this.rxBusModule = new RxBusModule();
      }
      return new DaggerApplicationComponent(appContextModule, apiModule, repositoryModule, serviceModule, mediaModule, roomModule, resourcesModule, androidModule, rxBusModule);
    }

    /**
     * A null argument throws NullPointerException immediately, so build() never sees a null
     * context module.
     */
    public Builder appContextModule(AppContextModule appContextModule) {
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }

    /**
     * Accepted and null-checked but discarded; nothing in this graph uses PreferencesModule.
     */
    @Deprecated
    public Builder preferencesModule(PreferencesModule preferencesModule) {
      Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    /**
     * Accepted and null-checked but discarded; VariablesModule contributes nothing here.
     */
    @Deprecated
    public Builder variablesModule(VariablesModule variablesModule) {
      Preconditions.checkNotNull(variablesModule);
      return this;
    }

    /**
     * A module set through this or the following setters replaces the default that build() would
     * otherwise create. Each rejects null with NullPointerException.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder mediaModule(MediaModule mediaModule) {
      this.mediaModule = Preconditions.checkNotNull(mediaModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder resourcesModule(ResourcesModule resourcesModule) {
      this.resourcesModule = Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder rxBusModule(RxBusModule rxBusModule) {
      this.rxBusModule = Preconditions.checkNotNull(rxBusModule);
      return this;
    }

    /**
     * Accepted and null-checked but discarded; UtilModule contributes nothing to this graph.
     */
    @Deprecated
    public Builder utilModule(UtilModule utilModule) {
      Preconditions.checkNotNull(utilModule);
      return this;
    }
  }
}
