// Part of the stand-in IPTV backend (see IptvServer): the phone app's vouchers, session language, DRM
// registration and push-message tokens, kept in memory.
package cz.garrolix.iptvserver;

import static cz.garrolix.iptvserver.Json.obj;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cz.garrolix.iptvserver.Catalog.ApiError;
import cz.garrolix.iptvserver.Catalog.Session;
import cz.garrolix.iptvserver.Catalog.User;

final class PhoneServices {
    /** A voucher card: the package it gives for a period ("3m", "1y"), until when it can be used, and who used it. */
    static final class Voucher {
        final String service, period;
        final long validTo;
        String usedBy;

        Voucher(String service, String period, long validTo, String usedBy) {
            this.service = service;
            this.period = period;
            this.validTo = validTo;
            this.usedBy = usedBy;
        }
    }

    final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    /** Login to the language its session was set to. */
    final Map<String, String> languages = new HashMap<>();
    /** Device id to its DRM scheme. */
    final Map<Long, String> drm = new HashMap<>();
    /** Login to the push token of its device. */
    final Map<String, String> pushTokens = new HashMap<>();

    PhoneServices() {
        long now = Catalog.now();
        vouchers.put("TV3M-2026-GOOD", new Voucher("Garrolix TV Plus", "3m", now + 365 * 86400L, null));
        vouchers.put("TV1Y-2026-FULL", new Voucher("Garrolix TV Max", "1y", now + 365 * 86400L, null));
        vouchers.put("TV1M-2026-USED", new Voucher("Garrolix TV Plus", "1m", now + 365 * 86400L, "demo"));
        vouchers.put("TV1M-2020-OLD0", new Voucher("Garrolix TV Plus", "1m", now - 86400L, null));
    }

    /** The reply to the call [name], or null when it isn't one of these. */
    Object api(String name, Map<String, String> q, Session s, User u) {
        switch (name) {
            case "changelanguage":
                languages.put(u.login, q.getOrDefault("lang", ""));
                return ok();
            case "voucherinfo": {
                Voucher v = usable(q.get("code"));
                return ok("voucher", obj("service", v.service, "period", v.period));
            }
            case "activatevoucher":
                usable(q.get("code")).usedBy = u.login;
                return ok();
            case "registerdrm": {
                String scheme = q.get("drm");
                if (!"widevine".equals(scheme)) throw new ApiError("bad drm");
                drm.put(s.deviceId, scheme);
                return ok("drm", obj("drm", scheme, "deviceId", String.valueOf(s.deviceId), "registered", true));
            }
            case "unregisterdrm":
                if (drm.remove(s.deviceId) == null) throw new ApiError("not registered");
                return ok();
            case "registerfcmtoken": {
                String token = q.get("token");
                if (token == null || token.isEmpty()) throw new ApiError("missing token");
                device(q, s);
                pushTokens.put(u.login, token);
                return ok();
            }
            case "unregisterfcmtoken":
                device(q, s);
                pushTokens.remove(u.login);
                return ok();
            default:
                return null;
        }
    }

    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.putAll(obj(kv));
        return m;
    }

    /** The voucher of [code] if it can still be activated; refused as the server does: wrong code, used, expired. */
    private Voucher usable(String code) {
        Voucher v = code == null ? null : vouchers.get(code.trim().toUpperCase());
        if (v == null) throw new ApiError("wrong code");
        if (v.usedBy != null) throw new ApiError("already used");
        if (v.validTo < Catalog.now()) throw new ApiError("expired");
        return v;
    }

    /** The device of the call, which must be the session's own. */
    private static long device(Map<String, String> q, Session s) {
        if (!String.valueOf(s.deviceId).equals(q.get("deviceId"))) throw new ApiError("bad device");
        return s.deviceId;
    }
}
