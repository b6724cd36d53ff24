package cz.garrolix.android.mobile.core.util

/**
 * Both the current and the old detail screen count as detail.
 */
fun ScreenType.isDetail(): Boolean =
  this == ScreenType.DETAIL || this == ScreenType.OLD_DETAIL

/** The screens the main activity shows over the home. */
enum class ScreenType { VIDEO, DETAIL, OLD_DETAIL }
