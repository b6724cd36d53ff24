package cz.garrolix.android.entities.shopping

/** A channel offered in the shop. */
data class ShoppingItemChannel(val id: String)
