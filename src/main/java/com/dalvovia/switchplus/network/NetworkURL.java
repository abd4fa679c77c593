/*
 * Builds every backend address from one host value: each method names a backend call and passes
 * its arguments as name/value pairs to json, which appends them as an encoded query.
 * getAcknowledge rewrites a server-given link onto the same host. Methods without arguments return
 * the bare call address. The class holds no state besides the two host fields, and callers must
 * pass arguments in each method's own order, which differs between methods (getSubscribedChannel
 * starts with token, getSignUpSwitchMonPatientNetwork with os).
 */
package com.dalvovia.switchplus.network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Where the app's backend lives, and the URL of each backend call.
 * The host comes from the setting "switchplus.host" (a Java system property), which points at
 * this machine by default; the stand-in backend (stubs/backend) serves it. Every URL is built
 * from the current host value at the time of the call.
 */
public class NetworkURL {

    /**
     * scheme://host[:port]/iSwitchPlusAPI, no trailing slash.
     */
    public static String SWITCHPLUS_HOST = System.getProperty("switchplus.host", "http://127.0.0.1:8089/iSwitchPlusAPI");
    /**
     * Read once when the class loads: the switchplus.server property if set, otherwise
     * SWITCHPLUS_HOST's value at that moment. A later change to SWITCHPLUS_HOST does not reach it.
     */
    public static String HostAndSERVER = System.getProperty("switchplus.server", SWITCHPLUS_HOST);

    /**
     * SWITCHPLUS_HOST/Json/name, then the alternating name/value pairs as a query (null as "").
     */
    public static String json(String name, Object... nameValuePairs) {
        // Starts from SWITCHPLUS_HOST as it stands now. The call name itself is not encoded, so it
        // must already be URL-safe.
        StringBuilder sb = new StringBuilder(SWITCHPLUS_HOST).append("/Json/").append(name);
        // Steps two at a time and stops while a full pair remains, so an odd trailing name is
        // dropped, and with no pairs the URL has no '?'. Example: json("GetProgram", "language",
        // "en", "programId", null) gives SWITCHPLUS_HOST/Json/GetProgram?language=en&programId=.
        for (int i = 0; i + 1 < nameValuePairs.length; i += 2) {
            // The first pair opens the query with '?' and every later pair joins with '&'; names
            // are encoded too.
            sb.append(i == 0 ? '?' : '&').append(encode(nameValuePairs[i])).append('=').append(encode(nameValuePairs[i + 1]));
        }
        return sb.toString();
    }

    /**
     * String.valueOf turns an Integer or Boolean into its text (12 to "12", true to "true").
     * URLEncoder applies form encoding, so a space becomes '+' and '&' becomes %26.
     */
    private static String encode(Object value) {
        try {
            return URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch only satisfies
            // the checked exception.
            throw new IllegalStateException(e);
        }
    }

    // ---- login path ----

    public static String login() {
        // No query: the login form fields travel in the POST body that LoginNetwork builds.
        return json("Login");
    }

    public static String getDashboard(String lang, String os, String token, String notificationToken) {
        // notificationToken rides in the query next to the session token; a null one goes out as
        // an empty value.
        return json("GetDashboard", "language", lang, "mobile", os, "token", token, "notificationToken", notificationToken);
    }

    public static String getMember(String lang, String os, String token) {
        return json("GetMember", "language", lang, "mobile", os, "token", token);
    }

    public static String logout(String lang, String os, String token) {
        // LogoutNetwork reads the token from UserUtil and passes it here.
        return json("Logout", "language", lang, "mobile", os, "token", token);
    }

    public static String getTermsConditionsContent(String token, String code, String lang) {
        // Takes token first and language last, and sends no OS value.
        return json("GetTermsConditionsContent", "token", token, "code", code, "language", lang);
    }

    public static String getAcceptProgramTermsConditions(String lang, String os, String token, String programId) {
        return json("AcceptProgramTermsConditions", "language", lang, "mobile", os, "token", token, "programId", programId);
    }

