package cz.garrolix.iptvserver;

import java.lang.reflect.Field;

/** For tests only: what the server's billing stand-in never does, a purchase of a VOD entry. */
public final class TestPurchases {
    public static void buy(IptvServer server, String login, long entryId) throws Exception {
        Field field = IptvServer.class.getDeclaredField("data");
        field.setAccessible(true);
        Catalog data = (Catalog) field.get(server);
        synchronized (data) {
            data.users.get(login).purchases.add(entryId);
        }
    }
}
