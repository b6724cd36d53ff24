/*
 * Dagger factory that supplies the thread default uncaught-exception handler. It needs no inputs
 * besides the module, and each get() asks the module again through the static provide method.
 */
package cz.garrolix.androidtv.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideUncaughtExceptionHandlerFactory implements Factory<Thread.UncaughtExceptionHandler> {
  private final AndroidModule module;

  public AndroidModule_ProvideUncaughtExceptionHandlerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Thread.UncaughtExceptionHandler get() {
    return provideUncaughtExceptionHandler(module);
  }

  public static AndroidModule_ProvideUncaughtExceptionHandlerFactory create(AndroidModule module) {
    return new AndroidModule_ProvideUncaughtExceptionHandlerFactory(module);
  }

  /**
   * If no default handler is installed, the module returns null and this throws
   * NullPointerException with the message below instead of injecting null.
   */
  public static Thread.UncaughtExceptionHandler provideUncaughtExceptionHandler(
      AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideUncaughtExceptionHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
