package cz.garrolix.android.vast.model

/** A VAST ad as the ad service describes it (the ad service is not rebuilt: there is never one). */
class VastAd
