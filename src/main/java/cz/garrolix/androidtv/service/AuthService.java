/*
 * Wraps the pairing and login calls of ApiCalls for device setup, turning each into a Single that
 * delivers the first item of the API stream or fails if it completes empty. Device identity comes
 * from Build fields with null fallbacks, and most calls are retried through RetryWithDelay.
 * createPairingAndLogin and deviceLogin both build an AccountData from the device id and password
 * plus the login token and store it in mAccountData, which each later call of either overwrites.
 */
package cz.garrolix.androidtv.service;

import android.content.Context;
import android.os.Build;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.DevicePairing;
import cz.garrolix.androidapi.model.PairingState;
import cz.garrolix.androidapi.model.StartPairing;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.wizard.setup.AccountData;

import io.reactivex.Single;

import javax.inject.Inject;

public class AuthService {

    @Inject
    ApiCalls mApi;

    /**
     * Written only by the two login paths; each successful pipeline replaces it with a new
     * AccountData before attaching the token.
     */
    private AccountData mAccountData;

    public AuthService(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    public Single<DevicePairing> registerUser(String email) {
        String productName = Build.PRODUCT != null ? Build.PRODUCT : "";

        String uuid = Build.SERIAL != null ? Build.SERIAL : "";

        // The response is reduced to a new DevicePairing holding its device id and password; this
        // call has no retry, so a single failure ends the Single.
        return mApi.registerUser(email, productName, uuid)
                .map((registerUser) -> new DevicePairing(registerUser.getDevicePairing().getDeviceId(),
                        registerUser.getDevicePairing().getPassword()))
                .firstOrError();
    }

    public Single<StartPairing> startPairing() {
        String productName = getProductName();

        // Falls back to the literal "unknown" here, while the other methods fall back to an empty
        // string when Build.SERIAL is null.
        String uuid = Build.SERIAL != null ? Build.SERIAL : "unknown";

        return mApi.startPairing(productName, uuid)
                .retryWhen(new RetryWithDelay(3, 1000))
                .firstOrError();
    }

    private String getProductName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String product = Build.PRODUCT;

        if (manufacturer == null) {
            manufacturer = "unknown";
        }

        if (model == null) {
            model = "unknown";
        }

        if (product == null) {
            product = "unknown";
        }

        // Joins the three values with colons, e.g. manufacturer "m", model "d" and product "p"
        // give "m:d:p"; any null part becomes "unknown".
        StringBuilder builder = new StringBuilder();
        builder.append(manufacturer);
        builder.append(":");
        builder.append(model);
        builder.append(":");
        builder.append(product);

        return builder.toString();
    }

    public Single<DevicePairing> createPairing(String user, String pass) {
        String uuid = Build.SERIAL != null ? Build.SERIAL : "";

        return mApi.createPairingAtv(user, pass, "androidsmarttv", uuid)
                .retryWhen(new RetryWithDelay(3, 1000))
                .firstOrError();
    }

    public Single<AccountData> createPairingAndLogin(String user, String pass) {
        String uuid = Build.SERIAL != null ? Build.SERIAL : "";

        // Pairing and login run as one chain: the pairing result feeds deviceLoginAtv, and its
        // token is set on the AccountData stored just before. Because retryWhen sits after both
        // steps, a failure in either one resubscribes from the pairing call.
        return mApi.createPairingAtv(user, pass, "androidsmarttv", uuid)
                .flatMap((devicePairing) -> {
                    String deviceId = devicePairing.getDeviceId();
                    String password = devicePairing.getPassword();

                    mAccountData = new AccountData(deviceId, password);

                    return mApi.deviceLoginAtv(deviceId, password);
                })
                .map((token) -> {
                    mAccountData.setToken(token);

                    return mAccountData;
                })
                .retryWhen(new RetryWithDelay(3, 1000))
                .firstOrError();
    }

    public Single<PairingState> pairingState(String deviceId, String password) {
        return mApi.pairingState(deviceId, password)
                .retryWhen(new RetryWithDelay(3, 1000))
                .firstOrError();
    }

    public Single<AccountData> deviceLogin(String deviceId, String password) {
        // Unlike the other calls, this login has no retry and passes a fixed string literal as its
        // third argument.
        return mApi.deviceLoginAtv(deviceId, password, "1.7.10-androidtv")
                .map((token) -> {
                    mAccountData = new AccountData(deviceId, password);
                    mAccountData.setToken(token);
                    return mAccountData;
                })
                .firstOrError();
    }

    public Single<Boolean> deletePairing(String deviceId, String password) {
        return mApi.deletePairingAtv(deviceId, password)
                .retryWhen(new RetryWithDelay(3, 1000))
                .firstOrError();
    }
}
