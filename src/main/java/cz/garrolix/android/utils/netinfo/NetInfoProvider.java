package cz.garrolix.android.utils.netinfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Network conditions the debug screen simulates: mobile data while on another network.
 */
@Singleton
public class NetInfoProvider {

    private boolean onMobileData;

    @Inject
    public NetInfoProvider() {
    }

    public void setOnMobileData(boolean onMobileData) {
        this.onMobileData = onMobileData;
    }

    public boolean isOnMobileData() {
        return onMobileData;
    }
}
