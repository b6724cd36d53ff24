/*
 * Dagger factory for BaseApplication.CrashHandler. get builds a new handler on each call from the
 * UncaughtExceptionHandler its provider supplies and keeps nothing between calls; create wraps a
 * provider, and newInstance builds a handler from one passed in.
 */
package cz.garrolix.androidtv.app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseApplication_CrashHandler_Factory implements Factory<BaseApplication.CrashHandler> {
  private final Provider<Thread.UncaughtExceptionHandler> defaultHandlerProvider;

  public BaseApplication_CrashHandler_Factory(
      Provider<Thread.UncaughtExceptionHandler> defaultHandlerProvider) {
    this.defaultHandlerProvider = defaultHandlerProvider;
  }

  @Override
  public BaseApplication.CrashHandler get() {
    // The provider is asked again on each call.
    return new BaseApplication.CrashHandler(defaultHandlerProvider.get());
  }

  public static BaseApplication_CrashHandler_Factory create(
      Provider<Thread.UncaughtExceptionHandler> defaultHandlerProvider) {
    return new BaseApplication_CrashHandler_Factory(defaultHandlerProvider);
  }

  /**
   * Returns Object: the class is not visible outside this package.
   */
  public static Object newInstance(Thread.UncaughtExceptionHandler defaultHandler) {
    return new BaseApplication.CrashHandler(defaultHandler);
  }
}
