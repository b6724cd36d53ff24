/*
 * Dagger factory that creates a PackageUtil around the PackageManager its provider supplies, a new
 * instance on every get call; create wraps a provider in a factory, and newInstance builds from a
 * PackageManager directly.
 */
package cz.garrolix.androidtv.util;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageUtil_Factory implements Factory<PackageUtil> {
  private final Provider<PackageManager> packageManagerProvider;

  public PackageUtil_Factory(Provider<PackageManager> packageManagerProvider) {
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public PackageUtil get() {
    return new PackageUtil(packageManagerProvider.get());
  }

  public static PackageUtil_Factory create(Provider<PackageManager> packageManagerProvider) {
    return new PackageUtil_Factory(packageManagerProvider);
  }

  public static PackageUtil newInstance(PackageManager packageManager) {
    return new PackageUtil(packageManager);
  }
}
