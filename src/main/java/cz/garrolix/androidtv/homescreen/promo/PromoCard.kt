package cz.garrolix.androidtv.homescreen.promo

/**
 * Data wrapper for [PromoCardView]
 */
// todo placeholder
class PromoCard
