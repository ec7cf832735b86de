// Stand-in for the app's REST server (ApiService, LogClickService) and the Slack webhook, on the loopback interface.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RestStandIn {
    static final String AUTH_SCHEME = "Bearer";
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").serializeNulls().create();

    private interface Handler {
        Object run(Req r) throws Exception;
    }

    private record Route(String method, String[] pattern, Handler handler) {
    }

    private record Raw(int status, String type, String body) {
    }

    private final class Req {
        final HttpExchange ex;
        final String[] seg;
        final Map<String, String> query;
        final String body;

        Req(HttpExchange ex, String[] seg, String body) {
            this.ex = ex;
            this.seg = seg;
            this.query = form(ex.getRequestURI().getRawQuery());
            this.body = body;
        }

        int i(int n) {
            return Integer.parseInt(seg[n]);
        }

        long l(int n) {
            return Long.parseLong(seg[n]);
        }

        JsonObject json() {
            JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        long user() throws State.Fail {
            return st.userOf(ex.getRequestHeaders().getFirst("Authorization"));
        }

        long owner(int n) throws State.Fail {
            long u = user();
            if (u != l(n)) throw new State.Fail(401, 401, "Token belongs to another user");
            return u;
        }
    }

    private final HttpServer http;
    private final State st;
    private final List<Route> routes = new ArrayList<>();

    private RestStandIn(HttpServer http, State st) {
        this.http = http;
        this.st = st;
        // ApiService
        on("GET", "config", r -> st.config(baseUrl()));
        on("POST", "devices", r -> st.registerDevice(r.json()));
        on("PUT", "devices/*", r -> st.updateDevice(r.i(1), r.json()));
        on("PUT", "devices/*/sms", r -> st.sendSms(r.i(1), r.json()));
        on("GET", "devices/*/sms/*", r -> st.verifyPhone(r.i(1), r.i(3)));
        on("PUT", "pushNotifications/*/confirmed", r -> {
            st.confirmed.add(r.l(1));
            return new JsonObject();
        });
        on("POST", "users/*/jwt", r -> st.requestJwt(r.l(1), r.json()));
        on("GET", "categories", r -> st.categories(c -> true));
        on("GET", "categories/pricedList", r -> st.categories(c -> c.has("_workTypes") && c.getAsJsonArray("_workTypes").size() > 0));
        on("GET", "categories/*/relatedCategories", r -> st.related(r.seg[1]));
        on("GET", "categories/*/problemTypes", r -> st.problemTypes(r.i(1)));
        on("GET", "workTypes/categories/*", r -> st.priceList(r.i(2)));
        on("GET", "businesses/categories/*/location/*", r -> st.availability(r.i(2), r.seg[4]));
        on("GET", "businesses/categories/*/location/*/page/*", r -> st.businesses(r.i(2), r.seg[4], r.i(6), r.query.get("sortBy")));
        on("GET", "businesses/*/reviews/*", r -> st.reviews(r.l(1), r.i(3)));
        on("GET", "users/*", r -> st.user(r.owner(1)));
        on("POST", "users/*/paymentMethods", r -> st.addCard(r.owner(1), r.json()));
        on("GET", "users/*/paymentMethods", r -> State.o("paymentMethods", st.cards(r.owner(1))));
        on("DELETE", "paymentMethods/*", r -> st.deleteCard(r.user(), r.l(1)));
        on("GET", "users/*/jobs/past", r -> st.jobs(r.owner(1), false));
        on("GET", "users/*/jobs/future", r -> st.jobs(r.owner(1), true));
        on("GET", "jobs/*", r -> st.getJob(r.user(), r.l(1)));
        on("DELETE", "jobs/*", r -> st.cancelJob(r.user(), r.l(1), r.json()));
        on("PUT", "jobs/*/postponeReply", r -> st.postponeReply(r.user(), r.l(1), r.json()));
        on("PUT", "jobs/*/paymentMethods", r -> st.clearJobPayment(r.user(), r.l(1)));
        on("PUT", "jobs/*/proArrivalReply", r -> st.proArrival(r.user(), r.l(1), r.json()));
        on("PUT", "jobs/*/paymentMethod/*", r -> st.jobPayment(r.user(), r.l(1), r.i(3), r.json()));
        on("POST", "users/*/addresses", r -> st.addAddress(r.owner(1), r.json()));
        on("POST", "jobs/*/reviews", r -> st.review(r.user(), r.l(1), r.json()));
        on("POST", "users/*/searchEngines", r -> st.createSearch(r.owner(1), r.json()));
        on("DELETE", "searchEngines/*", r -> st.cancelSearch(r.user(), r.l(1), r.json()));
        on("GET", "searchEngines/*", r -> st.poll(r.user(), r.l(1)));
        on("PUT", "searchEngines/*/businesses/*/winner", r -> st.winner(r.user(), r.l(1), r.l(3)));
        // LogClickService
        on("POST", "app/logcallclick.asp", r -> {
            st.callClicks.add(form(r.body));
            return new JsonObject();
        });
        // Slack webhook (SlackClient and SlackNotifier post to /services/<key> from the host root)
        Handler slack = r -> {
            String payload = form(r.body).get("payload");
            st.slackPosts.add(r.body.startsWith("payload=") && payload != null ? payload : r.body);
            // Any body posted to any path below slack/ or services/ gets 200 and "ok" in this
            // stub, unlike Slack's incoming webhooks, which answer an unknown hook path or a
            // payload that is not valid JSON with an error status.
            return new Raw(200, "text/plain", "ok");
        };
        on("POST", "slack/**", slack);
        on("POST", "services/**", slack);
        // pages linked from the config menu
        on("GET", "pages/*", r -> {
            String html = State.S(st.seed.getAsJsonObject("pages"), r.seg[1]);
            if (html == null) throw new State.Fail(404, State.NOT_FOUND, "No such page");
            return new Raw(200, "text/html; charset=utf-8", html);
        });
    }

    private void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern.split("/"), h));
    }

    private static boolean matches(String[] p, String[] s) {
        boolean tail = p[p.length - 1].equals("**");
        int n = tail ? p.length - 1 : p.length;
        if (tail ? s.length < n : s.length != n) return false;
        for (int i = 0; i < n; i++) if (!p[i].equals("*") && !p[i].equals(s[i])) return false;
        return true;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JsonElement pub(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(RestStandIn::pub);
        if (e.isJsonObject()) {
            e.getAsJsonObject().keySet().removeIf(k -> k.startsWith("_"));
            e.getAsJsonObject().entrySet().forEach(x -> pub(x.getValue()));
        }
        return e;
    }

    private static Raw envelope(int status, JsonElement data, JsonElement error) {
        JsonObject env = new JsonObject();
        env.add("data", data);
        env.add("errorData", error);
        return new Raw(status, "application/json; charset=utf-8", GSON.toJson(env));
    }

    private void handle(HttpExchange ex) throws IOException {
        Raw out;
        try {
            String raw = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String[] seg = raw.split("/");
            for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            Req r = new Req(ex, seg, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Route route = routes.stream().filter(x -> x.method.equals(ex.getRequestMethod()) && matches(x.pattern, seg))
                    .findFirst().orElseThrow(() -> new State.Fail(404, State.NOT_FOUND, "No such endpoint"));
            Object res;
            synchronized (st) {
                res = route.handler.run(r);
                if (!(res instanceof Raw)) res = pub(GSON.toJsonTree(res).deepCopy());
            }
            out = res instanceof Raw x ? x : envelope(200, (JsonElement) res, JsonNull.INSTANCE);
        } catch (State.Fail f) {
            out = envelope(f.status, JsonNull.INSTANCE, State.o("errorCode", f.code, "errorMessage", f.getMessage()));
        } catch (NumberFormatException | JsonParseException | IllegalStateException | ClassCastException e) {
            out = envelope(555, JsonNull.INSTANCE, State.o("errorCode", State.BAD_INPUT, "errorMessage", "Bad request: " + e.getMessage()));
        } catch (Exception e) {
            out = envelope(500, JsonNull.INSTANCE, State.o("errorCode", 500, "errorMessage", String.valueOf(e)));
        }
        byte[] b = out.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
        ex.close();
    }

    public static RestStandIn start(int port) {
        try (InputStream in = RestStandIn.class.getResourceAsStream("/server/seed.json")) {
            String seed = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/seed.json"));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            RestStandIn s = new RestStandIn(http, new State(JsonParser.parseString(seed).getAsJsonObject()));
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException | State.Fail e) {
            throw new IllegalStateException("REST stand-in could not start", e);
        }
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // what tests read: the "received" SMS code, the Slack posts, the call-click log, and state
    public String smsCodeFor(int serialId) {
        synchronized (st) {
            return st.smsCodes.get(serialId);
        }
    }

    public List<String> slackPosts() {
        synchronized (st) {
            return new ArrayList<>(st.slackPosts);
        }
    }

    public List<Map<String, String>> callClicks() {
        synchronized (st) {
            return new ArrayList<>(st.callClicks);
        }
    }

    public Set<Long> confirmedNotifications() {
        synchronized (st) {
            return new LinkedHashSet<>(st.confirmed);
        }
    }

    public JsonObject job(long jobId) {
        synchronized (st) {
            return st.jobs.containsKey(jobId) ? st.jobs.get(jobId).deepCopy() : null;
        }
    }

    /** The search as the server holds it now (one whose time is over has ended). */
    public JsonObject search(long searchId) {
        synchronized (st) {
            if (st.searches.containsKey(searchId)) st.timers(st.searches.get(searchId));
            return st.searches.containsKey(searchId) ? st.searches.get(searchId).deepCopy() : null;
        }
    }

    /** The pro's side, which the app never calls: the pro closes the job at the given price. */
    public void closeJob(long jobId, int price) {
        synchronized (st) {
            JsonObject j = st.jobs.get(jobId);
            j.addProperty("status", State.JOB_DONE);
            j.addProperty("price", price);
            j.addProperty("proCloseTime", State.now());
        }
    }

    /** The server's side, which the app never calls: one offer of the search is put to the customer to approve. */
    public void chooseOffer(long searchId) throws State.Fail {
        synchronized (st) {
            st.chooseOffer(searchId);
        }
    }

    public JsonObject device(int serialId) {
        synchronized (st) {
            return st.devices.containsKey(serialId) ? st.devices.get(serialId).deepCopy() : null;
        }
    }

    /** Sets one entry of the config the server hands out; returns the one replaced, for a test to put back. */
    public JsonElement config(String key, JsonElement value) {
        synchronized (st) {
            JsonElement old = st.seed.getAsJsonObject("config").get(key);
            st.seed.getAsJsonObject("config").add(key, value);
            return old;
        }
    }

    public String tokenFor(long userId) {
        synchronized (st) {
            return st.users.containsKey(userId) ? st.issue(userId) : null;
        }
    }

    public static void main(String[] args) {
        RestStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("REST stand-in at " + s.baseUrl());
    }
}