    // ---- sign-up by SwitchMon, QR activity status ----

    public static String getSignUpSwitchMonPatientNetwork(String os, String lang, String build, String signupId) {
        // Argument order is os, lang, build, signupId, unlike the builders here that start with
        // lang.
        return json("SignUpSwitchMonPatient", "mobile", os, "language", lang, "Build", build, "signupId", signupId);
    }

    public static String postStatusQrActivity() {
        return json("StatusQRActivity");
    }

    /**
     * code: the clinic's QR; data: the patient's NRIC; isExisting: whether the patient has an account.
     */
    public static String getScanClinicProgramQR(String lang, String os, String code, String data, Boolean isExisting) {
        // isExisting is a Boolean: true or false is sent as text, and null as an empty value.
        return json("ScanClinicProgramQR", "language", lang, "mobile", os, "code", code, "data", data, "isExisting", isExisting);
    }

    // ---- group challenge and steps group ----

    /**
     * Its only caller, DeleteGroupChallengeMemberNetwork, removes the member from the team.
     */
    public static String deleteGroupChallengeMember(String lang, String os, String token, int gcTeamId, int gcMemberId) {
        // Both ids are ints, sent as their decimal text.
        return json("DeleteGroupChallengeMember", "language", lang, "mobile", os, "token", token,
                "gcTeamId", gcTeamId, "gcMemberId", gcMemberId);
    }

    public static String deleteGroupChallengeTeam(String lang, String os, String token, int gcInfoId) {
        // gcInfoId goes out under the query name id.
        return json("DeleteGroupChallengeTeam", "language", lang, "mobile", os, "token", token, "id", gcInfoId);
    }

    public static String updateGroupChallengeTeam2(String lang, String os, String token, int gcTeamsId, String gcMember) {
        // gcTeamsId is sent as id, and gcMember is sent as given, encoded as one value.
        return json("UpdateGroupChallengeTeam", "language", lang, "mobile", os, "token", token, "id", gcTeamsId, "gcMember", gcMember);
    }

    public static String postCreateGroupChallengeTeam() {
        return json("CreateGroupChallengeTeam");
    }

    public static String postEditGroupChallengeTeam() {
        return json("EditGroupChallengeTeam");
    }

    public static String getDateMonthlySteps(String lang, String os, String token) {
        // Builds the GetStepsGroup address, with session values only and no group id.
        return json("GetStepsGroup", "language", lang, "mobile", os, "token", token);
    }

    public static String getMonthlySteps(String lang, String os, String token, String monthlyId) {
        // monthlyId is sent under the query name groupId.
        return json("GetStepsGroupListing", "language", lang, "mobile", os, "token", token, "groupId", monthlyId);
    }

    // ---- iMessage: contacts, channels (the chat service's own calls are served by the backend too) ----

    public static String getHCPContact(String lang, String os, String token) {
        return json("GetHCPContact", "language", lang, "mobile", os, "token", token);
    }

    public static String getSubscribedChannel(String token, String os, String lang) {
        // Takes token, os and lang in that order. Swapping them still builds a URL, but with the
        // values under the wrong names.
        return json("GetSubscribedChannel", "token", token, "mobile", os, "language", lang);
    }

    public static String registerChannel(String token, String os, String lang, String clinicId, String channelSid) {
        return json("RegisterChannel", "token", token, "mobile", os, "language", lang, "clinicId", clinicId, "channelSid", channelSid);
    }

    public static String postCreateChannel() {
        return json("ChatCreateChannel");
    }

    public static String postChannelMessage(String channelSID) {
        // Builds exactly the same address as getChannelMessages for the same channelSID.
        return json("ChatChannelMessages", "channelSid", channelSID);
    }

    public static String getChannelMessages(String channelSID) {
        return json("ChatChannelMessages", "channelSid", channelSID);
    }

    // ---- medication alarm ----

