package theme

import androidx.compose.ui.graphics.Color

// The design's colour tokens: greys from light (100) to nearly black (975), and the state colours.
val white = Color(0xFFFFFFFF)
val gray100 = Color(0xFFF2F3F5)
val gray200 = Color(0xFFE1E3E8)
val gray300 = Color(0xFFC8CCD4)
val gray600 = Color(0xFF6B7280)
val gray800 = Color(0xFF2F3440)
val gray950 = Color(0xFF14171C)
val gray975 = Color(0xFF0B0D10)
val success400 = Color(0xFF4ADE80)
val error400 = Color(0xFFF87171)
