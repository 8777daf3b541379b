// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models.
// RegistrationApi takes the registration request (SupportRemoteRepository.registerUser): a multipart
// body with a "data" part (the app's TRegistrationBundle as JSON) and a "file" part per document. Each
// request is kept in memory and numbered, so the next one gets the next requestId.
package com.talnetro.stubserver;

import static com.talnetro.stubserver.MobileApi.required;
import static com.talnetro.stubserver.StubServer.apiError;

import com.google.gson.JsonObject;
import com.talnetro.stubserver.StubServer.Req;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RegistrationApi {

    // The app's TRegistrationContacts (the fields it requires) and TRegistrationResult
    record Contacts(String person, String email, String country, String city) {}

    record Result(int requestId) {}

    record Registration(int requestId, int langId, JsonObject data, List<String> files, String time) {}

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    final List<Registration> registrations = new ArrayList<>();

    RegistrationApi(StubServer srv) {
        srv.route("POST", "/support/registration", this::register);
    }

    private Object register(Req r) {
        int langId = required(r.qInt("langId"), "langId");
        String type = String.valueOf(r.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) throw apiError(400, "ValidationError", null, "a multipart body is required");
        JsonObject data = null;
        List<String> files = new ArrayList<>();
        for (String part : r.body.split("--" + type.substring(at + 9).replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!m.find()) continue;
            if (m.group(1).equals("data")) {
                data = StubServer.GSON.fromJson(part.substring(split + 4).strip(), JsonObject.class);
            } else if (m.group(1).equals("file")) {
                files.add(m.group(2));
            }
        }
        if (data == null || !data.has("contacts")) throw apiError(400, "ValidationError", null, "contacts are required");
        Contacts c = StubServer.GSON.fromJson(data.get("contacts"), Contacts.class);
        required(c.person(), "person");
        required(c.email(), "email");
        required(c.country(), "country");
        required(c.city(), "city");
        synchronized (registrations) {
            Registration reg = new Registration(registrations.size() + 1, langId, data, files,
                    LocalDateTime.now().format(Store.TIME));
            registrations.add(reg);
            return new Result(reg.requestId());
        }
    }
}
