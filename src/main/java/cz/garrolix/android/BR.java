package cz.garrolix.android;

/**
 * The data-binding variable ids of the phone app. Its layouts declare no variables, so only
 * {@code _all} (any change of an observed binding) is here.
 */
public class BR {
  public static final int _all = 0;
}
