/*
 * Stand-in for the company's web API (not the app's code). The real API cannot be had, so the
 * tests and the start run this small HTTP server on loopback instead. This class is the HTTP
 * plumbing: routes, lenient form decoding, the PHPSESSID cookie and JSON out. Company holds the
 * data and the rules, Views turns them into the JSON the app parses.
 */
package no.zentevik.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** Every route of the main API sits under this path (ApiRequests.API_ENDPOINT). */
    static final String PREFIX = "/webapi/public/webapi/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer mHttp;
    private final ExecutorService mPool;
    private final String mBaseUrl;
    private final Company mCompany;

    private StandInServer(HttpServer http, ExecutorService pool, String baseUrl) {
        mHttp = http;
        mPool = pool;
        mBaseUrl = baseUrl;
        mCompany = new Company(baseUrl);
    }

    /** Binds host:port, starts serving and returns the running server. */
    public static StandInServer start(String host, int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
            ExecutorService pool = Executors.newCachedThreadPool();
            StandInServer server = new StandInServer(http, pool,
                    "http://" + host + (port == 80 ? "" : ":" + port));
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://host" (with ":port" when not 80): the server-list url and the site url. */
    public String baseUrl() {
        return mBaseUrl;
    }

    public void stop() {
        mHttp.stop(0);
        mPool.shutdownNow();
    }

    /** Forgets every session, as a server does when its sessions expire. */
    public void dropSessions() {
        mCompany.dropSessions();
    }

    /** The stored deviation as get-deviation answers it, for tests to read what was saved. */
    public JsonObject deviation(long id) {
        return mCompany.deviation(id).getAsJsonObject();
    }

    /** The stored task as get-action answers it, for tests to read what was saved. */
    public JsonObject task(long id) {
        return mCompany.task(id).getAsJsonObject();
    }

    /** Attaches a file to a deviation or task ("deviation" or "measure"), as add-attachment does; its id. */
    public long addAttachment(String ownerType, long ownerId, byte[] file) {
        return mCompany.addAttachment(ownerType, ownerId, Collections.singletonMap("Filedata",
                Base64.getEncoder().encodeToString(file))).getAsJsonObject().get("id").getAsLong();
    }

    /** The stored attachment as get-attachment answers it, with its file as base64_image. */
    public JsonObject attachment(long id) {
        return mCompany.attachment(id).getAsJsonObject();
    }

    /** Changes a task's label on the server, as another user editing it there would. */
    public void renameTask(long id, String label) {
        synchronized (mCompany) {
            mCompany.findTask(id).label = label;
        }
    }

    /** Moves a task's due date on the server (null: no due date). */
    public void setTaskDueAt(long id, Date dueAt) {
        synchronized (mCompany) {
            mCompany.findTask(id).dueAt = dueAt;
        }
    }

    /** Arguments: host (default 127.0.0.2) and port (default 80). Runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        String host = args.length > 0 ? args[0] : "127.0.0.2";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        System.out.println(start(host, port).baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            body = route(exchange);
        } catch (Company.Refusal r) {
            status = r.status;
            body = error(r.code, r.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error("server_error", String.valueOf(e));
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        byte[] raw = readAll(exchange.getRequestBody());
        if (method.equals("GET") && path.equals("/servers.json")) {
            JsonArray servers = new JsonArray();
            servers.add(Views.obj("name", "Stand-in", "url", mBaseUrl, "apikey", Company.API_KEY));
            return servers;
        }
        if (!path.startsWith(PREFIX)) {
            throw new Company.Refusal(404, "not_found", "No such route: " + path);
        }
        String[] seg = path.substring(PREFIX.length()).split("/");
        Map<String, String> query = decode(exchange.getRequestURI().getRawQuery(), false);
        // A form body is parsed whatever Content-Type says (the app sets text/plain on every call).
        Map<String, String> form = decode(new String(raw, StandardCharsets.ISO_8859_1), true);
        List<String> sessionIds = sessionIds(exchange.getRequestHeaders().get("Cookie"));
        String route = method + " " + seg[0];

        switch (route) {
            case "GET get-sites":
                return mCompany.sites();
            case "POST login":
                return mCompany.login(sessionIds, id(seg, 1), form);
            case "GET public":
                if (seg.length == 2 && seg[1].equals("logout")) {
                    return mCompany.logout(sessionIds);
                }
                break;
            default:
        }

        Company.Session s = mCompany.session(sessionIds);
        if (s == null) {
            throw new Company.Refusal(401, "not_logged_in", "Not logged in");
        }
        if (query.containsKey("iid") && !String.valueOf(s.iid).equals(query.get("iid"))) {
            throw new Company.Refusal(404, "unknown_site", "No site " + query.get("iid"));
        }
        switch (route) {
            case "GET get-consequences": return mCompany.consequences();
            case "GET get-places": return mCompany.places();
            case "GET get-areas": return mCompany.areas();
            case "GET get-departments": return mCompany.departments();
            case "GET get-action-categories": return mCompany.categories();
            case "GET get-action-questions": return mCompany.questions();
            case "GET get-deviation-users-responsible": return mCompany.deviationUsers();
            case "GET get-action-users-responsible": return mCompany.actionUsers();
            case "GET get-folders": return mCompany.folders();
            case "GET get-actions-list": return mCompany.tasks();
            case "GET get-action": return mCompany.task(id(seg, 1));
            case "POST save-action": return mCompany.saveTask(s, null, form);
            case "PUT save-action": return mCompany.saveTask(s, id(seg, 1), form);
            case "PUT update-notifications-for-action": return mCompany.taskNotifications(id(seg, 1), form);
            case "PUT send-action-to-acceptance": return mCompany.sendToAcceptance(id(seg, 1), form);
            case "PUT accept-action": return mCompany.accept(s, id(seg, 1), query.get("open_comment"));
            case "PUT send-action-back": return mCompany.sendBack(s, id(seg, 1));
            case "PUT send-action-to-person": return mCompany.sendToPerson(id(seg, 1), form);
            case "PUT send-action-to-verification": return mCompany.sendToVerification(id(seg, 1), form);
            case "PUT complete-action": return mCompany.complete(s, id(seg, 1), form);
            case "GET get-deviations-list": return mCompany.deviations();
            case "GET get-deviation": return mCompany.deviation(id(seg, 1));
            case "POST save-deviation": return mCompany.saveDeviation(s, null, form);
            case "PUT save-deviation": return mCompany.saveDeviation(s, id(seg, 1), form);
            case "PUT update-notifications-for-deviation":
                return mCompany.deviationNotifications(id(seg, 1), form);
            case "PUT send-deviation-to-process": return mCompany.sendToProcess(id(seg, 1), form);
            case "GET get-attachment": return mCompany.attachment(id(seg, 1));
            case "POST add-attachment":
                return mCompany.addAttachment(seg.length > 1 ? seg[1] : null, id(seg, 2), form);
            default:
        }
        throw new Company.Refusal(404, "not_found", "No such route: " + method + " " + path);
    }

    private static Long id(String[] seg, int i) {
        try {
            return Long.valueOf(seg[i]);
        } catch (RuntimeException e) {
            throw new Company.Refusal(404, "not_found", "No such id");
        }
    }

    private static JsonObject error(String code, String message) {
        return Views.obj("code", code, "message", message);
    }

    /** Every PHPSESSID value in the Cookie headers ("PHPSESSID=abc; " as the app sends it). */
    static List<String> sessionIds(List<String> headers) {
        List<String> ids = new ArrayList<>();
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    String p = part.trim();
                    if (p.startsWith("PHPSESSID=") && p.length() > 10) {
                        ids.add(p.substring(10));
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Lenient application/x-www-form-urlencoded decoding: a '%' not followed by two hex digits is
     * kept as it is, and '+' is a space only where plusIsSpace (form bodies, not queries).
     */
    static Map<String, String> decode(String raw, boolean plusIsSpace) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(unescape(key, plusIsSpace), unescape(value, plusIsSpace));
        }
        return map;
    }

    static String unescape(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '+' && plusIsSpace) {
                out.write(' ');
            } else if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0
                    && hex(s.charAt(i + 2)) >= 0) {
                out.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
                i += 2;
            } else {
                // The body was read as ISO-8859-1, so each char here is one raw byte.
                out.write(c <= 0xFF ? c : '?');
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(char c) {
        return Character.digit(c, 16);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream body = in) {
            return body.readAllBytes();
        }
    }
}
