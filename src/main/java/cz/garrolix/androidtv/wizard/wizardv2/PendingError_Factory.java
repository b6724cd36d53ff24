/*
 * Supplies PendingError objects for Dagger. get and newInstance both build a new PendingError on
 * every call, while create always returns the one shared factory.
 */
package cz.garrolix.androidtv.wizard.wizardv2;

import dagger.internal.Factory;

public final class PendingError_Factory implements Factory<PendingError> {
  /**
   * The factory keeps no state, so a single instance can serve every request.
   */
  private static final PendingError_Factory INSTANCE = new PendingError_Factory();

  @Override
  public PendingError get() {
    return new PendingError();
  }

  public static PendingError_Factory create() {
    return INSTANCE;
  }

  public static PendingError newInstance() {
    return new PendingError();
  }
}
