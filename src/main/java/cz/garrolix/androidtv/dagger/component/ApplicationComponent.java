/*
 * Declares the application-wide Dagger graph. The component built from it draws bindings from the
 * twelve listed modules and exposes them through inject methods. Each method fills the @Inject
 * members of an object that was created outside the graph, such as activities, fragments, views,
 * presenters, services, repositories and model objects. Bindings scoped @Singleton live as long as
 * the component instance that creates them. Activity-level bindings come from the child component
 * returned by newActivitySubcomponent, which can also use everything declared here.
 */
package cz.garrolix.androidtv.dagger.component;

import cz.garrolix.androidtv.account.authenticator.StvAccountAuthenticator;
import cz.garrolix.androidtv.app.BaseApplication;
import cz.garrolix.androidtv.cards.ChannelCardView;
import cz.garrolix.androidtv.cards.PosterCardView;
import cz.garrolix.androidtv.cards.ProgramCardView;
import cz.garrolix.androidtv.channel.newlist.ChannelListFragment;
import cz.garrolix.androidtv.channel.newlist.ChannelListFragmentPresenter;
import cz.garrolix.androidtv.channel.newlist.item.ChannelView;
import cz.garrolix.androidtv.channel.newlist.item.MiddleView;
import cz.garrolix.androidtv.channel.newlist.item.ProgramView;
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListAdapterManager;
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListChannelAdapter;
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListProgramAdapter;
import cz.garrolix.androidtv.dagger.module.ActivityModule;
import cz.garrolix.androidtv.dagger.module.AndroidModule;
import cz.garrolix.androidtv.dagger.module.ApiModule;
import cz.garrolix.androidtv.dagger.module.AppContextModule;
import cz.garrolix.androidtv.dagger.module.MediaModule;
import cz.garrolix.androidtv.dagger.module.PreferencesModule;
import cz.garrolix.androidtv.dagger.module.RepositoryModule;
import cz.garrolix.androidtv.dagger.module.ResourcesModule;
import cz.garrolix.androidtv.dagger.module.RoomModule;
import cz.garrolix.androidtv.dagger.module.RxBusModule;
import cz.garrolix.androidtv.dagger.module.ServiceModule;
import cz.garrolix.androidtv.dagger.module.UtilModule;
import cz.garrolix.androidtv.dagger.module.VariablesModule;
import cz.garrolix.androidtv.dialog.deletepairing.DeletePairingDialogActivityPresenter;
import cz.garrolix.androidtv.epg.EpgChannelHeader;
import cz.garrolix.androidtv.epg.EpgFragment;
import cz.garrolix.androidtv.epg.EpgFragmentPresenter;
import cz.garrolix.androidtv.epg.EpgItemDetail;
import cz.garrolix.androidtv.epg.TwoDScrollView;
import cz.garrolix.androidtv.epg.calendar.CalendarPagerAdapter;
import cz.garrolix.androidtv.epg.calendar.CalendarSingleDayAdapter;
import cz.garrolix.androidtv.epg.calendar.EpgCustomCalendarDialog;
import cz.garrolix.androidtv.eventdetail.EventDetailFragment;
import cz.garrolix.androidtv.eventdetail.EventDetailFragmentPresenter;
import cz.garrolix.androidtv.eventdetail.EventDetailInfoView;
import cz.garrolix.androidtv.fragment.BaseCardGridFragment;
import cz.garrolix.androidtv.homescreen.HomeScreenFragment;
import cz.garrolix.androidtv.homescreen.HomeScreenFragmentPresenter;
import cz.garrolix.androidtv.homescreen.component.ProgramDetailListRowPresenter;
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingDetailView;
import cz.garrolix.androidtv.homescreen.continuewatching.ContinueWatchingPosterView;
import cz.garrolix.androidtv.homescreen.favorite.FavoriteChannelsView;
import cz.garrolix.androidtv.homescreen.promo.PromoCardPresenter;
import cz.garrolix.androidtv.homescreen.promo.PromoCardView;
import cz.garrolix.androidtv.homescreen.recommended.RecommendedContentView;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.main.IconHeaderPresenter;
import cz.garrolix.androidtv.main.MainActivityPresenter;
import cz.garrolix.androidtv.main.custom.CustomHeadersFragment;
import cz.garrolix.androidtv.main.custom.CustomMainFragment;
import cz.garrolix.androidtv.main.custom.CustomMainFragmentPresenter;
import cz.garrolix.androidtv.main.screenmanager.ScreenManager;
import cz.garrolix.androidtv.misc.CustomGlideModule;
import cz.garrolix.androidtv.model.Epg;
import cz.garrolix.androidtv.model.playable.Playable;
import cz.garrolix.androidtv.pindialog.PinDialogFragment;
import cz.garrolix.androidtv.pindialog.PinDialogFragmentPresenter;
import cz.garrolix.androidtv.playback.Playback;
import cz.garrolix.androidtv.playback.PlaybackFragment;
import cz.garrolix.androidtv.playback.PlaybackFragmentPresenter;
import cz.garrolix.androidtv.playerui.LocalEpgAdapter;
import cz.garrolix.androidtv.playerui.PlayerRowPresenter;
import cz.garrolix.androidtv.playerui.PlayerUiFragment;
import cz.garrolix.androidtv.playerui.PlayerUiFragmentPresenter;
import cz.garrolix.androidtv.playerui.SideInfoCardPresenter;
import cz.garrolix.androidtv.playerui.view.PlayerView;
import cz.garrolix.androidtv.presenter.PosterCardsPresenter;
import cz.garrolix.androidtv.presenter.ProgramCardsPresenter;
import cz.garrolix.androidtv.pvr.PvrGridFragment;
import cz.garrolix.androidtv.pvr.PvrGridFragmentPresenter;
import cz.garrolix.androidtv.radio.RadioFragment;
import cz.garrolix.androidtv.radio.RadioFragmentPresenter;
import cz.garrolix.androidtv.repository.MiscRepository;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.SettingsRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.repository.TimedDataRepositoryImpl;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.repository.VodRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl;
import cz.garrolix.androidtv.search.SearchAtvFragment;
import cz.garrolix.androidtv.search.SearchAtvFragmentPresenter;
import cz.garrolix.androidtv.searchable.ProgramProvider;
import cz.garrolix.androidtv.searchable.SearchSyncJobService;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.service.ParentalLockService;
import cz.garrolix.androidtv.service.RecordEventService;
import cz.garrolix.androidtv.service.UpdateRecommendationsService;
import cz.garrolix.androidtv.service.UserAccountService;
import cz.garrolix.androidtv.settingcards.SettingCardsFragment;
import cz.garrolix.androidtv.settingcards.SettingCardsFragmentPresenter;
import cz.garrolix.androidtv.settings.AccountSettingsFragment;
import cz.garrolix.androidtv.settings.DebugSettingsFragment;
import cz.garrolix.androidtv.settings.HelpSettingsFragment;
import cz.garrolix.androidtv.settings.PlaybackSettingsFragment;
import cz.garrolix.androidtv.settings.applicationSettings.AppSettingsPresenter;
import cz.garrolix.androidtv.settings.applicationSettings.ApplicationSettingsFragment;
import cz.garrolix.androidtv.settings.applicationSettings.ResetSettingsFragment;
import cz.garrolix.androidtv.tv.TvFragment;
import cz.garrolix.androidtv.tv.TvFragmentPresenter;
import cz.garrolix.androidtv.tvinput.RichTvInputEpgJobService;
import cz.garrolix.androidtv.tvinput.RichTvInputService;
import cz.garrolix.androidtv.vod.VodCategoryCardsPresenter;
import cz.garrolix.androidtv.vod.VodFragment;
import cz.garrolix.androidtv.vod.VodFragmentPresenter;
import cz.garrolix.androidtv.vod.category.VodCategoryFragmentPresenter;
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment;
import cz.garrolix.androidtv.wizard.setup.login.LoginFragment;
import cz.garrolix.androidtv.wizard.setup.login.LoginFragmentPresenter;
import cz.garrolix.androidtv.wizard.setup.signup.SignUpFragmentPresenter;
import cz.garrolix.androidtv.wizard.userinactive.ActionResultFragment;
import cz.garrolix.androidtv.wizard.userinactive.UserAccountStatusFragment;
import cz.garrolix.androidtv.wizard.userinactive.UserAccountStatusFragmentPresenter;
import cz.garrolix.androidtv.wizard.userinactive.UserInactiveFragment;
import cz.garrolix.androidtv.wizard.userinactive.emailchange.EmailChangeFragmentPresenter;
import cz.garrolix.androidtv.wizard.userinactive.resendactivation.ResendActivationProcessFragmentPresenter;
import cz.garrolix.androidtv.wizard.wizardv2.LoginGuidedActionSecondRowEditText;
import cz.garrolix.androidtv.wizard.wizardv2.LoginWelcomeFragment;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ApiUrlFragment;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ChangeApiUrlFragment;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ChangeApiUrlPresenter;
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.DefaultApiUrlFragment;
import cz.garrolix.androidtv.wizard.wizardv2.login.SubmitLoginPresenter;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.EmailLoginFragment;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.OnlinePairFragment;
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.OnlinePairPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AppContextModule.class,
                PreferencesModule.class,
                VariablesModule.class,
                ApiModule.class,
                RepositoryModule.class,
                ServiceModule.class,
                MediaModule.class,
                RoomModule.class,
                ResourcesModule.class,
                AndroidModule.class,
                RxBusModule.class,
                UtilModule.class
        }
)
public interface ApplicationComponent {

