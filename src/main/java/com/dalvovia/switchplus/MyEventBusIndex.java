/*
 * Maps subscriber classes to their event-handler methods, so that an EventBus built with this
 * index can find handlers without scanning each class for annotations. A static initializer builds
 * every entry once through putIndex into a HashMap keyed by subscriber class, and nothing writes
 * to the map after class initialization. getSubscriberInfo is the only read path: EventBus passes
 * it a class while registering a subscriber and gets back that class's SimpleSubscriberInfo, or
 * null if the class is not listed. Each entry gives a method name, the event type it takes and the
 * ThreadMode it runs on. Every method is named onEventMainThread and differs only by parameter
 * type, and many event types are listed under several classes, so one post reaches each registered
 * instance of each of them.
 */
package com.dalvovia.switchplus;

import com.dalvovia.switchplus.entity.Purchase.NewPurchaseEvent;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.event.AppointmentEvent;
import com.dalvovia.switchplus.event.ChannelRegistrationEvent;
import com.dalvovia.switchplus.event.ChasCardEvent;
import com.dalvovia.switchplus.event.DurationEvent;
import com.dalvovia.switchplus.event.ExceptionEvent;
import com.dalvovia.switchplus.event.FoodsnapEvent;
import com.dalvovia.switchplus.event.ForgotEvent;
import com.dalvovia.switchplus.event.HCPContactEvent;
import com.dalvovia.switchplus.event.IntakeFrequencyDayEvent;
import com.dalvovia.switchplus.event.IntakeFrequencyEvent;
import com.dalvovia.switchplus.event.LoginEvent;
import com.dalvovia.switchplus.event.MedicineEvent;
import com.dalvovia.switchplus.event.ModuleEvent;
import com.dalvovia.switchplus.event.NotificationEvent;
import com.dalvovia.switchplus.event.IxdadexEvent;
import com.dalvovia.switchplus.event.PRNEvent;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.event.ProgressEvent;
import com.dalvovia.switchplus.event.PurchaseEvent;
import com.dalvovia.switchplus.event.ReminderEvent;
import com.dalvovia.switchplus.event.SubscribedChannelEvent;
import com.dalvovia.switchplus.event.TrackerEvent;
import com.dalvovia.switchplus.event.TwilioEvent;
import com.dalvovia.switchplus.event.UnitMeasureEvent;
import com.dalvovia.switchplus.event.UrlEvent;
import com.dalvovia.switchplus.view.covid19.Covid19Event;
import com.dalvovia.switchplus.view.ienquiry.iEnquiryEvent;
import com.dalvovia.switchplus.view.program.ProgramEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * The entries take effect only on an EventBus built with this index added. When a class is found
 * here, EventBus registers exactly the listed methods and does not also scan that class
 * reflectively, so a handler written in a class but missing from its entry is never called. For an
 * unlisted class, the null from getSubscriberInfo makes EventBus fall back to reflection for that
 * class.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact Class object. A subclass is not matched by its parent's key; EventBus
     * looks up each class of a subscriber's hierarchy separately.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must run before the first putIndex call, because static initializers run top to bottom.
        // If it moved lower, putIndex would call put on a null map and class initialization would
        // fail with an ExceptionInInitializerError.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The second argument, true, is the shouldCheckSuperclass flag of SimpleSubscriberInfo,
        // and every entry here passes true. OnGetNewPurchaseQRFailed is also listed under
        // ScanQrActivity and iEnquiryDetailActivity, so a single post of it reaches whichever of
        // the three are registered at that moment.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.notification.NotificationDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQRFailed.class, ThreadMode.MAIN),
        }));

        // EventBus resolves each entry by method name and parameter type on the listed class. If
        // no onEventMainThread takes, for example, HCPContactEvent.OnHCPContact, registration of
        // this class fails with an EventBusException rather than silently skipping the entry.
        // TwilioEvent.ChannelCreation goes only to this class. ChatActivity takes the other Twilio
        // type.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.imessage.HCPFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", HCPContactEvent.OnHCPContact.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChannelRegistrationEvent.OnChannelRegister.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TwilioEvent.ChannelCreation.class, ThreadMode.MAIN),
        }));

        // ReminderEvent.OnUpdateInventory is also listed under TodayActivity, so one inventory
        // update post is delivered to both if both are registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.iremind.prorenata.PRNDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PRNEvent.OnUpdatePRNIntake.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnUpdateInventory.class, ThreadMode.MAIN),
        }));

        // Twelve entries form six success/failure pairs: patient details, new purchase QR, brand
        // by redemption id, data, terms content, and terms content by add program. Each outcome
        // has its own type, so dropping the failure entry of a pair stops that failure from
        // reaching this screen without any error. OnGetPatientDetails is shared with
        // TnCWebViewActivity, and OnGetData is shared with PatientDetailsActivity.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.signup.ScanQrActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetPatientDetails.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetPatientDetailsFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQR.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQRFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetBrandByRedemptionId.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetBrandByRedemptionIdFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetDataFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetTermsConditionsContent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetTermsConditionsContentFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetTermsConditionsContentbyAddProgram.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetTermsConditionsContentbyAddProgramFailed.class, ThreadMode.MAIN),
        }));

        // TrackerEvent.OnGetListFailed is listed here and under WeightGraphFragment,
        // StepTrackerActivity, BloodSugarGraphFragment and BloodPressureFragment. A list failure
        // posted for any one tracker is delivered to every one of those that is registered, while
        // each success type (OnGetHBA1C here) has its own class.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.tracker.bloodSugar.hba1c.HbA1cActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetHBA1C.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // PendingFragment, UpcomingFragment and HistoryFragment each take their own
        // AppointmentEvent pair, so a result posted for one tab is not delivered to the others.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.Appointment.Pending.PendingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnPending.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnPendingFailed.class, ThreadMode.MAIN),
        }));

        // TrackerEvent.OnUpdate and OnUpdateFailed are also listed under StepTrackerActivity,
        // BloodPressureActivity and WeightActivity. An update result for one tracker reaches each
        // of these that is registered at that moment.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.tracker.bloodSugar.BloodSugarActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdateFailed.class, ThreadMode.MAIN),
        }));

        // ProfileEvent.OnDashboard is shared with DashboardFragment, so a dashboard post reaches
        // both. The provider-update pair is listed only here.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.ChangeProviderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnDashboard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnProviderUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnProviderUpdateFailed.class, ThreadMode.MAIN),
        }));

        // Six entries form three pairs: detail, upload and analytic result.
        // ModuleEvent.OnGetListFailed is also listed under ModuleFragment, while the success types
        // differ (OnGetDetail here, OnGetList there), so a list failure reaches both screens.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.healthtips.ModuleDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnGetDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnGetListFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnUploadDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnUploadDetailFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnAnalyticResult.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnAnalyticResultFailed.class, ThreadMode.MAIN),
        }));

        // Only the success type is listed, so OnProgressList is the one event this fragment takes
        // from the bus. The other progress screens each take a different ProgressEvent type.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.iremind.progress.MyProgressListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgressEvent.OnProgressList.class, ThreadMode.MAIN),
        }));

        // Date-of-birth update pair, listed under no other class in this index.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.DobActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnDOBUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnDOBUpdateFailed.class, ThreadMode.MAIN),
        }));

        // This sort screen takes the password-update pair, which is also listed under
        // RedemptionFragment, ChangePasswordActivity and PurchaseFragment. OnPasswordUpdateFailed
        // is additionally listed under ForgotPasswordActivity, so one password post fans out to
        // every one of these that is registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.sort.PurchaseHistorySortActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdateFailed.class, ThreadMode.MAIN),
        }));

        // The event holder class name iEnquiryEvent begins in lower case; it is used here exactly
        // as declared.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.ienquiry.iEnquiryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", iEnquiryEvent.OnGetList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", iEnquiryEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // TodayFragment, TodayActivity and DashboardFragment each take a different reminder type
        // (OnGetReminder, OnGetReminderDetails, OnGetReminderNow), so a reminder result reaches
        // only the class indexed for its type.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.iremind.today.TodayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnGetReminder.class, ThreadMode.MAIN),
        }));

        // The five-argument form sets priority 1 and sticky false. The three-argument entries mean
        // priority 0 and not sticky, and no entry in this index is sticky, so none of them gets an
        // event posted before it registered. EventBus calls higher-priority subscribers of a type
        // first, but in this index only this class takes OnGetWeightList.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.tracker.weight.WeightGraphFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetWeightList.class, ThreadMode.MAIN, 1, false),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // FoodsnapEvent.OnGetListFailed is shared with FoodFragment, while the success types
        // differ (OnGetList here, OnGetDetail there).
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.foodsnap.FoodSnapFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnGetList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // The one indexed handler is for the PDF download result.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.iremind.progress.MyProgressFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgressEvent.OnPDFDownload.class, ThreadMode.MAIN),
        }));

        // Four handlers from two event holders. UnitMeasureEvent.OnUnitMeasure and
        // ReminderEvent.OnUpdateInventory are each also listed under other classes, while
        // OnGetReminderDetails and OnUpdateMedicineIntake are listed only here.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.iremind.today.TodayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnGetReminderDetails.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnUpdateMedicineIntake.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnUpdateInventory.class, ThreadMode.MAIN),
        }));

        // Get and delete medicine results go to this fragment. Add, update and details go to
        // MedicationActivity, so the two never take the same MedicineEvent type.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.iremind.medication.MedicationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnGetMedicine.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnDeleteMedicine.class, ThreadMode.MAIN),
        }));

        // PRN list result plus the shared unit-measure type. PRNDetailsActivity handles the
        // intake-update type.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.iremind.prorenata.PRNListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PRNEvent.OnGetPRN.class, ThreadMode.MAIN),
        }));

        // Nine handlers share one method name, so each must take a distinct parameter type. Two
        // entries naming the same event type would resolve to the same method, and EventBus
        // rejects subscribing the same method twice with an EventBusException at register.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.iremind.medication.MedicationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DurationEvent.OnDuration.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IntakeFrequencyEvent.OnIntakeFrequency.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IntakeFrequencyDayEvent.OnIntakeFrequencyDay.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnAddMedicine.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnUpdateMedicine.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnAddMedicineFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnUpdateMedicineFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", MedicineEvent.OnGetMedicineDetails.class, ThreadMode.MAIN),
        }));

        // Upcoming pair only. A change request for an upcoming appointment is answered to
        // ChangeRequestActivity through its own AppointmentEvent types.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.Appointment.Upcoming.UpcomingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnUpcoming.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnUpcomingFailed.class, ThreadMode.MAIN),
        }));

        // ChasCardEvent.OnGetChasCardTypeEvent is MAIN here and in PatientDetailsActivity. In
        // AddChasCardActivity it is ASYNC: EventBus runs that call on a pooled background thread.
        // That handler can therefore overlap with the main-thread handlers listed beside it, and
        // with the other classes' handlers for the same post. State it shares with them has to
        // tolerate that.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.program.AddProgramDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnEnrollNewProgram.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnEnrollNewProgramFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChasCardEvent.OnGetChasCardTypeEvent.class, ThreadMode.MAIN),
        }));

        // Single handler for program details. Enrolment results go to AddProgramDetailsActivity
        // and AddChasCardActivity instead.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.program.ProgramDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnGetProgramDetails.class, ThreadMode.MAIN),
        }));

        // The method is still named onEventMainThread, but the ThreadMode in this entry, not the
        // name, decides the thread. On the background thread that ASYNC uses, Android view calls
        // throw CalledFromWrongThreadException, so any UI work from this handler has to be passed
        // back to the main thread. Its two ProgramEvent handlers stay on MAIN.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.program.AddChasCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ChasCardEvent.OnGetChasCardTypeEvent.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnEnrollNewProgram.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnEnrollNewProgramFailed.class, ThreadMode.MAIN),
        }));

        // Detail result, plus the list-failure type it shares with FoodSnapFragment, so either
        // screen's failed request is delivered to both when both are registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.foodsnap.foodsnapDetail.FoodFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnGetDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // Only the message type is indexed here. Channel creation goes to HCPFragment.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.imessage.ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TwilioEvent.TwilioMessages.class, ThreadMode.MAIN),
        }));

        // The subscribed-channel result is listed only under this fragment.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.imessage.MessageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SubscribedChannelEvent.OnSubscribedChannel.class, ThreadMode.MAIN),
        }));

        // Initiate-challenge and answer-challenge pairs. They come from the same ScanQrEvent
        // holder as ScanQrActivity's types, but they are different types, so neither screen
        // receives the other's results.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.signup.TermsConditionsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetInitiateChallenge.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetInitiateChallengeFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetAnswerChallenge.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetAnswerChallengeFailed.class, ThreadMode.MAIN),
        }));

        // EventBus looks up every class up the chain of a registered subscriber, so an instance of
        // a listed class that extends BaseActivity also gets these three handlers. ExceptionEvent
        // is a top-level type, not a nested success/failure type like the others.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ExceptionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnLogOut.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnLogOutFailed.class, ThreadMode.MAIN),
        }));

        // UnitMeasureEvent.OnUnitMeasure is delivered here on the main thread, as in
        // PRNDetailsActivity, TodayActivity, PRNListActivity, MedicationActivity and
        // IRemindActivity, so the unit map is filled on the thread that reads it. Switching this
        // mode changes which thread the handler runs on without any compile error.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.main.DashboardFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnDashboard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReminderEvent.OnGetReminderNow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnDashboardFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
        }));

        // Program list pair, listed under no other class in this index.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.program.ProgramFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnProgram.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProgramEvent.OnProgramFailed.class, ThreadMode.MAIN),
        }));

        // OnGetStepList has priority 1 like OnGetWeightList in WeightGraphFragment, and it is the
        // only subscriber to that type here. The update pair and OnGetListFailed are shared with
        // other tracker screens.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.tracker.step.StepTrackerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetStepList.class, ThreadMode.MAIN, 1, false),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdateFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // Auto-login and auto-login terms pairs. LoginActivity takes separate LoginEvent and
        // ScanQrEvent types, so a manual login result is not delivered here.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.SplashScreenActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnAutoLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnAutoLoginFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnAutoLoginGetTermsConditionsContent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnAutoLoginGetTermsConditionsContentFailed.class, ThreadMode.MAIN),
        }));

        // Only the new-purchase-QR failure type is indexed for this activity. The same type goes
        // to ScanQrActivity and NotificationDetailActivity.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.ienquiry.ienquiryDetails.iEnquiryDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetNewPurchaseQRFailed.class, ThreadMode.MAIN),
        }));

        // Two pairs, profile fetch and profile update. ProfileEvent.OnUpdate is also listed under
        // ForgotPasswordActivity, so one update post reaches both if both are registered.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.profile.ProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnProfile.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnProfileFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnUpdateFailed.class, ThreadMode.MAIN),
        }));

        // Six handlers: redemption and redemption sort/filter pairs, the history-detail failure
        // shared with PurchaseFragment, and the password pair shared with several other screens.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnRedemption.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnPurchaseHistoryDetailFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnRedemptionSortFilter.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnRedemptionSortFilterFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdateFailed.class, ThreadMode.MAIN),
        }));

        // ForgotEvent types, distinct from the ProfileEvent types that ForgotPasswordActivity
        // takes.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.login.ForgotActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ForgotEvent.OnForgot.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ForgotEvent.OnForgotFailed.class, ThreadMode.MAIN),
        }));

        // History pair, separate from the pending and upcoming tabs.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.Appointment.History.HistoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnHistory.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnHistoryFailed.class, ThreadMode.MAIN),
        }));

        // Search and upload pairs, listed only under this activity.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.foodsnap.addFoodsnap.AddFoodSnapActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnSearchList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnSearchListFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnUpload.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FoodsnapEvent.OnUploadFailed.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.iremind.IRemindActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UnitMeasureEvent.OnUnitMeasure.class, ThreadMode.MAIN),
        }));

        // DisclaimerWebViewActivity and TnCWebViewActivity take the same accept-terms pair, so one
        // result reaches both when both are registered. The failure type's name,
        // OnOnAcceptTermsConditionsFailed, is used as declared.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.DisclaimerWebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnAcceptTermsConditions.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnOnAcceptTermsConditionsFailed.class, ThreadMode.MAIN),
        }));

        // OnGetList is only here. OnGetListFailed is shared with ModuleDetailActivity.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.healthtips.ModuleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnGetList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ModuleEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // IxdadexEvent types are listed only under this activity, next to the tracker update pair
        // it shares with other trackers.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdateFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IxdadexEvent.OnIxdadex.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", IxdadexEvent.OnIxdadexFailed.class, ThreadMode.MAIN),
        }));

        // Chart result only, a different ProgressEvent type from the list and PDF screens.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.iremind.progress.MyProgressChartFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProgressEvent.OnProgressChart.class, ThreadMode.MAIN),
        }));

        // The accept-terms pair, shared with DisclaimerWebViewActivity, plus the patient-details
        // pair, shared with ScanQrActivity.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.TnCWebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnAcceptTermsConditions.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnOnAcceptTermsConditionsFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetPatientDetails.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetPatientDetailsFailed.class, ThreadMode.MAIN),
        }));

        // Change-request pair, listed only here.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.Appointment.Upcoming.ChangeRequestActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnChangeRequest.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AppointmentEvent.OnChangeRequestFailed.class, ThreadMode.MAIN),
        }));

        // Unlike the weight and step list types, OnGetBloodSugarList uses the three-argument form,
        // so it has priority 0.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.tracker.bloodSugar.BloodSugarGraphFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetBloodSugarList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // Blood pressure list result, plus the tracker list-failure type shared with four other
        // classes.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.tracker.bloodPressure.BloodPressureFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetBloodPressureList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnGetListFailed.class, ThreadMode.MAIN),
        }));

        // Weight update pair, the same TrackerEvent types as the other tracker activities.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.tracker.weight.WeightActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TrackerEvent.OnUpdateFailed.class, ThreadMode.MAIN),
        }));

        // OnGetChasCardTypeEvent is MAIN here, the same as in AddProgramDetailsActivity.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.signup.PatientDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnGetDataFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ChasCardEvent.OnGetChasCardTypeEvent.class, ThreadMode.MAIN),
        }));

        // The password pair, the same types as the sort, redemption and purchase screens.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.ChangePasswordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdateFailed.class, ThreadMode.MAIN),
        }));

        // Two pairs from two holders: NotificationEvent list and UrlEvent sent.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.notification.NotificationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", NotificationEvent.OnGetList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NotificationEvent.OnGetListFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UrlEvent.OnSent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UrlEvent.OnSentFailed.class, ThreadMode.MAIN),
        }));

        // NewPurchaseEvent is imported from the entity package rather than the event package. This
        // is its only subscriber in the index.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.purchase.purchasehistory.NewPurchaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", NewPurchaseEvent.OnGetBrandByProgram.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NewPurchaseEvent.OnGetBrandByProgramFailed.class, ThreadMode.MAIN),
        }));

        // Covid19Event's nested types start in lower case (onGetMessage) and are used as declared.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.covid19.fragment.UsefulLinkFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Covid19Event.onGetMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Covid19Event.onGetMessageFailed.class, ThreadMode.MAIN),
        }));

        // Acknowledgement pair, listed only here.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.purchase.acknowledgement.AcknowledgementFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnAcknowledgement.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnAcknowledgementFailed.class, ThreadMode.MAIN),
        }));

        // The login failure type is LoginEvent.OnFail, not a matching Failed name. OnGetHostId has
        // no failure entry here.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.login.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnFail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoginEvent.OnGetHostId.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnLoginGetTermsConditionsContent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ScanQrEvent.OnLoginGetTermsConditionsContentFailed.class, ThreadMode.MAIN),
        }));

        // The success type is ProfileEvent.OnUpdate, while the failure type is
        // ProfileEvent.OnPasswordUpdateFailed. Each reaches other registered classes listed with
        // the same type.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.ForgotPasswordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdateFailed.class, ThreadMode.MAIN),
        }));

        // Purchase-history and sort/filter pairs plus the shared password pair. OnSortFilterFailed
        // is a different type from RedemptionFragment's OnRedemptionSortFilterFailed.
        putIndex(new SimpleSubscriberInfo(com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnPurchaseHistoryDetail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnPurchaseHistoryDetailFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileEvent.OnPasswordUpdateFailed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnPurchaseSortFilter.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseEvent.OnSortFilterFailed.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores the info under its own subscriber class. Because the map is a HashMap, a second call
     * for the same class replaces the first entry without any error. The method is private and
     * static, and the static block is its only caller.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // HashMap.get returns null for an unlisted class and also for a null argument, so no
        // lookup here throws.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return what get produced. A null tells EventBus to scan this class
        // reflectively instead.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
