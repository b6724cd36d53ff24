/*
 * Supplies RxRoomTransaction objects, building a new one around the AppDatabase from its provider
 * on every get call.
 */
package cz.garrolix.androidtv.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxRoomTransaction_Factory implements Factory<RxRoomTransaction> {
    private final Provider<AppDatabase> dbProvider;

    public RxRoomTransaction_Factory(Provider<AppDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public RxRoomTransaction get() {
        return newInstance(dbProvider.get());
    }

    public static RxRoomTransaction_Factory create(Provider<AppDatabase> dbProvider) {
        return new RxRoomTransaction_Factory(dbProvider);
    }

    /**
     * Static construction path for callers that already hold an AppDatabase and need no provider.
     */
    public static RxRoomTransaction newInstance(AppDatabase db) {
        return new RxRoomTransaction(db);
    }
}
