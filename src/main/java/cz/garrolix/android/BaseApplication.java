/*
 * Prepares the phone app at start: a debug log tree in debug builds, then the reporting helpers,
 * then the crash handler. CrashHandler stores an uncaught exception's report in shared preferences
 * before trying to send it. A report that misses the server therefore survives to the next start,
 * when onCreate sends it in the background. A successful send clears the stored report and records
 * when it happened, and both paths read the same preference key.
 */
package cz.garrolix.android;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.mobile.core.account.AccountInfo;
import cz.garrolix.android.mobile.core.entity.User;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.RxDefaultErrorHandler;
import cz.garrolix.android.util.SentryUtil;
import cz.garrolix.androidapi.Api;
import dagger.hilt.android.HiltAndroidApp;
import timber.log.Timber;

/**
 * The phone app: builds the Hilt graph, sets up error reporting and installs the crash handler.
 */
@HiltAndroidApp(Application.class)
public class BaseApplication extends Hilt_BaseApplication {

    @Inject
    CrashHandler mCrashHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Timber logs nothing without a planted tree, so release builds print no Timber logs.
        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
        SentryUtil.INSTANCE.set(this);
        RxDefaultErrorHandler.setup();
        // Sends the report kept from an earlier run's crash, if there is one, before this run's
        // handler is installed.
        mCrashHandler.sendPendingReport();
        // Installed last, once injected. It passes each crash on to the handler it was given as
        // defaultUEH.
        Thread.setDefaultUncaughtExceptionHandler(mCrashHandler);
    }

    /**
     * Reports an uncaught exception to the server, then hands it to the handler that was installed
     * before. The report is kept until the server has it, so a report that could not be sent while
     * the app was dying goes at the next start.
     */
    static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private static final String PENDING_REPORT_KEY = "pending_crash_report";
        /**
         * Seconds allowed for the report to go, used both for the sender thread's join and for the
         * server call.
         */
        private static final long SEND_TIMEOUT_S = 3;

        private final Api mApi;
        private final AccountInfo accountInfo;
        private final SharedPreferences mSharedPreferences;
        /**
         * Handler the crash is passed on to after reporting. When it is null, the exception goes
         * no further.
         */
        private final Thread.UncaughtExceptionHandler defaultUEH;
        private final AppVersionUtil mAppVersionUtil;
        private final CollectorPreferences mCollectorPreferences;
        private final TimeInfo timeInfo;

        @Inject
        CrashHandler(Api mApi, AccountInfo accountInfo, SharedPreferences mSharedPreferences,
                     Thread.UncaughtExceptionHandler defaultUEH, AppVersionUtil mAppVersionUtil,
                     CollectorPreferences mCollectorPreferences, TimeInfo timeInfo) {
            this.mApi = mApi;
            this.accountInfo = accountInfo;
            this.mSharedPreferences = mSharedPreferences;
            this.defaultUEH = defaultUEH;
            this.mAppVersionUtil = mAppVersionUtil;
            this.mCollectorPreferences = mCollectorPreferences;
            this.timeInfo = timeInfo;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                // commit writes to disk before returning, unlike apply, so the report is stored
                // even if the process dies during the send.
                mSharedPreferences.edit().putString(PENDING_REPORT_KEY, report(thread, throwable)).commit();
                // The network may not be used on the main thread: the report goes from another one,
                // waited for a short while.
                Thread sender = new Thread(this::sendPendingReportNow, "crash-report");
                sender.start();
                // join returns after at most 3 seconds whether or not the send has finished, so a
                // slow network cannot hold up the dying process.
                sender.join(TimeUnit.SECONDS.toMillis(SEND_TIMEOUT_S));
            } catch (Throwable e) {
                // Any failure while reporting is only logged, so the crash still reaches
                // defaultUEH below.
                Timber.w(e, "crash report failed");
            }
            if (defaultUEH != null) {
                defaultUEH.uncaughtException(thread, throwable);
            }
        }

        /** Sends a report left by an earlier run, in the background. */
        void sendPendingReport() {
            // Only checks for a report; the sending thread reads it itself.
            if (mSharedPreferences.contains(PENDING_REPORT_KEY)) {
                new Thread(this::sendPendingReportNow, "crash-report").start();
            }
        }

        private void sendPendingReportNow() {
            String report = mSharedPreferences.getString(PENDING_REPORT_KEY, null);
            // Nothing to send, for instance when an earlier send already removed it.
            if (report == null) return;
            try {
                // blockingAwait with a timeout returns false when the call has not completed
                // within 3 seconds. The report then stays stored for a later try.
                if (!mApi.sendCrashReport(report).blockingAwait(SEND_TIMEOUT_S, TimeUnit.SECONDS)) {
                    Timber.w("crash report not sent in time");
                    return;
                }
                // Removed only once the server call has completed, so a failed send leaves the
                // report for the next start.
                mSharedPreferences.edit().remove(PENDING_REPORT_KEY).commit();
                mCollectorPreferences.setLastCrashReportMs(timeInfo.getNow().getMillis());
            } catch (RuntimeException e) {
                // blockingAwait rethrows the call's error. Only RuntimeException is caught, and
                // the report is kept.
                Timber.w(e, "crash report not sent");
            }
        }

        private String report(Thread thread, Throwable throwable) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            User user = null;
            try {
                // Without an account, the report still goes out, with an empty device line.
                user = accountInfo.toUser();
            } catch (RuntimeException e) {
                Log.w("CrashHandler", "no account", e);
            }
            // Lines "time:", "version:", "device:" and "thread:" in that order, followed by the
            // full stack trace.
            return "time: " + timeInfo.getNow() + "\nversion: " + mAppVersionUtil.getVersionName()
                    + "\ndevice: " + (user == null ? "" : user.deviceId)
                    + "\nthread: " + thread.getName() + "\n" + trace;
        }
    }
}