    // The overload is picked by the static type of the argument. It fills only the @Inject fields
    // and methods of that type and its supertypes, so members declared only in a subclass stay
    // unset unless that subclass has its own overload. Calling inject again on the same object
    // reassigns its members with values fetched from the providers again.
    void inject(StvAccountAuthenticator object);

    // The application object is injected like any other target, so its @Inject fields hold nothing
    // until this method has run on it.
    void inject(BaseApplication object);

    // None of these objects is built by the component, so their @Inject fields are unset in their
    // constructors and become usable only after the matching inject call.
    void inject(ChannelCardView object);
    void inject(PosterCardView object);
    void inject(ProgramCardView object);
    // A fragment and its presenter each have their own overload; injecting one does not fill the
    // @Inject fields of the other, so both calls are needed when both are created outside the
    // graph.
    void inject(ChannelListFragment object);
    void inject(ChannelListFragmentPresenter object);
    void inject(ChannelView object);
    void inject(MiddleView object);
    void inject(ProgramView object);
    // The adapter manager and the program adapter are filled through the members injectors in
    // their package, which resolve every provider on each call.
    void inject(ChannelListAdapterManager object);
    void inject(ChannelListChannelAdapter object);
    void inject(ChannelListProgramAdapter object);
    // This component can supply only bindings from the modules listed above, so nothing injected
    // through it can receive a value from ActivityModule, even when the target belongs to an
    // activity.
    void inject(DeletePairingDialogActivityPresenter object);
    void inject(EpgChannelHeader object);
    void inject(EpgFragment object);
    void inject(EpgFragmentPresenter object);
    void inject(EpgItemDetail object);
    void inject(TwoDScrollView object);
    void inject(CalendarPagerAdapter object);
    void inject(CalendarSingleDayAdapter object);
    void inject(EpgCustomCalendarDialog object);
    void inject(EventDetailFragment object);
    void inject(EventDetailFragmentPresenter object);
    void inject(EventDetailInfoView object);

