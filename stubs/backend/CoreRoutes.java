// Stand-in backend routes of the login path: login, auto-login, member, dashboard, logout, terms.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend.Reply;
import backend.Backend.Req;

class CoreRoutes {

    static void register(Backend b) {
        b.route("Login", q -> login(b, q));
        b.route("GetMember", q -> {
            JsonObject u = q.user();
            JsonObject m = new JsonObject();
            for (String k : new String[]{"userId", "memberId", "medicalId", "patientName", "email"})
                m.add(k, u.get(k));
            return Reply.ok(m);
        });
        b.route("GetDashboard", q -> Reply.ok(dashboard(b, q)));
        b.route("Logout", q -> {
            q.user();
            b.endSession(q.token());
            return Reply.ok("Logged out");
        });
        b.route("GetTermsConditionsContent", q -> terms(b, q));
        b.route("AcceptProgramTermsConditions", q -> {
            JsonObject user = q.user();
            String programId = q.param("programId", "");
            JsonObject e = enrolment(user, programId);
            if (e != null) {
                e.addProperty("tncAccepted", true);
            } else if (b.find("programs", "programId", programId) != null) {
                // accepted before enrolling (the add-programme path)
                if (!user.has("acceptedTerms"))
                    user.add("acceptedTerms", new JsonArray());
                user.getAsJsonArray("acceptedTerms").add(programId);
            } else {
                return Reply.fail("Unknown programme");
            }
            return Reply.ok("Terms and conditions accepted");
        });
        b.rawRoute("/Page/Terms", q -> page("Terms and conditions",
                "Terms of programme " + q.param("programId", "") + "."));
        b.rawRoute("/Page/UserGuide", q -> page("User guide", "How to use the app."));
    }

    /** 1, or 2 (optional update) / 3 (forced update) for a Build below the seed's current / minimum build. */
    static int updateType(Backend b, Req q) {
        JsonObject app = b.seed().getAsJsonObject("app");
        int build = q.intParam("Build", 0);
        if (build < app.get("minimumBuild").getAsInt())
            return 3;
        if (build < app.get("currentBuild").getAsInt())
            return 2;
        return 1;
    }

    /** With userId/password: checks the password. With token only: the session's user, token rotated. */
    private static Reply login(Backend b, Req q) {
        JsonObject user;
        if (q.param("userId") == null && q.token() != null) {
            user = q.user();
            b.endSession(q.token());
        } else {
            user = b.user(q.required("userId"));
            if (user == null || !user.get("password").getAsString().equals(q.required("password")))
                return Reply.fail("Invalid user ID or password");
        }
        String userId = user.get("userId").getAsString();
        String notificationToken = q.param("notificationToken");
        if (notificationToken != null && !notificationToken.isEmpty())
            user.addProperty("notificationToken", notificationToken);
        JsonObject data = new JsonObject();
        data.addProperty("token", b.issueToken(userId));
        data.addProperty("tokenStore", b.issueToken(userId));
        data.addProperty("userId", userId);
        data.addProperty("isRequirePasswordChanged", user.get("requirePasswordChange").getAsBoolean());
        data.addProperty("isRequireTncAcceptance", !pendingTerms(user).isEmpty());
        return Reply.of(updateType(b, q), data, false);
    }

