package cz.garrolix.androidapi.model;

/**
 * Reply to a DRM registration request; its content is not used.
 */
public class RegisterForDrm {
}
