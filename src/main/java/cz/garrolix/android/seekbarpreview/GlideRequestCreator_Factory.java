/*
 * Supplies GlideRequestCreator objects to Dagger: get() and newInstance() each build a new one,
 * while create() returns one shared factory instance.
 */
package cz.garrolix.android.seekbarpreview;

import dagger.internal.Factory;

public final class GlideRequestCreator_Factory implements Factory<GlideRequestCreator> {
  private static final GlideRequestCreator_Factory INSTANCE =
      new GlideRequestCreator_Factory();

  @Override
  public GlideRequestCreator get() {
    return new GlideRequestCreator();
  }

  public static GlideRequestCreator_Factory create() {
    return INSTANCE;
  }

  public static GlideRequestCreator newInstance() {
    return new GlideRequestCreator();
  }
}