    public static String postAlarmIntake(String lang, String os, String token, String medicalId, String alarmId,
                                         String alarmDate, String taken, String reason) {
        // All eight values go into the query, including reason; a null reason is sent as an empty
        // value.
        return json("AlarmIntake", "language", lang, "mobile", os, "token", token, "medicalId", medicalId,
                "alarmId", alarmId, "alarmDate", alarmDate, "taken", taken, "reason", reason);
    }

    // ---- iRemind (medication reminders) ----

    public static String getUnitMeasure(String lang, String os, String token) {
        return json("GetUnitMeasure", "language", lang, "mobile", os, "token", token);
    }

    public static String getMyMedicine(String lang, String os, String token) {
        return json("GetMyMedicine", "language", lang, "mobile", os, "token", token);
    }

    public static String getMyMedicineDetails(String lang, String os, String token, String medicineId) {
        // medicineId is sent under the query name myMedicineId, as in deleteMyMedicine.
        return json("GetMyMedicineDetails", "language", lang, "mobile", os, "token", token, "myMedicineId", medicineId);
    }

    public static String postAddMyMedicine() {
        return json("AddMyMedicine");
    }

    public static String postUpdateMyMedicine() {
        return json("UpdateMyMedicine");
    }

    public static String deleteMyMedicine(String lang, String os, String token, String medicineId) {
        return json("DeleteMyMedicine", "language", lang, "mobile", os, "token", token, "myMedicineId", medicineId);
    }

    public static String getReminderToday(String lang, String os, String token) {
        return json("GetReminderToday", "language", lang, "mobile", os, "token", token);
    }

    public static String getReminderTodayNow(String lang, String os, String token) {
        return json("GetReminderTodayNow", "language", lang, "mobile", os, "token", token);
    }

    public static String getReminderDetails(String lang, String os, String token, String minutesId) {
        // minutesId is sent as myMedicineReminderMinutesId, the same name postUpdateMedicineIntake
        // uses.
        return json("GetReminderDetails", "language", lang, "mobile", os, "token", token,
                "myMedicineReminderMinutesId", minutesId);
    }

    public static String postUpdateMedicineIntake(String lang, String os, String token, String minutesId,
                                                  String timetaken, String dosageIntake, String yesNo) {
        // Every value, including yesNo, is a string passed through as given; a null one is sent as
        // empty.
        return json("UpdateMedicineIntake", "language", lang, "mobile", os, "token", token,
                "myMedicineReminderMinutesId", minutesId, "timetaken", timetaken, "dosageIntake", dosageIntake, "yesNo", yesNo);
    }

    public static String postUpdateMedicineIntakePRN(String lang, String os, String token, String myMedicineId,
                                                     String intakeDate, String timetaken, String dosageIntake) {
        // Keyed by myMedicineId and intakeDate rather than by a reminder minutes id.
        return json("UpdateMedicineIntakePRN", "language", lang, "mobile", os, "token", token,
                "myMedicineId", myMedicineId, "intakeDate", intakeDate, "timetaken", timetaken, "dosageIntake", dosageIntake);
    }

    public static String postUpdateInventory(String lang, String os, String token, String myMedicineId,
                                             String currentQuantity, String remindQuantity) {
        // currentQuantity and remindQuantity are strings and are sent as the text given.
        return json("UpdateInventory", "language", lang, "mobile", os, "token", token, "myMedicineId", myMedicineId,
                "currentQuantity", currentQuantity, "remindQuantity", remindQuantity);
    }

    public static String getPRN(String lang, String os, String token) {
        return json("GetPRN", "language", lang, "mobile", os, "token", token);
    }

    public static String getMyMedicineProgress(String lang, String os, String token, String kind) {
        // kind is passed through unchanged; this builder does not limit its values.
        return json("GetMyMedicineProgress", "language", lang, "mobile", os, "token", token, "kind", kind);
    }

    public static String getMyMedicineProgressPDF(String lang, String os, String token) {
        return json("GetMyMedicineProgressPDF", "language", lang, "mobile", os, "token", token);
    }

