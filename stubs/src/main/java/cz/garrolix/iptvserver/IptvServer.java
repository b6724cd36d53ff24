// A stand-in for the IPTV backend the apps talk to (its API URL cannot be reached here): a small HTTP server
// on the JDK's com.sun.net.httpserver that answers every request of the client library's ApiCalls from data
// built in memory at start (channels with logos and HLS streams, a three-day EPG, VOD, accounts, pairing,
// sessions, PIN lock, recordings and rules), plus the statistics collector the user info points the app at.
// Calls go to {base}api/<name> and {base}vod_api/<name>; replies are {"status":1,...} or {"status":0,"error":code}.
package cz.garrolix.iptvserver;

import static cz.garrolix.iptvserver.Json.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cz.garrolix.iptvserver.Catalog.ApiError;
import cz.garrolix.iptvserver.Catalog.Channel;
import cz.garrolix.iptvserver.Catalog.Device;
import cz.garrolix.iptvserver.Catalog.Pairing;
import cz.garrolix.iptvserver.Catalog.Programme;
import cz.garrolix.iptvserver.Catalog.Record;
import cz.garrolix.iptvserver.Catalog.Session;
import cz.garrolix.iptvserver.Catalog.User;
import cz.garrolix.iptvserver.Catalog.VodEntry;
import cz.garrolix.iptvserver.Catalog.VodEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class IptvServer {
    /** Calls that need no session id. */
    private static final Set<String> OPEN = Set.of("time", "devicelogin", "createpairing", "startpairing", "pairingstate",
            "finishpairing", "registeruser", "deletepairing", "deviceinfo", "resendactivationemail", "changeemail");
    /** The phone app's calls that need no session id. */
    private static final Set<String> PHONE_OPEN = Set.of("registrationproviders", "registeremail", "crashreport", "appversion");
    private static IptvServer instance;

    private final HttpServer http;
    private final Catalog data;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final List<String> collected = new ArrayList<>();
    /** The lowest app version the version check lets run, and the device types it knows. */
    private static final String MIN_APP_VERSION = "2.0";
    private static final Set<String> APP_DEVICE_TYPES = Set.of("androidportable", "androidsmarttv");
    /** The network of each client address: partner (the service's), competitor (another provider's) or other. */
    private final Map<String, String> networks = new ConcurrentHashMap<>(Map.of("127.0.0.1", "partner"));
    private final List<String> crashReports = new ArrayList<>();
    private final PhoneServices phone = new PhoneServices();
    /** Channels whose stream is broken, with the count of its playlist requests since it broke. */
    private final Map<String, Integer> brokenStreams = new ConcurrentHashMap<>();

    private IptvServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        data = new Catalog("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        for (Channel c : data.channels) {
            images.put("logo/" + c.id() + ".png", Media.png(c.name().substring(0, 2).toUpperCase(), 160, 90, false));
            images.put("logo/" + c.id() + "-white.png", Media.png(c.name().substring(0, 2).toUpperCase(), 160, 90, true));
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one); a running one is stopped first. */
    public static synchronized IptvServer start(int port) throws IOException {
        stop();
        instance = new IptvServer(port);
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            ((java.util.concurrent.ExecutorService) instance.http.getExecutor()).shutdownNow();
            instance = null;
        }
    }

    public static synchronized IptvServer get() { return instance; }

    /** http://127.0.0.1:PORT/ */
    public String getBaseUrl() { return data.base; }

    /** Confirms a device pairing (startpairing) by the code the device shows, for a user, as on the web. */
    public boolean confirmPairing(String pin, String login) {
        synchronized (data) { return data.confirmPairing(pin, login); }
    }

    /** Gives a one-time code for finishpairing, as a user would get it on the web. */
    public String createPairingCode(String login) {
        synchronized (data) { return data.pairingCode(login); }
    }

    /** Sets an account status: active, inactive or disabled. */
    public void setUserStatus(String login, String status) {
        synchronized (data) { data.users.get(login).status = status; }
    }

    /** Records for [login] the next coming programme whose title starts with [title], as from its detail: the recording's id. */
    public String record(String login, String title) {
        synchronized (data) { return data.record(data.users.get(login), coming(title), null).id; }
    }

    /** Makes for [login] the rule of the series of the next coming programme whose title starts with [title], as from its detail. */
    public void recordSeries(String login, String title) {
        synchronized (data) { data.createRule(data.users.get(login), coming(title)); }
    }

    /** Prolongs the recording [recordId] of [login], as another of the user's devices would. */
    public void prolong(String login, String recordId) {
        synchronized (data) {
            Record r = data.findRecord(data.users.get(login), recordId);
            r.expires += Catalog.RECORD_DAYS * 86400L;
            r.canProlong = false;
        }
    }

    private Catalog.Programme coming(String title) {
        return data.epg.stream().filter(p -> p.title().startsWith(title) && p.start() > Catalog.now()).findFirst().orElseThrow();
    }

    /** Puts a client address on a network: partner, competitor or other. */
    public void setNetwork(String address, String type) {
        networks.put(address, type);
    }

    /** Breaks the live stream of a channel (its playlists come back as no playlist, as from a failing origin) or mends it. */
    public void breakStream(String channelId, boolean broken) {
        if (broken) brokenStreams.put(channelId, 0);
        else brokenStreams.remove(channelId);
    }

    /** How often the broken stream of a channel was asked for since it broke. */
    public int getBrokenStreamRequests(String channelId) {
        return brokenStreams.getOrDefault(channelId, 0);
    }

    /** Drops a channel's programmes from the EPG. */
    public void removeProgrammes(String channelId) {
        synchronized (data) { data.epg.removeIf(p -> p.ch().id().equals(channelId)); }
    }

    /** The phone app's crash reports, as sent. */
    public List<String> getCrashReports() {
        synchronized (crashReports) { return new ArrayList<>(crashReports); }
    }

    public List<String> getCollected() {
        synchronized (collected) { return new ArrayList<>(collected); }
    }

    /** The app versions reported (reportversion), as sent. */
    public List<String> getReportedVersions() {
        synchronized (data) { return new ArrayList<>(data.reportedVersions); }
    }

    public static void main(String[] args) throws IOException {
        IptvServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.getBaseUrl());
        System.out.println("users: demo/demo (PIN 1234), inactive/inactive, disabled/disabled, basic/basic, full/full");
    }

    /** The language the phone app last set for the sessions of [login]. */
    public String getSessionLanguage(String login) {
        synchronized (data) { return phone.languages.get(login); }
    }

    /** Who activated the voucher [code] (null: nobody yet). */
    public String getVoucherUser(String code) {
        synchronized (data) { return phone.vouchers.get(code).usedBy; }
    }

    /** The push token the device of [login] registered (null: none). */
    public String getPushToken(String login) {
        synchronized (data) { return phone.pushTokens.get(login); }
    }

    /** Whether the device [deviceId] is registered for DRM. */
    public boolean isDrmRegistered(long deviceId) {
        synchronized (data) { return phone.drm.containsKey(deviceId); }
    }

    /** The e-mail address of [login]'s account. */
    public String getEmail(String login) {
        synchronized (data) { return data.users.get(login).email; }
    }

    /** How many activation mails the account of [login] was sent. */
    public int getActivationMails(String login) {
        synchronized (data) { return data.users.get(login).activationMails; }
    }

    /** The titles of the programmes on the recorder of [login]. */
    public List<String> getRecordedTitles(String login) {
        synchronized (data) { return data.users.get(login).records.stream().map(r -> r.p.title()).toList(); }
    }

    /** The titles of the programmes of the channel [channelId] on air between [from] and [to] (epoch seconds), by start. */
    public List<String> getProgrammeTitles(String channelId, long from, long to) {
        synchronized (data) { return data.window(from, to, true, p -> p.ch().id().equals(channelId)).stream().map(Programme::title).toList(); }
    }

    /** The time-shift stream of the programme of the channel [channelId] on air at [time] (epoch seconds), as the API gives it. */
    public String getTimeShiftUrl(String channelId, long time) {
        synchronized (data) { return timeShiftUrl(data.window(time, time + 1, true, p -> p.ch().id().equals(channelId)).get(0)); }
    }

    private String timeShiftUrl(Programme p) {
        return data.base + "media/timeshift/" + p.id() + "/index.m3u8?format=m3u8";
    }

    /** Records the coming programmes of [login], the latest first, as long as each fits: a recorder with no room for the next ones. */
    public void fillRecorder(String login) {
        synchronized (data) {
            User u = data.users.get(login);
            for (int i = data.epg.size() - 1; i >= 0; i--) {
                try {
                    data.record(u, data.epg.get(i), null);
                } catch (ApiError e) {
                    // past programmes, and those that no longer fit
                }
            }
        }
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            try {
                route(ex);
            } catch (ApiError e) {
                send(ex, 404, "text/plain", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e));
            }
        }
    }

    private void route(HttpExchange ex) throws IOException {
        {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (path.equals("collector")) {
                    synchronized (collected) { collected.add(body); }
                    send(ex, 200, "application/json", "{\"status\":1}");
                    return;
                }
                if (ex.getRequestHeaders().getFirst("Content-Type") != null
                        && ex.getRequestHeaders().getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"))
                    q.putAll(query(body));
                else
                    q.put("body", body);
            }
            q.put("clientAddress", ex.getRemoteAddress().getAddress().getHostAddress());
            String[] parts = path.split("/");
            if ((parts[0].equals("api") || parts[0].equals("vod_api")) && parts.length == 2) {
                Object reply;
                try {
                    synchronized (data) { reply = api(parts[1].toLowerCase(), q); }
                } catch (ApiError e) {
                    reply = obj("status", 0, "error", e.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", Json.write(reply));
            } else if (path.equals("collector/received")) {
                List<Json.Raw> l = new ArrayList<>();
                for (String b : getCollected()) l.add(new Json.Raw(b.trim().matches("(?s)^[\\[{].*") ? b : Json.write(b)));
                send(ex, 200, "application/json", Json.write(l));
            } else if (parts[0].equals("admin")) {
                Object r;
                synchronized (data) {
                    r = switch (path) {
                        case "admin/confirmpairing" -> data.confirmPairing(q.get("pin"), q.get("login"));
                        case "admin/pairingcode" -> data.pairingCode(q.get("login"));
                        case "admin/userstatus" -> { data.users.get(q.get("login")).status = q.get("status"); yield true; }
                        default -> null;
                    };
                }
                if (r == null) send(ex, 404, "text/plain", "not found");
                else send(ex, 200, "application/json", Json.write(obj("status", 1, "result", r)));
            } else if (path.startsWith("vod/detail/") && parts.length == 3) {
                // The web shop's page of a VOD entry, signed in by the session id. Buying is a billing
                // service that is not rebuilt: the page offers the entry and sells nothing.
                String page;
                synchronized (data) {
                    Session s = data.sessions.get(q.getOrDefault("PHPSESSID", ""));
                    VodEntry e = data.vod.stream().filter(x -> String.valueOf(x.id()).equals(parts[2])).findFirst().orElse(null);
                    page = s == null || e == null ? null : "<html><body><h1>" + e.name() + "</h1><p>"
                            + (data.accessible(e, data.user(s)) ? "Bought" : "Not for sale here") + "</p></body></html>";
                }
                if (page == null) send(ex, 404, "text/plain", "not found");
                else send(ex, 200, "text/html; charset=utf-8", page);
            } else if (parts[0].equals("media")) {
                media(ex, parts, q);
            } else if (parts[0].equals("timedata") && parts.length == 2 && !path.endsWith(".png")) {
                send(ex, 200, "text/plain", timedata(parts[1]));
            } else if (path.endsWith(".png")) {
                // logos made at start; other pictures (img/KIND-ID.png, timed-data thumbnails beside the calls) on demand
                byte[] png = images.get(path);
                String file = parts[parts.length - 1];
                if (png == null && (parts[0].equals("img") || file.startsWith("thumb-"))) {
                    String key = file.substring(0, file.length() - 4);
                    boolean tall = key.contains("poster");
                    png = Media.png(key.replaceAll("^\\D+-", "#"), tall ? 200 : 320, tall ? 300 : 180, false);
                    images.put(path, png);
                }
                if (png == null) send(ex, 404, "text/plain", "not found");
                else send(ex, 200, "image/png", png);
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            m.merge(k.replace("[]", ""), v, (a, b) -> a + "," + b);
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- streams ----
    private void media(HttpExchange ex, String[] parts, Map<String, String> q) throws IOException {
        // media/live/<channel>/master.m3u8 | media/live/<channel>/<quality>/index.m3u8 | media/<kind>/<id>/index.m3u8 | ... /<n>.ts
        // Time shift and recordings run from the channel's lead before the programme to its tail after it (or now),
        // from the requested position (seconds) on.
        String file = parts[parts.length - 1];
        if (file.endsWith(".ts")) {
            send(ex, 200, "video/mp2t", Media.segment());
            return;
        }
        if (parts.length >= 4 && parts[1].equals("live") && brokenStreams.computeIfPresent(parts[2], (id, n) -> n + 1) != null) {
            send(ex, 200, "application/vnd.apple.mpegurl", "stream unavailable");
            return;
        }
        String playlist = null;
        synchronized (data) {
            if (parts.length >= 4 && parts[1].equals("live")) {
                data.channel(parts[2]);
                playlist = file.equals("master.m3u8") ? Media.master(Catalog.QUALITIES) : Media.media(true, Catalog.now(), 6, 0);
            } else if (parts.length == 4) {
                int seconds = switch (parts[1]) {
                    case "timeshift" -> shifted(data.programme(parts[2]), q);
                    case "record" -> shifted(record(parts[2]), q);
                    case "vod" -> data.vodEvent(parts[2]).duration();
                    default -> -1;
                };
                if (seconds > 0) playlist = Media.media(false, 0, 0, seconds);
            }
        }
        if (playlist == null) send(ex, 404, "text/plain", "not found");
        else send(ex, 200, "application/vnd.apple.mpegurl", playlist);
    }

    private Programme record(String id) {
        for (User u : data.users.values())
            for (Record r : u.records) if (r.id.equals(id)) return r.p;
        throw new ApiError("unknown entry");
    }

    private static int shifted(Programme p, Map<String, String> q) {
        long from = p.start() - Catalog.TS_BEFORE + Long.parseLong(q.getOrDefault("position", "0"));
        return (int) (Math.min(p.end() + Catalog.TS_AFTER, Catalog.now()) - from);
    }

    /** Timed data of an event: a thumbnail every minute; their URLs are relative to the reply's folder. */
    private String timedata(String eventId) {
        Programme p;
        synchronized (data) { p = data.programme(eventId); }
        StringBuilder sb = new StringBuilder("#START:" + p.start() + ":60\n");
        for (long t = 0; t < p.end() - p.start(); t += 60) {
            sb.append("#DATA:").append(t).append(':').append(t + 60).append(":thumbnail\n")
                    .append("URL=\"thumb-").append(p.id()).append('x').append(t / 60).append(".png").append("\",WIDTH=\"320\",HEIGHT=\"180\"\n");
        }
        return sb.toString();
    }

    // ---- API calls ----
    private static String need(Map<String, String> q, String... names) {
        for (String n : names) if (q.get(n) != null) return q.get(n);
        throw new ApiError("missing parameter " + names[0]);
    }

    private static String opt(Map<String, String> q, String def, String... names) {
        for (String n : names) if (q.get(n) != null && !q.get(n).isEmpty()) return q.get(n);
        return def;
    }

    private static boolean flag(Map<String, String> q, boolean def, String name) {
        String v = q.get(name);
        return v == null || v.isEmpty() ? def : v.equals("1") || v.equalsIgnoreCase("true");
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.putAll(obj(kv));
        return m;
    }

    /** A new account for the e-mail, waiting for its activation (one activation mail sent). */
    private User newInactiveUser(String email) {
        User nu = new User();
        nu.login = email;
        nu.email = email;
        nu.password = data.token().substring(0, 8);
        nu.fullName = email.substring(0, email.indexOf('@'));
        nu.status = "inactive";
        nu.id = 1001 + data.users.size();
        nu.activationMails = 1;
        data.users.put(nu.login, nu);
        return nu;
    }

    /** A string or number field of a flat JSON object (the phone's request bodies). */
    private static String jsonField(String json, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-0-9.]+)").matcher(json);
        if (!m.find()) throw new ApiError("missing " + name);
        return m.group(2) != null ? m.group(2).replace("\\\"", "\"") : m.group(1);
    }

    private static Map<String, Object> ok(Map<String, Object> fields) {
        Map<String, Object> m = ok();
        m.putAll(fields);
        return m;
    }

    /** A programme as the phone's content detail reads it: an item, or an episode of a series, with its recording. */
    private Map<String, Object> contentItem(Programme p, User u) {
        Record r = u.records.stream().filter(x -> x.p == p).findFirst().orElse(null);
        return obj("id", String.valueOf(p.id()), "title", p.title(), "view", p.series() == null ? "ITEM" : "EPISODE",
                "channelId", p.ch().id(), "channelTitle", p.ch().name(), "description", p.description(), "start", p.start(), "end", p.end(),
                "poster", obj("url", data.image("poster", p.id())), "backdrop", obj("url", data.image("backdrop", p.id())),
                "availability", contentAvailability(p, u), "showMeta", showMeta(p),
                "recordingMeta", r == null ? null : obj("obsolete_rawID", Long.parseLong(r.id), "obsolete_event", obj("id", String.valueOf(p.id()))));
    }

    /** The series of [p] on its channel, with its seasons. */
    private Map<String, Object> seriesItem(Programme p, User u) {
        if (p.series() == null) throw new ApiError("bad event");
        return obj("id", "series-" + p.id(), "title", p.series(), "view", "SERIES", "channelId", p.ch().id(), "channelTitle", p.ch().name(),
                "description", "A series on " + p.ch().name() + ".", "poster", obj("url", data.image("poster", p.id())),
                "showMeta", obj("shortTitle", p.series(), "year", String.valueOf(p.year()), "genres", List.of(Catalog.GENRES[p.genre()])),
                "subItems", obj("nodes", episodes(p).stream().map(Programme::season).distinct().map(n -> (Object) obj("id", "season-" + p.id() + "-" + n,
                        "title", p.series(), "view", "SERIES", "showMeta", obj("shortTitle", "Season " + n))).toList()));
    }

    private List<Programme> episodes(Programme p) {
        return data.epg.stream().filter(x -> p.series() != null && p.series().equals(x.series()) && x.ch() == p.ch()).toList();
    }

    private static Map<String, Object> showMeta(Programme p) {
        return obj("shortTitle", p.title(), "year", String.valueOf(p.year()), "ratingStars", p.score() / 20.0,
                "duration", p.end() - p.start(), "genres", List.of(Catalog.GENRES[p.genre()]));
    }

    private static Map<String, Object> people(String[] names, long seed, int count) {
        List<Object> nodes = new ArrayList<>();
        for (int i = 0; i < count; i++) nodes.add(obj("title", names[(int) ((seed + i) % names.length)]));
        return obj("nodes", nodes);
    }

    /** Why the user can't watch [p] (null when they can), and whether the recorder takes it. */
    private Map<String, Object> contentAvailability(Programme p, User u) {
        String a = data.availability(p, u);
        return obj("accessProblem", a.equals("none") ? "not available" : null, "pvrAllowed", a.equals("pvrAllowed") || a.equals("pvr"));
    }

    private Object api(String name, Map<String, String> q) {
        Session s = data.sessions.get(q.getOrDefault("PHPSESSID", ""));
        if (s == null && !OPEN.contains(name) && !PHONE_OPEN.contains(name)) throw new ApiError("not logged");
        User u = s == null ? null : data.user(s);
        // An account made inactive or disabled after its login: its session's calls get that state, but userinfo, which tells it.
        if (u != null && !OPEN.contains(name) && !name.equals("userinfo")) Catalog.checkStatus(u);
        switch (name) {
            case "time":
                return ok("time", Catalog.prague(Catalog.now()));
            // ---- accounts and pairing ----
            case "devicelogin": {
                Device d = data.device(need(q, "deviceId"), need(q, "password"));
                return ok("PHPSESSID", data.login(d, opt(q, "", "deviceType")).id);
            }
            case "createpairing": {
                User user = data.account(need(q, "login"), need(q, "password"));
                if ("disabled".equals(user.status)) throw new ApiError("disabled");
                Device d = data.newDevice(user.login, opt(q, "device", "type") + " " + opt(q, "", "serial"));
                return ok("deviceId", String.valueOf(d.id()), "password", d.password());
            }
            case "startpairing": {
                Pairing p = new Pairing();
                p.deviceId = String.valueOf(data.newDevice("", "").id());
                data.devices.remove(Long.parseLong(p.deviceId));
                p.password = data.token();
                p.pin = data.digits(6);
                p.label = opt(q, "device", "productName") + " " + opt(q, "", "serial");
                p.expires = Catalog.now() + 600;
                data.pairings.put(p.deviceId, p);
                return ok("deviceId", p.deviceId, "password", p.password, "pairingPin", p.pin, "expires", Catalog.prague(p.expires));
            }
            case "pairingstate": {
                Pairing p = data.pairings.get(need(q, "deviceId"));
                if (p == null || !p.password.equals(q.get("password"))) return ok("state", "notFound");
                return ok("state", data.pairingState(p), "expires", Catalog.prague(p.expires));
            }
            case "finishpairing": {
                String code = need(q, "pin");
                String login = data.pairingCodes.remove(code);
                Long expiry = data.pairingCodeExpiry.remove(code);
                if (login == null || expiry < Catalog.now()) throw new ApiError("bad pin");
                Catalog.checkStatus(data.users.get(login));
                Device d = data.newDevice(login, opt(q, "", "manufacturer") + " " + opt(q, "", "serial"));
                return ok("deviceId", String.valueOf(d.id()), "password", d.password(), "userLogin", login);
            }
            case "deletepairing": {
                Device d = data.device(need(q, "deviceId"), need(q, "password"));
                data.devices.remove(d.id());
                data.sessions.values().removeIf(x -> x.deviceId == d.id());
                return ok();
            }
            case "deviceinfo":
                return ok("registration", obj("allowed", 1, "enabled", 1, "url", data.base + "register", "qr", data.base + "register"), "device", obj("name", opt(q, "", "deviceName"), "serial", opt(q, "", "serialNumber")));
            case "registeruser": {
                User nu = newInactiveUser(data.newEmail(need(q, "email"), null));
                Device d = data.newDevice(nu.login, opt(q, "", "productName") + " " + opt(q, "", "serial"));
                return ok("user", obj("activationEmailSent", true, "active", 0,
                                "activeTo", obj("time", Catalog.prague(Catalog.now() + 30 * 86400L), "zone", Catalog.PRAGUE.getId())),
                        "device", obj("id", String.valueOf(d.id()), "password", d.password()));
            }
            case "resendactivationemail": {
                User x = data.owner(need(q, "login"), need(q, "password"), null);
                if ("active".equals(x.status)) throw new ApiError("not allowed");
                x.activationMails++;
                return ok();
            }
            case "changeemail": {
                // account credentials (oldEmail, password) or, as the TV app sends them, its device's (id, password)
                User x;
                try {
                    x = data.owner(need(q, "oldEmail"), need(q, "password"), u);
                } catch (ApiError e) {
                    x = data.owner(q.get("password"), q.get("oldEmail"), u);
                }
                x.email = data.newEmail(need(q, "newEmail"), x);
                if (!"active".equals(x.status)) x.activationMails++;
                return ok();
            }
            // ---- the phone app's registration by e-mail, and its crash reports ----
            case "registrationproviders":
                return ok("data", List.of(obj("id", 1, "name", "e-mail")));
            case "registeremail": {
                String body = need(q, "body");
                if (!"1".equals(jsonField(body, "provider"))) throw new ApiError("bad provider");
                String email = newInactiveUser(data.newEmail(jsonField(body, "email"), null)).email;
                return ok("message", "An activation e-mail was sent to " + email + ".");
            }
            case "crashreport":
                synchronized (crashReports) { crashReports.add(need(q, "body")); }
                return ok();
            case "userinfo":
                return ok(data.userInfo(s));
            case "reportversion":
                data.reportedVersions.add(opt(q, "", "version"));
                return ok();
            // ---- channels and EPG ----
            case "playlist": {
                Set<String> only = Set.of(Catalog.list(q.get("channels")));
                String group = opt(q, null, "group");
                List<Object> l = new ArrayList<>();
                for (Channel c : data.channels)
                    if ((c.tv() || flag(q, true, "radio") && u.services.contains("radio")) && (only.isEmpty() || only.contains(c.id())) && (group == null || group.equals(c.group())))
                        l.add(data.channelJson(c, s, opt(q, null, "quality")));
                return ok("channels", l);
            }
            case "categorylist":
                return ok("categories", List.of(obj("id", "box-homescreen", "title", "Home"), obj("id", "box-movies", "title", "Movies")));
            case "streamqualities": {
                List<Object> l = new ArrayList<>();
                for (String[] x : Catalog.QUALITIES) l.add(obj("id", x[0], "name", x[1], "allowed", x[4]));
                return ok("qualities", l);
            }
            case "epgwindow": {
                long start = Catalog.parseTime(opt(q, String.valueOf(Catalog.now()), "start"));
                long end = start + Long.parseLong(opt(q, "180", "duration")) * 60;
                Set<String> chs = Set.of(Catalog.list(q.get("channels")));
                Set<String> genres = Set.of(Catalog.list(q.get("genres")));
                Map<String, List<Object>> m = new LinkedHashMap<>();
                for (Channel c : data.channels) if (chs.isEmpty() || chs.contains(c.id())) m.put(c.id(), new ArrayList<>());
                for (Programme p : data.window(start, end, flag(q, true, "saveOverflow"),
                        p -> m.containsKey(p.ch().id()) && (genres.isEmpty() || genres.contains(String.valueOf(p.genre())))))
                    m.get(p.ch().id()).add(data.programmeJson(p, u));
                return ok("channels", m);
            }
            case "channelprogramswindow": {
                Channel c = data.channel(need(q, "channelId"));
                long start = Catalog.parseTime(need(q, "start"));
                long end = start + Long.parseLong(opt(q, "180", "range")) * 60;
                return ok("channels", Map.of(c.id(), data.window(start, end, true, p -> p.ch() == c).stream().map(p -> data.programmeJson(p, u)).toList()));
            }
            case "epgevent":
            case "fullepgevent":
                return ok("event", data.programmeJson(data.programme(need(q, "eventId")), u));
            case "adjacentprogram": {
                Programme p = data.programme(need(q, "eventId"));
                boolean next = flag(q, true, "next");
                Programme adj = data.epg.stream().filter(o -> o.ch() == p.ch() && (next ? o.start() == p.end() : o.end() == p.start()))
                        .findFirst().orElse(null);
                return ok("event", adj == null ? null : data.programmeJson(adj, u));
            }
            case "searchepg": {
                String query = need(q, "query", "q");
                if (query.trim().length() < 2) throw new ApiError("bad params");
                return ok("events", data.search(query, flag(q, true, "title"), flag(q, true, "description"), flag(q, true, "series"),
                        flag(q, true, "past"), flag(q, true, "future")).stream().map(p -> data.programmeJson(p, u)).toList());
            }
            case "timeshift": {
                Programme p = data.programme(need(q, "eventId"));
                // ended programmes within the time-shift days, and the running one (from its start)
                if (p.start() > Catalog.now() || "none".equals(data.availability(p, null))) throw new ApiError("no timeshift");
                if (data.locked(p.ch(), s)) throw new ApiError("no pin");
                return ok(data.timeShiftJson(p, timeShiftUrl(p), s));
            }
            case "recordtimeshift": {
                Record r = data.findRecord(u, need(q, "recordId"));
                if (r.p.start() > Catalog.now()) throw new ApiError("bad record");
                return ok(data.timeShiftJson(r.p, data.base + "media/record/" + r.id + "/index.m3u8?format=m3u8", s));
            }
            // ---- PIN ----
            case "pinlock":
                s.unlocked = u.unlocked = false;
                return ok("channels", pinChannels(s));
            case "pinunlock":
                if (!u.pin.equals(need(q, "pin"))) throw new ApiError("bad pin");
                s.unlocked = true;
                u.unlocked = flag(q, false, "permanent");
                return ok("channels", pinChannels(s));
            // ---- recordings ----
            case "pvr": {
                int used = data.recordedSeconds(u);
                String ruleId = opt(q, null, "ruleId"), ch = opt(q, null, "channelId");
                List<Object> rules = u.rules.stream().map(r -> (Object) obj("id", String.valueOf(r.id()), "name", r.name(), "type", "series",
                        "beginning", Catalog.minutes(r.beginning()), "created", Catalog.minutes(r.created()), "disabled", "0",
                        "channel", r.channelId())).toList();
                return ok("summary", obj("availableDuration", u.pvrCapacity, "recordedDuration", used,
                                "freeDuration", u.pvrCapacity - used),
                        "records", data.ruleRecords(u, s, r -> (ruleId == null || ruleId.equals(r.ruleId)) && (ch == null || ch.equals(r.p.ch().id()))),
                        "rules", rules);
            }
            case "recordeventandgetid":
            case "recordevent":
                return ok("recordId", data.record(u, data.programme(need(q, "eventId")), null).id);
            case "recordeventandgetepisodes": {
                Record r = data.record(u, data.programme(need(q, "eventId")), null);
                return ok("recordId", r.id, "ruleRecords", data.ruleRecords(u, s, x -> x == r || r.p.series() != null && r.p.series().equals(x.p.series())));
            }
            case "createrule":
                return ok("ruleId", data.createRule(u, data.programme(need(q, "eventId"))).id());
            case "createruleandgetepisodes": {
                String id = String.valueOf(data.createRule(u, data.programme(need(q, "eventId"))).id());
                return ok("ruleId", Integer.parseInt(id), "ruleRecords", data.ruleRecords(u, s, x -> id.equals(x.ruleId)));
            }
            case "deleterule": {
                String id = need(q, "ruleId");
                if (!u.rules.removeIf(r -> String.valueOf(r.id()).equals(id))) throw new ApiError("bad rule");
                if (flag(q, false, "deleteRecordings")) u.records.removeIf(r -> id.equals(r.ruleId));
                else u.records.stream().filter(r -> id.equals(r.ruleId)).forEach(r -> r.ruleId = null);
                return ok();
            }
            case "deleterecord":
            case "deleterecords": {
                List<Record> rs = Arrays.stream(Catalog.list(need(q, "recordIds", "recordId"))).map(id -> data.findRecord(u, id)).toList();
                u.records.removeAll(rs);
                return ok();
            }
            case "prolongrecord":
            case "prolongrecords": {
                List<Record> rs = Arrays.stream(Catalog.list(need(q, "recordIds", "recordId"))).map(id -> data.findRecord(u, id)).toList();
                if (rs.stream().anyMatch(r -> !r.canProlong)) throw new ApiError("over limit");
                rs.forEach(r -> { r.expires += Catalog.RECORD_DAYS * 86400L; r.canProlong = false; });
                return ok();
            }
            // ---- recommendations ----
            case "recommendation": {
                // the best scored programmes still in time shift: all of them in the category, per genre in subcategories
                Set<String> detail = Set.of(Catalog.list(q.get("detail")));
                int count = Integer.parseInt(opt(q, "-1", "eventCount"));
                String category = need(q, "category");
                List<Object> days = new ArrayList<>();
                for (int d = 0; d < 2; d++) {
                    long from = java.time.LocalDate.now().minusDays(d).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
                    days.add(data.recommendationInfo(category + "-day" + d, d == 0 ? "Today" : "Yesterday", 0,
                            p -> p.start() >= from && p.start() < from + 86400, u, s, detail, count));
                }
                return ok("recommendation", obj("info", data.recommendationInfo(category, "Recommended", 0, p -> true, u, s, detail, count),
                        "subcategories", detail.contains("subcategories") ? Arrays.stream(new int[]{1, 3, 4, 7}).mapToObj(g ->
                                data.recommendationInfo(category + "-" + g, Catalog.GENRES[g], g, p -> true, u, s, detail, count)).toList() : null,
                        "days", detail.contains("days") ? days : null));
            }
            case "contenthome": {
                List<Object> chs = data.channels.stream().filter(Channel::tv).limit(4).map(c -> (Object) obj("id", c.id())).toList();
                return ok("channels", chs);
            }
            // ---- VOD ----
            case "vodcategories":
                return ok("categories", data.vodCategoriesJson());
            case "vodentries": {
                String filter = opt(q, null, "name");
                String cat = opt(q, null, "categoryId", "category");
                if (filter != null || cat == null) {
                    String f = filter == null ? "" : Catalog.fold(filter);
                    return ok("entries", data.vod.stream().filter(e -> Catalog.fold(e.name()).contains(f)).map(e -> data.vodEntryJson(e, u)).toList());
                }
                Map<String, Object> m = new LinkedHashMap<>();
                for (VodEntry e : data.vod) if (String.valueOf(e.category()).equals(cat)) m.put(String.valueOf(e.id()), data.vodEntryJson(e, u));
                return ok("entries", m);
            }
            case "vodentry": {
                String id = need(q, "entryId", "id");
                VodEntry e = data.vod.stream().filter(x -> String.valueOf(x.id()).equals(id)).findFirst()
                        .orElseThrow(() -> new ApiError("unknown entry"));
                return ok("entry", data.vodEntryJson(e, u), "events", e.events().stream().map(data::vodEventJson).toList(),
                        "related", data.vod.stream().filter(x -> x != e && x.category() == e.category()).map(x -> data.vodEntryJson(x, u)).toList(),
                        "categories", data.vodCategoriesJson().stream().filter(c -> String.valueOf(e.category()).equals(((Map<?, ?>) c).get("id"))).toList());
            }
            case "addfavorite":
            case "removefavorite": {
                Long id = Long.valueOf(need(q, "entryId"));
                if (data.vod.stream().noneMatch(x -> x.id() == id)) throw new ApiError("unknown entry");
                if (name.equals("addfavorite")) u.vodFavorites.add(id); else u.vodFavorites.remove(id);
                return ok();
            }
            case "eventstream": {
                String id = need(q, "eventId", "id");
                VodEvent ev = data.vodEvent(id);
                // an entry's own events need access; trailers are free
                for (VodEntry e : data.vod) if (e.events().contains(ev) && !data.accessible(e, u)) throw new ApiError("not purchased");
                String quality = opt(q, null, "quality");
                return ok("event", data.vodEventJson(ev), "stream", obj("drm", 0, "url", data.base + "media/vod/" + ev.id() + "/index.m3u8"
                        + (quality == null ? "" : "?quality=" + quality)));
            }
            // ---- the phone's home: content sections, each paged by offset and limit ----
            case "contentsections":
                return ok("sections", List.of(obj("id", "live", "title", "Live now", "view", "CHANNEL"),
                        obj("id", "movies", "title", "Movies", "view", "ITEM"),
                        obj("id", "recommended", "title", "Recommended", "view", "ITEM"),
                        obj("id", "upcoming", "title", "Coming up", "view", "ITEM"),
                        obj("id", "series", "title", "Series", "view", "ITEM")));
            case "contentsection": {
                List<Object> all = new ArrayList<>();
                long now = Catalog.now();
                switch (need(q, "sectionId")) {
                    case "live" -> {
                        for (Channel c : data.channels) {
                            if (!c.tv()) continue;
                            List<Object> nodes = data.window(now, now + 1, false, p -> p.ch() == c).stream().limit(1)
                                    .map(p -> (Object) obj("id", String.valueOf(p.id()), "title", p.title(), "start", p.start(), "end", p.end())).toList();
                            all.add(obj("id", c.id(), "title", c.name(), "view", "CHANNEL", "poster", obj("url", data.base + "logo/" + c.id() + ".png"),
                                    "events", obj("nodes", nodes)));
                        }
                    }
                    case "recommended" -> data.epg.stream().filter(p -> p.ch().tv() && p.end() <= now && p.end() > now - 86400)
                            .sorted((a, b) -> b.score() - a.score()).limit(12)
                            .forEach(p -> all.add(obj("id", String.valueOf(p.id()), "title", p.title(), "epgTitle", p.title(), "view", "ITEM",
                                    "channelTitle", p.ch().name(), "description", p.description(), "availability", contentAvailability(p, u),
                                    "poster", obj("url", data.image("poster", p.id())))));
                    case "movies" -> data.vod.forEach(e -> all.add(obj("id", "vod-" + e.id(), "title", e.name(), "view", "ITEM",
                            "description", e.description(), "poster", obj("url", data.image("vodposter", e.id())))));
                    // the next programme of each TV channel; the next series of each
                    case "upcoming" -> {
                        List<Programme> next = data.channels.stream().filter(Channel::tv).map(c -> data.epg.stream()
                                .filter(p -> p.ch() == c && p.start() > now).findFirst().orElse(null)).filter(Objects::nonNull).toList();
                        next.forEach(p -> all.add(contentItem(p, u)));
                    }
                    case "series" -> data.channels.stream().filter(Channel::tv).map(c -> data.epg.stream()
                            .filter(p -> p.ch() == c && p.start() > now && p.series() != null).findFirst().orElse(null))
                            .filter(Objects::nonNull).forEach(p -> all.add(seriesItem(p, u)));
                    default -> throw new ApiError("bad section");
                }
                int offset = Integer.parseInt(opt(q, "0", "offset")), limit = Integer.parseInt(opt(q, "10", "limit"));
                int end = Math.min(all.size(), offset + limit);
                return ok("items", offset >= all.size() ? List.of() : all.subList(offset, end), "next", end < all.size() ? end : null);
            }
            // ---- the phone's content detail: a programme or a series (series-<programme>), a season, more info ----
            case "contentdetail": {
                String id = need(q, "id");
                return ok("item", id.startsWith("series-") ? seriesItem(data.programme(id.substring(7)), u) : contentItem(data.programme(id), u));
            }
            case "contentseason": {
                String[] id = need(q, "id").split("-");
                if (id.length != 3 || !id[0].equals("season")) throw new ApiError("bad season");
                Programme p = data.programme(id[1]);
                return ok("item", obj("id", need(q, "id"), "title", p.series(), "view", "SERIES", "showMeta", obj("shortTitle", "Season " + id[2]),
                        "subItems", obj("nodes", episodes(p).stream().filter(x -> String.valueOf(x.season()).equals(id[2]))
                                .map(x -> (Object) contentItem(x, u)).toList())));
            }
            case "contentmoreinfo": {
                String id = need(q, "id");
                Programme p = data.programme(id.startsWith("series-") ? id.substring(7) : id);
                Map<String, Object> meta = new LinkedHashMap<>(showMeta(p));
                meta.put("actors", people(Catalog.ACTORS, p.id(), 3));
                meta.put("directors", people(Catalog.DIRECTORS, p.id(), 1));
                meta.put("origins", people(Catalog.COUNTRIES, p.id(), 1));
                return ok("item", obj("id", id, "title", p.title(), "showMeta", meta));
            }
            // ---- the phone app's oldest screens ----
            case "appversion": {
                if (!APP_DEVICE_TYPES.contains(opt(q, "", "deviceType"))) throw new ApiError("not supported");
                String[] version = opt(q, "", "version").split("\\."), min = MIN_APP_VERSION.split("\\.");
                for (int i = 0; i < min.length; i++) {
                    int v = i < version.length && version[i].matches("\\d+") ? Integer.parseInt(version[i]) : -1;
                    if (v != Integer.parseInt(min[i])) {
                        if (v < Integer.parseInt(min[i])) throw new ApiError("old version");
                        break;
                    }
                }
                String network = networks.getOrDefault(q.get("clientAddress"), "other");
                return ok("network", obj("type", network,
                        "competitorMessage", network.equals("competitor") ? "You are on another provider's network. Sign in with your account to watch." : "",
                        "partnerName", network.equals("partner") ? "Garrolix" : "", "partnerLogo", network.equals("partner") ? data.image("partner", 1) : ""));
            }
            default: {
                Object phoneReply = phone.api(name, q, s, u);
                if (phoneReply == null) throw new ApiError("unknown method");
                return phoneReply;
            }
        }
    }

    private List<Object> pinChannels(Session s) {
        List<Object> l = new ArrayList<>();
        for (Channel c : data.channels) {
            if (!"erotic".equals(c.group())) continue;
            Map<String, Object> j = data.channelJson(c, s, null);
            l.add(obj("id", c.id(), "url", j.get("url"), "locked", j.get("locked"), "logoUrl", j.get("logoUrl"),
                    "whiteLogoUrl", j.get("whiteLogoUrl")));
        }
        return l;
    }
}
