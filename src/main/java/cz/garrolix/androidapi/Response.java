package cz.garrolix.androidapi;

/**
 * Turns the body of a successful reply (status 1) into the value a call emits.
 */
public interface Response<T> {
    T success(String body) throws Exception;
}