    // ---- programs, purchases and redemptions ----

    public static String getProgram(String lang, String os, String token, String programId) {
        return json("GetProgram", "language", lang, "mobile", os, "token", token, "programId", programId);
    }

    public static String getProgramDetails(String lang, String os, String token, String programId) {
        return json("GetProgramDetails", "language", lang, "mobile", os, "token", token, "programId", programId);
    }

    public static String getTermsConditionsContentByAddProgram(String token, String code, String lang) {
        // Same argument order as getTermsConditionsContent (token, code, lang), with no OS value.
        return json("GetTermsConditionsContentByAddProgram", "token", token, "code", code, "language", lang);
    }

    public static String postCreatePatientSelfEnrolment() {
        return json("CreatePatientSelfEnrolment");
    }

    public static String getPurchaseHistoryDetail(String lang, String os, String token, String programId) {
        return json("GetPurchaseHistoryDetail", "language", lang, "mobile", os, "token", token, "programId", programId);
    }

    public static String getPurchaseHistorySortFilter(String lang, String os, String token, String programId, String sortBy,
                                                      String clinicName, String brandName, String startDate, String endDate) {
        // Five sort and filter values follow the program id; a null filter or date goes out as an
        // empty value.
        return json("PurchaseHistorySortFilter", "language", lang, "mobile", os, "token", token, "programId", programId,
                "sortBy", sortBy, "filterClinicName", clinicName, "filterBrandName", brandName,
                "startDate", startDate, "endDate", endDate);
    }

    public static String getRedemption(String lang, String os, String token, String programId) {
        return json("GetRedemption", "language", lang, "mobile", os, "token", token, "programId", programId);
    }

    public static String getRedemptionSortFilter(String lang, String os, String token, String programId, String sortBy,
                                                 String clinicName, String brandName, String startDate, String endDate) {
        // Same query names as the purchase-history filter, but against RedemptionSortFilter.
        return json("RedemptionSortFilter", "language", lang, "mobile", os, "token", token, "programId", programId,
                "sortBy", sortBy, "filterClinicName", clinicName, "filterBrandName", brandName,
                "startDate", startDate, "endDate", endDate);
    }

    public static String getBrandByProgram(String lang, String os, String token, String programId) {
        return json("GetBrandByProgram", "language", lang, "mobile", os, "token", token, "programId", programId);
    }

    public static String getBrandByRedemptionId(String lang, String os, String token, String redemptionId) {
        // Keyed by redemptionId instead of programId.
        return json("GetBrandByRedemptionId", "language", lang, "mobile", os, "token", token, "redemptionId", redemptionId);
    }

    public static String postScanPharmacyQRCodeForPurchase() {
        return json("ScanPharmacyQRCodeForPurchase");
    }

    public static String postScanPharmacyQRCodeForRedemptionCollection() {
        return json("ScanPharmacyQRCodeForRedemptionCollection");
    }

    public static String postUpdateRedemptionBrand() {
        return json("UpdateRedemptionBrand");
    }

    /**
     * The purchase acknowledgement answer. A full URL keeps only its last part (name and query,
     * e.g. "AcknowledgeNo?purchaseClaimId=1"), which is sent to this backend, so every answer
     * reaches the host set above, whatever host the URL named.
     */
    public static String getAcknowledge(String key) {
        // Finds the first '?', or -1 when the key has no query. A null key throws
        // NullPointerException here.
        int query = key.indexOf('?');
        // Searches backward from the '?', so a slash inside the query is ignored: for
        // "a/Json/AcknowledgeYes?id=5/6" it finds the slash before AcknowledgeYes and keeps
        // "AcknowledgeYes?id=5/6". With no slash at all the result is -1, and the whole key is
        // kept.
        int slash = key.lastIndexOf('/', query < 0 ? key.length() : query);
        // The kept part is appended without encoding, so its query must already be encoded.
        return SWITCHPLUS_HOST + "/Json/" + key.substring(slash + 1);
    }

