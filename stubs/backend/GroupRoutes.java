// Stand-in backend routes with no screen in the app: group challenge, steps groups, risk assessment,
// sign-up by SwitchMon, clinic programme QR and QR activity status.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Date;
import java.util.Locale;

import backend.Backend.Reply;
import backend.Backend.Req;

class GroupRoutes {

    static void register(Backend b) {
        b.route("GetHealthRiskAssessment", q -> {
            String userId = q.user().get("userId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("healthRiskAssessments"))
                if (e.getAsJsonObject().get("userId").getAsString().equals(userId))
                    out.add(e);
            return Reply.ok(out);
        });
        b.route("SignUpSwitchMonPatient", q -> signUp(b, q));
        b.route("StatusQRActivity", q -> {
            JsonObject user = q.user();
            JsonObject activity = b.find("qrActivities", "activityId", q.required("activityId"));
            if (activity == null)
                return Reply.fail("Unknown activity");
            String code = q.param("QRCode");
            if (code != null && !code.isEmpty() && !code.equals(activity.get("qrCode").getAsString()))
                return Reply.fail("Invalid QR code");
            JsonObject status = new JsonObject();
            status.add("activityId", activity.get("activityId"));
            status.addProperty("status", q.required("status"));
            status.addProperty("date", now());
            array(user, "activities").add(status);
            return Reply.ok("Activity status updated");
        });
        b.route("ScanClinicProgramQR", q -> {
            JsonObject clinic = b.find("clinics", "qrCode", q.required("code"));
            if (clinic == null)
                return Reply.fail("Invalid QR code");
            String clinicId = clinic.get("clinicId").getAsString();
            JsonObject program = null;
            for (JsonElement p : b.list("programs"))
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("clinicIds"))
                    if (program == null && c.getAsString().equals(clinicId))
                        program = p.getAsJsonObject();
            if (program == null)
                return Reply.fail("No programme at this clinic");
            JsonObject patient = b.find("users", "nric", q.required("data"));
            boolean existing = q.boolParam("isExisting");
            if (existing && patient == null)
                return Reply.fail("Patient not found");
            if (!existing && patient != null)
                return Reply.fail("Patient already registered");
            JsonObject details = new JsonObject();
            details.addProperty("patientId", patient == null ? "" : patient.get("memberId").getAsString());
            details.addProperty("patientName", patient == null ? "" : patient.get("patientName").getAsString());
            details.add("programId", program.get("programId"));
            details.addProperty("clinicId", clinicId);
            return Reply.ok(details);
        });
        b.route("GetStepsGroup", q -> {
            String userId = q.user().get("userId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement g : b.list("stepsGroups"))
                if (memberTeam(g.getAsJsonObject(), userId) != null)
                    out.add(header(g.getAsJsonObject()));
            return Reply.ok(out);
        });
        b.route("GetStepsGroupListing", q -> {
            q.user();
            JsonObject group = b.find("stepsGroups", "groupId", q.required("groupId"));
            if (group == null)
                return Reply.fail("Unknown group");
            JsonObject out = header(group);
            out.add("teams", teams(b, group));
            return Reply.ok(out);
        });
        b.route("CreateGroupChallengeTeam", q -> {
            q.user();
            JsonObject group = b.find("stepsGroups", "groupId", q.required("groupId"));
            if (group == null)
                return Reply.fail("Unknown group");
            JsonObject team = new JsonObject();
            team.addProperty("id", nextId(b, "id"));
            team.addProperty("name", q.required("name"));
            team.addProperty("imageTeam", q.param("imageTeam", ""));
            team.add("members", new JsonArray());
            group.getAsJsonArray("teams").add(team);
            return Reply.ok("Team created");
        });
        b.route("EditGroupChallengeTeam", q -> {
            q.user();
            JsonObject[] found = team(b, q.intParam("teamId", -1));
            if (found == null)
                return Reply.fail("Unknown team");
            found[1].addProperty("name", q.required("name"));
            found[1].addProperty("imageTeam", q.param("imageTeam", ""));
            return Reply.ok("Team updated");
        });
        b.route("UpdateGroupChallengeTeam", q -> {
            q.user();
            JsonObject[] found = team(b, q.intParam("id", -1));
            String userId = q.required("gcMember");
            if (found == null)
                return Reply.fail("Unknown team");
            if (b.user(userId) == null)
                return Reply.fail("Unknown member");
            // a member is in one team of a challenge: moving them takes them out of their old team
            JsonObject old = memberTeam(found[0], userId);
            if (old == found[1])
                return Reply.fail("Already in this team");
            if (old != null)
                for (JsonElement m : old.getAsJsonArray("members"))
                    if (m.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                        old.getAsJsonArray("members").remove(m);
                        break;
                    }
            found[1].getAsJsonArray("members").add(member(b, userId));
            return Reply.ok(groupTeams(b, found[0]));
        });
        b.route("DeleteGroupChallengeTeam", q -> {
            q.user();
            JsonObject[] found = team(b, q.intParam("id", -1));
            if (found == null)
                return Reply.fail("Unknown team");
            found[0].getAsJsonArray("teams").remove(found[1]);
            return Reply.ok(groupTeams(b, found[0]));
        });
        b.route("DeleteGroupChallengeMember", q -> {
            q.user();
            JsonObject[] found = team(b, q.intParam("gcTeamId", -1));
            if (found == null)
                return Reply.fail("Unknown team");
            JsonArray members = found[1].getAsJsonArray("members");
            for (JsonElement m : members)
                if (m.getAsJsonObject().get("gcMemberId").getAsInt() == q.intParam("gcMemberId", -1)) {
                    members.remove(m);
                    return Reply.ok("Member removed");
                }
            return Reply.fail("Unknown member");
        });
    }

    /** A new patient account from the SwitchMon sign-up; the user ID must be free. */
    private static Reply signUp(Backend b, Req q) {
        String userId = q.required("userId");
        String password = q.required("userPassword");
        String name = q.required("patientName");
        String email = q.required("patientEmail");
        if (b.user(userId) != null)
            return Reply.fail("User ID already taken");
        if (b.find("users", "email", email) != null)
            return Reply.fail("Email already registered");
        JsonObject u = new JsonObject();
        int n = b.list("users").size() + 1001;
        u.addProperty("userId", userId);
        u.addProperty("password", password);
        u.addProperty("memberId", "M" + n);
        u.addProperty("medicalId", "MD" + n);
        u.addProperty("patientName", name);
        u.addProperty("email", email);
        u.addProperty("dob", q.param("patientDob", ""));
        u.addProperty("gender", q.param("patientGender", ""));
        u.addProperty("signupId", q.required("signupId"));
        u.addProperty("requirePasswordChange", false);
        u.addProperty("device", "GoogleFit");
        u.addProperty("bpLinked", false);
        u.addProperty("pendingAcknowledgements", 0);
        u.addProperty("photo", "");
        JsonArray modules = new JsonArray();
        modules.add("DBM-1");
        modules.add("DBM-6");
        u.add("modules", modules);
        u.add("enrolments", new JsonArray());
        b.list("users").add(u);
        return Reply.ok("Sign-up successful");
    }

    private static JsonObject header(JsonObject group) {
        JsonObject h = new JsonObject();
        for (String k : new String[]{"groupId", "name", "startDate", "endDate"})
            h.add(k, group.get(k));
        return h;
    }

    /** The group's teams with each member's steps in the group's date range, best team first. */
    private static JsonArray teams(Backend b, JsonObject group) {
        String from = group.get("startDate").getAsString();
        String to = group.get("endDate").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : group.getAsJsonArray("teams")) {
            JsonObject team = t.getAsJsonObject().deepCopy();
            long total = 0;
            for (JsonElement m : team.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                String userId = member.get("userId").getAsString();
                long steps = 0;
                for (JsonElement s : b.list("steps")) {
                    JsonObject st = s.getAsJsonObject();
                    String date = st.get("date").getAsString();
                    if (st.get("userId").getAsString().equals(userId) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0)
                        steps += st.get("steps").getAsLong();
                }
                JsonObject u = b.user(userId);
                member.add("patientName", u == null ? null : u.get("patientName"));
                member.addProperty("steps", steps);
                total += steps;
            }
            team.addProperty("totalSteps", total);
            list.add(team);
        }
        list.sort(Comparator.comparingLong((JsonObject t) -> t.get("totalSteps").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject groupTeams(Backend b, JsonObject group) {
        JsonObject out = new JsonObject();
        out.add("groupId", group.get("groupId"));
        out.add("teams", teams(b, group));
        return out;
    }

    private static JsonObject memberTeam(JsonObject group, String userId) {
        for (JsonElement t : group.getAsJsonArray("teams"))
            for (JsonElement m : t.getAsJsonObject().getAsJsonArray("members"))
                if (m.getAsJsonObject().get("userId").getAsString().equals(userId))
                    return t.getAsJsonObject();
        return null;
    }

    /** {group, team} of a team id, or null. */
    private static JsonObject[] team(Backend b, int teamId) {
        for (JsonElement g : b.list("stepsGroups"))
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("teams"))
                if (t.getAsJsonObject().get("id").getAsInt() == teamId)
                    return new JsonObject[]{g.getAsJsonObject(), t.getAsJsonObject()};
        return null;
    }

    private static JsonObject member(Backend b, String userId) {
        JsonObject m = new JsonObject();
        m.addProperty("gcMemberId", nextId(b, "gcMemberId"));
        m.addProperty("userId", userId);
        return m;
    }

    /** One more than the largest team id / member id in use. */
    private static int nextId(Backend b, String key) {
        int max = 0;
        for (JsonElement g : b.list("stepsGroups"))
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("teams")) {
                JsonObject team = t.getAsJsonObject();
                if (key.equals("id"))
                    max = Math.max(max, team.get("id").getAsInt());
                else
                    for (JsonElement m : team.getAsJsonArray("members"))
                        max = Math.max(max, m.getAsJsonObject().get(key).getAsInt());
            }
        return max + 1;
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key))
            o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
