/*
 * Event object that carries one VodEntryFull. The entry is set once in the constructor and
 * returned as the same reference by the getter, and null is not rejected.
 */
package cz.garrolix.android.mobile.vod.event;

import cz.garrolix.android.entities.vod.VodEntryFull;

public class VodEntryLoadedEvent {

    private final VodEntryFull mVodEntryFull;

    public VodEntryLoadedEvent(VodEntryFull vodEntryFull) {
        mVodEntryFull = vodEntryFull;
    }

    public VodEntryFull getVodEntryFull() {
        return mVodEntryFull;
    }
}