    // BaseCardGridFragment is a base type here: a subclass passed through this overload gets only
    // the base class's @Inject members, because Dagger chooses the overload by declared type.
    void inject(BaseCardGridFragment object);
    void inject(HomeScreenFragment object);
    void inject(HomeScreenFragmentPresenter object);
    void inject(ProgramDetailListRowPresenter object);
    void inject(ContinueWatchingDetailView object);
    void inject(ContinueWatchingPosterView object);
    void inject(FavoriteChannelsView object);
    void inject(PromoCardPresenter object);
    void inject(PromoCardView object);
    void inject(RecommendedContentView object);
    void inject(LoginActivity object);
    void inject(IconHeaderPresenter object);
    void inject(MainActivityPresenter object);
    void inject(CustomHeadersFragment object);
    void inject(CustomMainFragment object);
    void inject(CustomMainFragmentPresenter object);
    void inject(ScreenManager object);
    void inject(CustomGlideModule object);
    // Model types are injection targets too, so an Epg or Playable instance needs this call after
    // construction before its @Inject fields can be read.
    void inject(Epg object);
    void inject(Playable object);
    void inject(PinDialogFragment object);
    void inject(PinDialogFragmentPresenter object);
    void inject(Playback object);
    void inject(PlaybackFragment object);
    void inject(PlaybackFragmentPresenter object);
    void inject(LocalEpgAdapter object);
    void inject(PlayerRowPresenter object);
    void inject(PlayerUiFragment object);
    void inject(PlayerUiFragmentPresenter object);
    void inject(SideInfoCardPresenter object);
    void inject(PlayerView object);
    void inject(PosterCardsPresenter object);
    void inject(ProgramCardsPresenter object);
    void inject(PvrGridFragment object);
    void inject(PvrGridFragmentPresenter object);
    void inject(RadioFragment object);
    void inject(RadioFragmentPresenter object);

