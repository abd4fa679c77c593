/*
 * Maps layout resource ids and view tags to the binding classes of 83 layouts, and is the data
 * binding library's mapper for this package. A layout id given to getDataBinder is first turned
 * into a local number from 1 to 83 through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then
 * checks the root view's tag against the one string expected for that layout, and either builds
 * the matching binding or throws. getLayoutId goes the other way, from a tag string to a layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString names binding ids through
 * InnerBrLookup. Every table is static and filled in a static initializer, so it is complete
 * before any method here reads it.
 */
package com.dalvovia.switchplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvovia.switchplus.databinding.ActivityAcceptTermsConditionsBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityAddChasCardBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityAddFoodSnapBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityAddProgramDetailsBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityBloodPressureBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityBloodSugarBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityChangePasswordBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityChangeProviderBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityChangeRequestBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityCovid19BindingImpl;
import com.dalvovia.switchplus.databinding.ActivityDobBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityFoodSnapDetailBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityForgotBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityForgotPasswordBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityHba1cBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityIenquiryDetailBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityLoginBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityModuleDetailBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityNewPurchaseBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityNotificationDetailBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityPatientDetailsBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityProgramDetailsBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityPurchaseHistorySortBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityScanQrBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityStepTrackerBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityTermsConditionsBindingImpl;
import com.dalvovia.switchplus.databinding.ActivityWeightBindingImpl;
import com.dalvovia.switchplus.databinding.AlertSetStepBindingImpl;
import com.dalvovia.switchplus.databinding.BloodPressureListItemBindingImpl;
import com.dalvovia.switchplus.databinding.DialogSetHba1cBindingImpl;
import com.dalvovia.switchplus.databinding.DialogViewChasCardPopUpBindingImpl;
import com.dalvovia.switchplus.databinding.FoodItemBindingImpl;
import com.dalvovia.switchplus.databinding.FoodsnapListItemBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentAcknowledgementBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentAppointmentBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentBloodPressureBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentBloodSugarGraphBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentDashboardBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentDisclaimerDialogBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentFoodSnapBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentGeneralInformationBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentHba1cBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentHistoryBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentIenquiryBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentMentalHealthBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentModuleBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentNotificationBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentPendingBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentPrivacyPolicyBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentProfileBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentProgramBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentPurchaseBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentRedemptionBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentStepGraphBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentTrackerStepGoalDialogBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentUpcomingBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentUsefulLinksBindingImpl;
import com.dalvovia.switchplus.databinding.FragmentWeightGraphBindingImpl;
import com.dalvovia.switchplus.databinding.GridItemDashboardBindingImpl;
import com.dalvovia.switchplus.databinding.HistoryListItemBindingImpl;
import com.dalvovia.switchplus.databinding.IenquiryDetailsListItemBindingImpl;
import com.dalvovia.switchplus.databinding.IenquiryListItemBindingImpl;
import com.dalvovia.switchplus.databinding.LayoutContent6BindingImpl;
import com.dalvovia.switchplus.databinding.LayoutContent7BindingImpl;
import com.dalvovia.switchplus.databinding.LayoutMentalHealthContent3BindingImpl;
import com.dalvovia.switchplus.databinding.LayoutNotificationMenuBindingImpl;
import com.dalvovia.switchplus.databinding.LayoutTitleBindingImpl;
import com.dalvovia.switchplus.databinding.ListChasCardBindingImpl;
import com.dalvovia.switchplus.databinding.ListCovid19UsefulLinkBindingImpl;
import com.dalvovia.switchplus.databinding.ListHeaderNoFoodBindingImpl;
import com.dalvovia.switchplus.databinding.ListItemChangeproviderBindingImpl;
import com.dalvovia.switchplus.databinding.ListItemFoodBindingImpl;
import com.dalvovia.switchplus.databinding.ListItemHba1cBindingImpl;
import com.dalvovia.switchplus.databinding.ListItemPurchaseHistorySortButtonBindingImpl;
import com.dalvovia.switchplus.databinding.ModuleListItemBindingImpl;
import com.dalvovia.switchplus.databinding.NotificationListItemBindingImpl;
import com.dalvovia.switchplus.databinding.PendingListItemBindingImpl;
import com.dalvovia.switchplus.databinding.PurchaseHistoryDetailsListItemBindingImpl;
import com.dalvovia.switchplus.databinding.PurchaseHistoryNewListItemBindingImpl;
import com.dalvovia.switchplus.databinding.PurchaseHistoryRedemptionListItemBindingImpl;
import com.dalvovia.switchplus.databinding.RedemptionListItemBindingImpl;
import com.dalvovia.switchplus.databinding.ToolbarLightBindingImpl;
import com.dalvovia.switchplus.databinding.UpcomingListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four parallel tables must agree for each layout: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry that points to that constant, a switch case in the single-view
 * getDataBinder that checks the tag, and an InnerLayoutIdLookup entry whose key is that same tag.
 * Adding or renaming a layout means changing all four and the import together. If one is skipped,
 * a lookup misses and returns null or 0, or a tag check throws for a view that is in fact valid.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not mapped". A layout given the number 0 could never be reached. The
   * numbers run from 1 to 83 with no gaps, in the same alphabetical order as the layout names and
   * the switch cases.
   */
  private static final int LAYOUT_ACTIVITYACCEPTTERMSCONDITIONS = 1;

  /**
   * Each value must be unique, because these constants become case labels in the getDataBinder
   * switch. Java rejects duplicate case labels at compile time, so a clash shows up when building
   * rather than as the wrong binding at run time.
   */
  private static final int LAYOUT_ACTIVITYADDCHASCARD = 2;

  private static final int LAYOUT_ACTIVITYADDFOODSNAP = 3;

  private static final int LAYOUT_ACTIVITYADDPROGRAMDETAILS = 4;

  private static final int LAYOUT_ACTIVITYBLOODPRESSURE = 5;

  private static final int LAYOUT_ACTIVITYBLOODSUGAR = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPROVIDER = 8;

  private static final int LAYOUT_ACTIVITYCHANGEREQUEST = 9;

  private static final int LAYOUT_ACTIVITYCOVID19 = 10;

  private static final int LAYOUT_ACTIVITYDOB = 11;

  private static final int LAYOUT_ACTIVITYFOODSNAPDETAIL = 12;

  /**
   * activity_forgot and activity_forgot_password are separate layouts with separate numbers, 13
   * and 14. The tag check compares whole strings, so one name being a prefix of the other never
   * makes them match.
   */
  private static final int LAYOUT_ACTIVITYFORGOT = 13;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYHBA1C = 15;

  private static final int LAYOUT_ACTIVITYIENQUIRYDETAIL = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMODULEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYNEWPURCHASE = 19;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 20;

  private static final int LAYOUT_ACTIVITYPATIENTDETAILS = 21;

  private static final int LAYOUT_ACTIVITYPROGRAMDETAILS = 22;

  private static final int LAYOUT_ACTIVITYPURCHASEHISTORYSORT = 23;

  private static final int LAYOUT_ACTIVITYSCANQR = 24;

  private static final int LAYOUT_ACTIVITYSTEPTRACKER = 25;

  /**
   * activity_terms_conditions (26) is a different layout from activity_accept_terms_conditions
   * (1). Their tags differ in the middle, so each is accepted only by its own case.
   */
  private static final int LAYOUT_ACTIVITYTERMSCONDITIONS = 26;

  private static final int LAYOUT_ACTIVITYWEIGHT = 27;

  private static final int LAYOUT_ALERTSETSTEP = 28;

  private static final int LAYOUT_BLOODPRESSURELISTITEM = 29;

  private static final int LAYOUT_DIALOGSETHBA1C = 30;

  private static final int LAYOUT_DIALOGVIEWCHASCARDPOPUP = 31;

  private static final int LAYOUT_FOODITEM = 32;

  private static final int LAYOUT_FOODSNAPLISTITEM = 33;

  private static final int LAYOUT_FRAGMENTACKNOWLEDGEMENT = 34;

  private static final int LAYOUT_FRAGMENTAPPOINTMENT = 35;

  private static final int LAYOUT_FRAGMENTBLOODPRESSURE = 36;

  private static final int LAYOUT_FRAGMENTBLOODSUGARGRAPH = 37;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 38;

  private static final int LAYOUT_FRAGMENTDISCLAIMERDIALOG = 39;

  private static final int LAYOUT_FRAGMENTFOODSNAP = 40;

  private static final int LAYOUT_FRAGMENTGENERALINFORMATION = 41;

  private static final int LAYOUT_FRAGMENTHBA1C = 42;

  private static final int LAYOUT_FRAGMENTHISTORY = 43;

  private static final int LAYOUT_FRAGMENTIENQUIRY = 44;

  private static final int LAYOUT_FRAGMENTMENTALHEALTH = 45;

  private static final int LAYOUT_FRAGMENTMODULE = 46;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 47;

  private static final int LAYOUT_FRAGMENTPENDING = 48;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 49;

  private static final int LAYOUT_FRAGMENTPROFILE = 50;

  private static final int LAYOUT_FRAGMENTPROGRAM = 51;

  private static final int LAYOUT_FRAGMENTPURCHASE = 52;

  private static final int LAYOUT_FRAGMENTREDEMPTION = 53;

  private static final int LAYOUT_FRAGMENTSTEPGRAPH = 54;

  private static final int LAYOUT_FRAGMENTTRACKERSTEPGOALDIALOG = 55;

  private static final int LAYOUT_FRAGMENTUPCOMING = 56;

  private static final int LAYOUT_FRAGMENTUSEFULLINKS = 57;

  private static final int LAYOUT_FRAGMENTWEIGHTGRAPH = 58;

  private static final int LAYOUT_GRIDITEMDASHBOARD = 59;

  private static final int LAYOUT_HISTORYLISTITEM = 60;

  private static final int LAYOUT_IENQUIRYDETAILSLISTITEM = 61;

  private static final int LAYOUT_IENQUIRYLISTITEM = 62;

  /**
   * The digits in layout_content_6 and layout_content_7 belong to the layout names, not to any
   * numbering scheme. These two layouts are 63 and 64 locally.
   */
  private static final int LAYOUT_LAYOUTCONTENT6 = 63;

  private static final int LAYOUT_LAYOUTCONTENT7 = 64;

  private static final int LAYOUT_LAYOUTMENTALHEALTHCONTENT3 = 65;

  private static final int LAYOUT_LAYOUTNOTIFICATIONMENU = 66;

  private static final int LAYOUT_LAYOUTTITLE = 67;

  private static final int LAYOUT_LISTCHASCARD = 68;

  private static final int LAYOUT_LISTCOVID19USEFULLINK = 69;

  private static final int LAYOUT_LISTHEADERNOFOOD = 70;

  private static final int LAYOUT_LISTITEMCHANGEPROVIDER = 71;

  private static final int LAYOUT_LISTITEMFOOD = 72;

  private static final int LAYOUT_LISTITEMHBA1C = 73;

  private static final int LAYOUT_LISTITEMPURCHASEHISTORYSORTBUTTON = 74;

  private static final int LAYOUT_MODULELISTITEM = 75;

  private static final int LAYOUT_NOTIFICATIONLISTITEM = 76;

  private static final int LAYOUT_PENDINGLISTITEM = 77;

  private static final int LAYOUT_PURCHASEHISTORYDETAILSLISTITEM = 78;

  private static final int LAYOUT_PURCHASEHISTORYNEWLISTITEM = 79;

  private static final int LAYOUT_PURCHASEHISTORYREDEMPTIONLISTITEM = 80;

  private static final int LAYOUT_REDEMPTIONLISTITEM = 81;

  private static final int LAYOUT_TOOLBARLIGHT = 82;

  /**
   * 83 is the highest number. It equals the initial capacities given to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys. Those capacities are only sizing hints, so more entries still
   * work, but the tables then grow.
   */
  private static final int LAYOUT_UPCOMINGLISTITEM = 83;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. For example,
   * R.layout.activity_login maps to 17. SparseIntArray keeps its keys in a sorted array and finds
   * them by binary search, which avoids boxing int keys. The capacity of 83 matches the 83 entries
   * put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Runs once when the class is initialized, before any method of this class can read the table.
    // put overwrites an existing key, so if a resource id were listed twice, only its last local
    // number would survive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accept_terms_conditions, LAYOUT_ACTIVITYACCEPTTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_chas_card, LAYOUT_ACTIVITYADDCHASCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_food_snap, LAYOUT_ACTIVITYADDFOODSNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_program_details, LAYOUT_ACTIVITYADDPROGRAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_pressure, LAYOUT_ACTIVITYBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_sugar, LAYOUT_ACTIVITYBLOODSUGAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_provider, LAYOUT_ACTIVITYCHANGEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_request, LAYOUT_ACTIVITYCHANGEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_covid19, LAYOUT_ACTIVITYCOVID19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dob, LAYOUT_ACTIVITYDOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_snap_detail, LAYOUT_ACTIVITYFOODSNAPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot, LAYOUT_ACTIVITYFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hba1c, LAYOUT_ACTIVITYHBA1C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ienquiry_detail, LAYOUT_ACTIVITYIENQUIRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_module_detail, LAYOUT_ACTIVITYMODULEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_purchase, LAYOUT_ACTIVITYNEWPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_details, LAYOUT_ACTIVITYPATIENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_details, LAYOUT_ACTIVITYPROGRAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_history_sort, LAYOUT_ACTIVITYPURCHASEHISTORYSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr, LAYOUT_ACTIVITYSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step_tracker, LAYOUT_ACTIVITYSTEPTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_conditions, LAYOUT_ACTIVITYTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight, LAYOUT_ACTIVITYWEIGHT);
    // alert_set_step, blood_pressure_list_item and the dialog layouts below follow the same rule
    // as the activity layouts. Only the resource id and the local number matter to the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_set_step, LAYOUT_ALERTSETSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blood_pressure_list_item, LAYOUT_BLOODPRESSURELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_hba1c, LAYOUT_DIALOGSETHBA1C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_chas_card_pop_up, LAYOUT_DIALOGVIEWCHASCARDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_item, LAYOUT_FOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foodsnap_list_item, LAYOUT_FOODSNAPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_acknowledgement, LAYOUT_FRAGMENTACKNOWLEDGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment, LAYOUT_FRAGMENTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure, LAYOUT_FRAGMENTBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_sugar_graph, LAYOUT_FRAGMENTBLOODSUGARGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disclaimer_dialog, LAYOUT_FRAGMENTDISCLAIMERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_snap, LAYOUT_FRAGMENTFOODSNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_information, LAYOUT_FRAGMENTGENERALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hba1c, LAYOUT_FRAGMENTHBA1C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ienquiry, LAYOUT_FRAGMENTIENQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mental_health, LAYOUT_FRAGMENTMENTALHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_module, LAYOUT_FRAGMENTMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending, LAYOUT_FRAGMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program, LAYOUT_FRAGMENTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redemption, LAYOUT_FRAGMENTREDEMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_graph, LAYOUT_FRAGMENTSTEPGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracker_step_goal_dialog, LAYOUT_FRAGMENTTRACKERSTEPGOALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upcoming, LAYOUT_FRAGMENTUPCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_useful_links, LAYOUT_FRAGMENTUSEFULLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_graph, LAYOUT_FRAGMENTWEIGHTGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_dashboard, LAYOUT_GRIDITEMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_list_item, LAYOUT_HISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ienquiry_details_list_item, LAYOUT_IENQUIRYDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ienquiry_list_item, LAYOUT_IENQUIRYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_6, LAYOUT_LAYOUTCONTENT6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_7, LAYOUT_LAYOUTCONTENT7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mental_health_content_3, LAYOUT_LAYOUTMENTALHEALTHCONTENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_menu, LAYOUT_LAYOUTNOTIFICATIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_chas_card, LAYOUT_LISTCHASCARD);
    // The resource here is list_covid_19_useful_link, with underscores around 19. The constant and
    // the binding class drop those underscores, but the resource id and the tag string keep the
    // file's exact spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_covid_19_useful_link, LAYOUT_LISTCOVID19USEFULLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_no_food, LAYOUT_LISTHEADERNOFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_changeprovider, LAYOUT_LISTITEMCHANGEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_food, LAYOUT_LISTITEMFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_hba1c, LAYOUT_LISTITEMHBA1C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_purchase_history_sort_button, LAYOUT_LISTITEMPURCHASEHISTORYSORTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_list_item, LAYOUT_MODULELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list_item, LAYOUT_NOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_list_item, LAYOUT_PENDINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_history_details_list_item, LAYOUT_PURCHASEHISTORYDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_history_new_list_item, LAYOUT_PURCHASEHISTORYNEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_history_redemption_list_item, LAYOUT_PURCHASEHISTORYREDEMPTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redemption_list_item, LAYOUT_REDEMPTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_light, LAYOUT_TOOLBARLIGHT);
    // This last entry brings the table to 83 entries, one for each LAYOUT_ constant. So every
    // positive value returned by get has a case in the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upcoming_list_item, LAYOUT_UPCOMINGLISTITEM);
  }

  /**
   * Returns a binding for one inflated root view, or null when layoutId is not one of this
   * mapper's 83 layouts. It throws when the layout is known but the view's tag is missing or
   * wrong. For example, layoutId R.layout.activity_login with a view tagged
   * "layout/activity_login_0" resolves to 17 and returns a new ActivityLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id that the static block did not put in the table comes back as 0. That includes layouts
    // handled by the mapper from collectDependencies, if it is asked about them.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are mapped, because 0 is the value for a missed lookup. An unmapped id
    // skips the tag check entirely and ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's layouts. A view
      // from some other layout therefore needs no tag to get a null result.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException, while a present but wrong tag raises
      // IllegalArgumentException. Callers can tell the two cases apart by exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 83 cases either returns a new binding or throws, so none falls through to the
      // next case. Because the lookup yields only 1 to 83, no default branch is reached.
      switch(localizedLayoutId) {
        // Case numbers follow the constants in order. The case for 1 checks the tag of
        // activity_accept_terms_conditions.
        case  LAYOUT_ACTIVITYACCEPTTERMSCONDITIONS: {
          // The string literal is the receiver of equals, so tag can be any Object. A tag that is
          // not a String just compares unequal and leads to the exception below instead of a
          // ClassCastException. The match is exact and case-sensitive, including the trailing
          // "_0".
          if ("layout/activity_accept_terms_conditions_0".equals(tag)) {
            // A new binding object is built on every call. The component and the view are passed
            // to the constructor as received, with no caching here.
            return new ActivityAcceptTermsConditionsBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag. For example,
          // layoutId R.layout.activity_add_chas_card with tag "layout/activity_dob_0" throws "The
          // tag for activity_add_chas_card is invalid. Received: layout/activity_dob_0".
          throw new IllegalArgumentException("The tag for activity_accept_terms_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCHASCARD: {
          if ("layout/activity_add_chas_card_0".equals(tag)) {
            return new ActivityAddChasCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_chas_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFOODSNAP: {
          if ("layout/activity_add_food_snap_0".equals(tag)) {
            return new ActivityAddFoodSnapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_food_snap is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPROGRAMDETAILS: {
          if ("layout/activity_add_program_details_0".equals(tag)) {
            return new ActivityAddProgramDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_program_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOODPRESSURE: {
          if ("layout/activity_blood_pressure_0".equals(tag)) {
            return new ActivityBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOODSUGAR: {
          if ("layout/activity_blood_sugar_0".equals(tag)) {
            return new ActivityBloodSugarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_sugar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPROVIDER: {
          if ("layout/activity_change_provider_0".equals(tag)) {
            return new ActivityChangeProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEREQUEST: {
          if ("layout/activity_change_request_0".equals(tag)) {
            return new ActivityChangeRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVID19: {
          if ("layout/activity_covid19_0".equals(tag)) {
            return new ActivityCovid19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_covid19 is invalid. Received: " + tag);
        }
        // activity_dob is number 11. Its tag must be exactly "layout/activity_dob_0", and any
        // other tag reaches the throw below.
        case  LAYOUT_ACTIVITYDOB: {
          if ("layout/activity_dob_0".equals(tag)) {
            return new ActivityDobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dob is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOODSNAPDETAIL: {
          if ("layout/activity_food_snap_detail_0".equals(tag)) {
            return new ActivityFoodSnapDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_snap_detail is invalid. Received: " + tag);
        }
        // A view tagged "layout/activity_forgot_password_0" but passed with
        // R.layout.activity_forgot fails here and throws. The layout id picks the case and the tag
        // only confirms it, so the tag never redirects to the case for 14.
        case  LAYOUT_ACTIVITYFORGOT: {
          if ("layout/activity_forgot_0".equals(tag)) {
            return new ActivityForgotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHBA1C: {
          if ("layout/activity_hba1c_0".equals(tag)) {
            return new ActivityHba1cBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hba1c is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIENQUIRYDETAIL: {
          if ("layout/activity_ienquiry_detail_0".equals(tag)) {
            return new ActivityIenquiryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ienquiry_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODULEDETAIL: {
          if ("layout/activity_module_detail_0".equals(tag)) {
            return new ActivityModuleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_module_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPURCHASE: {
          if ("layout/activity_new_purchase_0".equals(tag)) {
            return new ActivityNewPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
          if ("layout/activity_notification_detail_0".equals(tag)) {
            return new ActivityNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPATIENTDETAILS: {
          if ("layout/activity_patient_details_0".equals(tag)) {
            return new ActivityPatientDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_patient_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRAMDETAILS: {
          if ("layout/activity_program_details_0".equals(tag)) {
            return new ActivityProgramDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEHISTORYSORT: {
          if ("layout/activity_purchase_history_sort_0".equals(tag)) {
            return new ActivityPurchaseHistorySortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_history_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQR: {
          if ("layout/activity_scan_qr_0".equals(tag)) {
            return new ActivityScanQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEPTRACKER: {
          if ("layout/activity_step_tracker_0".equals(tag)) {
            return new ActivityStepTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_step_tracker is invalid. Received: " + tag);
        }
        // Same pattern for number 26. "layout/activity_accept_terms_conditions_0" does not equal
        // this literal, so a view from the accept layout cannot be bound through this case.
        case  LAYOUT_ACTIVITYTERMSCONDITIONS: {
          if ("layout/activity_terms_conditions_0".equals(tag)) {
            return new ActivityTermsConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIGHT: {
          if ("layout/activity_weight_0".equals(tag)) {
            return new ActivityWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTSETSTEP: {
          if ("layout/alert_set_step_0".equals(tag)) {
            return new AlertSetStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_set_step is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOODPRESSURELISTITEM: {
          if ("layout/blood_pressure_list_item_0".equals(tag)) {
            return new BloodPressureListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blood_pressure_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETHBA1C: {
          if ("layout/dialog_set_hba1c_0".equals(tag)) {
            return new DialogSetHba1cBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_hba1c is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIEWCHASCARDPOPUP: {
          if ("layout/dialog_view_chas_card_pop_up_0".equals(tag)) {
            return new DialogViewChasCardPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_chas_card_pop_up is invalid. Received: " + tag);
        }
        // food_item (32), foodsnap_list_item (33) and list_item_food (72) are three distinct
        // layouts with three distinct binding classes. Each case accepts only its own tag string.
        case  LAYOUT_FOODITEM: {
          if ("layout/food_item_0".equals(tag)) {
            return new FoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODSNAPLISTITEM: {
          if ("layout/foodsnap_list_item_0".equals(tag)) {
            return new FoodsnapListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foodsnap_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACKNOWLEDGEMENT: {
          if ("layout/fragment_acknowledgement_0".equals(tag)) {
            return new FragmentAcknowledgementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_acknowledgement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENT: {
          if ("layout/fragment_appointment_0".equals(tag)) {
            return new FragmentAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment is invalid. Received: " + tag);
        }
        // fragment_blood_pressure (36) is separate from activity_blood_pressure (5) and
        // blood_pressure_list_item (29). Passing the wrong one of these ids for a view throws here
        // rather than binding the wrong class.
        case  LAYOUT_FRAGMENTBLOODPRESSURE: {
          if ("layout/fragment_blood_pressure_0".equals(tag)) {
            return new FragmentBloodPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODSUGARGRAPH: {
          if ("layout/fragment_blood_sugar_graph_0".equals(tag)) {
            return new FragmentBloodSugarGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_sugar_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCLAIMERDIALOG: {
          if ("layout/fragment_disclaimer_dialog_0".equals(tag)) {
            return new FragmentDisclaimerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_disclaimer_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODSNAP: {
          if ("layout/fragment_food_snap_0".equals(tag)) {
            return new FragmentFoodSnapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_snap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALINFORMATION: {
          if ("layout/fragment_general_information_0".equals(tag)) {
            return new FragmentGeneralInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHBA1C: {
          if ("layout/fragment_hba1c_0".equals(tag)) {
            return new FragmentHba1cBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hba1c is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIENQUIRY: {
          if ("layout/fragment_ienquiry_0".equals(tag)) {
            return new FragmentIenquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ienquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENTALHEALTH: {
          if ("layout/fragment_mental_health_0".equals(tag)) {
            return new FragmentMentalHealthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mental_health is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODULE: {
          if ("layout/fragment_module_0".equals(tag)) {
            return new FragmentModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_module is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDING: {
          if ("layout/fragment_pending_0".equals(tag)) {
            return new FragmentPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAM: {
          if ("layout/fragment_program_0".equals(tag)) {
            return new FragmentProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASE: {
          if ("layout/fragment_purchase_0".equals(tag)) {
            return new FragmentPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEMPTION: {
          if ("layout/fragment_redemption_0".equals(tag)) {
            return new FragmentRedemptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redemption is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPGRAPH: {
          if ("layout/fragment_step_graph_0".equals(tag)) {
            return new FragmentStepGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKERSTEPGOALDIALOG: {
          if ("layout/fragment_tracker_step_goal_dialog_0".equals(tag)) {
            return new FragmentTrackerStepGoalDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker_step_goal_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMING: {
          if ("layout/fragment_upcoming_0".equals(tag)) {
            return new FragmentUpcomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upcoming is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEFULLINKS: {
          if ("layout/fragment_useful_links_0".equals(tag)) {
            return new FragmentUsefulLinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_useful_links is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGHTGRAPH: {
          if ("layout/fragment_weight_graph_0".equals(tag)) {
            return new FragmentWeightGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMDASHBOARD: {
          if ("layout/grid_item_dashboard_0".equals(tag)) {
            return new GridItemDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYLISTITEM: {
          if ("layout/history_list_item_0".equals(tag)) {
            return new HistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IENQUIRYDETAILSLISTITEM: {
          if ("layout/ienquiry_details_list_item_0".equals(tag)) {
            return new IenquiryDetailsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ienquiry_details_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IENQUIRYLISTITEM: {
          if ("layout/ienquiry_list_item_0".equals(tag)) {
            return new IenquiryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ienquiry_list_item is invalid. Received: " + tag);
        }
        // The tag keeps the underscore before the digit, "layout_content_6_0", even though the
        // class name LayoutContent6BindingImpl drops it.
        case  LAYOUT_LAYOUTCONTENT6: {
          if ("layout/layout_content_6_0".equals(tag)) {
            return new LayoutContent6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_6 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTENT7: {
          if ("layout/layout_content_7_0".equals(tag)) {
            return new LayoutContent7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_content_7 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENTALHEALTHCONTENT3: {
          if ("layout/layout_mental_health_content_3_0".equals(tag)) {
            return new LayoutMentalHealthContent3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mental_health_content_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONMENU: {
          if ("layout/layout_notification_menu_0".equals(tag)) {
            return new LayoutNotificationMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTCHASCARD: {
          if ("layout/list_chas_card_0".equals(tag)) {
            return new ListChasCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_chas_card is invalid. Received: " + tag);
        }
        // The expected tag uses the resource spelling "list_covid_19_useful_link", not the class
        // spelling ListCovid19UsefulLink. When renaming, the literal has to follow the layout file
        // name.
        case  LAYOUT_LISTCOVID19USEFULLINK: {
          if ("layout/list_covid_19_useful_link_0".equals(tag)) {
            return new ListCovid19UsefulLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_covid_19_useful_link is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTHEADERNOFOOD: {
          if ("layout/list_header_no_food_0".equals(tag)) {
            return new ListHeaderNoFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_header_no_food is invalid. Received: " + tag);
        }
        // The class name ListItemChangeproviderBindingImpl keeps the lowercase "provider" from the
        // one-word resource segment "changeprovider". The tag literal keeps that segment unchanged
        // too.
        case  LAYOUT_LISTITEMCHANGEPROVIDER: {
          if ("layout/list_item_changeprovider_0".equals(tag)) {
            return new ListItemChangeproviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_changeprovider is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOOD: {
          if ("layout/list_item_food_0".equals(tag)) {
            return new ListItemFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_food is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHBA1C: {
          if ("layout/list_item_hba1c_0".equals(tag)) {
            return new ListItemHba1cBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_hba1c is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPURCHASEHISTORYSORTBUTTON: {
          if ("layout/list_item_purchase_history_sort_button_0".equals(tag)) {
            return new ListItemPurchaseHistorySortButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_purchase_history_sort_button is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULELISTITEM: {
          if ("layout/module_list_item_0".equals(tag)) {
            return new ModuleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLISTITEM: {
          if ("layout/notification_list_item_0".equals(tag)) {
            return new NotificationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PENDINGLISTITEM: {
          if ("layout/pending_list_item_0".equals(tag)) {
            return new PendingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pending_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEHISTORYDETAILSLISTITEM: {
          if ("layout/purchase_history_details_list_item_0".equals(tag)) {
            return new PurchaseHistoryDetailsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_history_details_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEHISTORYNEWLISTITEM: {
          if ("layout/purchase_history_new_list_item_0".equals(tag)) {
            return new PurchaseHistoryNewListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_history_new_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEHISTORYREDEMPTIONLISTITEM: {
          if ("layout/purchase_history_redemption_list_item_0".equals(tag)) {
            return new PurchaseHistoryRedemptionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_history_redemption_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REDEMPTIONLISTITEM: {
          if ("layout/redemption_list_item_0".equals(tag)) {
            return new RedemptionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for redemption_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLIGHT: {
          if ("layout/toolbar_light_0".equals(tag)) {
            return new ToolbarLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_light is invalid. Received: " + tag);
        }
        // This is the last case, number 83. The switch now covers every value that
        // INTERNAL_LAYOUT_ID_LOOKUP can return.
        case  LAYOUT_UPCOMINGLISTITEM: {
          if ("layout/upcoming_list_item_0".equals(tag)) {
            return new UpcomingListItemBindingImpl(component, view);
          }
          // Same error shape as the other cases. The received tag is concatenated through
          // String.valueOf semantics, so any tag object prints through its toString.
          throw new IllegalArgumentException("The tag for upcoming_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every mapped case above returns or throws.
    return null;
  }

  /**
   * This overload takes several root views for one layout. It resolves the layout the same way as
   * the single-view overload, but checks only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty and null checks come before any indexing, so views[0] below cannot throw
    // ArrayIndexOutOfBoundsException. Both cases give null rather than an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-missing rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag, and later elements are not inspected. A null element at
      // index 0 would fail on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels. Once the tag check passes, every mapped layout id falls out
      // of it to the null return below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unmapped ids and, because the switch above has no cases, also for mapped ids
    // whose first view carries a tag.
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id, returning 0 when the tag is null or
   * unknown. This is the inverse of the check in getDataBinder. "layout/activity_login_0" gives
   * R.layout.activity_login, which getDataBinder then resolves to 17.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check returns early. 0 is the same "no layout" value that the other lookups use.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not among the 83 keys, for example one without
    // the "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so an unknown tag yields 0 instead of a
    // NullPointerException from converting null to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding id, using InnerBrLookup. Ids 0 and 1 give "_all" and "handler",
   * and any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so for example id 2 yields null. That null
    // is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that this one depends on. There is exactly one, from
   * androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new dependency mapper is built on every call, so callers that compare results by identity
    // see a different object each time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table of binding id names used by convertBrIdToString. The static initializer fills
   * it when the nested class is first used.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 2 matches the two entries put below. Keys are small ints, so SparseArray
     * avoids boxing them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all". The name is kept exactly as it appears here.
      sKeys.put(0, "_all");
      // Id 1 is named "handler". Any other id is absent, and convertBrIdToString returns null for
      // it.
      sKeys.put(1, "handler");
    }

    /**
     * The private constructor keeps the class from being instantiated. Its only use is through the
     * static sKeys.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder: each key is the exact tag string a case
   * accepts, and each value is that layout's resource id. getLayoutId is its only reader here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 83 rounds up to a HashMap table of 128 buckets. At the default load
     * factor of 0.75, resizing starts only above 96 entries, so the 83 puts below never trigger a
     * rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Each key must equal, character for character, the literal in the matching getDataBinder
      // case. Otherwise getLayoutId would return a layout id whose own tag check then throws.
      sKeys.put("layout/activity_accept_terms_conditions_0", R.layout.activity_accept_terms_conditions);
      sKeys.put("layout/activity_add_chas_card_0", R.layout.activity_add_chas_card);
      sKeys.put("layout/activity_add_food_snap_0", R.layout.activity_add_food_snap);
      sKeys.put("layout/activity_add_program_details_0", R.layout.activity_add_program_details);
      sKeys.put("layout/activity_blood_pressure_0", R.layout.activity_blood_pressure);
      sKeys.put("layout/activity_blood_sugar_0", R.layout.activity_blood_sugar);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_change_provider_0", R.layout.activity_change_provider);
      sKeys.put("layout/activity_change_request_0", R.layout.activity_change_request);
      sKeys.put("layout/activity_covid19_0", R.layout.activity_covid19);
      sKeys.put("layout/activity_dob_0", R.layout.activity_dob);
      sKeys.put("layout/activity_food_snap_detail_0", R.layout.activity_food_snap_detail);
      sKeys.put("layout/activity_forgot_0", R.layout.activity_forgot);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_hba1c_0", R.layout.activity_hba1c);
      sKeys.put("layout/activity_ienquiry_detail_0", R.layout.activity_ienquiry_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_module_detail_0", R.layout.activity_module_detail);
      sKeys.put("layout/activity_new_purchase_0", R.layout.activity_new_purchase);
      sKeys.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
      sKeys.put("layout/activity_patient_details_0", R.layout.activity_patient_details);
      sKeys.put("layout/activity_program_details_0", R.layout.activity_program_details);
      sKeys.put("layout/activity_purchase_history_sort_0", R.layout.activity_purchase_history_sort);
      sKeys.put("layout/activity_scan_qr_0", R.layout.activity_scan_qr);
      sKeys.put("layout/activity_step_tracker_0", R.layout.activity_step_tracker);
      sKeys.put("layout/activity_terms_conditions_0", R.layout.activity_terms_conditions);
      sKeys.put("layout/activity_weight_0", R.layout.activity_weight);
      sKeys.put("layout/alert_set_step_0", R.layout.alert_set_step);
      sKeys.put("layout/blood_pressure_list_item_0", R.layout.blood_pressure_list_item);
      sKeys.put("layout/dialog_set_hba1c_0", R.layout.dialog_set_hba1c);
      sKeys.put("layout/dialog_view_chas_card_pop_up_0", R.layout.dialog_view_chas_card_pop_up);
      sKeys.put("layout/food_item_0", R.layout.food_item);
      sKeys.put("layout/foodsnap_list_item_0", R.layout.foodsnap_list_item);
      sKeys.put("layout/fragment_acknowledgement_0", R.layout.fragment_acknowledgement);
      sKeys.put("layout/fragment_appointment_0", R.layout.fragment_appointment);
      sKeys.put("layout/fragment_blood_pressure_0", R.layout.fragment_blood_pressure);
      sKeys.put("layout/fragment_blood_sugar_graph_0", R.layout.fragment_blood_sugar_graph);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_disclaimer_dialog_0", R.layout.fragment_disclaimer_dialog);
      sKeys.put("layout/fragment_food_snap_0", R.layout.fragment_food_snap);
      sKeys.put("layout/fragment_general_information_0", R.layout.fragment_general_information);
      sKeys.put("layout/fragment_hba1c_0", R.layout.fragment_hba1c);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_ienquiry_0", R.layout.fragment_ienquiry);
      sKeys.put("layout/fragment_mental_health_0", R.layout.fragment_mental_health);
      sKeys.put("layout/fragment_module_0", R.layout.fragment_module);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_pending_0", R.layout.fragment_pending);
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_program_0", R.layout.fragment_program);
      sKeys.put("layout/fragment_purchase_0", R.layout.fragment_purchase);
      sKeys.put("layout/fragment_redemption_0", R.layout.fragment_redemption);
      sKeys.put("layout/fragment_step_graph_0", R.layout.fragment_step_graph);
      sKeys.put("layout/fragment_tracker_step_goal_dialog_0", R.layout.fragment_tracker_step_goal_dialog);
      sKeys.put("layout/fragment_upcoming_0", R.layout.fragment_upcoming);
      sKeys.put("layout/fragment_useful_links_0", R.layout.fragment_useful_links);
      sKeys.put("layout/fragment_weight_graph_0", R.layout.fragment_weight_graph);
      sKeys.put("layout/grid_item_dashboard_0", R.layout.grid_item_dashboard);
      sKeys.put("layout/history_list_item_0", R.layout.history_list_item);
      sKeys.put("layout/ienquiry_details_list_item_0", R.layout.ienquiry_details_list_item);
      sKeys.put("layout/ienquiry_list_item_0", R.layout.ienquiry_list_item);
      // The tag keys for the numbered content layouts keep the underscore before the digit,
      // matching the literals in the switch.
      sKeys.put("layout/layout_content_6_0", R.layout.layout_content_6);
      sKeys.put("layout/layout_content_7_0", R.layout.layout_content_7);
      sKeys.put("layout/layout_mental_health_content_3_0", R.layout.layout_mental_health_content_3);
      sKeys.put("layout/layout_notification_menu_0", R.layout.layout_notification_menu);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
      sKeys.put("layout/list_chas_card_0", R.layout.list_chas_card);
      sKeys.put("layout/list_covid_19_useful_link_0", R.layout.list_covid_19_useful_link);
      sKeys.put("layout/list_header_no_food_0", R.layout.list_header_no_food);
      sKeys.put("layout/list_item_changeprovider_0", R.layout.list_item_changeprovider);
      sKeys.put("layout/list_item_food_0", R.layout.list_item_food);
      sKeys.put("layout/list_item_hba1c_0", R.layout.list_item_hba1c);
      sKeys.put("layout/list_item_purchase_history_sort_button_0", R.layout.list_item_purchase_history_sort_button);
      sKeys.put("layout/module_list_item_0", R.layout.module_list_item);
      sKeys.put("layout/notification_list_item_0", R.layout.notification_list_item);
      sKeys.put("layout/pending_list_item_0", R.layout.pending_list_item);
      sKeys.put("layout/purchase_history_details_list_item_0", R.layout.purchase_history_details_list_item);
      sKeys.put("layout/purchase_history_new_list_item_0", R.layout.purchase_history_new_list_item);
      sKeys.put("layout/purchase_history_redemption_list_item_0", R.layout.purchase_history_redemption_list_item);
      sKeys.put("layout/redemption_list_item_0", R.layout.redemption_list_item);
      sKeys.put("layout/toolbar_light_0", R.layout.toolbar_light);
      // This last entry brings the map to 83 entries, one for each case in the single-view
      // getDataBinder switch.
      sKeys.put("layout/upcoming_list_item_0", R.layout.upcoming_list_item);
    }

    /**
     * Private constructor: the class has no instances, and callers use only its static sKeys.
     */
    private InnerLayoutIdLookup() {}
  }
}
