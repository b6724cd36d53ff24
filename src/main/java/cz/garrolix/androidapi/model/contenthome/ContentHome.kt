package cz.garrolix.androidapi.model.contenthome

/**
 * The user's home screen content: the favourite channels, in order.
 */
class ContentHome(val channels: List<Channel> = ArrayList()) {

    class Channel(val id: String)
}
