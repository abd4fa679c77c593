// Stand-in backend routes of programmes, purchases and redemptions (state in memory, extra seed in seed_program.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend.Reply;
import backend.Backend.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A user's programmes are the enrolments in seed.json (users[].enrolments, with chasCards added by
 * the enrolment route). Purchases and redemptions live in this area's state. A purchase must carry
 * the chosen clinic's QR code and at most the brand's maxPurchaseQty; every purchaseThreshold units
 * bought (acknowledged, where the programme asks for it) earn one unit to redeem, collected at the
 * clinic with its QR code.
 */
class ProgramRoutes {

    static final String SERVER = "yyyy-MM-dd HH:mm:ss";

    /** This area's state: purchases, redemptions and the id counter. */
    static class Store {
        final List<JsonObject> purchases = new ArrayList<>();
        final List<JsonObject> redemptions = new ArrayList<>();
        int nextId = 1;
        JsonObject extra;
    }

    static void register(Backend b) {
        b.route("GetProgram", q -> getProgram(b, q));
        b.route("GetProgramDetails", q -> getProgramDetails(b, q));
        b.route("GetTermsConditionsContentByAddProgram", q -> termsByAddProgram(b, q));
        b.route("GetBrandByProgram", q -> brandByProgram(b, q));
        b.route("ScanPharmacyQRCodeForPurchase", q -> scanPurchase(b, q));
        b.route("AcknowledgeYes", q -> acknowledge(b, q, true));
        b.route("AcknowledgeNo", q -> acknowledge(b, q, false));
        b.route("GetBrandByRedemptionId", q -> brandByRedemption(b, q));
        b.route("UpdateRedemptionBrand", q -> updateRedemptionBrand(b, q));
        b.route("ScanPharmacyQRCodeForRedemptionCollection", q -> collect(b, q));
        b.route("GetPurchaseHistoryDetail", q -> history(b, q, false, false));
        b.route("PurchaseHistorySortFilter", q -> history(b, q, false, true));
        b.route("GetRedemption", q -> history(b, q, true, false));
        b.route("RedemptionSortFilter", q -> history(b, q, true, true));
        b.rawRoute("/File/ChasCard", q -> chasCardFile(b, q));
        b.rawRoute("/File/Logo", q -> Reply.raw("image/png", Base64.getDecoder().decode(PNG)));
        store(b);
    }

