package cz.garrolix.androidtv;

/**
 * Presenter lifecycle: unsubscribe stops the tasks that subscribe started.
 */
public interface BasePresenter {

    /**
     * Starts subscribe tasks.
     */
    void subscribe();

    /**
     * Stops subscribe tasks.
     */
    void unsubscribe();
}