    // ---- appointments, clinic enquiry, notifications, health tips, COVID-19, food log (features) ----

    public static String getAppointmentUpcoming(String lang, String os, String token, String from, String to) {
        // from and to are passed through as text; this builder does not check their format or
        // order.
        return json("GetAppointmentUpcoming", "language", lang, "mobile", os, "token", token, "from", from, "to", to);
    }

    public static String getAppointmentPending(String lang, String os, String token) {
        return json("GetAppointmentPending", "language", lang, "mobile", os, "token", token);
    }

    public static String getAppointmentHistory(String lang, String os, String token) {
        return json("GetAppointmentHistory", "language", lang, "mobile", os, "token", token);
    }

    public static String postAppointmentChangeRequest() {
        return json("AppointmentChangeRequest");
    }

    public static String getIEnquiry(String lang, String os, String token) {
        return json("GetIEnquiry", "language", lang, "mobile", os, "token", token);
    }

    public static String getNotification(String lang, String os, String token, Boolean isAck) {
        // A null isAck is sent as an empty value rather than false.
        return json("GetNotification", "language", lang, "mobile", os, "token", token, "isAck", isAck);
    }

    public static String getCovid19NewsList(String lang, String os, String token) {
        return json("GetCovid19NewsList", "language", lang, "mobile", os, "token", token);
    }

    public static String getHealthTips(String lang, String os, String token) {
        return json("GetHealthTips", "language", lang, "mobile", os, "token", token);
    }

    public static String getHealthTipsDetails(String lang, String os, String token, int healthTipsId) {
        // healthTipsId is an int, sent as its decimal text.
        return json("GetHealthTipsDetails", "language", lang, "mobile", os, "token", token, "healthTipsId", healthTipsId);
    }

    public static String postHealthTips() {
        return json("PostHealthTips");
    }

    public static String getSearchFood(String lang, String os, String token, String query) {
        // query is form-encoded, so a search like "fried rice" is sent as fried+rice.
        return json("GetSearchFood", "language", lang, "mobile", os, "token", token, "query", query);
    }

    public static String postAddFoodsnap() {
        return json("AddFoodsnap");
    }

    // ---- account: sign-up, forgot, password, provider, profile, web pages ----

    public static String getInitiateChallenge(String lang, String os) {
        // Needs no token; only language and OS are sent.
        return json("InitiateChallenge", "language", lang, "mobile", os);
    }

    public static String getAnswerChallenge(String lang, String os, String answer) {
        // answer is sent in the query, form-encoded like every other value.
        return json("AnswerChallenge", "language", lang, "mobile", os, "answer", answer);
    }

    /**
     * Sign-up by QR: token is the answered challenge's token, code the scanned text.
     */
    public static String getSignUpTermsConditionsContent(String token, String code, String lang) {
        // Same argument order as getTermsConditionsContent but a different call name;
        // GetTermsConditionsContentNetwork uses this one.
        return json("GetSignUpTermsConditionsContent", "token", token, "code", code, "language", lang);
    }

    public static String getChasCardType(String lang, String os, String token) {
        return json("GetChasCardType", "language", lang, "mobile", os, "token", token);
    }

    public static String postForgot() {
        return json("Forgot");
    }

    public static String postResetPassword() {
        return json("ResetPassword");
    }

    public static String postChangePassword(String lang, String os) {
        // Only language and OS are in the query; no token is added here.
        return json("ChangePassword", "language", lang, "mobile", os);
    }

    public static String postChangeProvider() {
        return json("ChangeProvider");
    }

    public static String postDOBGoal() {
        return json("DOB");
    }

    public static String getProfile(String lang, String os, String token) {
        return json("GetProfile", "language", lang, "mobile", os, "token", token);
    }

    public static String postUpdateProfile() {
        return json("UpdateProfile");
    }

    public static String postUploadProfilePhoto() {
        return json("UploadProfilePhoto");
    }

