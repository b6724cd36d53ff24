// Part of a stand-in for the IPTV backend (see IptvServer): its in-memory data (channels, EPG, VOD,
// users, devices, pairings, sessions, recordings) and the logic of every API call.
package cz.garrolix.iptvserver;

import static cz.garrolix.iptvserver.Json.obj;

import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class Catalog {
    /** A refused call: the reply is {"status":0,"error":code}. */
    static final class ApiError extends RuntimeException {
        ApiError(String code) { super(code); }
    }

    record Channel(String id, String name, boolean tv, String group, int genre, String[] titles) {}
    record Programme(long id, Channel ch, String title, String description, long start, long end, int genre,
                     String series, int season, int episode, int year, int score) {}
    record VodEvent(int id, String season, String episode, int duration) {}
    record VodEntry(long id, String name, String description, int year, int score, int genre, long category,
                    boolean series, List<VodEvent> events) {}
    static final class User {
        String login, email, password, fullName, pin = "1234", status = "active";
        long id;
        int activationMails;
        boolean unlocked;
        /** The services of the user's packages. */
        java.util.Set<String> services = java.util.Set.of("tv", "radio", "vod", "pvr");
        /** Bought VOD entries: the billing stand-in sells nothing, so only a test adds to it. */
        final java.util.Set<Long> purchases = new java.util.HashSet<>();
        /** The user's favourite VOD entries. */
        final java.util.Set<Long> vodFavorites = new java.util.HashSet<>();
        final List<Record> records = new ArrayList<>();
        final List<Rule> rules = new ArrayList<>();
        /** The recorder's size (seconds). */
        int pvrCapacity = PVR_CAPACITY;
    }
    record Device(long id, String password, String login, String label) {}
    static final class Pairing {
        String deviceId, password, pin, label, login;
        long expires;
    }
    static final class Session {
        String id, login;
        /** The device type the session was opened with (devicelogin's deviceType). */
        String deviceType;
        long deviceId;
        boolean unlocked;
    }
    static final class Record {
        String id, ruleId;
        Programme p;
        long created, expires;
        boolean canProlong = true;
    }
    record Rule(int id, String name, String channelId, long beginning, long created) {}

    static final ZoneId PRAGUE = ZoneId.of("Europe/Prague");
    static final String[] GENRES = {"", "News", "Sport", "Movie", "Series", "Kids", "Music", "Documentary"};
    /** The people and countries of the programmes' more info (the phone's content detail). */
    static final String[] ACTORS = {"Jana Novakova", "Petr Svoboda", "Eva Dvorakova", "Tomas Cerny", "Lucie Prochazkova"};
    static final String[] DIRECTORS = {"Karel Vesely", "Marta Horakova", "Jiri Kral"};
    static final String[] COUNTRIES = {"Czech Republic", "Slovakia", "Poland"};
    /** id, name, bandwidth, resolution, allowed */
    static final String[][] QUALITIES = {{"1", "SD", "800000", "640x360", "1"}, {"2", "HD", "2500000", "1280x720", "1"},
            {"3", "Full HD", "5000000", "1920x1080", "0"}};
    static final int PVR_CAPACITY = 100 * 3600, RECORD_DAYS = 30, TIMESHIFT_DAYS = 7, TS_BEFORE = 300, TS_AFTER = 600;

    final String base;
    final List<Channel> channels = new ArrayList<>();
    final List<Programme> epg = new ArrayList<>();
    final List<VodEntry> vod = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Long, Device> devices = new HashMap<>();
    final Map<String, Pairing> pairings = new HashMap<>();
    final Map<String, String> pairingCodes = new HashMap<>();
    final Map<String, Long> pairingCodeExpiry = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final List<String> reportedVersions = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextDevice = 5001, nextRecord = 1;
    private int nextRule = 1;

    Catalog(String base) {
        this.base = base;
        addChannel("one", "Garrolix One", true, "general", 3, "Morning Show", "Evening Movie", "Family Quiz", "The Lake House");
        addChannel("news", "News 24", true, "news", 1, "Headlines", "World Report", "Business Today", "Weather");
        addChannel("sport", "Sport Plus", true, "sport", 2, "Football Live", "Tennis Highlights", "Sports Desk");
        addChannel("kids", "Kids Club", true, "kids", 5, "Little Explorers", "Cartoon Time", "Animal Friends");
        addChannel("docs", "Discover", true, "docs", 7, "Planet Oceans", "Ancient Cities", "Wild Mountains");
        addChannel("night", "Night TV", true, "erotic", 3, "Late Night Movie", "After Dark");
        addChannel("radio1", "Radio One", false, "radio", 6, "Morning Hits", "Top 20", "Night Jazz");
        addChannel("jazz", "Jazz Radio", false, "radio", 6, "Jazz Classics", "Blue Hour");
        buildEpg();
        buildVod();
        addUser("demo", "demo@example.com", "demo", "Demo User", "active");
        addUser("inactive", "inactive@example.com", "inactive", "Inactive User", "inactive");
        addUser("disabled", "disabled@example.com", "disabled", "Disabled User", "disabled");
        addUser("basic", "basic@example.com", "basic", "Basic User", "active").services = java.util.Set.of("tv", "pvr");
        addUser("full", "full@example.com", "full", "Full Recorder", "active").pvrCapacity = 0;
    }

    private void addChannel(String id, String name, boolean tv, String group, int genre, String... titles) {
        channels.add(new Channel(id, name, tv, group, genre, titles));
    }

    private User addUser(String login, String email, String password, String fullName, String status) {
        User u = new User();
        u.login = login;
        u.email = email;
        u.password = password;
        u.fullName = fullName;
        u.status = status;
        u.id = 1001 + users.size();
        users.put(login, u);
        return u;
    }

    /** Programmes of 30-120 min for every channel from yesterday 00:00 to the day after tomorrow 00:00. */
    private void buildEpg() {
        long from = LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long to = LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long id = 100000;
        int[] lengths = {30, 45, 60, 90, 120};
        for (int c = 0; c < channels.size(); c++) {
            Channel ch = channels.get(c);
            Random r = new Random(c * 7919L);
            Map<String, Integer> episodes = new HashMap<>();
            for (long t = from; t < to; ) {
                String title = ch.titles[r.nextInt(ch.titles.length)];
                long end = Math.min(to, t + lengths[r.nextInt(lengths.length)] * 60L);
                boolean series = (title.hashCode() & 1) == 0;
                int ep = series ? episodes.merge(title, 1, Integer::sum) : 0;
                String desc = (series ? "Episode " + ep + " of " + title : title) + " on " + ch.name + ". "
                        + GENRES[ch.genre] + " programme.";
                epg.add(new Programme(id++, ch, series ? title + " (" + ep + ")" : title, desc, t, end, ch.genre,
                        series ? title : null, series ? 1 : 0, ep, 2000 + r.nextInt(25), 50 + r.nextInt(50)));
                t = end;
            }
        }
    }

    private void buildVod() {
        String[][] movies = {{"Silent River", "A quiet town and a loud secret."}, {"Red Horizon", "Pilots on their last flight."},
                {"Glass Garden", "A botanist finds a door in the greenhouse."}, {"Deep Blue Atlas", "Mapping the ocean floor."},
                {"Mountain Ghosts", "Legends of the high passes."}};
        for (int i = 0; i < movies.length; i++) {
            boolean doc = i >= 3;
            vod.add(new VodEntry(700 + i, movies[i][0], movies[i][1], 2010 + i, 60 + i * 7, doc ? 7 : 3, doc ? 3 : 1, false,
                    List.of(new VodEvent(9000 + i * 10, null, null, 5400 + i * 600))));
        }
        String[] shows = {"Harbour Lights", "Code Nine"};
        for (int i = 0; i < shows.length; i++) {
            List<VodEvent> evs = new ArrayList<>();
            for (int s = 1; s <= 2; s++)
                for (int e = 1; e <= 3; e++) evs.add(new VodEvent(9500 + i * 100 + s * 10 + e, "Season " + s, "Episode " + e, 2700));
            vod.add(new VodEntry(800 + i, shows[i], "A drama series: " + shows[i] + ".", 2018 + i, 75 + i * 10, 4, 2, true, evs));
        }
    }

    // ---- time ----
    static long now() { return System.currentTimeMillis() / 1000; }

    static String fmt(long sec, String pattern, ZoneId zone) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(sec).atZone(zone));
    }

    static String minutes(long sec) { return fmt(sec, "yyyy-MM-dd HH:mm", ZoneId.systemDefault()); }

    static String prague(long sec) { return fmt(sec, "yyyy-MM-dd HH:mm:ss", PRAGUE); }

    /** Epoch seconds/millis, ISO-8601 with offset, or "yyyy-MM-dd HH:mm[:ss]" / "yyyy-MM-dd" in local time. */
    static long parseTime(String s) {
        s = s.trim();
        if (s.matches("\\d+")) {
            long v = Long.parseLong(s);
            return v > 100_000_000_000L ? v / 1000 : v;
        }
        try {
            return OffsetDateTime.parse(s).toEpochSecond();
        } catch (RuntimeException ignored) {
        }
        String t = s.replace('T', ' ');
        if (t.length() == 10) t += " 00:00";
        if (t.length() == 16) t += ":00";
        if (t.length() > 19) t = t.substring(0, 19);
        return LocalDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    // ---- lookups ----
    Channel channel(String id) {
        return channels.stream().filter(c -> c.id.equals(id)).findFirst().orElseThrow(() -> new ApiError("bad channel"));
    }

    Programme programme(String id) {
        long v;
        try {
            v = Long.parseLong(id.trim());
        } catch (RuntimeException e) {
            throw new ApiError("bad event");
        }
        return epg.stream().filter(p -> p.id == v).findFirst().orElseThrow(() -> new ApiError("bad event"));
    }

    User user(Session s) { return users.get(s.login); }

    boolean locked(Channel c, Session s) { return "erotic".equals(c.group) && (s == null || !s.unlocked && !user(s).unlocked); }

    String token() { return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE); }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- JSON of the data ----
    String liveUrl(Channel c, String quality) {
        boolean allowed = Arrays.stream(QUALITIES).anyMatch(x -> x[0].equals(quality) && x[4].equals("1"));
        return base + "media/live/" + c.id + "/" + (allowed ? quality + "/index.m3u8" : "master.m3u8");
    }

    String image(String kind, Object id) { return base + "img/" + kind + "-" + id + ".png"; }

    String availability(Programme p, User u) {
        if (u != null && u.records.stream().anyMatch(r -> r.p == p)) return "pvr";
        if (p.end > now()) return "pvrAllowed";
        return p.end > now() - TIMESHIFT_DAYS * 86400L ? "timeshift" : "none";
    }

    Map<String, Object> channelJson(Channel c, Session s, String quality) {
        boolean locked = locked(c, s);
        return obj("id", c.id, "name", c.name, "type", c.tv ? "tv" : "radio", "url", liveUrl(c, quality),
                "streamType", "hls", "logoUrl", base + "logo/" + c.id + ".png", "whiteLogoUrl", base + "logo/" + c.id + "-white.png",
                "locked", locked ? "pin" : "none", "parentLocked", "erotic".equals(c.group), "timeshiftBeforeEvent", TS_BEFORE,
                "timeshiftAfterEvent", TS_AFTER, "timeshiftDuration", TIMESHIFT_DAYS * 86400, "drm", 0, "audio", "cze,eng",
                "availability", "timeshift", "group", c.group);
    }

    Map<String, Object> genreJson(int g) { return obj("id", g, "name", GENRES[g]); }

    Map<String, Object> programmeJson(Programme p, User u) {
        String recordId = u == null ? null : u.records.stream().filter(r -> r.p == p).map(r -> r.id).findFirst().orElse(null);
        String rule = u == null || p.series == null ? null : u.rules.stream()
                .filter(r -> r.name.equals(p.series) && r.channelId.equals(p.ch.id)).map(r -> String.valueOf(r.id)).findFirst().orElse(null);
        return obj("eventId", p.id, "channelId", p.ch.id, "title", p.title, "startTime", minutes(p.start), "endTime", minutes(p.end),
                "availableTo", minutes(p.end + TIMESHIFT_DAYS * 86400L), "duration", (p.end - p.start) / 60, "availability", availability(p, u),
                "description", p.description, "mdbTitleId", p.series == null ? null : (long) Math.abs(p.series.hashCode()),
                "rule", rule, "poster", image("poster", p.id), "backdrop", image("backdrop", p.id), "recordId", recordId,
                "score", p.score / 10.0, "scorePercent", p.score, "genres", List.of(genreJson(p.genre)),
                "seriesTitle", p.series, "year", p.year, "episode", p.series == null ? null : p.episode,
                "season", p.series == null ? null : p.season);
    }

    Map<String, Object> recordJson(Record r, Session s) {
        Programme p = r.p;
        return obj("id", r.id, "startTime", minutes(p.start), "duration", p.end - p.start, "expires",
                fmt(r.expires, "yyyy-MM-dd", ZoneId.systemDefault()), "created", minutes(r.created), "ruleId", r.ruleId,
                "enabled", "1", "timedataUrl", base + "timedata/" + p.id, "canProlong", r.canProlong ? "1" : "0",
                "title", p.title, "eventDuration", p.end - p.start, "channel", p.ch.id, "event", programmeJson(p, user(s)),
                "channelName", p.ch.name, "drm", "0", "seriesTitle", p.series, "channelLocked", locked(p.ch, s) ? "pin" : "none",
                "url", base + "media/record/" + r.id + "/index.m3u8");
    }

    Map<String, Object> timeShiftJson(Programme p, String url, Session s) {
        return obj("url", url, "startTime", fmt(p.start, "yyyy-MM-dd HH:mm:ss", ZoneId.systemDefault()), "duration", p.end - p.start,
                "timedataUrl", base + "timedata/" + p.id, "event", programmeJson(p, user(s)), "drm", 0);
    }

    /** Paid VOD entries (the documentaries): accessible once bought; the others come with the VOD service. */
    static boolean paid(VodEntry e) { return e.category == 3; }

    boolean accessible(VodEntry e, User u) {
        return u != null && u.services.contains("vod") && (!paid(e) || u.purchases.contains(e.id));
    }

    Map<String, Object> vodEntryJson(VodEntry e, User u) {
        return obj("id", e.id, "name", e.name, "description", e.description, "poster", image("vodposter", e.id),
                "backdrop", image("vodbackdrop", e.id), "genres", List.of(genreJson(e.genre)), "score", e.score / 10.0,
                "year", e.year, "type", e.series ? "series" : "movie", "accessible", accessible(e, u),
                "trailerEvent", e.series ? null : e.events.get(0).id + 1, "creators", obj("actor", List.of(obj("name", "Ann Novak"),
                        obj("name", "Petr Dvorak")), "director", List.of(obj("name", "Eva Svoboda")), "screenwriter", List.of(), "music", List.of()),
                "order", List.of(paid(e) ? obj("catalogName", GENRES[e.genre], "price", obj("price", VOD_PRICE[0], "vatPercent",
                        Integer.parseInt(VOD_PRICE[1]), "currency", VOD_PRICE[2]), "subscription", VOD_PRICE[3]) : obj("catalogName", GENRES[e.genre])));
    }

    /** What a paid entry costs in the shop: price, VAT %, currency, and how long it stays bought. */
    static final String[] VOD_PRICE = {"99", "21", "CZK", "30d"};

    Map<String, Object> vodEventJson(VodEvent e) {
        return obj("id", e.id, "season", e.season, "episode", e.episode, "audio", "cze,eng", "duration", e.duration,
                "aspectRatio", "16:9", "type", "video");
    }

    /** A VOD event by id: an entry's event, or a movie's 90 s trailer (event id + 1). */
    VodEvent vodEvent(String id) {
        for (VodEntry e : vod)
            for (VodEvent ev : e.events) {
                if (String.valueOf(ev.id).equals(id)) return ev;
                if (!e.series && String.valueOf(ev.id + 1).equals(id)) return new VodEvent(ev.id + 1, null, null, 90);
            }
        throw new ApiError("unknown entry");
    }

    static final String[][] VOD_CATEGORIES = {{"1", "Movies"}, {"2", "Series"}, {"3", "Documentaries"}};

    List<Object> vodCategoriesJson() {
        List<Object> l = new ArrayList<>();
        for (String[] c : VOD_CATEGORIES) {
            long id = Long.parseLong(c[0]);
            l.add(obj("id", c[0], "name", c[1], "logo", image("vodcategory", c[0]), "entryCount",
                    vod.stream().filter(e -> e.category == id).count(),
                    "entries", vod.stream().filter(e -> e.category == id).map(e -> e.id).toList()));
        }
        return l;
    }

    // ---- EPG queries ----
    List<Programme> window(long start, long end, boolean overflow, Predicate<Programme> filter) {
        return epg.stream().filter(p -> overflow ? p.end > start && p.start < end : p.start >= start && p.end <= end)
                .filter(filter).toList();
    }

    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    List<Programme> search(String query, boolean title, boolean description, boolean series, boolean past, boolean future) {
        String q = fold(query);
        long now = now();
        return epg.stream().filter(p -> (past || p.end > now) && (future || p.start <= now))
                .filter(p -> title && fold(p.title).contains(q) || description && fold(p.description).contains(q)
                        || series && p.series != null && fold(p.series).contains(q)).limit(100).toList();
    }

    /** A recommendation box: the ten best scored programmes (of a genre, 0 = any) that can still be played from time shift. */
    Map<String, Object> recommendationInfo(String id, String title, int genre, Predicate<Programme> which, User u, Session s,
                                           java.util.Set<String> detail, int count) {
        List<Object> items = epg.stream().filter(p -> (genre == 0 || p.genre == genre) && which.test(p) && !locked(p.ch, s)
                        && "timeshift".equals(availability(p, u)))
                .sorted((a, b) -> b.score - a.score).limit(10).map(p -> {
                    List<Programme> events = java.util.stream.Stream.concat(java.util.stream.Stream.of(p), epg.stream().filter(e -> e != p
                            && p.series != null && p.series.equals(e.series) && e.ch == p.ch && "timeshift".equals(availability(e, u))))
                            .limit(count < 0 ? Long.MAX_VALUE : count).toList();
                    return (Object) obj("title", p.title, "description", p.description, "poster", image("poster", p.id),
                            "backdrop", image("backdrop", p.id), "isSeries", p.series != null,
                            "events", detail.contains("events") ? events.stream().map(e -> obj("eventId", e.id, "channelId", e.ch.id,
                                    "startTime", minutes(e.start), "endTime", minutes(e.end), "availableTo", minutes(e.end + TIMESHIFT_DAYS * 86400L),
                                    "duration", e.end - e.start, "availability", availability(e, u))).toList() : null);
                }).toList();
        return obj("id", id, "title", title, "description", title + " programmes", "items", items);
    }

    // ---- recordings ----
    int recordedSeconds(User u) {
        return u.records.stream().mapToInt(r -> (int) (r.p.end - r.p.start)).sum();
    }

    Record record(User u, Programme p, String ruleId) {
        for (Record r : u.records) if (r.p == p) return r;
        if (!"pvrAllowed".equals(availability(p, u))) throw new ApiError("bad event");
        if (recordedSeconds(u) + (p.end - p.start) > u.pvrCapacity) throw new ApiError("no space");
        Record r = new Record();
        r.id = String.valueOf(nextRecord++);
        r.p = p;
        r.ruleId = ruleId;
        r.created = now();
        r.expires = Math.max(p.end, r.created) + RECORD_DAYS * 86400L;
        u.records.add(r);
        return r;
    }

    Record findRecord(User u, String id) {
        return u.records.stream().filter(r -> r.id.equals(id)).findFirst().orElseThrow(() -> new ApiError("bad record"));
    }

    /** A series rule: records every coming episode of the event's series on its channel. */
    Rule createRule(User u, Programme p) {
        if (p.series == null) throw new ApiError("bad event");
        Rule rule = u.rules.stream().filter(r -> r.name.equals(p.series) && r.channelId.equals(p.ch.id)).findFirst().orElse(null);
        if (rule == null) {
            rule = new Rule(nextRule++, p.series, p.ch.id, p.start, now());
            u.rules.add(rule);
        }
        for (Programme e : epg)
            if (e.ch == p.ch && p.series.equals(e.series) && e.start >= p.start && "pvrAllowed".equals(availability(e, u)))
                record(u, e, String.valueOf(rule.id));
        return rule;
    }

    List<Object> ruleRecords(User u, Session s, Predicate<Record> which) {
        return u.records.stream().filter(which).map(r -> (Object) recordJson(r, s)).toList();
    }

    // ---- accounts ----
    Device newDevice(String login, String label) {
        Device d = new Device(nextDevice++, token(), login, label);
        devices.put(d.id, d);
        return d;
    }

    Device device(String id, String password) {
        Device d = null;
        try {
            d = devices.get(Long.parseLong(id == null ? "" : id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (d == null || !d.password.equals(password)) throw new ApiError("bad login");
        return d;
    }

    static User checkStatus(User u) {
        if (!"active".equals(u.status)) throw new ApiError(u.status);
        return u;
    }

    /** The user of account credentials (login or e-mail, password). */
    User account(String login, String password) {
        return users.values().stream().filter(x -> (x.login.equals(login) || x.email.equalsIgnoreCase(login)) && x.password.equals(password))
                .findFirst().orElseThrow(() -> new ApiError("bad login"));
    }

    /** The user of account credentials or of a device's (id, password); with a session it must be the session's user. */
    User owner(String id, String secret, User sessionUser) {
        User x;
        try {
            x = account(id, secret);
        } catch (ApiError e) {
            x = users.get(device(id, secret).login());
        }
        if (sessionUser != null && x != sessionUser) throw new ApiError("bad login");
        return x;
    }

    /** A valid e-mail no other user has. */
    String newEmail(String email, User self) {
        String e = email.trim();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("invalid email");
        if (users.values().stream().anyMatch(o -> o != self && o.email.equalsIgnoreCase(e))) throw new ApiError("email already used");
        return e;
    }

    Session login(Device d, String deviceType) {
        checkStatus(users.get(d.login));
        Session s = new Session();
        s.id = token();
        s.login = d.login;
        s.deviceType = deviceType;
        s.deviceId = d.id;
        sessions.put(s.id, s);
        return s;
    }

    String pairingState(Pairing p) {
        if (p.login != null) return "paired";
        return p.expires < now() ? "expired" : "waiting";
    }

    /** Confirms a waiting device pairing (startpairing) for a user, as the user would on the web. */
    boolean confirmPairing(String pin, String login) {
        User u = users.get(login);
        for (Pairing p : pairings.values()) {
            if (u != null && p.pin.equals(pin) && "waiting".equals(pairingState(p))) {
                p.login = login;
                devices.put(Long.parseLong(p.deviceId), new Device(Long.parseLong(p.deviceId), p.password, login, p.label));
                return true;
            }
        }
        return false;
    }

    /** A one-time code a user gets on the web to pair a device with (finishpairing). */
    String pairingCode(String login) {
        if (!users.containsKey(login)) throw new ApiError("bad login");
        String code = digits(6);
        pairingCodes.put(code, login);
        pairingCodeExpiry.put(code, now() + 600);
        return code;
    }

    Map<String, Object> userInfo(Session s) {
        User u = user(s);
        Device d = devices.get(s.deviceId);
        return obj("login", u.login, "email", u.email, "fullName", u.fullName, "id", u.id,
                "active", "active".equals(u.status) ? 1 : 0, "accountStatus", u.status,
                "activeTo", obj("time", prague(now() + 365 * 86400L), "zone", PRAGUE.getId()),
                "device", obj("id", s.deviceId, "label", d == null ? "" : d.label),
                "partner", obj("logo", image("partner", "logo"), "appLogo", image("partner", "applogo")),
                "services", obj("vod", service(u, "vod"), "radio", service(u, "radio"), "tv", service(u, "tv"),
                        "pvr", service(u, "pvr"), "collector", obj("enabled", "1", "httpEndpoint", base + "collector",
                                "httpsEndpoint", base + "collector", "app", s.deviceType, "clientId", String.valueOf(u.id),
                                "secret", Integer.toHexString((u.login + "collector").hashCode()))));
    }

    static Map<String, Object> service(User u, String name) { return obj("enabled", u.services.contains(name) ? 1 : 0); }

    static String[] list(String v) {
        if (v == null || v.isBlank()) return new String[0];
        return Arrays.stream(v.replaceAll("[\\[\\]\\s]", "").split(",")).filter(x -> !x.isEmpty()).toArray(String[]::new);
    }
}
