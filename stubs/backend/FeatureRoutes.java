// Stand-in backend routes of appointments, clinic enquiry, notifications, health tips, COVID-19 links and the food log.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.Backend.Reply;
import backend.Backend.Req;

/**
 * State (rebuilt on every reset, dates relative to today): appointments per user, clinics with
 * their hours, notifications (answers and read state), health tips and their answers, COVID-19
 * links, a food table and uploaded food snaps. A notification's yes/no/mark-read links are this
 * backend's own NotificationAnswer / NotificationRead URLs.
 */
public class FeatureRoutes {

    static final String DAY = "yyyy-MM-dd";
    static final String SERVER = "yyyy-MM-dd HH:mm:ss";

    static class Store {
        JsonObject seed;
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> answers = new ArrayList<>();
        final List<JsonObject> snaps = new ArrayList<>();
    }

    static Store store(Backend b) {
        return b.state("features", () -> {
            Store s = new Store();
            s.seed = Backend.loadSeed("seed_features.json");
            for (JsonElement e : s.seed.getAsJsonArray("appointments")) {
                JsonObject a = e.getAsJsonObject();
                a.addProperty("dateAppointment", day(a.get("dayOffset").getAsInt()) + " " + a.get("time").getAsString());
            }
            int msgId = 1;
            for (JsonElement e : s.seed.getAsJsonArray("notifications")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("msgId", msgId++);
                n.addProperty("isNew", 1);
                n.addProperty("dateSent", day(-n.get("daysAgo").getAsInt()));
                // the core dashboard counts {userId, isNew:1} entries of this list
                b.list("notifications").add(n);
                s.notifications.add(n);
            }
            return s;
        });
    }

