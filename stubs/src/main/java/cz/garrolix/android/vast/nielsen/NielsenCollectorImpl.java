package cz.garrolix.android.vast.nielsen;

import javax.inject.Inject;

/**
 * Stand-in (see NielsenCollector): the measurement service is not rebuilt, so this collector
 * reports nothing either.
 */
public class NielsenCollectorImpl implements NielsenCollector {

    @Inject
    public NielsenCollectorImpl() {
    }
}
