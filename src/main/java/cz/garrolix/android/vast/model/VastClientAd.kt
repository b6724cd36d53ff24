package cz.garrolix.android.vast.model

/** A VAST ad as this client plays it (the ad service is not rebuilt: there is never one). */
class VastClientAd