    // Repositories get their dependencies through field injection here, so the code that creates
    // one must call the matching overload before any @Inject field is read. EpgRepositoryImpl is
    // listed by its class, not by the EpgRepository type that the program adapter receives,
    // because members injection works on the concrete class that declares the @Inject fields.
    void inject(MiscRepository object);
    void inject(PlaylistRepository object);
    void inject(ProgramRepository object);
    void inject(PvrRepository object);
    void inject(SettingsRepository object);
    void inject(TimeShiftRepository object);
    void inject(TimedDataRepositoryImpl object);
    void inject(UserRepository object);
    void inject(VodRepository object);
    void inject(EpgRepositoryImpl object);

    void inject(SearchAtvFragment object);
    void inject(SearchAtvFragmentPresenter object);
    void inject(ProgramProvider object);
    // Through this component these services receive dependencies only by being passed to their
    // overload, so their injected fields are unset until that call runs.
    void inject(SearchSyncJobService object);
    void inject(AuthService object);
    void inject(ParentalLockService object);
    void inject(RecordEventService object);
    void inject(UpdateRecommendationsService object);
    void inject(UserAccountService object);
    void inject(SettingCardsFragment object);
    void inject(SettingCardsFragmentPresenter object);
    // For these settings screens the targets are the nested PrefsFragment and PrefFragment
    // classes, so @Inject fields declared on the outer classes are not filled through this
    // component. ResetSettingsFragment is the exception and is injected directly.
    void inject(AccountSettingsFragment.PrefsFragment object);
    void inject(DebugSettingsFragment.PrefsFragment object);
    void inject(HelpSettingsFragment.PrefsFragment object);
    void inject(PlaybackSettingsFragment.PrefFragment object);
    void inject(AppSettingsPresenter object);
    void inject(ApplicationSettingsFragment.PrefsFragment object);
    void inject(ResetSettingsFragment object);
    void inject(TvFragment object);
    void inject(TvFragmentPresenter object);
    void inject(RichTvInputEpgJobService object);
    void inject(RichTvInputService object);
    void inject(VodCategoryCardsPresenter object);
    void inject(VodFragment object);
    void inject(VodFragmentPresenter object);
    void inject(VodCategoryFragmentPresenter object);
    // As with BaseCardGridFragment, a wizard fragment subclass passed as BaseWizardSetupFragment
    // gets only the base class's members.
    void inject(BaseWizardSetupFragment object);
    void inject(LoginFragment object);
    void inject(LoginFragmentPresenter object);
    void inject(SignUpFragmentPresenter object);
    void inject(ActionResultFragment object);
    void inject(UserAccountStatusFragment object);
    void inject(UserAccountStatusFragmentPresenter object);
    void inject(UserInactiveFragment object);
    void inject(EmailChangeFragmentPresenter object);
    void inject(ResendActivationProcessFragmentPresenter object);
    void inject(LoginGuidedActionSecondRowEditText object);
    void inject(LoginWelcomeFragment object);
    void inject(ApiUrlFragment object);
    void inject(ChangeApiUrlFragment object);
    void inject(ChangeApiUrlPresenter object);
    void inject(DefaultApiUrlFragment object);
    void inject(SubmitLoginPresenter object);
    void inject(EmailLoginFragment object);
    void inject(OnlinePairFragment object);
    void inject(OnlinePairPresenter object);

    // Returns a new ActivitySubcomponent on each call. The child can use every binding of this
    // component plus those of the given ActivityModule instance, and it shares this component's
    // @Singleton instances instead of creating new ones. Objects that need ActivityModule bindings
    // must be injected through the returned subcomponent, not through the inject methods above.
    ActivitySubcomponent newActivitySubcomponent(ActivityModule activityModule);
}
