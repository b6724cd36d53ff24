package cz.garrolix.android.fcm;

/**
 * Declares the single hook that injects dependencies into a FirebaseNotificationService.
 */
public interface FirebaseNotificationService_GeneratedInjector {
  void injectFirebaseNotificationService(FirebaseNotificationService firebaseNotificationService);
}
