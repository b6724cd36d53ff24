package cz.garrolix.androidapi.model;

/**
 * Reply to a DRM registration query; its content is not used.
 */
public class DrmRegistration {
}
