/*
 * Adapts a Media3 player for a media session so that session controls act on the app's
 * MediaController, while the wrapped player still supplies everything not overridden. Play, pause
 * and seeks go to the controller; duration, position, seekability and title/artist are read from
 * the controller's current playback, falling back to the wrapped player for duration and position.
 * Available commands are the wrapped player's minus a fixed set of playlist and preparation
 * commands and minus those the current playable forbids. Listeners are also kept here, so
 * refreshMetadata can push recomputed metadata to them.
 */
package cz.garrolix.android.common.media.controller

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playbase.Channel

/**
 * Delegates playback control [Player] methods to [mediaController] instead of [exoPlayer].
 * Does not allow preparing new media items using [exoPlayer]; media item and preparation calls are ignored.
 */
internal class Media3PlayerMediaSessionWrapper(
    exoPlayer: Player,
    private val mediaController: MediaController,
    private val liveString: String
) : ForwardingPlayer(exoPlayer) {

    /**
     * Mirrors the listeners registered on the wrapped player; only refreshMetadata reads it.
     */
    private val listeners: MutableList<Player.Listener> = mutableListOf()

    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
        super.addListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
        super.removeListener(listener)
    }

    /**
     * Sends the overridden metadata to every registered listener; title and artist come from the
     * controller, so the wrapped player has no change of its own to report.
     */
    fun refreshMetadata() {
        mediaMetadata.let { metadata ->
            listeners.forEach { listener ->
                listener.onMediaMetadataChanged(metadata)
            }
        }
    }

    override fun isCommandAvailable(command: Int): Boolean {
        // Both checks must pass: e.g. COMMAND_PLAY_PAUSE is unavailable while the playable cannot
        // be paused, even if the wrapped player allows it.
        return super.isCommandAvailable(command) && command !in getUnsupportedCommandsForCurrentPlayback()
    }

    override fun getAvailableCommands(): Player.Commands {
        val wrappedPlayerCommands = getWrappedPlayerAvailableCommandsList()
        val unsupportedCommands = getUnsupportedCommandsForCurrentPlayback()

        // Keeps the wrapped player's order; e.g. wrapped PLAY_PAUSE, PREPARE and
        // SEEK_IN_CURRENT_MEDIA_ITEM with a playable that can play and pause but not seek leave
        // only PLAY_PAUSE.
        val availableCommands = wrappedPlayerCommands.filter { it !in unsupportedCommands }

        return Player.Commands.Builder().addAll(*availableCommands.toIntArray()).build()
    }

    private fun getWrappedPlayerAvailableCommandsList(): List<Int> {
        val wrappedPlayerAvailableCommands = super.getAvailableCommands()

        // Player.Commands is read out by index into a plain list so it can be filtered.
        return (0 until wrappedPlayerAvailableCommands.size()).map { wrappedPlayerAvailableCommands[it] }
    }

    override fun play() {
        // Session play goes to the controller's resume; the wrapped player is not told directly.
        mediaController.resume()
    }

    override fun pause() {
        mediaController.pause()
    }

    override fun seekTo(positionMs: Long) {
        // The position is within the current playback, matching getCurrentPosition below.
        mediaController.seekToInCurrentPlayback(positionMs)
    }

    val textMetadata: TextMetadata
        get() {
            // Title and channel both come from the controller's playable; a channel exists only
            // for broadcasts.
            val playable = mediaController.playback?.playable
            val channelName = (playable as? BroadcastPlayable)?.channel?.title
            val title = playable?.title
            val formattedTitle = when {
                // Live playbacks get the injected live label appended, e.g. title News and
                // liveString LIVE give "News (LIVE)"; a null title stays null.
                mediaController.playback is LivePlayback && title != null -> "$title ($liveString)"
                else -> title
            }
            return TextMetadata(formattedTitle, channelName)
        }

    override fun getMediaMetadata(): MediaMetadata {
        val (title, channelTitle) = textMetadata
        /**
         * keeps the wrapped player's metadata (e.g. artwork)
         * and overrides only title and artist
         **/
        return MediaMetadata.Builder()
            .populate(super.getMediaMetadata())
            .setTitle(title)
            .setArtist(channelTitle).build()
    }

    override fun getDuration(): Long {
        // The controller's duration when it has a playback, else the wrapped player's.
        return mediaController.playback?.durationMs ?: super.getDuration()
    }

    override fun getCurrentPosition(): Long {
        // The controller's position when it has one, else the wrapped player's.
        return mediaController.currentMediaPosition ?: super.getCurrentPosition()
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        // No playback or playable counts as not seekable, matching the withheld seek command.
        return mediaController.playback?.playable?.canBeSeeked ?: false
    }

    private fun getUnsupportedCommandsForCurrentPlayback(): Set<Int> {
        val playable = mediaController.playback?.playable
        val unsupportedCommands = mutableSetOf<Int>()

        // No playable disables both seeking and play/pause.
        if (playable == null || !playable.canBeSeeked) {
            unsupportedCommands.add(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
        }

        if (playable == null || !playable.canBePlayed || !playable.canBePaused) {
            unsupportedCommands.add(Player.COMMAND_PLAY_PAUSE)
        }

        // A new set on each call: the fixed commands plus the ones the current playable forbids.
        return EXOPLAYER_WRAPPER_UNSUPPORTED_COMMANDS + unsupportedCommands
    }

    /**
     * Ignored; playback is started and stopped only through play and pause above.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        // do nothing
    }

    /**
     * This and the playlist edits below are ignored, since the controller decides what plays; the
     * matching commands are also withheld from the session.
     */
    override fun setMediaItem(mediaItem: MediaItem) {
        // do nothing
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        // do nothing
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        // do nothing
    }

    override fun addMediaItem(mediaItem: MediaItem) {
        // do nothing
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        // do nothing
    }

    override fun clearMediaItems() {
        // do nothing
    }

    override fun setMediaItems(mediaItems: List<MediaItem>) {
        // do nothing
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        // do nothing
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, resetPosition: Boolean) {
        // do nothing
    }

    override fun addMediaItems(mediaItems: List<MediaItem>) {
        // do nothing
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {
        // do nothing
    }

    override fun removeMediaItem(index: Int) {
        // do nothing
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        // do nothing
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        // do nothing
    }

    /**
     * Ignored like the playlist edits; COMMAND_PREPARE is withheld as well.
     */
    override fun prepare() {
        // do nothing
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        // do nothing
    }

    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<MediaItem>) {
        // do nothing
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        // do nothing
    }

    /**
     * The title already carries any live suffix; getMediaMetadata destructures it into title and
     * artist.
     */
    data class TextMetadata(
        val title: String?,
        val channelTitle: String?
    )
}

/**
 * What the wrapper never does for a media session: it ignores the playlist edits, preparing and
 * setting play-when-ready (playback goes through the media controller), and knows no other items.
 */
private val EXOPLAYER_WRAPPER_UNSUPPORTED_COMMANDS = setOf(
    Player.COMMAND_SET_MEDIA_ITEM,
    Player.COMMAND_CHANGE_MEDIA_ITEMS,
    Player.COMMAND_PREPARE,
    Player.COMMAND_SEEK_TO_NEXT,
    Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
    Player.COMMAND_SEEK_TO_PREVIOUS,
    Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM
)
