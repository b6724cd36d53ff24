package cz.garrolix.androidtv.util;

import dagger.Reusable;

import java.io.File;

import javax.inject.Inject;

@Reusable
public class FwUpdateChecker {
    /**
     * The check is driven by marker files in this directory. Only their existence is tested, never
     * their contents.
     */
    private static final String UPDATER_PATH = "/data/update/";

    @Inject
    public FwUpdateChecker() {
    }

    /**
     * Forced fw update is active if these conditions are true:
     * - update is available
     * - update is forced
     * - bequiet is false
     * - userreject is false
     *
     * @return true if forced fw update is active, false otherwise
     */
    public boolean isForcedFwWaiting() {
        // All four files are checked on every call with no caching, so the result follows the
        // files as they change.
        boolean updateIsAvailable = checkFile(UPDATER_PATH + "available");
        boolean update = checkFile(UPDATER_PATH + "force");
        boolean beQuiet = checkFile(UPDATER_PATH + "bequiet");
        boolean userReject = checkFile(UPDATER_PATH + "userreject");

        return updateIsAvailable && update && !beQuiet && !userReject;
    }

    private boolean checkFile(String path) {
        return new File(path).exists();
    }
}
