package cz.garrolix.android.vast.nielsen;

import javax.inject.Inject;

/**
 * Stand-in (see NielsenCollector): the collector that measures nothing.
 */
public class DummyNielsenCollectorImpl implements NielsenCollector {

    @Inject
    public DummyNielsenCollectorImpl() {
    }
}
