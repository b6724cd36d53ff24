package cz.garrolix.androidapi.model.vod;

/**
 * A VOD event with the stream to play it.
 */
public class VodEventStream {
    private final VodEvent event;
    private final VodStream stream;

    public VodEventStream(VodEvent event, VodStream stream) {
        this.event = event;
        this.stream = stream;
    }

    public VodEvent getEvent() {
        return event;
    }

    public VodStream getStream() {
        return stream;
    }
}
