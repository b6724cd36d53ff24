package cz.garrolix.android.utils.web;

import javax.inject.Inject;

/**
 * Writing to the app's support by e-mail. The rate dialog receives it; nothing it does calls it yet.
 */
public class EmailUtil {

    @Inject
    public EmailUtil() {
    }
}