    private static JsonObject dashboard(Backend b, Req q) {
        JsonObject u = q.user();
        String notificationToken = q.param("notificationToken");
        if (notificationToken != null && !notificationToken.isEmpty())
            u.addProperty("notificationToken", notificationToken);
        JsonObject p = new JsonObject();
        p.addProperty("iSwitchPlusUserGuide", b.host() + "/Page/UserGuide");
        p.add("photo", u.get("photo"));
        int unread = 0;
        for (JsonElement e : b.list("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (u.get("userId").equals(n.get("userId")) && n.has("isNew") && n.get("isNew").getAsInt() == 1)
                unread++;
        }
        JsonArray menu = new JsonArray();
        for (JsonElement code : u.getAsJsonArray("modules")) {
            JsonObject module = b.find("modules", "code", code.getAsString());
            JsonObject m = new JsonObject();
            m.addProperty("accessRightName", module.get("name").getAsString());
            m.addProperty("accessRightAbbreviationName", code.getAsString());
            m.addProperty("notification", code.getAsString().equals("DBM-7") && unread > 0);
            // the chat channels keep no read state (MessagingRoutes only infers it), so no iMessage badge
            m.addProperty("isNewIMessage", false);
            m.add("patientName", u.get("patientName"));
            menu.add(m);
        }
        p.add("menu", menu);
        p.addProperty("isShowCovid", b.seed().getAsJsonObject("app").get("showCovid").getAsBoolean());
        p.addProperty("isShowNotificationButton", 1);
        p.addProperty("isNewNotification", unread > 0 ? 1 : 0);
        p.addProperty("isAcknowledge", u.get("pendingAcknowledgements").getAsInt() > 0);
        JsonObject bp = new JsonObject();
        bp.addProperty("isFirstTime", !u.get("bpLinked").getAsBoolean());
        bp.add("devices", b.list("bpDevices"));
        p.add("devicesBloodPressure", bp);
        JsonObject steps = new JsonObject();
        steps.add("myself", u.get("device"));
        steps.add("devices", b.list("stepDevices"));
        p.add("devicesStepsCount", steps);
        return p;
    }

    static JsonObject enrolment(JsonObject user, String programId) {
        for (JsonElement e : user.getAsJsonArray("enrolments"))
            if (e.getAsJsonObject().get("programId").getAsString().equals(programId))
                return e.getAsJsonObject();
        return null;
    }

    static JsonArray pendingTerms(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : user.getAsJsonArray("enrolments"))
            if (!e.getAsJsonObject().get("tncAccepted").getAsBoolean())
                out.add(e);
        return out;
    }

    /** One TermsConditionsContent for a programme at a clinic. */
    static JsonObject termsContent(Backend b, String programId, String clinicId) {
        JsonObject program = b.find("programs", "programId", programId);
        JsonObject clinic = b.find("clinics", "clinicId", clinicId);
        JsonObject t = new JsonObject();
        t.addProperty("isShowTnC", true);
        t.addProperty("programId", programId);
        t.addProperty("clinicId", clinicId);
        t.add("drugManufacturerId", program.get("drugManufacturerId"));
        t.add("programName", program.get("programName"));
        t.add("clinicName", clinic.get("clinicName"));
        t.addProperty("tcHtmlUrl", b.host() + "/Page/Terms?programId=" + programId);
        t.add("tcChkboxContent", program.get("tcChkboxContent"));
        t.add("isShowCHASCard", program.get("isShowCHASCard"));
        t.add("isDisplayOnlyCHASCard", program.get("isDisplayOnlyCHASCard"));
        t.add("contactNumberTooltips", program.get("contactNumberTooltips"));
        return t;
    }

    /** code (a clinic's QR): the programmes at that clinic; token only: the user's programmes with terms pending. */
    private static Reply terms(Backend b, Req q) {
        JsonArray out = new JsonArray();
        String code = q.param("code", "");
        if (!code.isEmpty()) {
            JsonObject clinic = b.find("clinics", "qrCode", code);
            if (clinic == null)
                return Reply.fail("Invalid QR code");
            String clinicId = clinic.get("clinicId").getAsString();
            for (JsonElement e : b.list("programs"))
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("clinicIds"))
                    if (c.getAsString().equals(clinicId))
                        out.add(termsContent(b, e.getAsJsonObject().get("programId").getAsString(), clinicId));
        } else {
            for (JsonElement e : pendingTerms(q.user())) {
                JsonObject en = e.getAsJsonObject();
                out.add(termsContent(b, en.get("programId").getAsString(), en.get("clinicId").getAsString()));
            }
        }
        return Reply.ok(out);
    }

    static Reply page(String title, String text) {
        return Reply.raw("text/html; charset=utf-8",
                "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
    }
}
