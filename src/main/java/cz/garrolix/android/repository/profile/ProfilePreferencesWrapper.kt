package cz.garrolix.android.repository.profile

/**
 * What the app remembers of the user's profile between screens.
 */
interface ProfilePreferencesWrapper {
    var lastProfileId: Long?
    var lastPlayedChannelId: String?
}
