// Stand-in backend routes of iRemind (medicines, due doses, intakes, stock, progress and its PDF); state in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.Backend.Reply;
import backend.Backend.Req;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A medicine is either as needed (PRN) or scheduled: frequency FQ1 daily, FQ2 every N hours
 * (the app sends the resulting times, and the hours and dose as its frequency values), FQ3 every N days from the start date, FQ4 on the named
 * weekdays; duration DR1 open, DR2 until a date, DR3 for N days. Each reminder time of a due day
 * is a dose whose id is "medicineId-slot-yyyyMMdd". Recording a dose or an as-needed intake as
 * taken lowers the stock (when tracked) by its amount; today's list, the doses due now and the
 * 7-day progress (chart, history, PDF) are computed from the schedule and these intakes.
 */
class IRemindRoutes {

    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("d/M/yyyy");
    static final DateTimeFormatter DAY_KEY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter SHOW_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault());
    static final DateTimeFormatter TIME12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter TIME24 = DateTimeFormatter.ofPattern("HH:mm");
    /** A dose counts as due now from this many minutes before its time until as many after. */
    static final int NOW_WINDOW_MINUTES = 60;

    static class Medicine {
        String id, userId, drugName, strength, unitCode, frequencyCode, durationCode;
        boolean prn;
        LocalDate start, until;
        int forDays;
        List<String> frequencyValues = new ArrayList<>(), doses = new ArrayList<>();
        List<LocalTime> times = new ArrayList<>();
        Integer stock, remindAt;
        byte[] image;
    }

    static class Intake {
        String medicineId;
        int slot; // -1: as needed
        LocalDate date;
        LocalTime time;
        boolean taken;
        String dose;
    }

    static class State {
        int nextId = 1;
        Map<String, Medicine> medicines = new LinkedHashMap<>();
        List<Intake> intakes = new ArrayList<>();
        Map<String, byte[]> pdfs = new LinkedHashMap<>();
    }

    static void register(Backend b) {
        State s = b.state("iremind", State::new);

        b.route("GetUnitMeasure", q -> {
            q.user();
            JsonArray units = new JsonArray();
            String[][] seed = {{"UM1", "tablet(s)"}, {"UM2", "capsule(s)"}, {"UM3", "ml"}, {"UM4", "puff(s)"}, {"UM5", "drop(s)"}, {"UM6", "sachet(s)"}};
            for (String[] u : seed) {
                JsonObject o = new JsonObject();
                o.addProperty("unitCode", u[0]);
                o.addProperty("unitDesc", u[1]);
                units.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("unitMeasureList", units);
            return Reply.ok(data);
        });
        b.route("AddMyMedicine", q -> saveMedicine(b, s, q, new Medicine()));
        b.route("UpdateMyMedicine", q -> {
            Medicine m = own(s, q, q.required("myMedicineId"));
            return m == null ? Reply.fail("Unknown medicine") : saveMedicine(b, s, q, m);
        });
        b.route("DeleteMyMedicine", q -> {
            Medicine m = own(s, q, q.required("myMedicineId"));
            if (m == null)
                return Reply.fail("Unknown medicine");
            s.medicines.remove(m.id);
            s.intakes.removeIf(i -> i.medicineId.equals(m.id));
            return Reply.ok("Medicine deleted");
        });
        b.route("GetMyMedicine", q -> {
            JsonArray list = new JsonArray();
            for (Medicine m : mine(s, q))
                list.add(summary(b, m));
            return Reply.ok(list);
        });
        b.route("GetMyMedicineDetails", q -> {
            Medicine m = own(s, q, q.required("myMedicineId"));
            return m == null ? Reply.fail("Unknown medicine") : Reply.ok(details(b, m));
        });
        b.route("GetPRN", q -> {
            JsonArray list = new JsonArray();
            for (Medicine m : mine(s, q))
                if (m.prn)
                    list.add(summary(b, m));
            return Reply.ok(list);
        });
        b.route("GetReminderToday", q -> Reply.ok(dosesOn(b, s, mine(s, q), LocalDate.now())));
        b.route("GetReminderTodayNow", q -> {
            JsonArray due = new JsonArray();
            LocalTime now = LocalTime.now();
            for (var e : dosesOn(b, s, mine(s, q), LocalDate.now())) {
                JsonObject d = e.getAsJsonObject();
                LocalTime at = LocalTime.parse(d.get("reminderTimeFormat").getAsString(), TIME12);
                if (d.get("taken").getAsString().isEmpty() && Math.abs(ChronoUnit.MINUTES.between(now, at)) <= NOW_WINDOW_MINUTES)
                    due.add(d);
            }
            return Reply.ok(due);
        });
        b.route("GetReminderDetails", q -> {
            String[] id = q.required("myMedicineReminderMinutesId").split("-");
            Medicine m = id.length == 3 ? own(s, q, id[0]) : null;
            int slot = m == null ? -1 : Integer.parseInt(id[1]);
            if (m == null || slot < 0 || slot >= m.times.size())
                return Reply.fail("Unknown reminder");
            return Reply.ok(dose(b, s, m, slot, LocalDate.parse(id[2], DAY_KEY)));
        });
        b.route("UpdateMedicineIntake", q -> {
            String[] id = q.required("myMedicineReminderMinutesId").split("-");
            Medicine m = id.length == 3 ? own(s, q, id[0]) : null;
            int slot = m == null ? -1 : Integer.parseInt(id[1]);
            if (m == null || slot < 0 || slot >= m.times.size())
                return Reply.fail("Unknown reminder");
            LocalDate date = LocalDate.parse(id[2], DAY_KEY);
            Intake old = recorded(s, m.id, slot, date);
            if (old != null) {
                s.intakes.remove(old);
                if (old.taken)
                    addStock(m, amount(old.dose));
            }
            Intake in = new Intake();
            in.medicineId = m.id;
            in.slot = slot;
            in.date = date;
            in.taken = Boolean.parseBoolean(q.required("yesNo"));
            in.time = time(q.param("timetaken", ""), m.times.get(slot));
            in.dose = q.param("dosageIntake", "").isEmpty() ? dosePlanned(m, slot) : q.param("dosageIntake");
            s.intakes.add(in);
            if (in.taken)
                addStock(m, -amount(in.dose));
            JsonObject reply = dose(b, s, m, slot, date);
            reply.add("inventoryStatus", inventoryStatus(m));
            return Reply.ok(reply);
        });
        b.route("UpdateMedicineIntakePRN", q -> {
            Medicine m = own(s, q, q.required("myMedicineId"));
            if (m == null)
                return Reply.fail("Unknown medicine");
            Intake in = new Intake();
            in.medicineId = m.id;
            in.slot = -1;
            in.date = LocalDate.parse(q.required("intakeDate"), APP_DATE);
            in.time = time(q.required("timetaken"), LocalTime.now());
            in.taken = true;
            in.dose = q.required("dosageIntake");
            s.intakes.add(in);
            addStock(m, -amount(in.dose));
            JsonObject reply = summary(b, m);
            reply.addProperty("intakeDate", in.date.format(APP_DATE));
            reply.addProperty("intakeDosage", in.dose);
            reply.addProperty("intakeTimeFormat", in.time.format(TIME12));
            reply.addProperty("taken", "true");
            reply.add("inventoryStatus", inventoryStatus(m));
            return Reply.ok(reply);
        });
        b.route("UpdateInventory", q -> {
            Medicine m = own(s, q, q.required("myMedicineId"));
            if (m == null)
                return Reply.fail("Unknown medicine");
            String stock = q.param("currentQuantity", "").trim();
            if (stock.isEmpty()) {
                m.stock = null;
                m.remindAt = null;
                return Reply.ok("Inventory tracking stopped for " + m.drugName);
            }
            m.stock = Math.max(0, Integer.parseInt(stock));
            m.remindAt = Math.max(0, q.intParam("remindQuantity", 0));
            return Reply.ok("Inventory of " + m.drugName + " is now " + m.stock);
        });
        b.route("GetMyMedicineProgress", q -> {
            List<Medicine> meds = mine(s, q);
            JsonObject data = new JsonObject();
            if ("1".equals(q.param("kind")))
                data.add("drugList", chart(b, s, meds));
            else
                data.add("dateDay", history(b, s, meds));
            return Reply.ok(data);
        });
        b.route("GetMyMedicineProgressPDF", q -> {
            JsonObject user = q.user();
            String id = String.valueOf(s.pdfs.size() + 1);
            s.pdfs.put(id, Pdf.write(report(b, s, mine(s, q), user.get("patientName").getAsString())));
            return Reply.ok(b.host() + "/iRemind/ProgressPDF?id=" + id);
        });
        b.rawRoute("/iRemind/ProgressPDF", q -> {
            byte[] pdf = s.pdfs.get(q.param("id", ""));
            return pdf == null ? Reply.raw("text/plain", "not found").status(404) : Reply.raw("application/pdf", pdf);
        });
        b.rawRoute("/iRemind/MedicineImage", q -> {
            Medicine m = s.medicines.get(q.param("myMedicineId", ""));
            return m == null || m.image == null ? Reply.raw("text/plain", "no image").status(404) : Reply.raw("image/jpeg", m.image);
        });
    }

    // ------------------------------------------------------------------ medicines

    static List<Medicine> mine(State s, Req q) {
        String userId = q.user().get("userId").getAsString();
        List<Medicine> out = new ArrayList<>();
        for (Medicine m : s.medicines.values())
            if (m.userId.equals(userId))
                out.add(m);
        return out;
    }

    static Medicine own(State s, Req q, String id) {
        Medicine m = s.medicines.get(id);
        return m != null && m.userId.equals(q.user().get("userId").getAsString()) ? m : null;
    }

    static List<String> split(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null)
            for (String part : joined.split(","))
                if (!part.trim().isEmpty())
                    out.add(part.trim());
        return out;
    }

    static LocalTime time(String text, LocalTime otherwise) {
        String t = text == null ? "" : text.trim().toUpperCase(Locale.ENGLISH);
        try {
            return t.endsWith("AM") || t.endsWith("PM") ? LocalTime.parse(t, TIME12) : LocalTime.parse(t, DateTimeFormatter.ofPattern("H:m"));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static Reply saveMedicine(Backend b, State s, Req q, Medicine m) {
        String userId = q.user().get("userId").getAsString();
        String name = q.required("drugName").trim();
        boolean prn = q.boolParam("isPRN");
        List<LocalTime> times = new ArrayList<>();
        for (String t : split(q.param("reminderTimeBulk"))) {
            LocalTime at = time(t, null);
            if (at == null)
                return Reply.fail("Reminder time " + t + " is not a time");
            times.add(at);
        }
        if (!prn && times.isEmpty())
            return Reply.fail("Please add at least one reminder time");
        String code = q.param("frequencyCode", "");
        List<String> values = split(q.param("reminderFrequencyIntakeBulk"));
        if (!prn && (code.equals("FQ3") || code.equals("FQ2")) && (values.isEmpty() || !values.get(0).matches("\\d+")))
            return Reply.fail("Please choose how often to take it");
        if (!prn && code.equals("FQ4") && values.isEmpty())
            return Reply.fail("Please choose the days of the week");
        String until = q.param("durationUntilDate", "");
        String duration = q.param("durationCode", "");
        if (m.id == null) {
            m.id = String.valueOf(s.nextId++);
            m.userId = userId;
            m.start = LocalDate.now();
            String start = q.param("startDate", "");
            if (!start.isEmpty())
                m.start = LocalDate.parse(start, APP_DATE);
            s.medicines.put(m.id, m);
        }
        m.drugName = name;
        m.strength = q.param("strength", "");
        m.unitCode = q.param("unitCode", "");
        m.prn = prn;
        m.frequencyCode = prn ? "" : code.isEmpty() ? "FQ1" : code;
        m.durationCode = prn ? "" : duration.isEmpty() ? "DR1" : duration;
        m.until = m.durationCode.equals("DR2") && !until.isEmpty() ? LocalDate.parse(until, APP_DATE) : null;
        m.forDays = q.intParam("forXdays", 1);
        m.frequencyValues = prn ? new ArrayList<>() : values;
        m.times = prn ? new ArrayList<>() : times;
        m.doses = new ArrayList<>();
        List<String> doses = split(q.param("quantityIntakeBulk"));
        // every few hours (FQ2): the frequency values are the hours and the dose of each time
        if (m.frequencyCode.equals("FQ2") && values.size() > 1)
            doses = List.of(values.get(1));
        for (int i = 0; i < m.times.size(); i++)
            m.doses.add(doses.isEmpty() ? "1" : doses.get(Math.min(i, doses.size() - 1)));
        String stock = q.param("currentQuantity", "").trim();
        m.stock = stock.isEmpty() ? null : Integer.valueOf(stock);
        m.remindAt = m.stock == null ? null : q.intParam("remindQuantity", 0);
        if (q.file("drugImage") != null)
            m.image = q.file("drugImage");
        return Reply.ok(m.drugName + " saved");
    }

    static String unitDesc(String code) {
        switch (code == null ? "" : code) {
            case "UM1": return "tablet(s)";
            case "UM2": return "capsule(s)";
            case "UM3": return "ml";
            case "UM4": return "puff(s)";
            case "UM5": return "drop(s)";
            case "UM6": return "sachet(s)";
            default: return "";
        }
    }

    static String frequencyDesc(Medicine m) {
        if (m.prn)
            return "As needed";
        String n = m.frequencyValues.isEmpty() ? "" : m.frequencyValues.get(0);
        switch (m.frequencyCode) {
            case "FQ2": return "Daily, every " + n + " hours";
            case "FQ3": return "Every " + n + " day(s)";
            case "FQ4": return String.join(", ", m.frequencyValues);
            default: return "Daily";
        }
    }

    static String durationDesc(Medicine m) {
        switch (m.durationCode) {
            case "DR2": return m.until == null ? "No end date" : "Until " + m.until.format(APP_DATE);
            case "DR3": return "For " + m.forDays + " day(s) from " + m.start.format(APP_DATE);
            default: return m.prn ? "" : "No end date";
        }
    }

    static String timesText(Medicine m) {
        List<String> out = new ArrayList<>();
        for (LocalTime t : m.times)
            out.add(t.format(TIME12));
        return String.join(", ", out);
    }

    static JsonObject summary(Backend b, Medicine m) {
        JsonObject o = new JsonObject();
        o.addProperty("myMedicineId", m.id);
        o.addProperty("drugName", m.drugName);
        o.addProperty("strength", m.strength);
        o.addProperty("unitCode", m.unitCode);
        o.addProperty("isPRN", m.prn);
        o.addProperty("drugImage", b.host() + "/iRemind/MedicineImage?myMedicineId=" + m.id);
        o.addProperty("reminderTimes", timesText(m));
        o.addProperty("frequencyDesc", frequencyDesc(m));
        String duration = durationDesc(m);
        o.addProperty("duration", frequencyDesc(m) + (duration.isEmpty() ? "" : " - " + duration));
        o.addProperty("inventory", m.stock == null ? "Inventory not tracked"
                : m.stock + " " + unitDesc(m.unitCode) + " left" + (m.stock <= m.remindAt ? " - time to refill" : ""));
        o.addProperty("currentQuantity", m.stock == null ? "" : String.valueOf(m.stock));
        o.addProperty("remindQuantity", m.remindAt == null ? "" : String.valueOf(m.remindAt));
        return o;
    }

    static JsonObject details(Backend b, Medicine m) {
        JsonObject o = summary(b, m);
        o.addProperty("startDate", m.start.format(APP_DATE));
        o.addProperty("frequencyCode", m.frequencyCode);
        o.addProperty("durationCode", m.durationCode);
        o.addProperty("durationUntilDate", m.until == null ? "" : m.until.format(APP_DATE));
        o.addProperty("forXdays", String.valueOf(m.forDays));
        o.addProperty("reminderFrequencyIntakeBulk", String.join(", ", m.frequencyValues));
        o.addProperty("reminderTimeBulk", timesText(m));
        o.addProperty("quantityIntakeBulk", String.join(", ", m.doses));
        o.addProperty("interval", m.frequencyValues.isEmpty() ? "" : m.frequencyValues.get(0));
        o.addProperty("firstIntakeTime", m.times.isEmpty() ? "" : m.times.get(0).format(TIME12));
        o.addProperty("lastIntakeTime", m.times.isEmpty() ? "" : m.times.get(m.times.size() - 1).format(TIME12));
        return o;
    }

    static JsonArray inventoryStatus(Medicine m) {
        JsonArray a = new JsonArray();
        if (m.stock != null) {
            JsonObject o = new JsonObject();
            o.addProperty("currentQuantity", String.valueOf(m.stock));
            o.addProperty("remindQuantity", String.valueOf(m.remindAt));
            o.addProperty("unitCode", m.unitCode);
            a.add(o);
        }
        return a;
    }

    /** The amount of a dose text such as "2" or "1.5" (rounded), 0 when it is not a number. */
    static int amount(String dose) {
        try {
            return (int) Math.round(Double.parseDouble(dose.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static void addStock(Medicine m, int amount) {
        if (m.stock != null)
            m.stock = Math.max(0, m.stock + amount);
    }

    // ------------------------------------------------------------------ schedule and doses

    static boolean dueOn(Medicine m, LocalDate day) {
        if (m.prn || m.times.isEmpty() || day.isBefore(m.start))
            return false;
        if (m.durationCode.equals("DR2") && m.until != null && day.isAfter(m.until))
            return false;
        if (m.durationCode.equals("DR3") && !day.isBefore(m.start.plusDays(Math.max(1, m.forDays))))
            return false;
        switch (m.frequencyCode) {
            case "FQ3":
                int every = Math.max(1, Integer.parseInt(m.frequencyValues.get(0)));
                return ChronoUnit.DAYS.between(m.start, day) % every == 0;
            case "FQ4":
                String name = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
                return m.frequencyValues.contains(name);
            default:
                return true;
        }
    }

    static String dosePlanned(Medicine m, int slot) {
        return slot < m.doses.size() ? m.doses.get(slot) : "1";
    }

    static Intake recorded(State s, String medicineId, int slot, LocalDate day) {
        for (Intake i : s.intakes)
            if (i.medicineId.equals(medicineId) && i.slot == slot && i.date.equals(day))
                return i;
        return null;
    }

    /** One scheduled dose with what was recorded for it: taken "" none, "true" taken, "false" skipped. */
    static JsonObject dose(Backend b, State s, Medicine m, int slot, LocalDate day) {
        JsonObject o = summary(b, m);
        Intake in = recorded(s, m.id, slot, day);
        o.addProperty("myMedicineReminderMinutesId", m.id + "-" + slot + "-" + day.format(DAY_KEY));
        o.addProperty("reminderTimeFormat", m.times.get(slot).format(TIME12));
        o.addProperty("reminderDate", day.format(SHOW_DATE));
        o.addProperty("quantityintake", dosePlanned(m, slot));
        o.addProperty("dosage", dosePlanned(m, slot));
        o.addProperty("taken", in == null ? "" : String.valueOf(in.taken));
        o.addProperty("intakeDosage", in == null ? "" : in.dose);
        o.addProperty("intakeTimeFormat", in == null ? "" : in.time.format(TIME12));
        return o;
    }

    static JsonArray dosesOn(Backend b, State s, List<Medicine> meds, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        for (Medicine m : meds)
            if (dueOn(m, day))
                for (int slot = 0; slot < m.times.size(); slot++)
                    out.add(dose(b, s, m, slot, day));
        out.sort((x, y) -> LocalTime.parse(x.get("reminderTimeFormat").getAsString(), TIME12)
                .compareTo(LocalTime.parse(y.get("reminderTimeFormat").getAsString(), TIME12)));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    static List<Intake> asNeeded(State s, Medicine m, LocalDate day) {
        List<Intake> out = new ArrayList<>();
        for (Intake i : s.intakes)
            if (i.medicineId.equals(m.id) && i.slot < 0 && i.date.equals(day))
                out.add(i);
        out.sort((x, y) -> x.time.compareTo(y.time));
        return out;
    }

    static JsonObject prnEntry(Backend b, Medicine m, Intake in, LocalDate day) {
        JsonObject o = summary(b, m);
        o.addProperty("reminderDate", day.format(SHOW_DATE));
        o.addProperty("taken", in == null ? "" : "true");
        o.addProperty("dosage", "");
        o.addProperty("intakeDosage", in == null ? "" : in.dose);
        o.addProperty("intakeTimeFormat", in == null ? "" : in.time.format(TIME12));
        o.addProperty("reminderTimeFormat", in == null ? "" : in.time.format(TIME12));
        return o;
    }

    // ------------------------------------------------------------------ progress

    /**
     * drugList: per medicine the days of the last 7 (6 days ago .. today) it is due, or all 7 if taken
     * as needed, each with one cell per dose slot; a day left out is an empty column of the chart.
     */
    static JsonArray chart(Backend b, State s, List<Medicine> meds) {
        JsonArray drugs = new JsonArray();
        LocalDate today = LocalDate.now();
        for (Medicine m : meds) {
            if (!m.prn && m.times.isEmpty())
                continue;
            int rows = m.prn ? 1 : m.times.size();
            if (m.prn)
                for (int d = -6; d <= 0; d++)
                    rows = Math.max(rows, asNeeded(s, m, today.plusDays(d)).size());
            JsonObject drug = summary(b, m);
            drug.addProperty("dosage", m.prn ? "As needed, " + unitDesc(m.unitCode) : "");
            JsonArray days = new JsonArray();
            for (int d = -6; d <= 0; d++) {
                LocalDate day = today.plusDays(d);
                if (!m.prn && !dueOn(m, day))
                    continue;
                JsonObject dayItem = new JsonObject();
                dayItem.addProperty("reminderDate", day.format(SHOW_DATE));
                JsonArray cells = new JsonArray();
                List<Intake> prn = m.prn ? asNeeded(s, m, day) : null;
                for (int r = 0; r < rows; r++) {
                    if (m.prn) {
                        cells.add(prnEntry(b, m, r < prn.size() ? prn.get(r) : null, day));
                    } else {
                        cells.add(dose(b, s, m, r, day));
                    }
                }
                dayItem.add("intakeList", cells);
                days.add(dayItem);
            }
            drug.add("timeList", days);
            // the chart sizes a medicine's rows from its first day, so one due on none is left out
            if (days.size() > 0)
                drugs.add(drug);
        }
        return drugs;
    }

    /** dateDay: today back to 6 days ago, each day's medicines with their doses and as-needed intakes. */
    static JsonArray history(Backend b, State s, List<Medicine> meds) {
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int d = 0; d >= -6; d--) {
            LocalDate day = today.plusDays(d);
            JsonArray drugs = new JsonArray();
            for (Medicine m : meds) {
                JsonArray doses = new JsonArray();
                if (m.prn)
                    for (Intake in : asNeeded(s, m, day))
                        doses.add(prnEntry(b, m, in, day));
                else if (dueOn(m, day))
                    for (int slot = 0; slot < m.times.size(); slot++)
                        doses.add(dose(b, s, m, slot, day));
                if (doses.size() > 0) {
                    JsonObject drug = summary(b, m);
                    drug.add("dosageList", doses);
                    drugs.add(drug);
                }
            }
            if (drugs.size() > 0) {
                JsonObject dayItem = new JsonObject();
                dayItem.addProperty("reminderDate", day.format(SHOW_DATE));
                dayItem.addProperty("reminderDay", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                dayItem.add("drugList", drugs);
                days.add(dayItem);
            }
        }
        return days;
    }

    /** The report's lines, built from the same 7-day history. */
    static List<String> report(Backend b, State s, List<Medicine> meds, String patient) {
        List<String> lines = new ArrayList<>();
        lines.add("iRemind medication progress - " + patient);
        lines.add("Last 7 days to " + LocalDate.now().format(APP_DATE));
        int taken = 0, skipped = 0, open = 0;
        for (var e : history(b, s, meds)) {
            JsonObject day = e.getAsJsonObject();
            lines.add("");
            lines.add(day.get("reminderDate").getAsString() + ", " + day.get("reminderDay").getAsString());
            for (var dr : day.getAsJsonArray("drugList")) {
                JsonObject drug = dr.getAsJsonObject();
                lines.add("  " + drug.get("drugName").getAsString() + " " + drug.get("strength").getAsString());
                for (var ds : drug.getAsJsonArray("dosageList")) {
                    JsonObject dose = ds.getAsJsonObject();
                    String state = dose.get("taken").getAsString();
                    String unit = unitDesc(dose.get("unitCode").getAsString());
                    if (state.equals("true")) {
                        taken++;
                        lines.add("    " + dose.get("intakeTimeFormat").getAsString() + "  taken " + dose.get("intakeDosage").getAsString() + " " + unit);
                    } else if (state.isEmpty()) {
                        open++;
                        lines.add("    " + dose.get("reminderTimeFormat").getAsString() + "  not recorded (" + dose.get("dosage").getAsString() + " " + unit + ")");
                    } else {
                        skipped++;
                        lines.add("    " + dose.get("reminderTimeFormat").getAsString() + "  skipped");
                    }
                }
            }
        }
        lines.add("");
        lines.add("Taken " + taken + ", skipped " + skipped + ", not recorded " + open);
        return lines;
    }

    /** A minimal PDF 1.4 writer: text lines in Helvetica on A4 pages. */
    static class Pdf {
        static byte[] write(List<String> lines) {
            int perPage = 50;
            int pages = Math.max(1, (lines.size() + perPage - 1) / perPage);
            List<String> objects = new ArrayList<>();
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            StringBuilder kids = new StringBuilder();
            for (int p = 0; p < pages; p++)
                kids.append(4 + 2 * p).append(" 0 R ");
            objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
            for (int p = 0; p < pages; p++) {
                StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n");
                for (String line : lines.subList(p * perPage, Math.min(lines.size(), (p + 1) * perPage)))
                    text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
                text.append("ET");
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
                objects.add("<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream");
            }
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                offsets.add(pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length);
                pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
            }
            int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets)
                pdf.append(String.format("%010d 00000 n \n", offset));
            pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
