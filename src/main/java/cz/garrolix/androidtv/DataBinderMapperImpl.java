/*
 * Maps the app's layout resource ids to the binding class for each layout, and maps root-view tag
 * strings back to those layout ids. A layout resource id is first turned into a small private code
 * through INTERNAL_LAYOUT_ID_LOOKUP; getDataBinder then switches on that code and checks the root
 * view's tag before building the binding. getLayoutId goes the other way, from a tag string to a
 * resource id, using the lazily built InnerLayoutIdLookup table. convertBrIdToString reads
 * InnerBrLookup, and collectDependencies hands back one other mapper that is asked for layouts
 * this one does not know.
 */
package cz.garrolix.androidtv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.androidtv.databinding.ActivityLoginBindingImpl;
import cz.garrolix.androidtv.databinding.ActivityMainBindingImpl;
import cz.garrolix.androidtv.databinding.ChannelCardViewBindingImpl;
import cz.garrolix.androidtv.databinding.ChannelListCardViewBindingImpl;
import cz.garrolix.androidtv.databinding.ChannelListChannelViewBindingImpl;
import cz.garrolix.androidtv.databinding.ChannelListMiddleViewBindingImpl;
import cz.garrolix.androidtv.databinding.ChannelListProgramViewBindingImpl;
import cz.garrolix.androidtv.databinding.EpgChannelHeaderViewBindingImpl;
import cz.garrolix.androidtv.databinding.EpgItemDetailViewBindingImpl;
import cz.garrolix.androidtv.databinding.EpgItemViewBindingImpl;
import cz.garrolix.androidtv.databinding.EpgListRowBindingImpl;
import cz.garrolix.androidtv.databinding.EventDetailEpisodeRowButtonBindingImpl;
import cz.garrolix.androidtv.databinding.EventDetailEpisodeRowViewBindingImpl;
import cz.garrolix.androidtv.databinding.EventDetailInfoButtonBindingImpl;
import cz.garrolix.androidtv.databinding.EventDetailInfoViewBindingImpl;
import cz.garrolix.androidtv.databinding.EventDetailRecordsTitleRowViewBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentAutostopWarningDialogBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentBaseCardGridBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentChannelListBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentChannelNumberDialogBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentCustomMainBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentDialogEpgSelectDayBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentEpgBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentEpgEventsBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentEpgHeaderBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentPinScreenBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentPlaybackBindingImpl;
import cz.garrolix.androidtv.databinding.FragmentQuestionDialogBindingImpl;
import cz.garrolix.androidtv.databinding.HomeScreenChannelViewBindingImpl;
import cz.garrolix.androidtv.databinding.HomeScreenContinueWatchingDetailViewBindingImpl;
import cz.garrolix.androidtv.databinding.HomeScreenDetailViewBindingImpl;
import cz.garrolix.androidtv.databinding.HomeScreenPosterViewBindingImpl;
import cz.garrolix.androidtv.databinding.HomeScreenPromoViewBindingImpl;
import cz.garrolix.androidtv.databinding.LocalEpgItemViewBindingImpl;
import cz.garrolix.androidtv.databinding.SettingCardViewBindingImpl;
import cz.garrolix.androidtv.databinding.SideInfoCardBindingImpl;
import cz.garrolix.androidtv.databinding.SpinnerProgressBarViewBindingImpl;
import cz.garrolix.androidtv.databinding.ViewPlayerBindingImpl;
import cz.garrolix.androidtv.databinding.ViewProgressAndMessageBindingImpl;
import cz.garrolix.androidtv.databinding.ViewVoiceLanguageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and overrides its lookup methods. All state
 * lives in static tables that are filled once, when each class is initialized, and are only read
 * afterwards. Adding a layout means touching four places that must agree: a new LAYOUT_ constant,
 * a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry
 * in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes run densely from 1 to 40, and each one names exactly one layout. Zero is never
   * used as a code, because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not one of ours". A new constant must therefore be positive and must
   * not repeat an existing value, or two layouts would share one switch case.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_CHANNELCARDVIEW = 3;

  private static final int LAYOUT_CHANNELLISTCARDVIEW = 4;

  private static final int LAYOUT_CHANNELLISTCHANNELVIEW = 5;

  private static final int LAYOUT_CHANNELLISTMIDDLEVIEW = 6;

  private static final int LAYOUT_CHANNELLISTPROGRAMVIEW = 7;

  private static final int LAYOUT_EPGCHANNELHEADERVIEW = 8;

  private static final int LAYOUT_EPGITEMDETAILVIEW = 9;

  private static final int LAYOUT_EPGITEMVIEW = 10;

  private static final int LAYOUT_EPGLISTROW = 11;

  private static final int LAYOUT_EVENTDETAILEPISODEROWBUTTON = 12;

  private static final int LAYOUT_EVENTDETAILEPISODEROWVIEW = 13;

  private static final int LAYOUT_EVENTDETAILINFOBUTTON = 14;

  private static final int LAYOUT_EVENTDETAILINFOVIEW = 15;

  private static final int LAYOUT_EVENTDETAILRECORDSTITLEROWVIEW = 16;

  private static final int LAYOUT_FRAGMENTAUTOSTOPWARNINGDIALOG = 17;

  private static final int LAYOUT_FRAGMENTBASECARDGRID = 18;

  private static final int LAYOUT_FRAGMENTCHANNELLIST = 19;

  private static final int LAYOUT_FRAGMENTCHANNELNUMBERDIALOG = 20;

  private static final int LAYOUT_FRAGMENTCUSTOMMAIN = 21;

  private static final int LAYOUT_FRAGMENTDIALOGEPGSELECTDAY = 22;

  private static final int LAYOUT_FRAGMENTEPG = 23;

  private static final int LAYOUT_FRAGMENTEPGEVENTS = 24;

  private static final int LAYOUT_FRAGMENTEPGHEADER = 25;

  private static final int LAYOUT_FRAGMENTPINSCREEN = 26;

  private static final int LAYOUT_FRAGMENTPLAYBACK = 27;

  private static final int LAYOUT_FRAGMENTQUESTIONDIALOG = 28;

  private static final int LAYOUT_HOMESCREENCHANNELVIEW = 29;

  private static final int LAYOUT_HOMESCREENCONTINUEWATCHINGDETAILVIEW = 30;

  private static final int LAYOUT_HOMESCREENDETAILVIEW = 31;

  private static final int LAYOUT_HOMESCREENPOSTERVIEW = 32;

  private static final int LAYOUT_HOMESCREENPROMOVIEW = 33;

  private static final int LAYOUT_LOCALEPGITEMVIEW = 34;

  private static final int LAYOUT_SETTINGCARDVIEW = 35;

  private static final int LAYOUT_SIDEINFOCARD = 36;

  private static final int LAYOUT_SPINNERPROGRESSBARVIEW = 37;

  private static final int LAYOUT_VIEWPLAYER = 38;

  private static final int LAYOUT_VIEWPROGRESSANDMESSAGE = 39;

  private static final int LAYOUT_VIEWVOICELANGUAGE = 40;

  /**
   * Maps an R.layout resource id to one of the private LAYOUT_ codes. The initial capacity of 40
   * matches the number of puts below, so filling it should not need to grow the arrays. Keys are
   * resource ids whose values are not shown here, so nothing depends on their order or size, only
   * on each being distinct.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.channel_card_view, LAYOUT_CHANNELCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.channel_list_card_view, LAYOUT_CHANNELLISTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.channel_list_channel_view, LAYOUT_CHANNELLISTCHANNELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.channel_list_middle_view, LAYOUT_CHANNELLISTMIDDLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.channel_list_program_view, LAYOUT_CHANNELLISTPROGRAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.epg_channel_header_view, LAYOUT_EPGCHANNELHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.epg_item_detail_view, LAYOUT_EPGITEMDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.epg_item_view, LAYOUT_EPGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.epg_list_row, LAYOUT_EPGLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.event_detail_episode_row_button, LAYOUT_EVENTDETAILEPISODEROWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.event_detail_episode_row_view, LAYOUT_EVENTDETAILEPISODEROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.event_detail_info_button, LAYOUT_EVENTDETAILINFOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.event_detail_info_view, LAYOUT_EVENTDETAILINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.event_detail_records_title_row_view, LAYOUT_EVENTDETAILRECORDSTITLEROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_autostop_warning_dialog, LAYOUT_FRAGMENTAUTOSTOPWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_base_card_grid, LAYOUT_FRAGMENTBASECARDGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_channel_list, LAYOUT_FRAGMENTCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_channel_number_dialog, LAYOUT_FRAGMENTCHANNELNUMBERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_custom_main, LAYOUT_FRAGMENTCUSTOMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_dialog_epg_select_day, LAYOUT_FRAGMENTDIALOGEPGSELECTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_epg, LAYOUT_FRAGMENTEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_epg_events, LAYOUT_FRAGMENTEPGEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_epg_header, LAYOUT_FRAGMENTEPGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_pin_screen, LAYOUT_FRAGMENTPINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_playback, LAYOUT_FRAGMENTPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.fragment_question_dialog, LAYOUT_FRAGMENTQUESTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.home_screen_channel_view, LAYOUT_HOMESCREENCHANNELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.home_screen_continue_watching_detail_view, LAYOUT_HOMESCREENCONTINUEWATCHINGDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.home_screen_detail_view, LAYOUT_HOMESCREENDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.home_screen_poster_view, LAYOUT_HOMESCREENPOSTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.home_screen_promo_view, LAYOUT_HOMESCREENPROMOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.local_epg_item_view, LAYOUT_LOCALEPGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.setting_card_view, LAYOUT_SETTINGCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.side_info_card, LAYOUT_SIDEINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.spinner_progress_bar_view, LAYOUT_SPINNERPROGRESSBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.view_player, LAYOUT_VIEWPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.view_progress_and_message, LAYOUT_VIEWPROGRESSANDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrolix.androidtv.R.layout.view_voice_language, LAYOUT_VIEWVOICELANGUAGE);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws when the layout is known but the view's tag is missing or
   * wrong. The returned object is a new instance on every call, because each case calls a
   * constructor, and it is never cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, the SparseIntArray default. For example, passing
    // R.layout.activity_login yields LAYOUT_ACTIVITYLOGIN, which is 1, while passing any id that
    // was never put yields 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The greater-than-zero test is what separates known layouts from unknown ones. It relies on
    // the rule that no LAYOUT_ constant is 0 or negative.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. An unrelated view with
      // no tag therefore gets null back instead of an exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected tag
      // string. It fails with a RuntimeException here instead of building a binding on a view that
      // may not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. It compares the tag to the exact string for its
      // layout. On a match it returns the matching BindingImpl. Otherwise it throws
      // IllegalArgumentException with the tag it actually received. No case falls through to
      // another, since each one either returns or throws.
      switch(localizedLayoutId) {
        // Trace for activity_login: the lookup gives 1, this case is chosen, and a tag equal to
        // "layout/activity_login_0" returns a new ActivityLoginBindingImpl. If a view tagged
        // "layout/activity_main_0" were passed with the activity_login id, the equals test fails
        // and the exception message names activity_login and shows the received tag.
        case  LAYOUT_ACTIVITYLOGIN: {
          // The string literal is the receiver of equals, so a non-String tag simply fails the
          // comparison instead of being cast. A null tag has already been rejected above.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELCARDVIEW: {
          if ("layout/channel_card_view_0".equals(tag)) {
            return new ChannelCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELLISTCARDVIEW: {
          if ("layout/channel_list_card_view_0".equals(tag)) {
            return new ChannelListCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_list_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELLISTCHANNELVIEW: {
          if ("layout/channel_list_channel_view_0".equals(tag)) {
            return new ChannelListChannelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_list_channel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELLISTMIDDLEVIEW: {
          if ("layout/channel_list_middle_view_0".equals(tag)) {
            return new ChannelListMiddleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_list_middle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELLISTPROGRAMVIEW: {
          if ("layout/channel_list_program_view_0".equals(tag)) {
            return new ChannelListProgramViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_list_program_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EPGCHANNELHEADERVIEW: {
          if ("layout/epg_channel_header_view_0".equals(tag)) {
            return new EpgChannelHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_channel_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EPGITEMDETAILVIEW: {
          if ("layout/epg_item_detail_view_0".equals(tag)) {
            return new EpgItemDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_item_detail_view is invalid. Received: " + tag);
        }
        // The match is exact, so a tag for a layout whose name merely contains this one, such as
        // epg_item_detail_view, never satisfies the epg_item_view case.
        case  LAYOUT_EPGITEMVIEW: {
          if ("layout/epg_item_view_0".equals(tag)) {
            return new EpgItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EPGLISTROW: {
          if ("layout/epg_list_row_0".equals(tag)) {
            return new EpgListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for epg_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILEPISODEROWBUTTON: {
          if ("layout/event_detail_episode_row_button_0".equals(tag)) {
            return new EventDetailEpisodeRowButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_episode_row_button is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILEPISODEROWVIEW: {
          if ("layout/event_detail_episode_row_view_0".equals(tag)) {
            return new EventDetailEpisodeRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_episode_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILINFOBUTTON: {
          if ("layout/event_detail_info_button_0".equals(tag)) {
            return new EventDetailInfoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_info_button is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILINFOVIEW: {
          if ("layout/event_detail_info_view_0".equals(tag)) {
            return new EventDetailInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTDETAILRECORDSTITLEROWVIEW: {
          if ("layout/event_detail_records_title_row_view_0".equals(tag)) {
            return new EventDetailRecordsTitleRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_detail_records_title_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOSTOPWARNINGDIALOG: {
          if ("layout/fragment_autostop_warning_dialog_0".equals(tag)) {
            return new FragmentAutostopWarningDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autostop_warning_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASECARDGRID: {
          if ("layout/fragment_base_card_grid_0".equals(tag)) {
            return new FragmentBaseCardGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_card_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELLIST: {
          if ("layout/fragment_channel_list_0".equals(tag)) {
            return new FragmentChannelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELNUMBERDIALOG: {
          if ("layout/fragment_channel_number_dialog_0".equals(tag)) {
            return new FragmentChannelNumberDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_number_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMMAIN: {
          if ("layout/fragment_custom_main_0".equals(tag)) {
            return new FragmentCustomMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEPGSELECTDAY: {
          if ("layout/fragment_dialog_epg_select_day_0".equals(tag)) {
            return new FragmentDialogEpgSelectDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_epg_select_day is invalid. Received: " + tag);
        }
        // fragment_epg, fragment_epg_events and fragment_epg_header have separate codes 23, 24 and
        // 25. A view tagged "layout/fragment_epg_events_0" but passed with the fragment_epg
        // resource id is rejected here, not redirected to the events binding.
        case  LAYOUT_FRAGMENTEPG: {
          if ("layout/fragment_epg_0".equals(tag)) {
            return new FragmentEpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_epg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPGEVENTS: {
          if ("layout/fragment_epg_events_0".equals(tag)) {
            return new FragmentEpgEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_epg_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPGHEADER: {
          if ("layout/fragment_epg_header_0".equals(tag)) {
            return new FragmentEpgHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_epg_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINSCREEN: {
          if ("layout/fragment_pin_screen_0".equals(tag)) {
            return new FragmentPinScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYBACK: {
          if ("layout/fragment_playback_0".equals(tag)) {
            return new FragmentPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONDIALOG: {
          if ("layout/fragment_question_dialog_0".equals(tag)) {
            return new FragmentQuestionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCREENCHANNELVIEW: {
          if ("layout/home_screen_channel_view_0".equals(tag)) {
            return new HomeScreenChannelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_screen_channel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCREENCONTINUEWATCHINGDETAILVIEW: {
          if ("layout/home_screen_continue_watching_detail_view_0".equals(tag)) {
            return new HomeScreenContinueWatchingDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_screen_continue_watching_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCREENDETAILVIEW: {
          if ("layout/home_screen_detail_view_0".equals(tag)) {
            return new HomeScreenDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_screen_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCREENPOSTERVIEW: {
          if ("layout/home_screen_poster_view_0".equals(tag)) {
            return new HomeScreenPosterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_screen_poster_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCREENPROMOVIEW: {
          if ("layout/home_screen_promo_view_0".equals(tag)) {
            return new HomeScreenPromoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_screen_promo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALEPGITEMVIEW: {
          if ("layout/local_epg_item_view_0".equals(tag)) {
            return new LocalEpgItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_epg_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGCARDVIEW: {
          if ("layout/setting_card_view_0".equals(tag)) {
            return new SettingCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEINFOCARD: {
          if ("layout/side_info_card_0".equals(tag)) {
            return new SideInfoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for side_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SPINNERPROGRESSBARVIEW: {
          if ("layout/spinner_progress_bar_view_0".equals(tag)) {
            return new SpinnerProgressBarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spinner_progress_bar_view is invalid. Received: " + tag);
        }
        // The view_player binding is chosen only by the resource id passed in. A view whose tag
        // belongs to another layout is rejected even if its content looks similar.
        case  LAYOUT_VIEWPLAYER: {
          if ("layout/view_player_0".equals(tag)) {
            return new ViewPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROGRESSANDMESSAGE: {
          if ("layout/view_progress_and_message_0".equals(tag)) {
            return new ViewProgressAndMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_progress_and_message is invalid. Received: " + tag);
        }
        // This is the last of the 40 cases. Each constant from 1 to 40 has exactly one case in
        // this switch, so a positive code that reaches the switch always returns or throws.
        case  LAYOUT_VIEWVOICELANGUAGE: {
          if ("layout/view_voice_language_0".equals(tag)) {
            return new ViewVoiceLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_voice_language is invalid. Received: " + tag);
        }
      }
    }
    // It is reached only when the lookup gave 0. Returning null tells the caller that this mapper
    // holds no binding for layoutId, so other mappers may still be asked.
    return null;
  }

  /**
   * The multi-root variant takes an array of root views. It returns null in every case. The only
   * check it makes is that the first view of a known layout has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered before the lookup. This keeps views[0] below from failing
    // with an index or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    // It uses the same lookup rule as the single-view method, where 0 means the layout is not
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the other views' tags are never read. A missing tag on the
      // first view of a known layout still throws, as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here is bound from multiple root views.
    return null;
  }

  /**
   * Performs the reverse lookup, from a root-view tag string to the R.layout resource id. It
   * returns 0 for null or for a tag that is not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered early. This avoids loading the lookup table and avoids depending on
    // how HashMap treats a null key.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is what first triggers InnerLayoutIdLookup's static initializer. For example,
    // "layout/fragment_playback_0" returns R.layout.fragment_playback. A tag like
    // "layout/fragment_playback_1" is not a key, so it gives null here and 0 is returned.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing happens only after the null check. This way an unknown tag yields 0 instead of
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name by reading InnerBrLookup. The table holds
   * one entry, so 0 gives "_all" and any other id gives null, which SparseArray.get returns for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that should also be asked for layouts. It builds a new one-element
   * list on each call, holding a fresh instance of the base-adapters mapper. The list is sized for
   * exactly that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This is the one dependency returned. Layout ids that this class answers with null or 0 can
    // be resolved by that mapper instead, if it knows them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in a nested class. Java initializes a nested class only on its
   * first active use, so this table is filled the first time convertBrIdToString reads sKeys, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Key 0 is the only entry put. Every other id returns null from convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId. Like InnerBrLookup, it is filled lazily on
   * the first read of sKeys. Its keys are the same 40 tag strings that the single-view
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 40 matches the puts below. Each value is an R.layout resource id, not a
     * private LAYOUT_ code, so getLayoutId results can be passed straight back into getDataBinder
     * as layoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key must match, character for character, the tag string in the corresponding
      // getDataBinder case. If the two drift apart, getLayoutId could return an id whose binding
      // then throws on the same tag. For example, "layout/activity_login_0" maps to
      // R.layout.activity_login, which looks up code 1, and that case accepts the same string.
      sKeys.put("layout/activity_login_0", cz.garrolix.androidtv.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", cz.garrolix.androidtv.R.layout.activity_main);
      sKeys.put("layout/channel_card_view_0", cz.garrolix.androidtv.R.layout.channel_card_view);
      sKeys.put("layout/channel_list_card_view_0", cz.garrolix.androidtv.R.layout.channel_list_card_view);
      sKeys.put("layout/channel_list_channel_view_0", cz.garrolix.androidtv.R.layout.channel_list_channel_view);
      sKeys.put("layout/channel_list_middle_view_0", cz.garrolix.androidtv.R.layout.channel_list_middle_view);
      sKeys.put("layout/channel_list_program_view_0", cz.garrolix.androidtv.R.layout.channel_list_program_view);
      sKeys.put("layout/epg_channel_header_view_0", cz.garrolix.androidtv.R.layout.epg_channel_header_view);
      sKeys.put("layout/epg_item_detail_view_0", cz.garrolix.androidtv.R.layout.epg_item_detail_view);
      sKeys.put("layout/epg_item_view_0", cz.garrolix.androidtv.R.layout.epg_item_view);
      sKeys.put("layout/epg_list_row_0", cz.garrolix.androidtv.R.layout.epg_list_row);
      sKeys.put("layout/event_detail_episode_row_button_0", cz.garrolix.androidtv.R.layout.event_detail_episode_row_button);
      sKeys.put("layout/event_detail_episode_row_view_0", cz.garrolix.androidtv.R.layout.event_detail_episode_row_view);
      sKeys.put("layout/event_detail_info_button_0", cz.garrolix.androidtv.R.layout.event_detail_info_button);
      sKeys.put("layout/event_detail_info_view_0", cz.garrolix.androidtv.R.layout.event_detail_info_view);
      sKeys.put("layout/event_detail_records_title_row_view_0", cz.garrolix.androidtv.R.layout.event_detail_records_title_row_view);
      sKeys.put("layout/fragment_autostop_warning_dialog_0", cz.garrolix.androidtv.R.layout.fragment_autostop_warning_dialog);
      sKeys.put("layout/fragment_base_card_grid_0", cz.garrolix.androidtv.R.layout.fragment_base_card_grid);
      sKeys.put("layout/fragment_channel_list_0", cz.garrolix.androidtv.R.layout.fragment_channel_list);
      sKeys.put("layout/fragment_channel_number_dialog_0", cz.garrolix.androidtv.R.layout.fragment_channel_number_dialog);
      sKeys.put("layout/fragment_custom_main_0", cz.garrolix.androidtv.R.layout.fragment_custom_main);
      sKeys.put("layout/fragment_dialog_epg_select_day_0", cz.garrolix.androidtv.R.layout.fragment_dialog_epg_select_day);
      sKeys.put("layout/fragment_epg_0", cz.garrolix.androidtv.R.layout.fragment_epg);
      sKeys.put("layout/fragment_epg_events_0", cz.garrolix.androidtv.R.layout.fragment_epg_events);
      sKeys.put("layout/fragment_epg_header_0", cz.garrolix.androidtv.R.layout.fragment_epg_header);
      sKeys.put("layout/fragment_pin_screen_0", cz.garrolix.androidtv.R.layout.fragment_pin_screen);
      sKeys.put("layout/fragment_playback_0", cz.garrolix.androidtv.R.layout.fragment_playback);
      sKeys.put("layout/fragment_question_dialog_0", cz.garrolix.androidtv.R.layout.fragment_question_dialog);
      sKeys.put("layout/home_screen_channel_view_0", cz.garrolix.androidtv.R.layout.home_screen_channel_view);
      sKeys.put("layout/home_screen_continue_watching_detail_view_0", cz.garrolix.androidtv.R.layout.home_screen_continue_watching_detail_view);
      sKeys.put("layout/home_screen_detail_view_0", cz.garrolix.androidtv.R.layout.home_screen_detail_view);
      sKeys.put("layout/home_screen_poster_view_0", cz.garrolix.androidtv.R.layout.home_screen_poster_view);
      sKeys.put("layout/home_screen_promo_view_0", cz.garrolix.androidtv.R.layout.home_screen_promo_view);
      sKeys.put("layout/local_epg_item_view_0", cz.garrolix.androidtv.R.layout.local_epg_item_view);
      sKeys.put("layout/setting_card_view_0", cz.garrolix.androidtv.R.layout.setting_card_view);
      sKeys.put("layout/side_info_card_0", cz.garrolix.androidtv.R.layout.side_info_card);
      sKeys.put("layout/spinner_progress_bar_view_0", cz.garrolix.androidtv.R.layout.spinner_progress_bar_view);
      sKeys.put("layout/view_player_0", cz.garrolix.androidtv.R.layout.view_player);
      sKeys.put("layout/view_progress_and_message_0", cz.garrolix.androidtv.R.layout.view_progress_and_message);
      // This is the last of the 40 pairs, which matches the 40 LAYOUT_ constants. Since each key
      // is distinct, no put here replaces an earlier entry.
      sKeys.put("layout/view_voice_language_0", cz.garrolix.androidtv.R.layout.view_voice_language);
    }
  }
}