    /**
     * The login page of a step/health tracker; pathAPI is the device's path from the dashboard.
     */
    public static String getLoginTracker(String pathAPI, String lang, String os, String token) {
        // pathAPI is the first argument and the first query value, ahead of the session values.
        return json("TrackerLogin", "pathAPI", pathAPI, "language", lang, "mobile", os, "token", token);
    }

    public static String getTermsConditionsUrl() {
        return json("TermsConditionsPage");
    }

    public static String getPrivacyPolicyUrl() {
        return json("PrivacyPolicyPage");
    }

    public static String getDisclaimerUrl(String lang, String os, String token, String programId) {
        // Unlike the terms and privacy pages, which carry no query, this page is scoped by
        // programId and the session token.
        return json("DisclaimerPage", "language", lang, "mobile", os, "token", token, "programId", programId);
    }

    // ---- trackers (helper "trackers") ----

    public static String postTrackerBP(String lang, String os, String token, Object id, String date, Object systolic, Object diastolic, Object didExercise) {
        // The values are Objects, so encode turns numbers and booleans into text: systolic 120
        // becomes 120 and didExercise true becomes true, and a null one goes out empty. These
        // query names start with capitals, unlike most calls here.
        return json("TrackerBP", "language", lang, "mobile", os, "token", token, "ID", id, "LogDate", date,
                "Systolic", systolic, "Diastolic", diastolic, "DidExercise", didExercise);
    }

    public static String postTrackerBS() {
        return json("TrackerBS");
    }

    public static String postTrackerWeight() {
        return json("TrackerWeight");
    }

    public static String postStepCount() {
        return json("StepCount");
    }

    public static String postDisplayHBA1CData() {
        return json("DisplayHBA1CData");
    }

    public static String postUploadHBA1CData() {
        return json("UploadHBA1CData");
    }

    public static String postIxdadex() {
        return json("IxdadexBulk");
    }

    public static String getIxdadex(String lang, String os, String token, String from, String to) {
        // Uses the same from/to range form as the tracker list calls.
        return json("GetIxdadex", "language", lang, "mobile", os, "token", token, "from", from, "to", to);
    }

    public static String getAnalyticsEvent(String lang, String os, String token, String eventCode) {
        // eventCode is sent as given; the builder does not check it.
        return json("AnalyticsEvent", "language", lang, "mobile", os, "token", token, "eventCode", eventCode);
    }

    public static String getTrackerSteps(String lang, String os, String token, String provider, String from, String to) {
        // provider comes before the date range in the query.
        return json("GetTrackerSteps", "language", lang, "mobile", os, "token", token, "provider", provider, "from", from, "to", to);
    }

    public static String getTrackerWeight(String lang, String os, String token, String from, String to) {
        return json("GetTrackerWeight", "language", lang, "mobile", os, "token", token, "from", from, "to", to);
    }

    public static String getTrackerBP(String lang, String os, String token, String from, String to) {
        return json("GetTrackerBP", "language", lang, "mobile", os, "token", token, "from", from, "to", to);
    }

    public static String getTrackerBS(String lang, String os, String token, String date) {
        // Takes one date, where the other tracker lists take a from/to range;
        // GetTrackerBloodSugarListNetwork formats it with DatetimeUtil.convertDateServer.
        return json("GetTrackerBS", "language", lang, "mobile", os, "token", token, "date", date);
    }

    public static String getUploadTrackerWeightGoal(String lang, String os, String token, String targetGoalType, String weightGoal) {
        // Both goal values are strings passed through unchanged.
        return json("UploadTrackerWeightGoal", "language", lang, "mobile", os, "token", token,
                "targetGoalType", targetGoalType, "weightGoal", weightGoal);
    }

    public static String getUploadTrackerStepsGoal(String lang, String os, String token, int trackerID, String goal) {
        // trackerID is an int, sent as its decimal text; GetUploadTrackerStepsGoalNetwork passes
        // its controllerId here.
        return json("UploadTrackerStepsGoal", "language", lang, "mobile", os, "token", token, "trackerID", trackerID, "goal", goal);
    }
}
