// Stand-in backend routes of iMessage (contacts, channels, and the chat service's own calls) and of the
// medication alarm's answer.
package backend;

import backend.Backend.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class MessagingRoutes {

    static void register(Backend b) {
        // channel sid -> {sid, uniqueName, messages[]}; user id -> registered channels {clinicId, channelSid}
        Map<String, JsonObject> channels = b.state("chat.channels", HashMap::new);
        Map<String, List<JsonObject>> registered = b.state("chat.registered", HashMap::new);
        List<JsonObject> alarmAnswers = b.state("alarm.answers", ArrayList::new);

        b.route("GetHCPContact", q -> {
            String userId = q.user().get("userId").getAsString();
            JsonArray contacts = new JsonArray();
            for (JsonElement e : b.list("clinics")) {
                JsonObject clinic = e.getAsJsonObject();
                JsonObject contact = new JsonObject();
                contact.addProperty("clinicId", clinic.get("clinicId").getAsString());
                contact.addProperty("clinicName", clinic.get("clinicName").getAsString());
                contact.addProperty("hcpTypeDesc", clinic.get("hcpTypeDesc").getAsString());
                contact.addProperty("twilioSID", channelOf(registered, userId, clinic.get("clinicId").getAsString()));
                contacts.add(contact);
            }
            return Reply.ok(contacts);
        });

        b.route("RegisterChannel", q -> {
            String userId = q.user().get("userId").getAsString();
            String clinicId = q.required("clinicId");
            String channelSid = q.required("channelSid");
            if (b.find("clinics", "clinicId", clinicId) == null)
                return Reply.fail("Unknown clinic");
            if (!channels.containsKey(channelSid))
                return Reply.fail("Unknown channel");
            JsonObject entry = new JsonObject();
            entry.addProperty("clinicId", clinicId);
            entry.addProperty("channelSid", channelSid);
            registered.computeIfAbsent(userId, k -> new ArrayList<>()).add(entry);
            return Reply.ok("Channel registered");
        });

        b.route("GetSubscribedChannel", q -> {
            String userId = q.user().get("userId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonObject entry : registered.getOrDefault(userId, new ArrayList<>())) {
                JsonObject channel = channels.get(entry.get("channelSid").getAsString());
                JsonArray messages = channel.getAsJsonArray("messages");
                JsonObject row = new JsonObject();
                row.addProperty("clinicId", entry.get("clinicId").getAsString());
                row.addProperty("clinicName", b.find("clinics", "clinicId", entry.get("clinicId").getAsString()).get("clinicName").getAsString());
                row.addProperty("channelSid", channel.get("sid").getAsString());
                row.addProperty("lastMessageIndex", messages.size() - 1);
                // the user has read the channel up to the last message they sent themselves
                int myLastRead = -1;
                for (JsonElement m : messages)
                    if (userId.equals(m.getAsJsonObject().get("from").getAsString()))
                        myLastRead = m.getAsJsonObject().get("index").getAsInt();
                row.addProperty("myLastReadIndex", myLastRead);
                JsonObject last = messages.size() == 0 ? null : messages.get(messages.size() - 1).getAsJsonObject();
                row.addProperty("chatHistory", last == null ? "" : last.get("body").getAsString());
                row.addProperty("chatHistoryDisplayTime", last == null ? "" : last.get("date_created").getAsString());
                out.add(row);
            }
            return Reply.ok(out);
        });

        // the chat service: create a channel, post to it, read it (its own JSON, no envelope)
        b.route("ChatCreateChannel", q -> {
            JsonObject channel = new JsonObject();
            channel.addProperty("sid", "CH" + UUID.randomUUID().toString().replace("-", ""));
            channel.addProperty("unique_name", q.required("UniqueName"));
            channel.add("messages", new JsonArray());
            channels.put(channel.get("sid").getAsString(), channel);
            JsonObject reply = channel.deepCopy();
            reply.remove("messages");
            return Reply.raw("application/json", reply.toString());
        });

        b.route("ChatChannelMessages", q -> {
            JsonObject channel = channels.get(q.param("channelSid", ""));
            if (channel == null)
                return Reply.raw("application/json", "{\"message\":\"The requested resource was not found\"}").status(404);
            JsonArray messages = channel.getAsJsonArray("messages");
            if (q.method.equals("GET")) {
                JsonObject reply = new JsonObject();
                reply.add("messages", messages);
                return Reply.raw("application/json", reply.toString());
            }
            JsonObject message = new JsonObject();
            message.addProperty("sid", "IM" + UUID.randomUUID().toString().replace("-", ""));
            message.addProperty("index", messages.size());
            message.addProperty("from", q.required("From"));
            message.addProperty("body", q.required("Body"));
            message.addProperty("date_created", new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH).format(new Date()));
            messages.add(message);
            return Reply.raw("application/json", message.toString());
        });

        b.route("AlarmIntake", q -> {
            JsonObject user = q.user();
            if (!user.get("medicalId").getAsString().equals(q.required("medicalId")))
                return Reply.fail("Unknown patient");
            JsonObject answer = new JsonObject();
            answer.addProperty("userId", user.get("userId").getAsString());
            answer.addProperty("alarmId", q.required("alarmId"));
            answer.addProperty("alarmDate", q.required("alarmDate"));
            answer.addProperty("taken", q.boolParam("taken"));
            answer.addProperty("reason", q.param("reason", ""));
            alarmAnswers.add(answer);
            return Reply.of(1, "Recorded", false);
        });
    }

    private static String channelOf(Map<String, List<JsonObject>> registered, String userId, String clinicId) {
        for (JsonObject entry : registered.getOrDefault(userId, new ArrayList<>()))
            if (entry.get("clinicId").getAsString().equals(clinicId))
                return entry.get("channelSid").getAsString();
        return "";
    }
}
