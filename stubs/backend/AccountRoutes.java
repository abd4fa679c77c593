// Stand-in backend routes of the account screens: sign-up (challenge, terms, enrolment), forgot, password, provider, profile, pages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.Backend.Reply;
import backend.Backend.Req;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Sign-up: InitiateChallenge hands out a random string; AnswerChallenge takes its SHA-256 hex and
 * gives a sign-up token; GetSignUpTermsConditionsContent needs that token and a clinic's QR code;
 * CreatePatientSelfEnrolment (isExisting=false) creates the patient as a user (user ID = NRIC,
 * a temporary password that must be changed at first sign-in), enrolled, with the CHAS card if
 * one was sent. With isExisting=true it enrols the signed-in user or adds a CHAS card.
 * Mails the server would send (user ID, temporary password) go to the list "outbox".
 */
class AccountRoutes {

    static final SecureRandom RANDOM = new SecureRandom();
    static final String SERVER = "yyyy-MM-dd HH:mm:ss";

    /** Open challenges (challenge -> expected answer), sign-up tokens, counters. */
    static class Store {
        final Map<String, String> challenges = new HashMap<>();
        final Set<String> signUpTokens = new HashSet<>();
        int nextId = 1;
    }

    static void register(Backend b) {
        Store s = b.state("account", Store::new);
        b.route("InitiateChallenge", q -> {
            String challenge = random(32);
            s.challenges.put(challenge, sha256Hex(challenge));
            JsonObject o = new JsonObject();
            o.addProperty("hashChallenge", challenge);
            return Reply.ok(o);
        });
        b.route("AnswerChallenge", q -> {
            String answer = q.required("answer");
            String challenge = null;
            for (Map.Entry<String, String> e : s.challenges.entrySet())
                if (e.getValue().equalsIgnoreCase(answer))
                    challenge = e.getKey();
            if (challenge == null)
                return Reply.fail("Wrong answer to the challenge");
            s.challenges.remove(challenge);
            String token = random(40);
            s.signUpTokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return Reply.ok(o);
        });
        b.route("GetSignUpTermsConditionsContent", q -> {
            if (!s.signUpTokens.contains(q.param("token", "")))
                return Reply.fail("Sign-up session expired. Please start again.");
            JsonObject clinic = b.find("clinics", "qrCode", q.required("code"));
            if (clinic == null)
                return Reply.fail("Invalid QR code");
            String clinicId = clinic.get("clinicId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("programs"))
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("clinicIds"))
                    if (c.getAsString().equals(clinicId))
                        out.add(CoreRoutes.termsContent(b, e.getAsJsonObject().get("programId").getAsString(), clinicId));
            return Reply.ok(out);
        });
        b.route("GetChasCardType", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.list("chasCardTypes")) {
                JsonObject o = new JsonObject();
                o.add("chasCardType", e);
                out.add(o);
            }
            return Reply.ok(out);
        });
        b.route("CreatePatientSelfEnrolment", q -> enrol(b, s, q));
        b.route("Forgot", q -> forgot(b, q));
        b.route("ResetPassword", q -> {
            JsonObject u = b.user(q.required("userId"));
            if (u == null || !u.get("contact").getAsString().equals(q.required("contactNo"))
                    || !u.get("dob").getAsString().equals(q.required("dob")))
                return Reply.fail("The details do not match our records");
            String temp = temporaryPassword(u);
            return Reply.ok("Your temporary password is " + temp + ". Please sign in and change it.");
        });
        b.route("ChangePassword", q -> {
            JsonObject u = q.user();
            String old = q.param("oldPassword", "");
            String pass = q.param("newPassword", "");
            // A user who must change the password may leave the current one out (forced change).
            boolean forced = u.get("requirePasswordChange").getAsBoolean() && old.isEmpty();
            if (!forced && !u.get("password").getAsString().equals(old))
                return Reply.fail("Current password incorrect");
            if (pass.length() < 8)
                return Reply.fail("The new password must have at least 8 characters");
            u.addProperty("password", pass);
            u.addProperty("requirePasswordChange", false);
            return Reply.ok("Password changed");
        });
        b.route("ChangeProvider", q -> {
            JsonObject u = q.user();
            String device = q.required("device");
            if (b.find("stepDevices", "name", device) == null)
                return Reply.fail("Unknown provider");
            u.addProperty("device", device);
            return Reply.ok("Provider saved");
        });
        b.route("TrackerLogin", q -> {
            JsonObject u = q.user();
            String path = q.param("pathAPI", "");
            JsonObject device = b.find("stepDevices", "pathAPI", path);
            JsonObject monitor = b.find("bpDevices", "pathAPI", path);
            if (device == null && monitor == null)
                return CoreRoutes.page("Tracker", "Unknown tracker " + path + ".");
            if (monitor != null) {
                // the blood pressure monitor: its Link (this page again with link=1) marks it linked
                String name = monitor.get("name").getAsString();
                if (q.boolParam("link")) {
                    u.addProperty("bpLinked", true);
                    return CoreRoutes.page("Linked " + name, "Your " + name + " readings are shared with the app.</p><script>"
                            + "Mobile.handleWebViewMessage(1, 'Linked to " + name + "')</script><p>");
                }
                StringBuilder link = new StringBuilder("TrackerLogin?link=1");
                for (Map.Entry<String, String> p : q.params().entrySet())
                    link.append('&').append(p.getKey()).append('=').append(URLEncoder.encode(p.getValue(), StandardCharsets.UTF_8));
                return CoreRoutes.page("Link " + name, "Sign in to " + name + " to share your blood pressure readings, "
                        + u.get("patientName").getAsString() + ".</p><a id=\"link\" href=\"" + link + "\">Link " + name + "</a><p>");
            }
            String name = device.get("name").getAsString();
            return CoreRoutes.page("Link " + name, "Sign in to " + name + " to share your steps, " + u.get("patientName").getAsString()
                    + ".</p><button id=\"link\" onclick=\"Mobile.handleWebViewMessage(1, 'Linked to " + name + "')\">Link " + name + "</button><p>");
        });
        b.route("PrivacyPolicyPage", q -> CoreRoutes.page("Privacy Policy",
                "Your readings and records are kept by your clinic and used only for your care."));
        b.route("TermsConditionsPage", q -> CoreRoutes.page("Terms and Conditions",
                "By signing up you agree that your clinic shares your programme records with the app."));
        b.route("DisclaimerPage", q -> {
            JsonObject u = q.user();
            StringBuilder sb = new StringBuilder("Consent of " + u.get("patientName").getAsString() + ":");
            String only = q.param("programId", "");
            for (JsonElement e : u.getAsJsonArray("enrolments")) {
                JsonObject en = e.getAsJsonObject();
                String id = en.get("programId").getAsString();
                if (!only.isEmpty() && !only.equals(id))
                    continue;
                JsonObject p = b.find("programs", "programId", id);
                sb.append(" ").append(p.get("programName").getAsString()).append(" (")
                        .append(en.get("tncAccepted").getAsBoolean() ? "given" : "not given").append(").");
            }
            return CoreRoutes.page("Consent", sb.toString());
        });
        b.route("GetProfile", q -> Reply.ok(profile(b, q.user())));
        b.route("UpdateProfile", q -> {
            JsonObject u = q.user();
            String contact = q.required("contactNo");
            String gender = q.param("gender", "");
            if (!contact.matches("\\d{8}"))
                return Reply.fail("Contact No. must have 8 digits");
            if (!gender.equals("M") && !gender.equals("F"))
                return Reply.fail("Unknown gender");
            u.addProperty("contact", contact);
            u.addProperty("gender", gender);
            return Reply.ok("Profile updated");
        });
        b.route("UploadProfilePhoto", q -> {
            JsonObject u = q.user();
            byte[] photo = q.file("Photo");
            if (photo == null || photo.length == 0)
                return Reply.fail("Photo is required");
            u.addProperty("photoData", Base64.getEncoder().encodeToString(photo));
            u.addProperty("photo", b.host() + "/File/ProfilePhoto?userId=" + u.get("userId").getAsString() + "&v=" + s.nextId++);
            return Reply.ok("Photo updated");
        });
        b.rawRoute("/File/ProfilePhoto", q -> {
            JsonObject u = b.user(q.param("userId", ""));
            if (u == null || !u.has("photoData"))
                return Reply.raw("text/plain", "no photo").status(404);
            return Reply.raw("image/jpeg", Base64.getDecoder().decode(u.get("photoData").getAsString()));
        });
        b.route("DOB", q -> {
            JsonObject u = q.user();
            String json = q.base64Param("json");
            String dob;
            try {
                dob = JsonParser.parseString(json).getAsJsonObject().get("dob").getAsString();
                Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dob);
                if (d.after(new Date()))
                    return Reply.fail("Date of birth cannot be in the future");
            } catch (RuntimeException | ParseException e) {
                return Reply.fail("Date of birth must be yyyy-MM-dd");
            }
            u.addProperty("dob", dob);
            return Reply.ok("Date of birth saved");
        });
    }

    private static JsonObject profile(Backend b, JsonObject u) {
        JsonObject p = new JsonObject();
        p.add("userId", u.get("userId"));
        p.add("patientName", u.get("patientName"));
        p.add("dob", u.get("dob"));
        p.add("gender", u.get("gender"));
        p.add("contactNo", u.get("contact"));
        p.add("photo", u.get("photo"));
        p.addProperty("contactNumberTooltips", "8 digits, e.g. 91234567");
        p.addProperty("disclaimer", "Your details are kept by your clinic and used only for your programmes.");
        return p;
    }

    private static Reply forgot(Backend b, Req q) {
        String text = q.required("text").trim();
        if (q.boolParam("isForgotId")) {
            for (JsonElement e : b.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("email") && u.get("email").getAsString().equalsIgnoreCase(text)) {
                    mail(b, u, "Your user ID", "Your user ID is " + u.get("userId").getAsString() + ".");
                    return Reply.ok("Your user ID has been sent to " + text + ".");
                }
            }
            return Reply.fail("No account has this e-mail");
        }
        JsonObject u = b.user(text);
        if (u == null)
            return Reply.fail("Unknown user ID");
        if (!u.has("email") || u.get("email").getAsString().isEmpty())
            return Reply.fail("This account has no e-mail. Reset the password with your contact number and date of birth.");
        String temp = temporaryPassword(u);
        mail(b, u, "Your temporary password", "Your temporary password is " + temp + ". Please sign in and change it.");
        return Reply.ok("A temporary password has been sent to your e-mail.");
    }

    /** Sets a new random password that must be changed at the next sign-in. */
    static String temporaryPassword(JsonObject u) {
        String temp = "Tmp" + random(6);
        u.addProperty("password", temp);
        u.addProperty("requirePasswordChange", true);
        return temp;
    }

    private static void mail(Backend b, JsonObject u, String subject, String body) {
        JsonObject m = new JsonObject();
        m.add("userId", u.get("userId"));
        m.add("to", u.get("email"));
        m.addProperty("subject", subject);
        m.addProperty("body", body);
        b.list("outbox").add(m);
    }

    private static Reply enrol(Backend b, Store s, Req q) {
        String programId = q.required("programId");
        String clinicId = q.required("clinicId");
        JsonObject program = b.find("programs", "programId", programId);
        if (program == null || !program.getAsJsonArray("clinicIds").toString().contains("\"" + clinicId + "\""))
            return Reply.fail("Unknown programme or clinic");
        String now = new SimpleDateFormat(SERVER, Locale.US).format(new Date());
        if (Boolean.parseBoolean(q.param("isExisting", "false"))) {
            JsonObject u = q.user();
            JsonObject en = CoreRoutes.enrolment(u, programId);
            if (en != null && q.file("CHASCardFile") == null)
                return Reply.fail("You are already enrolled in this programme");
            String message = "CHAS card added";
            if (en == null) {
                en = enrolment(programId, clinicId, now, u.has("acceptedTerms")
                        && u.getAsJsonArray("acceptedTerms").toString().contains("\"" + programId + "\""));
                u.getAsJsonArray("enrolments").add(en);
                message = "Enrolled in " + program.get("programName").getAsString();
            }
            if (q.file("CHASCardFile") != null) {
                Reply bad = addCard(b, s, q, u, en, programId, now);
                if (bad != null)
                    return bad;
            }
            return Reply.ok(message);
        }
        String name = q.required("patientName");
        String nric = q.required("patientNRIC").trim().toUpperCase(Locale.US);
        String dob = serverDob(q.required("patientDOB"));
        String contact = q.required("patientContact");
        if (dob == null)
            return Reply.fail("Date of birth is not a date");
        for (JsonElement e : b.list("users"))
            if (nric.equalsIgnoreCase(e.getAsJsonObject().has("nric") ? e.getAsJsonObject().get("nric").getAsString() : ""))
                return Reply.fail("This NRIC is already registered. Please sign in and add the programme.");
        JsonObject u = new JsonObject();
        int id = s.nextId++;
        u.addProperty("userId", nric);
        u.addProperty("memberId", "M9" + String.format(Locale.US, "%03d", id));
        u.addProperty("medicalId", "MD9" + String.format(Locale.US, "%03d", id));
        u.addProperty("patientName", name);
        u.addProperty("email", "");
        u.addProperty("nric", nric);
        u.addProperty("dob", dob);
        u.addProperty("gender", "");
        u.addProperty("contact", contact);
        u.addProperty("device", "GoogleFit");
        u.addProperty("bpLinked", false);
        u.addProperty("pendingAcknowledgements", 0);
        u.addProperty("photo", "");
        JsonArray modules = new JsonArray();
        for (JsonElement m : b.list("modules"))
            modules.add(m.getAsJsonObject().get("code"));
        u.add("modules", modules);
        JsonArray enrolments = new JsonArray();
        JsonObject en = enrolment(programId, clinicId, now, true);
        enrolments.add(en);
        u.add("enrolments", enrolments);
        String temp = temporaryPassword(u);
        if (q.file("CHASCardFile") != null) {
            Reply bad = addCard(b, s, q, u, en, programId, now);
            if (bad != null)
                return bad;
        }
        b.list("users").add(u);
        return Reply.ok("Registration successful. Your user ID is " + nric + " and your temporary password is "
                + temp + ". Please sign in and change your password.");
    }

    private static JsonObject enrolment(String programId, String clinicId, String now, boolean tncAccepted) {
        JsonObject en = new JsonObject();
        en.addProperty("programId", programId);
        en.addProperty("clinicId", clinicId);
        en.addProperty("tncAccepted", tncAccepted);
        en.addProperty("dateEnrolled", now);
        return en;
    }

    /** chasCardType is the position in the app's list, 1 = the first type. */
    private static Reply addCard(Backend b, Store s, Req q, JsonObject u, JsonObject en, String programId, String now) {
        JsonArray types = b.list("chasCardTypes");
        int type = q.intParam("chasCardType", 0);
        if (type < 1 || type > types.size())
            return Reply.fail("Unknown CHAS card type");
        JsonObject card = new JsonObject();
        card.add("userId", u.get("userId"));
        card.addProperty("programId", programId);
        card.addProperty("chasCardReferenceNumber", "CHAS-9" + String.format(Locale.US, "%03d", s.nextId++));
        card.addProperty("chasCardType", types.get(type - 1).getAsString());
        card.addProperty("chasCardDateValidUntil", q.param("patientCashValidDate", ""));
        card.addProperty("dateSubmitted", now);
        card.addProperty("dateApproveReject", "");
        card.addProperty("status", "2");
        card.addProperty("cardStatus", "Pending");
        String fileName = q.fileName("CHASCardFile");
        card.addProperty("fileName", fileName == null ? "card.jpg" : fileName);
        card.addProperty("file", Base64.getEncoder().encodeToString(q.file("CHASCardFile")));
        ProgramRoutes.cards(en).add(card);
        return null;
    }

    /** "dd MMM yyyy" (the app's picker text) or "yyyy-MM-dd" to "yyyy-MM-dd"; null if neither. */
    static String serverDob(String text) {
        for (String f : new String[]{"yyyy-MM-dd", "dd MMM yyyy"}) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(f, Locale.US);
                in.setLenient(false);
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(in.parse(text.trim()));
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static String sha256Hex(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : hash)
                sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String random(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++)
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }
}
