// Stand-in backend routes of the trackers: blood pressure (and the monitor's cloud), blood sugar, HbA1c, weight, steps, goals, analytics.
package backend;

import backend.Backend.Refused0;
import backend.Backend.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

/**
 * Readings are kept on the user object: trackerBP, trackerBS, trackerWeight, trackerHBA1C (arrays),
 * steps in b.list("steps") {userId, date, steps, device} (shared with the group challenge),
 * stepGoal, weightGoal, weightGoalType, analytics {code: count}.
 * Dates are "yyyy-MM-dd[ HH:mm:ss]"; list ranges take whole days, from and to included.
 * Seed: alice holds 28 days of "Fitbit" steps ending today. The monitor's readings (the seeded
 * "monitorReadings", then the bulk uploads) are kept in trackerBP under device "Ixdadex"; GetIxdadex
 * answers them once the user has linked the monitor (bpLinked, set by the link page).
 */
class TrackerRoutes {

    static void register(Backend b) {
        JsonObject alice = b.user("alice");
        if (alice != null) {
            LocalDate today = LocalDate.now();
            for (int i = 0; i < 28; i++) {
                // oldest days vary 4000..7000, then a low day, then four days of 9000+, today 5000
                int steps = i < 22 ? 4000 + 500 * (i % 7) : i == 22 ? 3000 : i < 27 ? 9000 + 100 * i : 5000;
                putSteps(b, "alice", today.minusDays(27 - i).toString(), "Fitbit", steps);
            }
        }
        // the monitor's cloud: each user's seeded "monitorReadings" {daysAgo, time "HH:mm", systolic, diastolic}
        for (JsonElement e : b.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("monitorReadings"))
                for (JsonElement m : u.getAsJsonArray("monitorReadings")) {
                    JsonObject in = m.getAsJsonObject();
                    putMonitorReading(u, LocalDate.now().minusDays(in.get("daysAgo").getAsInt()) + " " + in.get("time").getAsString() + ":00",
                            in.get("systolic").getAsInt(), in.get("diastolic").getAsInt());
                }
        }

        b.route("TrackerBP", q -> {
            JsonObject u = q.user();
            JsonObject r = new JsonObject();
            r.addProperty("date", q.required("LogDate"));
            r.addProperty("systolic", number(q.required("Systolic")).intValue());
            r.addProperty("diastolic", number(q.required("Diastolic")).intValue());
            r.addProperty("didExercise", q.boolParam("DidExercise"));
            r.addProperty("device", q.param("device", ""));
            upsert(array(u, "trackerBP"), r, number(q.param("ID", "0")).longValue());
            return Reply.ok("Blood pressure saved");
        });
        b.route("IxdadexBulk", q -> {
            JsonObject u = q.user();
            JsonArray readings = JsonParser.parseString(q.base64Param("json")).getAsJsonArray();
            for (JsonElement e : readings) {
                JsonObject in = e.getAsJsonObject();
                putMonitorReading(u, in.get("date").getAsString(), in.get("systolic").getAsInt(), in.get("diastolic").getAsInt());
            }
            return Reply.ok(readings.size() + " readings saved");
        });
        b.route("GetIxdadex", q -> {
            JsonObject u = q.user();
            if (!u.has("bpLinked") || !u.get("bpLinked").getAsBoolean())
                return Reply.fail("Your blood pressure monitor is not linked");
            String from = q.required("from"), to = q.required("to");
            JsonArray out = new JsonArray();
            for (JsonElement e : array(u, "trackerBP")) {
                JsonObject r = e.getAsJsonObject();
                if ("Ixdadex".equals(r.get("device").getAsString()) && inRange(r.get("date").getAsString(), from, to)) {
                    JsonObject item = new JsonObject();
                    item.add("sys", r.get("systolic"));
                    item.add("dia", r.get("diastolic"));
                    item.add("datetime", r.get("date"));
                    out.add(item);
                }
            }
            return Reply.ok(out);
        });
        b.route("GetTrackerBP", q -> Reply.ok(inRange(array(q.user(), "trackerBP"), q.required("from"), q.required("to"))));

        b.route("TrackerBS", q -> {
            JsonObject r = new JsonObject();
            r.addProperty("date", q.required("LogDate"));
            r.addProperty("mealType", Boolean.parseBoolean(q.required("mealType")));
            r.addProperty("glucose", number(q.required("Glucose")).floatValue());
            upsert(array(q.user(), "trackerBS"), r, 0);
            return Reply.ok("Blood sugar saved");
        });
        b.route("GetTrackerBS", q -> {
            String day = q.required("date");
            JsonArray before = new JsonArray(), after = new JsonArray();
            for (JsonElement e : inRange(array(q.user(), "trackerBS"), day, day))
                (e.getAsJsonObject().get("mealType").getAsBoolean() ? before : after).add(e);
            JsonObject lists = new JsonObject();
            lists.add("before", before);
            lists.add("after", after);
            return Reply.ok(lists);
        });

        b.route("UploadHBA1CData", q -> {
            JsonObject r = new JsonObject();
            r.addProperty("HBA1C", number(q.required("HBA1C")).doubleValue());
            r.addProperty("logDate", q.required("logDate"));
            upsert(array(q.user(), "trackerHBA1C"), r, 0);
            return Reply.ok("HbA1c saved");
        });
        b.route("DisplayHBA1CData", q -> Reply.ok(array(q.user(), "trackerHBA1C")));