    /** A 4x4 teal PNG, the programme logo. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGPgae+DIwbiOADNwxIRv/rtmQAAAABJRU5ErkJggg==";

    /** Loads seed_program.json into the state on first use and adds its CHAS cards to the enrolments. */
    static Store store(Backend b) {
        return b.state("program", () -> {
            Store s = new Store();
            s.extra = Backend.loadSeed("seed_program.json");
            for (JsonElement e : s.extra.getAsJsonArray("purchases")) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("purchaseId", String.valueOf(s.nextId++));
                s.purchases.add(p);
            }
            for (JsonElement e : s.extra.getAsJsonArray("redemptions")) {
                JsonObject r = e.getAsJsonObject();
                r.addProperty("redemptionId", String.valueOf(s.nextId++));
                s.redemptions.add(r);
            }
            for (JsonElement e : s.extra.getAsJsonArray("chasCards")) {
                JsonObject card = e.getAsJsonObject();
                JsonObject user = b.user(card.get("userId").getAsString());
                JsonObject en = user == null ? null : CoreRoutes.enrolment(user, card.get("programId").getAsString());
                if (en != null)
                    cards(en).add(card);
            }
            return s;
        });
    }

    // ------------------------------------------------------------------ programmes

    private static Reply getProgram(Backend b, Req q) {
        JsonObject u = q.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("enrolments")) {
            JsonObject en = e.getAsJsonObject();
            JsonObject program = b.find("programs", "programId", en.get("programId").getAsString());
            JsonObject clinic = b.find("clinics", "clinicId", en.get("clinicId").getAsString());
            JsonObject item = new JsonObject();
            item.add("programId", program.get("programId"));
            item.add("programName", program.get("programName"));
            item.add("clinicId", clinic.get("clinicId"));
            item.add("clinicName", clinic.get("clinicName"));
            item.add("drugManufacturerId", program.get("drugManufacturerId"));
            item.add("drugManufacturerName", program.get("drugManufacturerName"));
            item.add("patientId", u.get("memberId"));
            item.addProperty("logoName", logo(b, program));
            item.addProperty("dateEnrolled", appDate(en.get("dateEnrolled").getAsString()));
            out.add(item);
        }
        return Reply.ok(out);
    }

    private static Reply getProgramDetails(Backend b, Req q) {
        JsonObject u = q.user();
        JsonObject en = CoreRoutes.enrolment(u, q.required("programId"));
        if (en == null)
            return Reply.fail("You are not enrolled in this programme");
        JsonObject program = b.find("programs", "programId", en.get("programId").getAsString());
        JsonObject clinic = b.find("clinics", "clinicId", en.get("clinicId").getAsString());
        boolean chas = program.get("isShowCHASCard").getAsBoolean();
        JsonObject p = new JsonObject();
        p.add("programId", program.get("programId"));
        p.add("programName", program.get("programName"));
        p.add("clinicId", clinic.get("clinicId"));
        p.add("clinicName", clinic.get("clinicName"));
        p.addProperty("dateEnrolled", appDate(en.get("dateEnrolled").getAsString()));
        p.addProperty("isEnableAddCard", chas ? "1" : "0");
        p.addProperty("showCHASCard", chas ? 1 : 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : cards(en)) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            card.remove("file");
            card.remove("userId");
            String ref = card.get("chasCardReferenceNumber").getAsString();
            String name = card.has("fileName") ? card.get("fileName").getAsString() : "card.jpg";
            card.addProperty("chasCardUrl", b.host() + "/File/ChasCard?ref=" + ref + "&name=" + name);
            list.add(card);
        }
        p.add("chasCardList", list);
        return Reply.ok(p);
    }

    /** The picture (or PDF) of a CHAS card: ref=reference number. */
    private static Reply chasCardFile(Backend b, Req q) {
        String ref = q.param("ref", "");
        for (JsonElement u : b.list("users"))
            for (JsonElement e : u.getAsJsonObject().getAsJsonArray("enrolments"))
                for (JsonElement c : cards(e.getAsJsonObject())) {
                    JsonObject card = c.getAsJsonObject();
                    if (card.get("chasCardReferenceNumber").getAsString().equals(ref) && card.has("file")) {
                        String name = card.has("fileName") ? card.get("fileName").getAsString() : "";
                        return Reply.raw(name.endsWith(".pdf") ? "application/pdf" : "image/jpeg",
                                Base64.getMimeDecoder().decode(card.get("file").getAsString()));
                    }
                }
        return Reply.raw("text/plain", "no such card").status(404);
    }

    /** The programmes at the scanned clinic that the user has not joined yet, with their terms. */
    private static Reply termsByAddProgram(Backend b, Req q) {
        JsonObject u = q.user();
        JsonObject clinic = b.find("clinics", "qrCode", q.required("code"));
        if (clinic == null)
            return Reply.fail("Invalid QR code");
        String clinicId = clinic.get("clinicId").getAsString();
        JsonArray out = new JsonArray();
        for (JsonElement e : b.list("programs")) {
            String programId = e.getAsJsonObject().get("programId").getAsString();
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("clinicIds"))
                if (c.getAsString().equals(clinicId) && CoreRoutes.enrolment(u, programId) == null)
                    out.add(CoreRoutes.termsContent(b, programId, clinicId));
        }
        if (out.size() == 0)
            return Reply.fail("You are already enrolled in every programme of this clinic");
        return Reply.ok(out);
    }

    // ------------------------------------------------------------------ purchase

    private static Reply brandByProgram(Backend b, Req q) {
        JsonObject u = q.user();
        String programId = q.required("programId");
        if (CoreRoutes.enrolment(u, programId) == null)
            return Reply.fail("You are not enrolled in this programme");
        JsonObject program = b.find("programs", "programId", programId);
        JsonArray clinics = new JsonArray();
        for (JsonElement c : program.getAsJsonArray("clinicIds")) {
            JsonObject clinic = b.find("clinics", "clinicId", c.getAsString());
            JsonObject item = new JsonObject();
            item.add("clinicId", clinic.get("clinicId"));
            item.add("clinicName", clinic.get("clinicName"));
            JsonArray drugs = new JsonArray();
            for (JsonObject brand : brands(b, programId)) {
                JsonObject d = new JsonObject();
                d.add("brandId", brand.get("brandId"));
                d.add("brandName", brand.get("brandName"));
                d.add("maxPurchaseQty", brand.get("maxPurchaseQty"));
                drugs.add(d);
            }
            item.add("clinicDrugs", drugs);
            clinics.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("clinicList", clinics);
        return Reply.ok(data);
    }

    private static Reply scanPurchase(Backend b, Req q) {
        JsonObject u = q.user();
        Store s = store(b);
        String programId = q.required("programId");
        if (CoreRoutes.enrolment(u, programId) == null)
            return Reply.fail("You are not enrolled in this programme");
        JsonObject program = b.find("programs", "programId", programId);
        JsonObject clinic = b.find("clinics", "clinicId", q.required("clinicId"));
        JsonObject brand = b.find("brands", "brandId", q.required("brandId"));
        if (clinic == null || !contains(program.getAsJsonArray("clinicIds"), clinic.get("clinicId").getAsString()))
            return Reply.fail("This clinic is not in the programme");
        if (brand == null || !brand.get("programId").getAsString().equals(programId))
            return Reply.fail("This brand is not in the programme");
        if (!clinic.get("qrCode").getAsString().equals(q.required("QRCode")))
            return Reply.fail("Invalid pharmacy QR code for " + clinic.get("clinicName").getAsString());
        int qty = q.intParam("purchaseQuantity", 0);
        int max = brand.get("maxPurchaseQty").getAsInt();
        if (qty < 1 || qty > max)
            return Reply.fail("Quantity must be 1 to " + max + " for " + brand.get("brandName").getAsString());
        String date = q.param("purchaseDate", "");
        if (parse(date) == null)
            date = new SimpleDateFormat(SERVER, Locale.US).format(new Date());

        JsonObject p = new JsonObject();
        p.addProperty("purchaseId", String.valueOf(s.nextId++));
        p.add("userId", u.get("userId"));
        p.addProperty("programId", programId);
        p.add("clinicId", clinic.get("clinicId"));
        p.add("brandId", brand.get("brandId"));
        p.addProperty("quantity", qty);
        p.addProperty("sellingPrice", q.param("sellingPrice", ""));
        p.addProperty("receiptNo", q.param("receiptNo", ""));
        p.addProperty("purchaseDate", date);
        boolean ack = program.get("requireAcknowledge").getAsBoolean();
        p.addProperty("ackStatus", ack ? "Pending" : "");
        p.addProperty("ackDate", "");
        s.purchases.add(p);

        JsonObject r = new JsonObject();
        r.addProperty("eligibleQty", 0);
        if (ack) {
            u.addProperty("pendingAcknowledgements", u.get("pendingAcknowledgements").getAsInt() + 1);
            String id = p.get("purchaseId").getAsString();
            r.addProperty("showAcknowledge", 1);
            r.addProperty("message", "Did you buy " + qty + " x " + brand.get("brandName").getAsString() + " at "
                    + clinic.get("clinicName").getAsString() + "?");
            r.addProperty("yesURL", b.host() + "/Json/AcknowledgeYes?purchaseClaimId=" + id);
            r.addProperty("noURL", b.host() + "/Json/AcknowledgeNo?purchaseClaimId=" + id);
            return Reply.ok(r);
        }
        r.addProperty("showAcknowledge", 0);
        JsonObject redemption = redeem(b, u, p);
        if (redemption == null) {
            r.addProperty("message", "Purchase recorded.");
        } else {
            r.addProperty("eligibleQty", redemption.get("quantity").getAsInt());
            r.addProperty("redemptionId", redemption.get("redemptionId").getAsString());
            r.addProperty("message", "Purchase recorded. You can redeem " + redemption.get("quantity").getAsInt() + " free unit(s).");
        }
        return Reply.ok(r);
    }

    /** The answer to a purchase acknowledgement (purchaseClaimId = purchase id). */
    private static Reply acknowledge(Backend b, Req q, boolean yes) {
        JsonObject p = null;
        for (JsonObject x : store(b).purchases)
            if (x.get("purchaseId").getAsString().equals(q.param("purchaseClaimId", "")))
                p = x;
        if (p == null || !"Pending".equals(p.get("ackStatus").getAsString()))
            return Reply.fail("No purchase waits for this acknowledgement");
        JsonObject u = b.user(p.get("userId").getAsString());
        u.addProperty("pendingAcknowledgements", Math.max(0, u.get("pendingAcknowledgements").getAsInt() - 1));
        p.addProperty("ackStatus", yes ? "Yes" : "No");
        p.addProperty("ackDate", new SimpleDateFormat(SERVER, Locale.US).format(new Date()));
        if (yes)
            redeem(b, u, p);
        return Reply.ok("Thank you for your acknowledgement");
    }

    /**
     * Turns the units the user has earned in the purchase's programme (every purchaseThreshold
     * eligible units bought, less those already redeemed) into a redemption; null when none.
     */
    private static JsonObject redeem(Backend b, JsonObject u, JsonObject purchase) {
        Store s = store(b);
        String userId = u.get("userId").getAsString();
        String programId = purchase.get("programId").getAsString();
        int bought = 0, redeemed = 0;
        for (JsonObject p : s.purchases)
            if (p.get("userId").getAsString().equals(userId) && p.get("programId").getAsString().equals(programId)
                    && !p.get("ackStatus").getAsString().equals("Pending") && !p.get("ackStatus").getAsString().equals("No"))
                bought += p.get("quantity").getAsInt();
        for (JsonObject r : s.redemptions)
            if (r.get("userId").getAsString().equals(userId) && r.get("programId").getAsString().equals(programId))
                redeemed += r.get("quantity").getAsInt();
        int threshold = b.find("programs", "programId", programId).get("purchaseThreshold").getAsInt();
        int eligible = bought / threshold - redeemed;
        if (eligible <= 0)
            return null;
        JsonObject r = new JsonObject();
        r.addProperty("redemptionId", String.valueOf(s.nextId++));
        r.addProperty("userId", userId);
        r.addProperty("programId", programId);
        r.add("clinicId", purchase.get("clinicId"));
        r.add("brandId", purchase.get("brandId"));
        r.addProperty("quantity", eligible);
        r.addProperty("dateCreated", purchase.get("purchaseDate").getAsString());
        r.addProperty("status", "Pending");
        r.addProperty("dateCollected", "");
        s.redemptions.add(r);
        return r;
    }

    // ------------------------------------------------------------------ redemption

    private static JsonObject redemption(Backend b, Req q) {
        JsonObject u = q.user();
        String id = q.required("redemptionId");
        for (JsonObject r : store(b).redemptions)
            if (r.get("redemptionId").getAsString().equals(id) && r.get("userId").equals(u.get("userId")))
                return r;
        throw new Backend.Refused0("Unknown redemption");
    }

    private static Reply brandByRedemption(Backend b, Req q) {
        JsonObject r = redemption(b, q);
        JsonArray list = new JsonArray();
        for (JsonObject brand : brands(b, r.get("programId").getAsString())) {
            JsonObject o = new JsonObject();
            o.add("brandId", brand.get("brandId"));
            o.add("brandName", brand.get("brandName"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("brandList", list);
        data.add("preselectBrandId", r.get("brandId"));
        data.add("preselectBrandName", b.find("brands", "brandId", r.get("brandId").getAsString()).get("brandName"));
        return Reply.ok(data);
    }

    private static Reply updateRedemptionBrand(Backend b, Req q) {
        JsonObject r = redemption(b, q);
        JsonObject brand = b.find("brands", "brandId", q.required("brandId"));
        if (brand == null || !brand.get("programId").equals(r.get("programId")))
            return Reply.fail("This brand is not in the programme");
        if (r.get("status").getAsString().equals("Collected"))
            return Reply.fail("This redemption has been collected");
        r.add("brandId", brand.get("brandId"));
        JsonObject clinic = b.find("clinics", "clinicId", r.get("clinicId").getAsString());
        return Reply.ok(r.get("quantity").getAsInt() + " x " + brand.get("brandName").getAsString()
                + " is ready for collection at " + clinic.get("clinicName").getAsString());
    }

    private static Reply collect(Backend b, Req q) {
        JsonObject r = redemption(b, q);
        if (!r.get("programId").getAsString().equals(q.param("programEnrolledId", "")))
            return Reply.fail("This redemption belongs to another programme");
        if (r.get("status").getAsString().equals("Collected"))
            return Reply.fail("This redemption has already been collected");
        JsonObject clinic = b.find("clinics", "clinicId", r.get("clinicId").getAsString());
        if (!clinic.get("qrCode").getAsString().equals(q.required("QRCode")))
            return Reply.fail("Please scan the QR code of " + clinic.get("clinicName").getAsString());
        String date = q.param("collectionDate", "");
        r.addProperty("status", "Collected");
        r.addProperty("dateCollected", parse(date) == null ? new SimpleDateFormat(SERVER, Locale.US).format(new Date()) : date);
        return Reply.ok("Redemption collected");
    }

    // ------------------------------------------------------------------ history lists

    /**
     * Purchase history or redemptions of one programme ("0" or absent: the first enrolled), with the
     * header, the programme list and the filter names. sorted: applies sortBy, filterClinicName,
     * filterBrandName, startDate and endDate (yyyy-MM-dd, inclusive).
     */
    private static Reply history(Backend b, Req q, boolean redemptions, boolean sorted) {
        JsonObject u = q.user();
        JsonArray enrolments = u.getAsJsonArray("enrolments");
        if (enrolments.size() == 0)
            return Reply.fail("You are not enrolled in any programme");
        String programId = q.param("programId", "0");
        JsonObject en = CoreRoutes.enrolment(u, programId);
        if (en == null) {
            if (!programId.equals("0") && !programId.isEmpty())
                return Reply.fail("You are not enrolled in this programme");
            en = enrolments.get(0).getAsJsonObject();
            programId = en.get("programId").getAsString();
        }
        JsonObject program = b.find("programs", "programId", programId);
        Store s = store(b);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : redemptions ? s.redemptions : s.purchases)
            if (o.get("userId").equals(u.get("userId")) && o.get("programId").getAsString().equals(programId))
                rows.add(o);

        Set<String> brandNames = new LinkedHashSet<>(), clinicNames = new LinkedHashSet<>();
        for (JsonObject o : rows) {
            brandNames.add(brandName(b, o));
            clinicNames.add(clinicName(b, o));
        }
        String dateKey = redemptions ? "dateCreated" : "purchaseDate";
        Comparator<JsonObject> latest = Comparator.comparing((JsonObject o) -> o.get(dateKey).getAsString()).reversed();
        Comparator<JsonObject> order = latest;
        if (sorted) {
            String clinicFilter = q.param("filterClinicName", ""), brandFilter = q.param("filterBrandName", "");
            String start = q.param("startDate", ""), end = q.param("endDate", "");
            rows.removeIf(o -> !clinicFilter.isEmpty() && !clinicFilter.equals("null") && !clinicName(b, o).equals(clinicFilter)
                    || !brandFilter.isEmpty() && !brandFilter.equals("null") && !brandName(b, o).equals(brandFilter)
                    || start.matches("\\d{4}-\\d{2}-\\d{2}") && o.get(dateKey).getAsString().substring(0, 10).compareTo(start) < 0
                    || end.matches("\\d{4}-\\d{2}-\\d{2}") && o.get(dateKey).getAsString().substring(0, 10).compareTo(end) > 0);
            switch (q.param("sortBy", "LATEST")) {
                case "CN:A-Z":
                    order = Comparator.comparing((JsonObject o) -> clinicName(b, o)).thenComparing(latest);
                    break;
                case "CN:Z-A":
                    order = Comparator.comparing((JsonObject o) -> clinicName(b, o)).reversed().thenComparing(latest);
                    break;
                case "BN:A-Z":
                    order = Comparator.comparing((JsonObject o) -> brandName(b, o)).thenComparing(latest);
                    break;
                case "BN:Z-A":
                    order = Comparator.comparing((JsonObject o) -> brandName(b, o)).reversed().thenComparing(latest);
                    break;
                default:
                    break;
            }
        }
        rows.sort(order);

        JsonArray details = new JsonArray();
        int units = 0;
        for (JsonObject o : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("type", 1);
            item.addProperty("data", Backend.GSON.toJson(redemptions ? redemptionRow(b, o) : purchaseRow(b, o, program)));
            details.add(item);
            units += o.get("quantity").getAsInt();
        }
        JsonObject header = new JsonObject();
        header.add("programName", program.get("programName"));
        header.addProperty("dateEnrolment", appDate(en.get("dateEnrolled").getAsString()));
        header.addProperty("logoName", logo(b, program));
        header.addProperty("title", redemptions ? "Units redeemed" : "Units purchased");
        header.addProperty("value", String.valueOf(units));
        JsonArray all = new JsonArray();
        for (JsonElement e : enrolments) {
            JsonObject p = b.find("programs", "programId", e.getAsJsonObject().get("programId").getAsString());
            JsonObject ap = new JsonObject();
            ap.add("programId", p.get("programId"));
            ap.add("programName", p.get("programName"));
            all.add(ap);
        }
        boolean hasRedemption = false;
        for (JsonObject r : s.redemptions)
            hasRedemption |= r.get("userId").equals(u.get("userId")) && r.get("programId").getAsString().equals(programId);

        JsonObject data = new JsonObject();
        data.add("program", header);
        JsonArray sortBy = new JsonArray();
        for (String t : new String[]{"LATEST", "CN:A-Z", "CN:Z-A", "BN:A-Z", "BN:Z-A"})
            sortBy.add(t);
        data.add("sortBy", sortBy);
        data.add("filterBrandName", Backend.GSON.toJsonTree(brandNames));
        data.add("filterClinicName", Backend.GSON.toJsonTree(clinicNames));
        data.add(redemptions ? "redemptionDetails" : "purchaseDetails", details);
        data.add("allPrograms", all);
        data.addProperty("isRedemption", hasRedemption);
        return Reply.ok(data);
    }

    private static JsonObject purchaseRow(Backend b, JsonObject p, JsonObject program) {
        JsonObject d = new JsonObject();
        d.addProperty("title1", "Brand");
        d.addProperty("value1", brandName(b, p));
        d.addProperty("title2", "Clinic");
        d.addProperty("value2", clinicName(b, p));
        d.addProperty("title3", "Selling Price");
        d.addProperty("value3", p.get("sellingPrice").getAsString());
        d.addProperty("title4", "Purchase Date");
        d.addProperty("value4", shortDate(p.get("purchaseDate").getAsString()));
        d.addProperty("title5", "Quantity");
        d.addProperty("value5", p.get("quantity").getAsString());
        boolean ack = program.get("requireAcknowledge").getAsBoolean();
        d.addProperty("title6", ack ? "Acknowledge Status" : "");
        d.addProperty("value6", ack ? p.get("ackStatus").getAsString() : "");
        d.addProperty("title7", ack ? "Acknowledge Date" : "");
        d.addProperty("value7", ack ? shortDate(p.get("ackDate").getAsString()) : "");
        return d;
    }

    private static JsonObject redemptionRow(Backend b, JsonObject r) {
        boolean collected = r.get("status").getAsString().equals("Collected");
        JsonObject d = new JsonObject();
        d.addProperty("title1", "Brand");
        d.addProperty("value1", brandName(b, r));
        d.addProperty("title2", "Clinic");
        d.addProperty("value2", clinicName(b, r));
        d.addProperty("title3", "Quantity");
        d.addProperty("value3", r.get("quantity").getAsString());
        d.addProperty("title4", "Date");
        d.addProperty("value4", shortDate(r.get("dateCreated").getAsString()));
        d.addProperty("title5", "Status");
        d.addProperty("value5", collected ? "Collected " + shortDate(r.get("dateCollected").getAsString()) : "Ready for collection");
        d.addProperty("showCollectButton", collected ? "0" : "1");
        d.add("redemptionId", r.get("redemptionId"));
        return d;
    }

    // ------------------------------------------------------------------ helpers

    static JsonArray cards(JsonObject enrolment) {
        if (!enrolment.has("chasCards"))
            enrolment.add("chasCards", new JsonArray());
        return enrolment.getAsJsonArray("chasCards");
    }

    private static List<JsonObject> brands(Backend b, String programId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.list("brands"))
            if (e.getAsJsonObject().get("programId").getAsString().equals(programId))
                out.add(e.getAsJsonObject());
        return out;
    }

    private static String brandName(Backend b, JsonObject o) {
        return b.find("brands", "brandId", o.get("brandId").getAsString()).get("brandName").getAsString();
    }

    private static String clinicName(Backend b, JsonObject o) {
        return b.find("clinics", "clinicId", o.get("clinicId").getAsString()).get("clinicName").getAsString();
    }

    private static String logo(Backend b, JsonObject program) {
        return b.host() + "/File/Logo?name=" + program.get("logoName").getAsString();
    }

    private static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a)
            if (e.getAsString().equals(value))
                return true;
        return false;
    }

    private static Date parse(String serverDate) {
        try {
            return new SimpleDateFormat(SERVER, Locale.US).parse(serverDate);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** yyyy-MM-dd HH:mm:ss to the app's dd/MM/yyyy HH:mm:ss. */
    private static String appDate(String serverDate) {
        Date d = parse(serverDate);
        return d == null ? serverDate : new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(d);
    }

    /** yyyy-MM-dd HH:mm:ss to dd MMM yyyy; "" stays "". */
    private static String shortDate(String serverDate) {
        Date d = parse(serverDate);
        return d == null ? serverDate : new SimpleDateFormat("dd MMM yyyy", Locale.US).format(d);
    }
}
