/*
 * Wraps a Config in a Flow tagged "config" and passes it to the injected CollectorApi, either with
 * a CollectorPostCallback or without one, and forwards the API's enabled check to callers.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.CollectorPostCallback;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.flowType.Config;

import javax.inject.Inject;

public class ConfigReporter {
    private CollectorApi collectorApi;

    @Inject
    public ConfigReporter(CollectorApi collectorApi) {
        this.collectorApi = collectorApi;
    }

    /**
     * Sends config to collector
     */
    public void sendToCollector(Config config, CollectorPostCallback callback) {
        Flow flow = new Flow("config", config);
        collectorApi.processMessage(flow, callback);
    }

    /**
     * Builds the same "config" Flow but calls the CollectorApi overload without a callback, so no
     * post result reaches the caller; like the other overload, it does not check
     * isCollectorEnabled itself.
     */
    public void sendToCollector(Config config) {
        Flow flow = new Flow("config", config);
        collectorApi.processMessage(flow);
    }

    public boolean isCollectorEnabled() {
        return collectorApi.isCollectorEnabled();
    }

    /**
     * Specifies source of config.
     */
    public enum Source {
        AUTO, MANUAL, REMOTE
    }
}
