// Stand-in server for the app's backend, written from the app's own Retrofit interfaces and models
// (data/network/repository, data/network/model). It serves the mobile REST API at the root and the
// web API under /api/gadgets/ on 127.0.0.1, working on in-memory state loaded from data.json.
package com.talnetro.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The HTTP side: routing, requests, replies and the error shapes the app parses. */
public final class StubServer {

    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers one request; null means an empty 204 reply, a Raw is sent as is, anything else as JSON. */
    interface Handler {
        Object handle(Req r);
    }

    record Raw(String contentType, String body) {}

    /** The app's TApiError (data/network/model/general) for the mobile API. */
    record TApiError(String type, String subtype, String description) {}

    /** The app's GadgetError and the gadget envelopes (AuthResultResponse, UserDataWEB ...). */
    record GadgetError(int code, String msg) {}

    record Gadget(String gadget_name, Object result, List<GadgetError> errors) {}

    /** An error reply: a status and the body the app reads. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;

        Fail(int status, Object body) {
            super(String.valueOf(status));
            this.status = status;
            this.body = body;
        }
    }

    static Fail apiError(int status, String type, String subtype, String description) {
        return new Fail(status, new TApiError(type, subtype, description));
    }

    static Fail gadgetError(int status, String gadget, int code, String msg) {
        return new Fail(status, new Gadget(gadget, null, List.of(new GadgetError(code, msg))));
    }

    /** One incoming request with its path parameters, query, headers and body. */
    static final class Req {
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final String body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) query.putAll(pairs(raw));
        }

        /** The decoded key=value pairs of a query or a form body; the first of a repeated key counts. */
        private static Map<String, String> pairs(String raw) {
            Map<String, String> pairs = new HashMap<>();
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                pairs.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return pairs;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String q(String name) {
            return query.get(name);
        }

        Integer qInt(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Integer.valueOf(v);
            } catch (NumberFormatException e) {
                throw apiError(400, "ValidationError", null, name + " is not a number: " + v);
            }
        }

        /** A field of an application/x-www-form-urlencoded body, as the logins post their credentials. */
        String field(String name) {
            return pairs(body).get(name);
        }

        int param(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw apiError(400, "ValidationError", null, name + " is not a number");
            }
        }

        <T> T body(Class<T> type) {
            T value = body.isBlank() ? null : GSON.fromJson(body, type);
            if (value == null) throw apiError(400, "ValidationError", null, "request body is missing");
            return value;
        }
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    final Store store;

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        new MobileApi(this, store);
        AccountsApi accounts = new AccountsApi(this, store);
        new WebApi(this, store);
        new NewsMessagesApi(this, store);
        OrdersApi orders = new OrdersApi(this, store, new OrderListApi(this, store));
        new RegistrationApi(this);
        new ProfileApi(this, store, accounts);
        new CatalogApi(this, store);
        new PreferencesApi(this, store, orders);
        new MarketApi(this, store);
        new DocumentsApi(this, store);
        new DeliveryApi(this, store);
        new FutureApi(this, store);
        new ClaimsApi(this, store, new InvoicesApi(this, store));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts the server on 127.0.0.1 with the given data file; port 0 picks a free port. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        return new StubServer(port, Store.load(dataFile));
    }

    /** Starts with the data file named by -Dstubserver.data, else stubs/server/data.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, Path.of(System.getProperty("stubserver.data", "stubs/server/data.json")));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route; {name} in the path matches one segment, and a trailing slash is optional. */
    void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        String tail = path.substring(last);
        if (tail.endsWith("/")) tail = tail.substring(0, tail.length() - 1);
        regex.append(Pattern.quote(tail)).append("/?");
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            Req req = new Req(ex);
            reply = route(req);
            if (reply == null) status = 204;
        } catch (Fail f) {
            status = f.status;
            reply = f.body;
        } catch (RuntimeException e) {
            status = 400;
            reply = new TApiError("ValidationError", null, String.valueOf(e.getMessage()));
        }
        String type = "application/json; charset=utf-8";
        String text = null;
        if (reply instanceof Raw raw) {
            type = raw.contentType();
            text = raw.body();
        } else if (reply != null) {
            text = GSON.toJson(reply);
        }
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Object route(Req req) {
        String path = req.ex.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method().equals(req.ex.getRequestMethod())) continue;
            for (int i = 0; i < r.names().size(); i++) req.params.put(r.names().get(i), m.group(i + 1));
            return r.handler().handle(req);
        }
        throw pathKnown ? apiError(405, "NotFoundError", null, "method not allowed: " + req.ex.getRequestMethod())
                        : apiError(404, "NotFoundError", null, "no such endpoint: " + path);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + server.port() + "/");
    }
}