    static void register(Backend b) {
        b.route("GetAppointmentUpcoming", q -> appointments(b, q, "upcoming"));
        b.route("GetAppointmentPending", q -> appointments(b, q, "pending"));
        b.route("GetAppointmentHistory", q -> appointments(b, q, "history"));
        b.route("AppointmentChangeRequest", q -> changeRequest(b, q));
        b.route("GetIEnquiry", q -> enquiry(b, q));
        b.route("GetNotification", q -> notifications(b, q));
        b.route("NotificationAnswer", q -> answerNotification(b, q));
        b.route("NotificationRead", q -> readNotification(b, q));
        b.route("GetHealthTips", q -> healthTips(b, q));
        b.route("GetHealthTipsDetails", q -> healthTipDetails(b, q));
        b.route("PostHealthTips", q -> answerHealthTip(b, q));
        b.route("GetCovid19NewsList", q -> {
            q.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : store(b).seed.getAsJsonArray("covidLinks")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("icon", b.host() + "/File/FeatureIcon");
                out.add(l);
            }
            return Reply.ok(out);
        });
        b.route("GetSearchFood", q -> searchFood(b, q));
        b.route("AddFoodsnap", q -> addFoodsnap(b, q));
        b.rawRoute("/File/FeatureIcon", q -> Reply.raw("image/png", Base64.getDecoder().decode(ProgramRoutes.PNG)));
        b.rawRoute("/File/tip1.html", q -> Reply.raw("text/html; charset=utf-8",
                "<html><body><h3>Eating well</h3><video controls width=\"100%\"></video></body></html>"));
        b.rawRoute("/File/tip2.pdf", q -> Reply.raw("application/pdf", PDF));
        store(b);
    }

    /** A one-page PDF: the e-book of tip 2. */
    static final byte[] PDF = ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
            .getBytes(StandardCharsets.US_ASCII);

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(DAY, Locale.US).format(c.getTime());
    }

    // ------------------------------------------------------------------ appointments

    /**
     * upcoming: confirmed and from today on (not before the app's "from" day); pending: a change
     * was requested; history: confirmed and before today.
     */
    private static Reply appointments(Backend b, Req q, String kind) {
        String userId = q.user().get("userId").getAsString();
        String today = day(0);
        String from = q.param("from", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : store(b).seed.getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("userId").getAsString().equals(userId))
                continue;
            String date = a.get("dateAppointment").getAsString();
            boolean pending = a.get("status").getAsString().equals("Pending");
            boolean past = date.substring(0, 10).compareTo(today) < 0;
            boolean take = kind.equals("pending") ? pending
                    : kind.equals("history") ? !pending && past
                    : !pending && !past && date.substring(0, 10).compareTo(from) >= 0;
            if (take)
                out.add(appointmentRow(b, a, userId));
        }
        return Reply.ok(out);
    }

    private static JsonObject appointmentRow(Backend b, JsonObject a, String userId) {
        JsonObject r = new JsonObject();
        r.add("appointmentId", a.get("appointmentId"));
        r.addProperty("patientId", userId);
        r.add("programId", a.get("programId"));
        r.add("clinicId", a.get("clinicId"));
        JsonObject clinic = b.find("clinics", "clinicId", a.get("clinicId").getAsString());
        r.addProperty("clinicName", clinic == null ? "" : clinic.get("clinicName").getAsString());
        r.add("dateAppointment", a.get("dateAppointment"));
        r.add("purposeOfVisit", a.get("purposeOfVisit"));
        r.add("status", a.get("status"));
        return r;
    }

    /** Moves the user's upcoming appointment to pending, dated as requested (today or later). */
    private static Reply changeRequest(Backend b, Req q) {
        String userId = q.user().get("userId").getAsString();
        String id = q.required("appointmentId");
        String when = q.required("changeDate");
        JsonObject a = null;
        for (JsonElement e : store(b).seed.getAsJsonArray("appointments"))
            if (e.getAsJsonObject().get("appointmentId").getAsString().equals(id)
                    && e.getAsJsonObject().get("userId").getAsString().equals(userId))
                a = e.getAsJsonObject();
        if (a == null)
            return Reply.fail("Unknown appointment");
        if (!a.get("status").getAsString().equals("Confirmed"))
            return Reply.fail("A change was already requested for this appointment");
        Date date;
        try {
            date = new SimpleDateFormat(when.length() > 10 ? SERVER : DAY, Locale.US).parse(when);
        } catch (ParseException e) {
            return Reply.fail("changeDate must be yyyy-MM-dd[ HH:mm:ss]");
        }
        String requested = new SimpleDateFormat(SERVER, Locale.US).format(date);
        if (requested.substring(0, 10).compareTo(day(0)) < 0)
            return Reply.fail("The new date cannot be before today");
        a.addProperty("status", "Pending");
        a.addProperty("dateAppointment", requested);
        return Reply.ok("Change request received");
    }

    // ------------------------------------------------------------------ clinic enquiry

    private static Reply enquiry(Backend b, Req q) {
        q.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : store(b).seed.getAsJsonArray("enquiryClinics")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject clinic = b.find("clinics", "clinicId", c.get("clinicId").getAsString());
            c.addProperty("clinicName", clinic == null ? "" : clinic.get("clinicName").getAsString());
            JsonArray hours = new JsonArray();
            for (JsonElement h : c.remove("hours").getAsJsonArray()) {
                JsonArray d = h.getAsJsonArray();
                JsonObject o = new JsonObject();
                o.add("dayOfWeek", d.get(0));
                o.add("isOpen", d.get(1));
                o.add("openTime", d.get(2));
                o.add("closeTime", d.get(3));
                hours.add(o);
            }
            c.add("operatingHours", hours);
            out.add(c);
        }
        return Reply.ok(out);
    }

    // ------------------------------------------------------------------ notifications

    /**
     * isAck=true: the purchases waiting for the user's acknowledgement (yes/no links to the
     * programme routes); otherwise the user's notifications, newest first, each {type, data}
     * with data the item's JSON text.
     */
    private static Reply notifications(Backend b, Req q) {
        String userId = q.user().get("userId").getAsString();
        JsonArray out = new JsonArray();
        if (q.boolParam("isAck")) {
            for (JsonObject p : ProgramRoutes.store(b).purchases) {
                if (!p.get("userId").getAsString().equals(userId) || !"Pending".equals(p.get("ackStatus").getAsString()))
                    continue;
                JsonObject brand = b.find("brands", "brandId", p.get("brandId").getAsString());
                JsonObject clinic = b.find("clinics", "clinicId", p.get("clinicId").getAsString());
                JsonObject item = new JsonObject();
                String id = p.get("purchaseId").getAsString();
                item.addProperty("msgId", Integer.parseInt(id));
                item.addProperty("isNew", 1);
                item.addProperty("dateSent", p.has("purchaseDate") ? p.get("purchaseDate").getAsString() : day(0));
                String text = "Did you buy " + p.get("quantity").getAsInt() + " x "
                        + (brand == null ? "" : brand.get("brandName").getAsString()) + " at "
                        + (clinic == null ? "" : clinic.get("clinicName").getAsString()) + "?";
                item.addProperty("messageTitle", "Purchase acknowledgement");
                item.addProperty("message", text);
                item.addProperty("BCastmessage", text);
                item.addProperty("yesUrl", b.host() + "/Json/AcknowledgeYes?purchaseClaimId=" + id);
                item.addProperty("noUrl", b.host() + "/Json/AcknowledgeNo?purchaseClaimId=" + id);
                out.add(envelope(2, item));
            }
            return Reply.ok(out);
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : store(b).notifications)
            if (n.get("userId").getAsString().equals(userId))
                mine.add(0, n);
        for (JsonObject n : mine) {
            JsonObject item = new JsonObject();
            for (String k : new String[]{"msgId", "isNew", "dateSent", "messageTitle", "message", "BCastmessage"})
                item.add(k, n.get(k));
            item.addProperty("iconName", b.host() + "/File/FeatureIcon");
            int msgId = n.get("msgId").getAsInt();
            int type = n.get("type").getAsInt();
            if (type == 2) {
                item.addProperty("yesUrl", b.host() + "/Json/NotificationAnswer?msgId=" + msgId + "&answer=yes");
                item.addProperty("noUrl", b.host() + "/Json/NotificationAnswer?msgId=" + msgId + "&answer=no");
            }
            item.addProperty("urlMarkRead", b.host() + "/Json/NotificationRead?msgId=" + msgId);
            out.add(envelope(type, item));
        }
        return Reply.ok(out);
    }

    private static JsonObject envelope(int type, JsonObject item) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("data", item.toString());
        return o;
    }

    private static JsonObject notification(Backend b, Req q) {
        String id = q.param("msgId", "");
        for (JsonObject n : store(b).notifications)
            if (n.get("msgId").getAsString().equals(id))
                return n;
        return null;
    }

    /** Records the yes/no answer: the notification becomes a read plain message saying the answer. */
    private static Reply answerNotification(Backend b, Req q) {
        JsonObject n = notification(b, q);
        String answer = q.param("answer", "");
        if (n == null || n.get("type").getAsInt() != 2)
            return Reply.fail("No question waits for this answer");
        if (!answer.equals("yes") && !answer.equals("no"))
            return Reply.fail("answer must be yes or no");
        n.addProperty("answer", answer);
        n.addProperty("type", 1);
        n.addProperty("isNew", 0);
        n.addProperty("message", n.get("message").getAsString() + " (You answered " + (answer.equals("yes") ? "Yes" : "No") + ")");
        return Reply.ok("Thank you for your answer");
    }

    private static Reply readNotification(Backend b, Req q) {
        JsonObject n = notification(b, q);
        if (n == null)
            return Reply.fail("Unknown notification");
        n.addProperty("isNew", 0);
        return Reply.ok("Read");
    }

    // ------------------------------------------------------------------ health tips

    private static Reply healthTips(Backend b, Req q) {
        q.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : store(b).seed.getAsJsonArray("healthTips")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"healthTipsId", "healthTipsName", "healthTipsDesc", "isEbook", "events"})
                o.add(k, t.get(k));
            o.addProperty("imgThumbnailPath", b.host() + "/File/FeatureIcon");
            o.addProperty("videoPath", b.host() + "/File/" + t.get("file").getAsString());
            out.add(o);
        }
        return Reply.ok(out);
    }

    private static JsonObject tip(Backend b, String id) {
        for (JsonElement e : store(b).seed.getAsJsonArray("healthTips"))
            if (e.getAsJsonObject().get("healthTipsId").getAsString().equals(id))
                return e.getAsJsonObject();
        return null;
    }

    private static Reply healthTipDetails(Backend b, Req q) {
        q.user();
        JsonObject t = tip(b, q.required("healthTipsId"));
        if (t == null)
            return Reply.fail("Unknown health tip");
        JsonObject d = new JsonObject();
        d.add("videoDesc", t.get("videoDesc"));
        d.addProperty("videoPath", b.host() + "/File/" + t.get("file").getAsString());
        d.add("events", t.get("events"));
        JsonArray out = new JsonArray();
        out.add(d);
        return Reply.ok(out);
    }

    private static Reply answerHealthTip(Backend b, Req q) {
        String userId = q.user().get("userId").getAsString();
        String id = q.required("healthTipsId");
        String answer = q.required("answer");
        if (tip(b, id) == null)
            return Reply.fail("Unknown health tip");
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("healthTipsId", id);
        a.addProperty("answer", answer);
        store(b).answers.add(a);
        return Reply.ok("Thank you, your answer was sent");
    }

    /** The answers recorded so far (for tests). */
    public static List<JsonObject> healthTipAnswers(Backend b) {
        return store(b).answers;
    }

    // ------------------------------------------------------------------ food

    private static Reply searchFood(Backend b, Req q) {
        q.user();
        String query = q.required("query").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : store(b).seed.getAsJsonArray("foods"))
            if (e.getAsJsonObject().get("foodDesc").getAsString().toLowerCase(Locale.ROOT).contains(query))
                out.add(e);
        return Reply.ok(out);
    }

    /** Stores an uploaded snap: its date, meal, foods (base64 JSON), flags and photo size. */
    private static Reply addFoodsnap(Backend b, Req q) {
        String userId = q.user().get("userId").getAsString();
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        s.addProperty("dateSnapped", q.required("dateSnapped"));
        s.addProperty("mealType", q.required("mealType"));
        s.add("foods", JsonParser.parseString(q.base64Param("foodDesc")));
        for (String k : new String[]{"isVegetable", "isFruit", "isFood"})
            s.addProperty(k, q.boolParam(k));
        byte[] photo = q.file("Photo");
        s.addProperty("photoBytes", photo == null ? 0 : photo.length);
        store(b).snaps.add(s);
        return Reply.ok("Food snap uploaded");
    }

    /** The uploaded snaps (for tests). */
    public static List<JsonObject> foodsnaps(Backend b) {
        return store(b).snaps;
    }
}