        b.route("TrackerWeight", q -> {
            JsonObject u = q.user();
            JsonObject r = new JsonObject();
            r.addProperty("date", q.required("LogDate"));
            r.addProperty("weight", number(q.required("Weight")).floatValue());
            JsonArray stored = array(u, "trackerWeight");
            long id = number(q.param("ID", "0")).longValue();
            for (JsonElement e : stored)    // one weight per day: a new one of the same day replaces it
                if (id == 0 && e.getAsJsonObject().get("date").equals(r.get("date")))
                    id = e.getAsJsonObject().get("id").getAsLong();
            upsert(stored, r, id);
            return Reply.ok("Weight saved");
        });
        b.route("GetTrackerWeight", q -> Reply.ok(inRange(array(q.user(), "trackerWeight"), q.required("from"), q.required("to"))));

        b.route("StepCount", q -> {
            JsonObject u = q.user();
            String device = q.param("device", "");
            JsonArray days = JsonParser.parseString(q.base64Param("json")).getAsJsonArray();
            for (JsonElement e : days) {
                JsonObject d = e.getAsJsonObject();
                putSteps(b, u.get("userId").getAsString(), d.get("date").getAsString(), device, d.get("value").getAsInt());
            }
            return Reply.ok(days.size() + " days of steps saved");
        });
        b.route("GetTrackerSteps", q -> {
            JsonObject u = q.user();
            String provider = q.param("provider", "");
            if (provider.isEmpty() && u.has("device"))
                provider = u.get("device").getAsString();
            String from = q.required("from"), to = q.required("to");
            JsonArray out = new JsonArray();
            String userId = u.get("userId").getAsString();
            for (JsonElement e : b.list("steps")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("userId").getAsString().equals(userId) && s.get("device").getAsString().equals(provider)
                        && inRange(s.get("date").getAsString(), from, to)) {
                    JsonObject item = new JsonObject();
                    item.add("dateFB", s.get("date"));
                    item.add("steps", s.get("steps"));
                    out.add(item);
                }
            }
            return Reply.ok(out);
        });

        b.route("UploadTrackerStepsGoal", q -> {
            int goal = number(q.required("goal")).intValue();
            if (goal <= 0)
                return Reply.fail("Your step goal cannot be 0");
            q.user().addProperty("stepGoal", goal);
            return Reply.ok("Step goal saved");
        });
        b.route("UploadTrackerWeightGoal", q -> {
            int type = number(q.required("targetGoalType")).intValue();
            double goal = number(q.required("weightGoal")).doubleValue();
            if (type < 1 || type > 3 || goal <= 0)
                return Reply.fail("Please set a weight goal");
            q.user().addProperty("weightGoalType", type);
            q.user().addProperty("weightGoal", goal);
            return Reply.ok("Weight goal saved");
        });

        b.route("AnalyticsEvent", q -> {
            JsonObject u = q.user();
            String code = q.required("eventCode");
            if (!u.has("analytics"))
                u.add("analytics", new JsonObject());
            JsonObject counts = u.getAsJsonObject("analytics");
            counts.addProperty(code, counts.has(code) ? counts.get(code).getAsInt() + 1 : 1);
            return Reply.ok("Event recorded");
        });
    }

    private static Double number(String text) {
        try {
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            throw new Refused0("Not a number: " + text);
        }
    }

    private static JsonArray array(JsonObject user, String key) {
        if (!user.has(key))
            user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    /** Replaces the item with this id, or adds it with the next id when id is 0 or unknown. */
    private static void upsert(JsonArray stored, JsonObject item, long id) {
        long max = 0;
        for (int i = 0; i < stored.size(); i++) {
            long sid = stored.get(i).getAsJsonObject().get(idKey(item)).getAsLong();
            if (id > 0 && sid == id) {
                item.addProperty(idKey(item), id);
                stored.set(i, item);
                return;
            }
            max = Math.max(max, sid);
        }
        item.addProperty(idKey(item), max + 1);
        stored.add(item);
    }

    private static String idKey(JsonObject item) {
        return item.has("HBA1C") ? "ID" : "id";
    }

    /** A monitor reading of the user ("Ixdadex" in trackerBP); one at that time replaces the earlier one. */
    private static void putMonitorReading(JsonObject user, String date, int systolic, int diastolic) {
        JsonArray stored = array(user, "trackerBP");
        for (int i = stored.size() - 1; i >= 0; i--) {
            JsonObject s = stored.get(i).getAsJsonObject();
            if ("Ixdadex".equals(s.get("device").getAsString()) && s.get("date").getAsString().equals(date))
                stored.remove(i);
        }
        JsonObject r = new JsonObject();
        r.addProperty("date", date);
        r.addProperty("systolic", systolic);
        r.addProperty("diastolic", diastolic);
        r.addProperty("didExercise", false);
        r.addProperty("device", "Ixdadex");
        upsert(stored, r, 0);
    }

    /** Upserts the user's steps of one day and device in b.list("steps") {userId, date, steps, device}. */
    private static void putSteps(Backend b, String userId, String day, String device, int steps) {
        for (JsonElement e : b.list("steps")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("userId").getAsString().equals(userId) && s.get("date").getAsString().equals(day)
                    && s.get("device").getAsString().equals(device)) {
                s.addProperty("steps", (long) steps);
                return;
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        s.addProperty("date", day);
        s.addProperty("steps", (long) steps);
        s.addProperty("device", device);
        b.list("steps").add(s);
    }

    /** Whether the day of date (its first 10 characters) lies in [from, to]. */
    private static boolean inRange(String date, String from, String to) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    private static JsonArray inRange(JsonArray items, String from, String to) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items)
            if (inRange(e.getAsJsonObject().get("date").getAsString(), from, to))
                out.add(e);
        return out;
    }
}
