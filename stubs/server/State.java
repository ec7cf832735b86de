// Stand-in for the app's REST server: the in-memory state and rules behind RestStandIn, seeded from server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class State {
    static final int PAGE = 3, OFFER_POLL = 2;
    static final int NOT_FOUND = 1, BAD_INPUT = 2, WRONG_CODE = 3, NOT_ALLOWED = 4;
    /** Job statuses as the app's model.Job reads them: 2, 3, 6 and 9 are its cancelled states (cancelled by you, by
     * the pro, by support, no pro found), any other past status is a finished job. The stand-in's own: 1 upcoming. */
    static final int JOB_UPCOMING = 1, JOB_CANCELLED_BY_YOU = 2, JOB_DONE = 4;
    static final Set<Integer> JOB_CANCELLED = Set.of(2, 3, 6, 9);
    /** Search statuses (the app reads none): searching, offers in, booked, cancelled, its time over. */
    static final int SEARCHING = 1, OFFERED = 2, BOOKED = 3, CANCELLED = 4, ENDED = 5;
    private static final Map<String, String> SORT = Map.of("availability", "isOpen", "seniorityInPro", "yearsInBusiness",
            "punctuality", "punctualityRank", "professionalism", "professionalismRank", "fairPrice", "fairPriceRank",
            "reviewsNumber", "reviewsNumber", "weightedRank", "_weightedRank");

    static final class Fail extends Exception {
        final int status, code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    final JsonObject seed;
    final List<JsonObject> categories = new ArrayList<>(), businesses = new ArrayList<>();
    final Map<Long, JsonObject> users = new LinkedHashMap<>(), jobs = new LinkedHashMap<>(), searches = new LinkedHashMap<>();
    final Map<Integer, JsonObject> devices = new LinkedHashMap<>();
    final Map<Integer, String> smsCodes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final List<String> slackPosts = new ArrayList<>();
    final List<Map<String, String>> callClicks = new ArrayList<>();
    final Set<Long> confirmed = new LinkedHashSet<>();
    private final Random rnd = new SecureRandom();
    private long seq = 10_000;

    State(JsonObject seed) throws Fail {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("categories")) categories.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("businesses")) {
            businesses.add(e.getAsJsonObject());
            rank(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(L(u, "userId"), u);
            if (u.has("_jwt")) tokens.put(S(u, "_jwt"), L(u, "userId"));
        }
        for (JsonElement e : seed.getAsJsonArray("jobs")) {
            JsonObject j = e.getAsJsonObject();
            long uid = L(j, "_userId"), at = now() + L(j, "_inHours") * 3600;
            fillJob(j, business(L(j, "_businessId")));
            j.addProperty("scheduledMeetingTime", at);
            if (I(j, "status") == JOB_DONE) j.addProperty("proCloseTime", at + 7200);
            setCard(j, j.has("_cardId") ? card(uid, L(j, "_cardId")) : null);
            jobs.put(L(j, "jobId"), j);
        }
    }

    // helpers
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], RestStandIn.GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    private static boolean has(JsonObject j, String k) {
        return j != null && j.has(k) && !j.get(k).isJsonNull();
    }

    static String S(JsonObject j, String k) {
        return has(j, k) ? j.get(k).getAsString() : null;
    }

    static long L(JsonObject j, String k) {
        return has(j, k) ? j.get(k).getAsLong() : 0;
    }

    static int I(JsonObject j, String k) {
        return has(j, k) ? j.get(k).getAsInt() : 0;
    }

    static double D(JsonObject j, String k) {
        return !has(j, k) ? 0 : j.get(k).getAsJsonPrimitive().isBoolean() ? (j.get(k).getAsBoolean() ? 1 : 0) : j.get(k).getAsDouble();
    }

    static boolean B(JsonObject j, String k) {
        return has(j, k) && j.get(k).getAsBoolean();
    }

    static JsonArray arr(JsonObject j, String k) {
        if (!has(j, k)) j.add(k, new JsonArray());
        return j.getAsJsonArray(k);
    }

    static List<JsonObject> list(JsonArray a) {
        return a.asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static Fail fail(int code, String message) {
        return new Fail(555, code, message);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    long next() {
        return ++seq;
    }

    private String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", rnd.nextInt(256)));
        return b.toString();
    }

    private static <T> T find(Stream<T> s, Fail f) throws Fail {
        T t = s.findFirst().orElse(null);
        if (t == null) throw f;
        return t;
    }

    // config
    JsonObject config(String base) {
        JsonObject c = seed.getAsJsonObject("config").deepCopy();
        for (JsonObject m : list(arr(c, "menu")))
            if (S(m, "url") != null && S(m, "url").startsWith("/")) m.addProperty("url", base + S(m, "url").substring(1));
        return o("config", c);
    }

    // devices, SMS codes, users and JWTs
    private int upsertDevice(JsonObject req) {
        String aid = S(req, "id");
        JsonObject d = devices.values().stream().filter(x -> aid != null && aid.equals(S(x, "id"))).findFirst().orElse(null);
        if (d == null) devices.put((int) next(), d = o("serialId", seq));
        for (Map.Entry<String, JsonElement> e : req.entrySet()) d.add(e.getKey(), e.getValue());
        return I(d, "serialId");
    }

    JsonObject registerDevice(JsonObject req) {
        return o("deviceId", upsertDevice(req));
    }

    private JsonObject device(int serial) throws Fail {
        JsonObject d = devices.get(serial);
        if (d == null) throw new Fail(455, 455, "Device not found");
        return d;
    }

    JsonObject updateDevice(int serial, JsonObject req) throws Fail {
        JsonObject d = device(serial);
        for (Map.Entry<String, JsonElement> e : req.entrySet()) d.add(e.getKey(), e.getValue());
        return o("deviceId", serial);
    }

    JsonObject sendSms(int serial, JsonObject req) throws Fail {
        JsonObject d = device(serial);
        String phone = S(req, "phoneNumber") == null ? "" : S(req, "phoneNumber").replaceAll("[^0-9]", "");
        if (phone.length() < 9 || phone.length() > 13) throw fail(BAD_INPUT, "Invalid phone number");
        d.addProperty("_phone", phone);
        smsCodes.put(serial, String.valueOf(1000 + rnd.nextInt(9000)));
        return new JsonObject();
    }

    JsonObject verifyPhone(int serial, int code) throws Fail {
        JsonObject d = device(serial);
        String expected = smsCodes.get(serial), phone = S(d, "_phone");
        if (expected == null) throw fail(NOT_ALLOWED, "No SMS code was sent to this device");
        if (Integer.parseInt(expected) != code) throw fail(WRONG_CODE, "Wrong SMS code");
        smsCodes.remove(serial);
        JsonObject u = users.values().stream().filter(x -> phone.equals(S(x, "_phone"))).findFirst().orElse(null);
        if (u == null) users.put(next(), u = o("userId", seq, "_phone", phone, "addresses", new JsonArray(), "_cards", new JsonArray()));
        u.addProperty("activated", true);
        d.addProperty("_userId", L(u, "userId"));
        return o("userId", L(u, "userId"), "jwt", issue(L(u, "userId")), "activated", true);
    }

    String issue(long userId) {
        String t = hex(24);
        tokens.put(t, userId);
        return t;
    }

    long userOf(String authorization) throws Fail {
        String[] p = authorization == null ? new String[0] : authorization.trim().split("\\s+", 2);
        Long u = p.length == 2 && p[0].equals(RestStandIn.AUTH_SCHEME) ? tokens.get(p[1]) : null;
        if (u == null || !users.containsKey(u)) throw new Fail(401, 401, "Unauthorized");
        return u;
    }

    JsonObject requestJwt(long userId, JsonObject req) throws Fail {
        if (!users.containsKey(userId)) throw fail(NOT_FOUND, "Unknown user");
        int serial = upsertDevice(req);
        devices.get(serial).addProperty("_userId", userId);
        return o("jwt", issue(userId), "deviceId", serial);
    }

    JsonObject user(long uid) {
        JsonObject u = users.get(uid);
        List<JsonObject> future = jobsOf(uid, true);
        searches.values().stream().filter(s -> L(s, "_userId") == uid).forEach(this::timers);
        JsonObject search = searches.values().stream()
                .filter(s -> L(s, "_userId") == uid && open(s)).reduce((a, b) -> b).orElse(null);
        JsonObject pay = jobs.values().stream().filter(j -> L(j, "_userId") == uid && I(j, "status") == JOB_DONE
                && I(j, "payType") == 2 && !has(j, "paymentMethod") && !B(j, "_paid")).findFirst().orElse(null);
        return o("addresses", arr(u, "addresses"), "defaultAddress", u.get("defaultAddress"), "futureJobsNum", future.size(),
                "activeSearch", search, "activePaymentJob", pay, "nextJob", future.isEmpty() ? null : future.get(0),
                "activated", B(u, "activated"), "searchBlocked", B(u, "searchBlocked"),
                "profileBlocked", B(u, "profileBlocked"), "testProfile", B(u, "testProfile"));
    }

    JsonObject addAddress(long uid, JsonObject req) throws Fail {
        JsonArray ll = has(req, "latlng") ? req.getAsJsonArray("latlng") : new JsonArray();
        if (S(req, "city") == null || S(req, "street") == null || ll.size() != 2) throw fail(BAD_INPUT, "Incomplete address");
        JsonObject a = o("latlng", o("lat", ll.get(0).getAsDouble(), "lng", ll.get(1).getAsDouble()),
                "city", S(req, "city"), "street", S(req, "street"), "houseNumber", S(req, "houseNumber"));
        arr(users.get(uid), "addresses").add(a);
        users.get(uid).add("defaultAddress", a);
        return new JsonObject();
    }

    // categories, problems, price lists
    JsonObject categories(Predicate<JsonObject> filter) {
        return o("categories", array(categories.stream().filter(filter).collect(Collectors.toList())));
    }

    JsonObject related(String keyword) {
        String k = keyword.trim().toLowerCase();
        return categories(c -> !k.isEmpty() && Stream.of(S(c, "name"), S(c, "appName"), S(c, "singularCategoryName"),
                String.valueOf(c.get("autoCompleteWords"))).anyMatch(t -> t != null && t.toLowerCase().contains(k)));
    }

    JsonObject category(int id) throws Fail {
        return find(categories.stream().filter(c -> I(c, "categoryId") == id), fail(NOT_FOUND, "Unknown category"));
    }

    JsonObject problemTypes(int catId) throws Fail {
        return o("problems", arr(category(catId), "_problems"));
    }

    JsonObject priceList(int catId) throws Fail {
        return o("workTypes", arr(category(catId), "_workTypes"));
    }

    private static JsonObject problem(JsonArray problems, int id) {
        for (JsonObject p : list(problems)) {
            JsonObject f = I(p, "problemId") == id ? p : problem(arr(p, "subProblems"), id);
            if (f != null) return f;
        }
        return null;
    }

    // businesses and reviews
    private static double[] point(String latlng) {
        try {
            String[] p = latlng.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean covers(JsonObject b, double[] p) {
        if (p == null) return true;
        double dLat = Math.toRadians(p[0] - D(b, "_lat")), dLng = Math.toRadians(p[1] - D(b, "_lng")) * Math.cos(Math.toRadians(p[0]));
        return 6371 * Math.hypot(dLat, dLng) <= D(b, "_radiusKm");
    }

    private List<JsonObject> serving(int catId, String latlng) throws Fail {
        category(catId);
        double[] p = point(latlng);
        return businesses.stream().filter(b -> I(b, "categoryId") == catId && covers(b, p)).collect(Collectors.toList());
    }

    JsonObject business(long id) throws Fail {
        return find(businesses.stream().filter(b -> L(b, "businessId") == id), fail(NOT_FOUND, "Unknown business"));
    }

    JsonObject availability(int catId, String latlng) throws Fail {
        List<JsonObject> l = serving(catId, latlng);
        return o("isWeb", !l.isEmpty(), "isOnline", l.stream().anyMatch(b -> B(b, "isOpen")));
    }

    private static List<JsonObject> page(List<JsonObject> l, int page) {
        int from = Math.min(l.size(), (Math.max(page, 1) - 1) * PAGE);
        return l.subList(from, Math.min(l.size(), from + PAGE));
    }

    private static int pages(int n) {
        return Math.max(1, (n + PAGE - 1) / PAGE);
    }

    JsonObject businesses(int catId, String latlng, int page, String sortBy) throws Fail {
        String key = SORT.getOrDefault(sortBy, "_weightedRank");
        List<JsonObject> l = serving(catId, latlng);
        l.sort(Comparator.comparingDouble((JsonObject b) -> D(b, key)).thenComparingDouble(b -> D(b, "averageRank"))
                .thenComparingDouble(b -> D(b, "reviewsNumber")).reversed());
        return o("BusinessesInPage", PAGE, "totalPages", pages(l.size()), "totalBusinessesNum", l.size(),
                "businesses", array(page(l, page)), "pluralCategoryName", S(category(catId), "name"));
    }

    JsonObject reviews(long businessId, int page) throws Fail {
        JsonObject b = business(businessId).deepCopy();
        List<JsonObject> l = list(arr(b, "_reviews"));
        b.add("reviews", o("list", array(page(l, page)), "totalPages", pages(l.size()), "totalReviewsNum", l.size(), "reviewsInPage", PAGE));
        return o("business", b);
    }

    private static void rank(JsonObject b) {
        List<JsonObject> rs = list(arr(b, "_reviews"));
        String[] k = {"totalRank", "punctuality", "professionalism", "fairPrice"};
        double[] avg = new double[4];
        for (int i = 0; i < 4; i++) {
            String key = k[i];
            avg[i] = rs.stream().mapToDouble(r -> D(r, key)).average().orElse(0);
        }
        b.addProperty("reviewsNumber", rs.size());
        b.addProperty("averageRank", Math.round(avg[0] * 10) / 10.0);
        // The app shows these three as percentages.
        b.addProperty("punctualityRank", Math.round(avg[1] * 20));
        b.addProperty("professionalismRank", Math.round(avg[2] * 20));
        b.addProperty("fairPriceRank", Math.round(avg[3] * 20));
        b.addProperty("displayRank", !rs.isEmpty());
        b.addProperty("_weightedRank", (avg[0] * rs.size() + 3 * 2) / (rs.size() + 2));
    }

    // payment methods
    JsonArray cards(long uid) {
        return arr(users.get(uid), "_cards");
    }

    JsonObject card(long uid, long id) throws Fail {
        return find(list(cards(uid)).stream().filter(c -> L(c, "paymentMethodId") == id), fail(NOT_FOUND, "Unknown payment method"));
    }

    JsonObject addCard(long uid, JsonObject req) throws Fail {
        if (S(req, "lastDigits") == null || S(req, "lastDigits").isBlank()) throw fail(BAD_INPUT, "Card digits missing");
        String token = "tok-" + hex(8), brand = S(seed.getAsJsonObject("cardBrands"), String.valueOf(I(req, "cardBrandId")));
        cards(uid).add(o("paymentMethodId", next(), "expMonth", S(req, "expMonth"), "expYear", S(req, "expYear"),
                "lastDigits", S(req, "lastDigits"), "cardBrand", brand == null ? "Card" : brand, "payMeBuyerKey", token,
                "holderName", S(req, "holderName")));
        return o("token", token);
    }

    JsonObject deleteCard(long uid, long id) throws Fail {
        cards(uid).remove(card(uid, id));
        return new JsonObject();
    }

    // jobs
    private void fillJob(JsonObject j, JsonObject b) throws Fail {
        JsonObject c = category(I(b, "categoryId"));
        j.add("business", b.deepCopy());
        j.addProperty("businessName", S(b, "businessName"));
        j.addProperty("proPhoneNumber", S(b, "phoneNumber"));
        j.addProperty("categoryId", I(c, "categoryId"));
        j.addProperty("categoryName", S(c, "singularCategoryName"));
        j.addProperty("categoryNameApp", S(c, "appName"));
        j.add("proWorkTypes", arr(b, "services").deepCopy());
    }

    private static void setCard(JsonObject j, JsonObject card) {
        j.add("paymentMethod", card == null ? JsonNull.INSTANCE : card.deepCopy());
        j.addProperty("lastDigits", S(card, "lastDigits"));
        j.addProperty("token", S(card, "payMeBuyerKey"));
    }

    private List<JsonObject> jobsOf(long uid, boolean future) {
        Comparator<JsonObject> byTime = Comparator.comparingLong(j -> Math.max(L(j, "scheduledMeetingTime"), L(j, "proCloseTime")));
        return jobs.values().stream().filter(j -> L(j, "_userId") == uid && (I(j, "status") == JOB_UPCOMING) == future)
                .sorted(future ? byTime : byTime.reversed()).collect(Collectors.toList());
    }

    JsonObject jobs(long uid, boolean future) {
        return o("jobs", array(jobsOf(uid, future)));
    }

    JsonObject job(long uid, long id) throws Fail {
        JsonObject j = jobs.get(id);
        if (j == null || L(j, "_userId") != uid) throw fail(NOT_FOUND, "Unknown job");
        return j;
    }

    private JsonObject openJob(long uid, long id) throws Fail {
        JsonObject j = job(uid, id);
        if (I(j, "status") == JOB_DONE || JOB_CANCELLED.contains(I(j, "status"))) throw fail(NOT_ALLOWED, "The job is closed");
        return j;
    }

    JsonObject getJob(long uid, long id) throws Fail {
        JsonObject j = job(uid, id);
        return o("business", j.get("business"), "job", j);
    }

    JsonObject cancelJob(long uid, long id, JsonObject req) throws Fail {
        JsonObject j = openJob(uid, id);
        j.addProperty("status", JOB_CANCELLED_BY_YOU);
        j.addProperty("_cancelReason", I(req, "cancelReason"));
        return o("message", "The job was cancelled", "searchEngineActive", false);
    }

    JsonObject postponeReply(long uid, long id, JsonObject req) throws Fail {
        openJob(uid, id).addProperty("_postponeApproved", B(req, "approvePostpone"));
        return new JsonObject();
    }

    JsonObject proArrival(long uid, long id, JsonObject req) throws Fail {
        // The app's model has no "pro arrived" status: the job stays upcoming until the pro closes it.
        openJob(uid, id).addProperty("_proArrived", B(req, "proArrived"));
        return new JsonObject();
    }

    JsonObject jobPayment(long uid, long id, int payType, JsonObject req) throws Fail {
        JsonObject j = job(uid, id);
        if (payType != 1 && payType != 2) throw fail(BAD_INPUT, "Unknown pay type");
        setCard(j, has(req, "paymentMethodId") ? card(uid, L(req, "paymentMethodId")) : null);
        j.addProperty("payType", payType);
        return new JsonObject();
    }

    /** The charge confirmed: the job is paid (and no longer the user's payment job); its card is dropped. */
    JsonObject clearJobPayment(long uid, long id) throws Fail {
        JsonObject j = job(uid, id);
        setCard(j, null);
        j.addProperty("_paid", true);
        return new JsonObject();
    }

    JsonObject review(long uid, long id, JsonObject req) throws Fail {
        JsonObject j = job(uid, id);
        if (JOB_CANCELLED.contains(I(j, "status"))) throw fail(NOT_ALLOWED, "The job was cancelled");
        JsonObject r = o("professionalism", I(req, "professionalism"), "punctuality", I(req, "punctuality"),
                "fairPrice", I(req, "fairPrice"), "totalRank", I(req, "totalRank"), "text", S(req, "text"),
                "name", B(req, "anonymous") ? null : S(req, "name"), "city", S(j.getAsJsonObject("address"), "city"),
                "createTime", now(), "verified", true, "_jobId", id, "_completed", B(req, "completed"));
        j.add("review", r);
        JsonObject b = business(L(j.getAsJsonObject("business"), "businessId"));
        List<JsonObject> rs = list(arr(b, "_reviews"));
        rs.removeIf(x -> L(x, "_jobId") == id);
        rs.add(0, r);
        b.add("_reviews", array(rs));
        rank(b);
        return new JsonObject();
    }

    // searches and offers
    JsonObject createSearch(long uid, JsonObject req) throws Fail {
        if (B(users.get(uid), "searchBlocked")) throw fail(NOT_ALLOWED, "Searching is blocked for this user");
        JsonObject c = category(I(req, "categoryId")), p = problem(arr(c, "_problems"), I(req, "problem"));
        double[] at = point(String.valueOf(S(req, "latlng")));
        String token = S(req, "token");
        JsonObject card = list(cards(uid)).stream().filter(x -> token != null && token.equals(S(x, "payMeBuyerKey"))).findFirst().orElse(null);
        long id = next();
        JsonObject s = o("searchId", id, "status", SEARCHING, "categoryId", I(c, "categoryId"), "categoryAppName", S(c, "appName"),
                "problemId", I(req, "problem"), "userProblem", S(p, "title"),
                "address", o("latlng", at == null ? null : o("lat", at[0], "lng", at[1]), "city", S(req, "city"),
                        "street", S(req, "street"), "houseNumber", S(req, "houseNumber")),
                "comments", S(req, "comments"), "isUrgent", B(req, "isUrgent"), "scheduledMeetingTime", L(req, "scheduledMeetingTime"),
                "scheduledMeetingTimeFormatted", Stream.of(S(req, "dateWhen"), S(req, "hourWhen")).filter(x -> x != null).collect(Collectors.joining(" ")),
                "payType", I(req, "payType"), "paymentMethod", card, "optionalBusinesses", new JsonArray(),
                "_userId", uid, "_latlng", S(req, "latlng"), "_created", now(), "_polls", 0, "_optionalMeetingTime", req.get("optionalMeetingTime"));
        searches.put(id, s);
        timers(s);
        return o("message", "Searching for professionals", "searchEngineId", id, "searchEngine", s);
    }

    JsonObject search(long uid, long id) throws Fail {
        JsonObject s = searches.get(id);
        if (s == null || L(s, "_userId") != uid) throw fail(NOT_FOUND, "Unknown search");
        timers(s);
        return s;
    }

    private static boolean open(JsonObject s) {
        return I(s, "status") == SEARCHING || I(s, "status") == OFFERED;
    }

    /** From the OFFER_POLL-th poll on, one more pro answers on each poll while the search time and its extension last. */
    JsonObject poll(long uid, long id) throws Fail {
        JsonObject s = search(uid, id);
        s.addProperty("_polls", I(s, "_polls") + 1);
        if (I(s, "_polls") >= OFFER_POLL && L(s, "remainingExtendedTime") > 0) answer(s);
        timers(s);
        return o("searchEngine", s);
    }

    /** The best-ranked open pro serving the search that has not answered yet makes an offer (at most three). */
    private void answer(JsonObject s) throws Fail {
        JsonArray a = arr(s, "optionalBusinesses");
        Set<Long> answered = list(a).stream().map(b -> L(b, "businessId")).collect(Collectors.toSet());
        List<JsonObject> l = serving(I(s, "categoryId"), String.valueOf(S(s, "_latlng")));
        l.removeIf(b -> !B(b, "isOpen") || answered.contains(L(b, "businessId")));
        if (l.isEmpty() || a.size() >= 3) return;
        l.sort(Comparator.comparingDouble((JsonObject b) -> D(b, "_weightedRank")).reversed());
        JsonObject c = l.get(0).deepCopy();
        c.addProperty("businessChosenMeetingTime", offerTime(s, a.size()));
        a.add(c);
        if (I(s, "status") == SEARCHING) {
            s.addProperty("status", OFFERED);
            s.addProperty("_offered", now());
        }
    }

    /**
     * The i-th offer's time: the start of one of the day's time slots the search asked for (the slots taken in turn,
     * an hour later on each round, within the slot), on the search's date in this machine's zone, which the app on
     * it shares. An urgent search (no slot) gets a pro within the next hours.
     */
    private long offerTime(JsonObject s, int i) {
        JsonObject want = has(s, "_optionalMeetingTime") ? s.getAsJsonObject("_optionalMeetingTime") : null;
        JsonObject hours = seed.getAsJsonObject("config").getAsJsonObject("workingHoursRanges");
        List<JsonObject> slots = Stream.of("earlyMorning", "morning", "noon", "afternoon", "evening").filter(k -> B(want, k))
                .map(hours::getAsJsonObject).collect(Collectors.toList());
        if (slots.isEmpty()) return now() + 3600L * (i + 1);
        JsonObject slot = slots.get(i % slots.size());
        int hour = Math.min(I(slot, "startTime") + i / slots.size(), I(slot, "endTime") - 1);
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochSecond(L(want, "date")).atZone(zone).toLocalDate().atTime(hour, 0).atZone(zone).toEpochSecond();
    }

    /** The server's side: a search's best offer is put to the customer to approve. */
    void chooseOffer(long id) throws Fail {
        JsonObject s = searches.get(id);
        if (arr(s, "optionalBusinesses").isEmpty()) answer(s);
        s.add("businessApproved", arr(s, "optionalBusinesses").get(0));
    }

    /**
     * The search's clocks: the search time, then its extension (the config's _searchExtension, a server setting the
     * app is not sent), then, once offers are in, the time to choose one. A search whose time with its extension
     * passed with no offer, or whose time to choose passed, ends.
     */
    void timers(JsonObject s) {
        JsonObject cfg = seed.getAsJsonObject("config");
        long total = L(cfg, "searchTime"), end = total + L(cfg, "_searchExtension"), elapsed = now() - L(s, "_created");
        long choose = L(cfg, "searchExpiryToOrder") - (now() - L(s, "_offered"));
        if (I(s, "status") == SEARCHING && elapsed >= end || I(s, "status") == OFFERED && choose <= 0) s.addProperty("status", ENDED);
        s.addProperty("remainingTimeToSearch", open(s) ? Math.max(0, total - elapsed) : 0);
        s.addProperty("remainingExtendedTime", open(s) ? Math.max(0, end - elapsed) : 0);
        s.addProperty("remainingTimeToChoose", I(s, "status") == OFFERED ? choose : 0);
    }

    JsonObject cancelSearch(long uid, long id, JsonObject req) throws Fail {
        JsonObject s = search(uid, id);
        if (!open(s)) throw fail(NOT_ALLOWED, "The search is not active");
        s.addProperty("status", CANCELLED);
        s.addProperty("_cancelReason", I(req, "cancelReason"));
        return new JsonObject();
    }

    JsonObject winner(long uid, long id, long businessId) throws Fail {
        JsonObject s = search(uid, id);
        if (I(s, "status") != OFFERED) throw fail(NOT_ALLOWED, "The search has no open offers");
        JsonObject offer = find(list(arr(s, "optionalBusinesses")).stream().filter(b -> L(b, "businessId") == businessId),
                fail(NOT_FOUND, "This business made no offer"));
        s.addProperty("status", BOOKED);
        s.add("businessApproved", offer);
        // The app opens the booked job under the search's id (a winner answer carries no job id).
        long jid = id;
        JsonObject j = o("jobId", jid, "status", JOB_UPCOMING, "subStatus", 0, "userProblem", S(s, "userProblem"), "address", s.get("address"),
                "isUrgent", B(s, "isUrgent"), "scheduledMeetingTime", L(offer, "businessChosenMeetingTime"),
                "comments", S(s, "comments"), "payType", I(s, "payType"), "installments", 1, "price", 0,
                "_userId", uid, "_searchId", id);
        fillJob(j, offer);
        setCard(j, has(s, "paymentMethod") ? s.getAsJsonObject("paymentMethod") : null);
        jobs.put(jid, j);
        s.addProperty("_jobId", jid);
        return o("jobId", jid);
    }
}
