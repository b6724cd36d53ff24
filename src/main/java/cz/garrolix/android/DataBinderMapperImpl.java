/*
 * Maps thirty Android layout resource ids to their view-binding objects, and maps root-view tag
 * strings back to layout ids. A static SparseIntArray turns each resource id into a local number
 * from 1 to 30. getDataBinder switches on that number, checks that the root view's tag equals the
 * expected layout string, and then constructs the matching binding class. getLayoutId runs the
 * other way, through a HashMap keyed by the same tag strings that is built on first use.
 * convertBrIdToString resolves binding variable ids through a one-entry table, and
 * collectDependencies hands back one further mapper from the data binding library.
 */
package cz.garrolix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.databinding.DaySwitchBindingImpl;
import cz.garrolix.android.databinding.DetailButtonBindingImpl;
import cz.garrolix.android.databinding.DetailCardInfoBindingImpl;
import cz.garrolix.android.databinding.DetailEpisodeBindingImpl;
import cz.garrolix.android.databinding.DetailPrimaryButtonBindingImpl;
import cz.garrolix.android.databinding.DetailSecondaryButtonBindingImpl;
import cz.garrolix.android.databinding.DetailSelectSeasonBindingImpl;
import cz.garrolix.android.databinding.DialogRateAppBindingImpl;
import cz.garrolix.android.databinding.FragmentDialogPvrButtonsBindingImpl;
import cz.garrolix.android.databinding.FragmentEventDetailContentBindingImpl;
import cz.garrolix.android.databinding.FragmentEventDetailMoreInfoBindingImpl;
import cz.garrolix.android.databinding.FragmentEventDetailRootBindingImpl;
import cz.garrolix.android.databinding.FragmentEventDetailSelectSeasonBindingImpl;
import cz.garrolix.android.databinding.FragmentPvrBindingImpl;
import cz.garrolix.android.databinding.FragmentPvrSeriesBindingImpl;
import cz.garrolix.android.databinding.PartnerLogoBindingImpl;
import cz.garrolix.android.databinding.ProgramGroupRowBindingImpl;
import cz.garrolix.android.databinding.PvrButtonBindingImpl;
import cz.garrolix.android.databinding.PvrCapacityBindingImpl;
import cz.garrolix.android.databinding.PvrRecordBindingImpl;
import cz.garrolix.android.databinding.PvrSeasonTitleBindingImpl;
import cz.garrolix.android.databinding.RowContentItemHorizontalBindingImpl;
import cz.garrolix.android.databinding.RowContentItemVerticalBindingImpl;
import cz.garrolix.android.databinding.RowProfileBindingImpl;
import cz.garrolix.android.databinding.RowProfileIconBindingImpl;
import cz.garrolix.android.databinding.RowProfileTypeBindingImpl;
import cz.garrolix.android.databinding.RowTrackBindingImpl;
import cz.garrolix.android.databinding.SearchPvrGroupRowBindingImpl;
import cz.garrolix.android.databinding.SectionBindingImpl;
import cz.garrolix.android.databinding.ShadowOverlayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every overridden method reads only the static tables, which are filled
 * in static initialisers and not written anywhere else in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean that a layout is not one of these; each value must be unique, or two layouts
   * would share one switch case.
   */
  private static final int LAYOUT_DAYSWITCH = 1;

  private static final int LAYOUT_DETAILBUTTON = 2;

  private static final int LAYOUT_DETAILCARDINFO = 3;

  private static final int LAYOUT_DETAILEPISODE = 4;

  private static final int LAYOUT_DETAILPRIMARYBUTTON = 5;

  private static final int LAYOUT_DETAILSECONDARYBUTTON = 6;

  private static final int LAYOUT_DETAILSELECTSEASON = 7;

  private static final int LAYOUT_DIALOGRATEAPP = 8;

  private static final int LAYOUT_FRAGMENTDIALOGPVRBUTTONS = 9;

  private static final int LAYOUT_FRAGMENTEVENTDETAILCONTENT = 10;

  private static final int LAYOUT_FRAGMENTEVENTDETAILMOREINFO = 11;

  private static final int LAYOUT_FRAGMENTEVENTDETAILROOT = 12;

  private static final int LAYOUT_FRAGMENTEVENTDETAILSELECTSEASON = 13;

  /**
   * Local numbers are only keys for the switch in getDataBinder; they never leave this class and
   * are unrelated to the R.layout values they stand for.
   */
  private static final int LAYOUT_FRAGMENTPVR = 14;

  private static final int LAYOUT_FRAGMENTPVRSERIES = 15;

  private static final int LAYOUT_PARTNERLOGO = 16;

  private static final int LAYOUT_PROGRAMGROUPROW = 17;

  private static final int LAYOUT_PVRBUTTON = 18;

  private static final int LAYOUT_PVRCAPACITY = 19;

  private static final int LAYOUT_PVRRECORD = 20;

  private static final int LAYOUT_PVRSEASONTITLE = 21;

  private static final int LAYOUT_ROWCONTENTITEMHORIZONTAL = 22;

  private static final int LAYOUT_ROWCONTENTITEMVERTICAL = 23;

  private static final int LAYOUT_ROWPROFILE = 24;

  private static final int LAYOUT_ROWPROFILEICON = 25;

  private static final int LAYOUT_ROWPROFILETYPE = 26;

  private static final int LAYOUT_ROWTRACK = 27;

  private static final int LAYOUT_SEARCHPVRGROUPROW = 28;

  private static final int LAYOUT_SECTION = 29;

  /**
   * The highest local number equals the count of layouts, which matches the initial capacity of 30
   * given to both lookup tables.
   */
  private static final int LAYOUT_SHADOWOVERLAY = 30;

  /**
   * Translates R.layout resource ids into the small local numbers above, so getDataBinder can
   * switch on fixed case labels; the capacity of 30 gives one slot per put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put pairs one resource with one local number. A layout added here also needs its
    // constant, a case in getDataBinder and a key in InnerLayoutIdLookup. Without the case,
    // getDataBinder returns null for that layout; without the key, getLayoutId returns 0 for its
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_switch, LAYOUT_DAYSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_button, LAYOUT_DETAILBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_card_info, LAYOUT_DETAILCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_episode, LAYOUT_DETAILEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_primary_button, LAYOUT_DETAILPRIMARYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_secondary_button, LAYOUT_DETAILSECONDARYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_select_season, LAYOUT_DETAILSELECTSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_pvr_buttons, LAYOUT_FRAGMENTDIALOGPVRBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail_content, LAYOUT_FRAGMENTEVENTDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail_more_info, LAYOUT_FRAGMENTEVENTDETAILMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail_root, LAYOUT_FRAGMENTEVENTDETAILROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail_select_season, LAYOUT_FRAGMENTEVENTDETAILSELECTSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvr, LAYOUT_FRAGMENTPVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pvr_series, LAYOUT_FRAGMENTPVRSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_logo, LAYOUT_PARTNERLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_group_row, LAYOUT_PROGRAMGROUPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pvr_button, LAYOUT_PVRBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pvr_capacity, LAYOUT_PVRCAPACITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pvr_record, LAYOUT_PVRRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pvr_season_title, LAYOUT_PVRSEASONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_content_item_horizontal, LAYOUT_ROWCONTENTITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_content_item_vertical, LAYOUT_ROWCONTENTITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_profile, LAYOUT_ROWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_profile_icon, LAYOUT_ROWPROFILEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_profile_type, LAYOUT_ROWPROFILETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_track, LAYOUT_ROWTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_pvr_group_row, LAYOUT_SEARCHPVRGROUPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section, LAYOUT_SECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shadow_overlay, LAYOUT_SHADOWOVERLAY);
  }

  /**
   * Builds the binding for a single root view, where layoutId is an R.layout id and the view's tag
   * must name that same layout. For example, R.layout.section looks up to 29; the tag
   * "layout/section_0" passes the check, and a new SectionBindingImpl wraps the view. An id absent
   * from the table returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0, which the test below treats as an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is found in the table, so an unknown layout returns
      // null even when its view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag is rejected with an exception instead of being
        // answered with a null binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DAYSWITCH: {
          // equals is called on the literal, so a tag that is not a String, or that names another
          // layout, fails the match and reaches the throw below, whose message includes the tag's
          // toString.
          if ("layout/day_switch_0".equals(tag)) {
            return new DaySwitchBindingImpl(component, view);
          }
          // Every case ends in either a return or a throw, so no case falls through into the next
          // one.
          throw new IllegalArgumentException("The tag for day_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILBUTTON: {
          if ("layout/detail_button_0".equals(tag)) {
            return new DetailButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILCARDINFO: {
          if ("layout/detail_card_info_0".equals(tag)) {
            return new DetailCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_card_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILEPISODE: {
          if ("layout/detail_episode_0".equals(tag)) {
            return new DetailEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILPRIMARYBUTTON: {
          if ("layout/detail_primary_button_0".equals(tag)) {
            return new DetailPrimaryButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_primary_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSECONDARYBUTTON: {
          if ("layout/detail_secondary_button_0".equals(tag)) {
            return new DetailSecondaryButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_secondary_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSELECTSEASON: {
          if ("layout/detail_select_season_0".equals(tag)) {
            return new DetailSelectSeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_select_season is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEAPP: {
          if ("layout/dialog_rate_app_0".equals(tag)) {
            return new DialogRateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPVRBUTTONS: {
          if ("layout/fragment_dialog_pvr_buttons_0".equals(tag)) {
            return new FragmentDialogPvrButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_pvr_buttons is invalid. Received: " + tag);
        }
        // Cases follow the same pattern throughout: one expected tag literal and one binding class
        // per local number, each tied to its layout by the tables above.
        case  LAYOUT_FRAGMENTEVENTDETAILCONTENT: {
          if ("layout/fragment_event_detail_content_0".equals(tag)) {
            return new FragmentEventDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAILMOREINFO: {
          if ("layout/fragment_event_detail_more_info_0".equals(tag)) {
            return new FragmentEventDetailMoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAILROOT: {
          if ("layout/fragment_event_detail_root_0".equals(tag)) {
            return new FragmentEventDetailRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAILSELECTSEASON: {
          if ("layout/fragment_event_detail_select_season_0".equals(tag)) {
            return new FragmentEventDetailSelectSeasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail_select_season is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPVR: {
          if ("layout/fragment_pvr_0".equals(tag)) {
            return new FragmentPvrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pvr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPVRSERIES: {
          if ("layout/fragment_pvr_series_0".equals(tag)) {
            return new FragmentPvrSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pvr_series is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERLOGO: {
          if ("layout/partner_logo_0".equals(tag)) {
            return new PartnerLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMGROUPROW: {
          if ("layout/program_group_row_0".equals(tag)) {
            return new ProgramGroupRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_group_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PVRBUTTON: {
          if ("layout/pvr_button_0".equals(tag)) {
            return new PvrButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pvr_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PVRCAPACITY: {
          if ("layout/pvr_capacity_0".equals(tag)) {
            return new PvrCapacityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pvr_capacity is invalid. Received: " + tag);
        }
        case  LAYOUT_PVRRECORD: {
          if ("layout/pvr_record_0".equals(tag)) {
            return new PvrRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pvr_record is invalid. Received: " + tag);
        }
        case  LAYOUT_PVRSEASONTITLE: {
          if ("layout/pvr_season_title_0".equals(tag)) {
            return new PvrSeasonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pvr_season_title is invalid. Received: " + tag);
        }
        // The horizontal and vertical row layouts differ only in their tag literal and binding
        // class; a tag from one layout given with the other's id fails the check.
        case  LAYOUT_ROWCONTENTITEMHORIZONTAL: {
          if ("layout/row_content_item_horizontal_0".equals(tag)) {
            return new RowContentItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_content_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCONTENTITEMVERTICAL: {
          if ("layout/row_content_item_vertical_0".equals(tag)) {
            return new RowContentItemVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_content_item_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROFILE: {
          if ("layout/row_profile_0".equals(tag)) {
            return new RowProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROFILEICON: {
          if ("layout/row_profile_icon_0".equals(tag)) {
            return new RowProfileIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_profile_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROFILETYPE: {
          if ("layout/row_profile_type_0".equals(tag)) {
            return new RowProfileTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_profile_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRACK: {
          if ("layout/row_track_0".equals(tag)) {
            return new RowTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_track is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPVRGROUPROW: {
          if ("layout/search_pvr_group_row_0".equals(tag)) {
            return new SearchPvrGroupRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_pvr_group_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTION: {
          if ("layout/section_0".equals(tag)) {
            return new SectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section is invalid. Received: " + tag);
        }
        // The last case, local number 30; a layout appended to the table needs a case added after
        // this one.
        case  LAYOUT_SHADOWOVERLAY: {
          if ("layout/shadow_overlay_0".equals(tag)) {
            return new ShadowOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shadow_overlay is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known local
    // number either returns or throws inside its case.
    return null;
  }

  /**
   * Overload for a layout given as several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view carries a tag still reaches
      // the null below; none of the thirty layouts gets a binding from this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: it turns a tag string such as "layout/row_track_0"
   * into R.layout.row_track.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so that class's map is not built
    // for it.
    if (tag == null) {
      return 0;
    }
    // The first read here initialises InnerLayoutIdLookup and fills its map; an unknown tag gets
    // null from HashMap.get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes to the resource id, or gives 0 for an unknown tag, the same 0 that
    // INTERNAL_LAYOUT_ID_LOOKUP uses for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all"; any other id gives null, since SparseArray.get returns null for keys it
   * lacks.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, holding a new instance of the base-adapters
   * mapper from the data binding library; the capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, which Java initialises only when sKeys is first read, so this table is
   * built on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry, so 0 is the sole id this mapper can turn into a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A nested holder class, so the 30-entry map is built only when getLayoutId first reads it with
   * a non-null tag; its keys are the exact strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must match the literal in the corresponding getDataBinder case character for
      // character, or the two methods disagree about which tag belongs to a layout; for example,
      // "layout/day_switch_0" here and in case 1.
      sKeys.put("layout/day_switch_0", R.layout.day_switch);
      sKeys.put("layout/detail_button_0", R.layout.detail_button);
      sKeys.put("layout/detail_card_info_0", R.layout.detail_card_info);
      sKeys.put("layout/detail_episode_0", R.layout.detail_episode);
      sKeys.put("layout/detail_primary_button_0", R.layout.detail_primary_button);
      sKeys.put("layout/detail_secondary_button_0", R.layout.detail_secondary_button);
      sKeys.put("layout/detail_select_season_0", R.layout.detail_select_season);
      sKeys.put("layout/dialog_rate_app_0", R.layout.dialog_rate_app);
      sKeys.put("layout/fragment_dialog_pvr_buttons_0", R.layout.fragment_dialog_pvr_buttons);
      sKeys.put("layout/fragment_event_detail_content_0", R.layout.fragment_event_detail_content);
      sKeys.put("layout/fragment_event_detail_more_info_0", R.layout.fragment_event_detail_more_info);
      sKeys.put("layout/fragment_event_detail_root_0", R.layout.fragment_event_detail_root);
      sKeys.put("layout/fragment_event_detail_select_season_0", R.layout.fragment_event_detail_select_season);
      // Map values are the raw R.layout ids rather than local numbers, so a result from
      // getLayoutId can be passed straight to getDataBinder as its layoutId.
      sKeys.put("layout/fragment_pvr_0", R.layout.fragment_pvr);
      sKeys.put("layout/fragment_pvr_series_0", R.layout.fragment_pvr_series);
      sKeys.put("layout/partner_logo_0", R.layout.partner_logo);
      sKeys.put("layout/program_group_row_0", R.layout.program_group_row);
      sKeys.put("layout/pvr_button_0", R.layout.pvr_button);
      sKeys.put("layout/pvr_capacity_0", R.layout.pvr_capacity);
      sKeys.put("layout/pvr_record_0", R.layout.pvr_record);
      sKeys.put("layout/pvr_season_title_0", R.layout.pvr_season_title);
      sKeys.put("layout/row_content_item_horizontal_0", R.layout.row_content_item_horizontal);
      sKeys.put("layout/row_content_item_vertical_0", R.layout.row_content_item_vertical);
      sKeys.put("layout/row_profile_0", R.layout.row_profile);
      sKeys.put("layout/row_profile_icon_0", R.layout.row_profile_icon);
      sKeys.put("layout/row_profile_type_0", R.layout.row_profile_type);
      sKeys.put("layout/row_track_0", R.layout.row_track);
      sKeys.put("layout/search_pvr_group_row_0", R.layout.search_pvr_group_row);
      sKeys.put("layout/section_0", R.layout.section);
      // The last of thirty puts, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; the two tables must
      // list the same layouts for lookups in both directions to agree.
      sKeys.put("layout/shadow_overlay_0", R.layout.shadow_overlay);
    }
  }
}
