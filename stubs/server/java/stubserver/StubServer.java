/*
 * Stand-in for the app's backend: the single endpoint at Constants.BASE_URL (".../api/nh/"), which cannot be had.
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that answers every action of web/Api.kt:
 * form, multipart and URL-query fields in, the JSON keys the app's models read out,
 * with the status each success consumer expects (1; 200 for getcity, getorder, getorderstatus, DeleteProduct,
 * get_product_history_all and updateprofile; 2 for resetPassword; a bare array for getdefaultcategory) and
 * status 0 with a message on failure. State (users, OTP codes, products, orders, category items, uploaded files)
 * is kept in memory, loaded at start from stubs/server/seed.json. Uploaded files are served at GET /files/<name>.
 * Tests start it in their own JVM (StubServer.start(0, seed)); the README command runs main().
 * Order states: orderStatus "0" new, "1" accepted, "2" out for delivery, "5" ready, "4" delivered (history);
 * status "3" rejected.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** category, list action, add action, delete action, id key of the delete, list key of the list answer. */
    private static final String[][] CATEGORIES = {
        {"tution", "gettutions", "addtutions", "deletetutions", "tutionId", "tutionList"},
        {"yoga", "getyoga", "addyoga", "deleteyoga", "yogaId", "yogaList"},
        {"dance", "getdance", "adddance", "deletedance", "danceId", "danceList"},
        {"bakery", "getbakery", "addbakery", "deletebakery", "bakeryId", "bakeryList"},
        {"toys", "gettoys", "addtoys", "deletetoys", "toyId", "toysList"},
        {"flowers", "getflowers", "addflowers", "deleteflowers", "flowerId", "flowersList"},
        {"vegetables", "getvegetables", "addvegetables", "deletevegetables", "vegetableId", "vegetablesList"},
        {"boutique", "getboutique", "addboutique", "deleteboutique", "boutiqueId", "boutiqueList"},
    };
    private static final String[] USER_KEYS = {"id", "name", "profilePic", "service", "storeName", "address1",
        "address", "phone", "country", "deliverycharge", "onlinestatus", "del_type", "purchNag", "email", "city",
        "latitude", "longitude"};
    private static final String[] SIGNUP_KEYS = {"email", "purchNag", "password", "phone", "name", "storeName",
        "address", "address1", "deviceid", "latitude", "longitude", "service", "del_type", "country", "city"};
    private static final String[] ORDER_KEYS = {"orderId", "isPickup", "orderStatus", "status", "delivery_type",
        "orderPrice", "username", "phone", "address", "lat", "longtitde", "appointmentdate", "appointmenttime",
        "est_time"};
    private static final String DELIVERED = "4";

    /** An uploaded (or seeded) file. */
    private static final class Upload {
        final String filename;
        final String type;
        final byte[] data;

        Upload(String filename, String type, byte[] data) {
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    /** A failed request: answered with status 0, the message, and any extra keys the app's model needs. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Object[] extra;

        Fail(String message, Object... extra) {
            super(message);
            this.extra = extra;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Random random = new Random();
    private final JsonObject categories;
    private final JsonObject subcategories;
    private final JsonObject cities;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, List<JsonObject>> items = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private boolean verbose;

    private StubServer(int port, Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8))
            .getAsJsonObject();
        categories = seed.getAsJsonObject("categories");
        subcategories = seed.getAsJsonObject("subcategories");
        cities = seed.getAsJsonObject("cities");
        load(seed, "users", users, "id", "user");
        load(seed, "products", products, "id", "product");
        load(seed, "orders", orders, "orderId", "order");
        for (String[] c : CATEGORIES) {
            items.put(c[0], new ArrayList<JsonObject>());
        }
        if (seed.has("files")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("files").entrySet()) {
                files.put(e.getKey(), new Upload(e.getKey(), null, Base64.getDecoder().decode(e.getValue().getAsString())));
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    private void load(JsonObject seed, String key, List<JsonObject> into, String idKey, String counter) {
        int max = 0;
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                into.add(o);
                try {
                    max = Math.max(max, Integer.parseInt(str(o, idKey)));
                } catch (NumberFormatException ignored) {
                    // a non-numeric seed id does not take part in numbering
                }
            }
        }
        counters.put(counter, max);
    }

    public static StubServer start(int port, Path seedFile) {
        try {
            return new StubServer(port, seedFile);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/nh/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized String lastOtp(String phone) {
        return otps.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer server = start(port, seed);
        server.verbose = true;
        System.out.println("Stub server running at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    /* ---------------------------------------------------------------- HTTP */

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                Upload f;
                synchronized (this) {
                    f = files.get(path.substring("/files/".length()));
                }
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = f.type != null && !f.type.startsWith("multipart/") && !f.type.contains("*") ? f.type
                        : URLConnection.guessContentTypeFromName(f.filename);
                    send(ex, 200, type != null ? type : "application/octet-stream", f.data);
                }
            } else if ((path.endsWith("/api/nh/") || path.endsWith("/api/nh")) && "POST".equals(ex.getRequestMethod())) {
                Map<String, String> p = new HashMap<>();
                Map<String, Upload> up = new HashMap<>();
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] body = readAll(ex.getRequestBody());
                if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
                    parseMultipart(body, ct, p, up);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), p);
                }
                Map<String, String> query = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), query);
                for (Map.Entry<String, String> e : query.entrySet()) {
                    p.putIfAbsent(e.getKey(), e.getValue());
                }
                String json = new Gson().toJson(answer(p, up));
                if (verbose) {
                    System.out.println(p.get("action") + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
                }
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        try {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go into p (UTF-8); parts with a filename and content go into up. */
    private static void parseMultipart(byte[] body, String ct, Map<String, String> p, Map<String, Upload> up) {
        Matcher bm = BOUNDARY.matcher(ct);
        if (!bm.find()) {
            return;
        }
        String delim = "--" + (bm.group(1) != null ? bm.group(1) : bm.group(2));
        String s = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so indexes are byte offsets
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int start = s.indexOf("\r\n", pos) + 2;
            int end = s.indexOf("\r\n" + delim, start);
            int headEnd = s.indexOf("\r\n\r\n", start);
            if (end < 0 || headEnd < 0 || headEnd > end) {
                break;
            }
            String head = new String(s.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String name = null;
            String filename = null;
            String type = null;
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String h = line.substring(0, colon).trim().toLowerCase();
                String v = line.substring(colon + 1).trim();
                if (h.equals("content-disposition")) {
                    Matcher m = NAME.matcher(v.substring(v.indexOf(';') < 0 ? 0 : v.indexOf(';')));
                    name = m.find() ? m.group(1) : null;
                    Matcher fm = FILENAME.matcher(v);
                    filename = fm.find() ? fm.group(1) : null;
                } else if (h.equals("content-type")) {
                    type = v;
                }
            }
            byte[] data = new byte[end - headEnd - 4];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            if (name != null && filename != null) {
                if (data.length > 0) {
                    up.put(name, new Upload(filename, type, data));
                }
            } else if (name != null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    /* ------------------------------------------------------------- actions */

    private synchronized JsonElement answer(Map<String, String> p, Map<String, Upload> up) {
        String action = p.get("action");
        try {
            if (action == null || action.isEmpty()) {
                throw new Fail("action is required");
            }
            for (String[] c : CATEGORIES) {
                if (action.equals(c[1]) || action.equals(c[2]) || action.equals(c[3])) {
                    return category(c, action, p, up);
                }
            }
            return act(action, p, up);
        } catch (Fail f) {
            return json(0, f.getMessage(), f.extra);
        }
    }

    private JsonElement act(String action, Map<String, String> p, Map<String, Upload> up) {
        switch (action) {
            case "sendotp": {
                return json(1, "OTP sent", "otp", Integer.parseInt(newOtp(need(p, "phone"))));
            }
            case "forgetpasswordotp": {
                String phone = p.get("phone");
                if (phone == null || phone.trim().isEmpty()) {
                    throw new Fail("phone is required", "otp", "");
                }
                if (userByPhone(phone) == null) {
                    throw new Fail("This phone number is not registered", "otp", "");
                }
                return json(1, "OTP sent", "otp", newOtp(phone));
            }
            case "resetPassword": {
                String phone = p.get("phone");
                String password = p.get("password");
                if (phone == null || phone.trim().isEmpty() || password == null || password.isEmpty()) {
                    throw new Fail("phone and password are required", "otp", "");
                }
                JsonObject user = userByPhone(phone);
                if (user == null) {
                    throw new Fail("This phone number is not registered", "otp", "");
                }
                user.addProperty("password", password);
                return json(2, "Password changed, please log in", "otp", "");
            }
            case "signup": {
                String phone = need(p, "phone");
                need(p, "password");
                need(p, "name");
                need(p, "storeName");
                String otp = need(p, "otp");
                if (!otp.equals(otps.get(phone))) {
                    throw new Fail("Wrong OTP");
                }
                if (userByPhone(phone) != null) {
                    throw new Fail("This phone number is already registered");
                }
                JsonObject user = new JsonObject();
                user.addProperty("id", next("user"));
                for (String k : SIGNUP_KEYS) {
                    user.addProperty(k, p.containsKey(k) ? p.get(k) : "");
                }
                user.addProperty("profilePic", "");
                user.addProperty("deliverycharge", "0");
                user.addProperty("onlinestatus", "1");
                user.addProperty("doc1", store(up.get("doc1")));
                user.addProperty("doc2", store(up.get("doc2")));
                users.add(user);
                return json(1, "Registered successfully", "user", userJson(user));
            }
            case "login": {
                JsonObject user = userByPhone(need(p, "phone"));
                if (user == null) {
                    throw new Fail("This phone number is not registered");
                }
                if (!need(p, "password").equals(str(user, "password"))) {
                    throw new Fail("Wrong password");
                }
                if (p.containsKey("deviceId")) {
                    user.addProperty("deviceId", p.get("deviceId"));
                }
                return json(1, "Logged in", "user", userJson(user));
            }
            case "getcity": {
                String code = need(p, "country_code");
                if (!cities.has(code)) {
                    throw new Fail("No cities for " + code, "result", new JsonArray());
                }
                return json(200, "", "result", cities.get(code));
            }
            case "getdefaultcategory": {
                String country = p.get("country");
                return country != null && categories.has(country) ? categories.get(country) : new JsonArray();
            }
            case "getsubcategory": {
                String catId = need(p, "cat_id");
                if (!subcategories.has(catId)) {
                    throw new Fail("Unknown category " + catId, "result", new JsonArray());
                }
                return json(1, "", "result", subcategories.get(catId));
            }
            case "getProducts": {
                String userId = user(need(p, "userId"), "productList");
                JsonArray list = new JsonArray();
                for (JsonObject pr : products) {
                    if (userId.equals(str(pr, "userId"))) {
                        list.add(productJson(pr));
                    }
                }
                return json(1, list.size() == 0 ? "No products yet" : "", "productList", list);
            }
            case "DeleteProduct": {
                products.remove(product(need(p, "productId")));
                return json(200, "Product deleted");
            }
            case "addProducts": {
                JsonObject pr = new JsonObject();
                pr.addProperty("userId", user(need(p, "userId")));
                pr.addProperty("name", need(p, "name"));
                pr.addProperty("price", need(p, "price"));
                pr.addProperty("description", opt(p, "description"));
                pr.addProperty("catId", opt(p, "cat_id"));
                pr.addProperty("subcatid", opt(p, "subcatid"));
                pr.addProperty("subcatname", opt(p, "subcatname"));
                pr.addProperty("country", opt(p, "country"));
                pr.addProperty("image", store(up.get("image")));
                pr.addProperty("id", next("product"));
                products.add(pr);
                return json(1, "Product added", "id", str(pr, "id"));
            }
            case "addBulkProducts": {
                JsonArray list;
                try {
                    list = JsonParser.parseString(need(p, "products")).getAsJsonArray();
                } catch (RuntimeException e) {
                    throw new Fail("products must be a JSON array");
                }
                if (list.size() == 0) {
                    throw new Fail("No products to add");
                }
                List<JsonObject> add = new ArrayList<>();
                for (JsonElement e : list) {
                    JsonObject in = e.getAsJsonObject();
                    if (str(in, "name").trim().isEmpty() && str(in, "price").trim().isEmpty()) {
                        throw new Fail("Every product needs a name or a price");
                    }
                    if (userById(str(in, "user_id")) == null) {
                        throw new Fail("Unknown user " + str(in, "user_id"));
                    }
                    JsonObject pr = new JsonObject();
                    pr.addProperty("userId", str(in, "user_id"));
                    pr.addProperty("name", str(in, "name"));
                    pr.addProperty("price", str(in, "price"));
                    pr.addProperty("description", str(in, "description"));
                    pr.addProperty("catId", str(in, "catId"));
                    pr.addProperty("subcatname", str(in, "subcatname"));
                    pr.addProperty("country", str(in, "country"));
                    pr.addProperty("image", "");
                    add.add(pr);
                }
                for (JsonObject pr : add) {
                    pr.addProperty("id", next("product"));
                    products.add(pr);
                }
                return json(1, add.size() == 1 ? "Product added" : add.size() + " products added");
            }
            case "EditProducts": {
                JsonObject pr = product(need(p, "productId"));
                String name = need(p, "name");
                String price = need(p, "price");
                pr.addProperty("name", name);
                pr.addProperty("price", price);
                if (p.containsKey("description")) {
                    pr.addProperty("description", p.get("description"));
                }
                if (up.containsKey("image")) {
                    pr.addProperty("image", store(up.get("image")));
                }
                return json(1, "Product updated");
            }
            case "getorder": {
                JsonObject user = userById(need(p, "userId"));
                if (user == null) {
                    throw new Fail("Unknown user", "nOrder", new JsonArray());
                }
                if (p.containsKey("deviceId")) {
                    user.addProperty("deviceId", p.get("deviceId"));
                }
                return json(200, "", "nOrder", ordersOf(str(user, "id"), false));
            }
            case "get_product_history_all": {
                JsonObject user = userById(need(p, "storeid"));
                if (user == null) {
                    throw new Fail("Unknown store", "orderinfo", new JsonArray());
                }
                return json(200, "", "orderinfo", ordersOf(str(user, "id"), true));
            }
            case "getorderstatus": {
                JsonObject o = order(need(p, "orderId"));
                o.addProperty("orderStatus", need(p, "status"));
                if (p.containsKey("est_time")) {
                    o.addProperty("est_time", p.get("est_time"));
                }
                return json(200, "Order status updated");
            }
            case "rejectorder": {
                JsonObject o = order(need(p, "orderId"));
                o.addProperty("status", p.containsKey("status") && !p.get("status").isEmpty() ? p.get("status") : "3");
                return json(1, "Order rejected");
            }
            case "readyforpickup": {
                JsonObject o = order(need(p, "orderId"));
                o.addProperty("orderStatus", p.containsKey("del_status") && !p.get("del_status").isEmpty() ? p.get("del_status") : "5");
                return json(1, "Order is ready");
            }
            case "update": {
                JsonObject user = userById(need(p, "id"));
                if (user == null) {
                    throw new Fail("Unknown user");
                }
                if (p.containsKey("onlinestatus")) { // shop open/closed (form)
                    String status = need(p, "onlinestatus");
                    user.addProperty("onlinestatus", status);
                    return json(1, "1".equals(status) ? "Shop is open" : "Shop is closed");
                }
                user.addProperty("deliverycharge", need(p, "deliverycharge")); // profile (multipart)
                if (up.containsKey("pic")) {
                    user.addProperty("profilePic", store(up.get("pic")));
                }
                return json(1, "Profile updated", "user", userJson(user));
            }
            case "updateprofile": {
                JsonObject user = userById(need(p, "userId"));
                if (user == null) {
                    throw new Fail("Unknown user");
                }
                for (String k : new String[] {"address", "address1"}) {
                    if (p.containsKey(k)) {
                        user.addProperty(k, p.get(k));
                    }
                }
                for (String k : new String[] {"latitude", "longitude"}) {
                    if (!opt(p, k).isEmpty()) {
                        user.addProperty(k, p.get(k));
                    }
                }
                return json(200, "Address updated", "user", userJson(user));
            }
            default:
                throw new Fail("Unknown action " + action);
        }
    }

    /** List, add or delete of one category's items (tution, yoga, ...), kept per user. */
    private JsonElement category(String[] c, String action, Map<String, String> p, Map<String, Upload> up) {
        List<JsonObject> list = items.get(c[0]);
        if (action.equals(c[1])) {
            String userId = user(need(p, "userId"), c[5]);
            JsonArray out = new JsonArray();
            for (JsonObject it : list) {
                if (userId.equals(str(it, "userId"))) {
                    JsonObject o = it.deepCopy();
                    o.addProperty("image", url(str(it, "image")));
                    out.add(o);
                }
            }
            return json(1, out.size() == 0 ? "Nothing added yet" : "", c[5], out);
        }
        if (action.equals(c[2])) {
            JsonObject it = new JsonObject();
            it.addProperty("userId", user(need(p, "userId")));
            it.addProperty("name", need(p, "name"));
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!e.getKey().equals("action") && !it.has(e.getKey())) {
                    it.addProperty(e.getKey(), e.getValue());
                }
            }
            it.addProperty("image", store(up.get("image")));
            it.addProperty("id", next(c[0]));
            list.add(it);
            return json(1, "Added", "id", str(it, "id"));
        }
        String id = need(p, c[4]);
        for (Iterator<JsonObject> i = list.iterator(); i.hasNext(); ) {
            if (id.equals(str(i.next(), "id"))) {
                i.remove();
                return json(1, "Deleted");
            }
        }
        throw new Fail("No " + c[0] + " item with id " + id);
    }

    /* ------------------------------------------------------------- helpers */

    private String newOtp(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        otps.put(phone, code);
        return code;
    }

    private String next(String counter) {
        int n = counters.containsKey(counter) ? counters.get(counter) + 1 : 1;
        counters.put(counter, n);
        return String.valueOf(n);
    }

    /** Stores an upload under a new name and returns that name ("" when there is none). */
    private String store(Upload u) {
        if (u == null) {
            return "";
        }
        String base = u.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "f" + next("file") + "_" + (base.isEmpty() ? "upload" : base);
        files.put(name, u);
        return name;
    }

    /** URL of a stored file name; "" stays "", absolute URLs stay as they are. */
    private String url(String name) {
        if (name.isEmpty() || name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(key + " is required");
        }
        return v;
    }

    private static String opt(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : users) {
            if (phone.equals(str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userById(String id) {
        for (JsonObject u : users) {
            if (id.equals(str(u, "id"))) {
                return u;
            }
        }
        return null;
    }

    /** Checks that the user exists; returns the id. listKey names an empty list to add to the failure. */
    private String user(String id, String... listKey) {
        if (userById(id) == null) {
            throw listKey.length > 0 ? new Fail("Unknown user " + id, listKey[0], new JsonArray())
                : new Fail("Unknown user " + id);
        }
        return id;
    }

    private JsonObject product(String id) {
        for (JsonObject pr : products) {
            if (id.equals(str(pr, "id"))) {
                return pr;
            }
        }
        throw new Fail("No product with id " + id);
    }

    private JsonObject order(String id) {
        for (JsonObject o : orders) {
            if (id.equals(str(o, "orderId"))) {
                return o;
            }
        }
        throw new Fail("No order with id " + id);
    }

    private JsonObject userJson(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String k : USER_KEYS) {
            o.addProperty(k, k.equals("profilePic") ? url(str(user, k)) : str(user, k));
        }
        return o;
    }

    private JsonObject productJson(JsonObject pr) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "name", "price", "description"}) {
            o.addProperty(k, str(pr, k));
        }
        o.addProperty("image", url(str(pr, "image")));
        return o;
    }

    /** The store's current orders (delivered false) or its delivered ones (true), in the app's keys. */
    private JsonArray ordersOf(String storeId, boolean delivered) {
        JsonArray list = new JsonArray();
        for (JsonObject o : orders) {
            if (storeId.equals(str(o, "storeId")) && delivered == DELIVERED.equals(str(o, "orderStatus"))) {
                JsonObject out = new JsonObject();
                for (String k : ORDER_KEYS) {
                    out.addProperty(k, str(o, k));
                }
                JsonArray prs = new JsonArray();
                if (o.has("products")) {
                    for (JsonElement e : o.getAsJsonArray("products")) {
                        JsonObject in = e.getAsJsonObject();
                        JsonObject pr = new JsonObject();
                        pr.addProperty("productName", str(in, "productName"));
                        pr.addProperty("productPrice", str(in, "productPrice"));
                        pr.addProperty("productImage", url(str(in, "productImage")));
                        prs.add(pr);
                    }
                }
                out.add("products", prs);
                list.add(out);
            }
        }
        return list;
    }

    /** {status, message, key1: value1, ...}; values are JsonElements, Strings or Numbers. */
    private static JsonObject json(int status, String message, Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else {
                o.addProperty((String) kv[i], String.valueOf(v));
            }
        }
        return o;
    }
}
