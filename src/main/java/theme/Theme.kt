package theme

import android.graphics.Typeface

/** Look of the native ad card: colours as "#RRGGBB". */
class Theme(
    val adBgColor: String = "#FFFFFF",
    val adTextColor: String = "#212121",
    val adButtonColor: String = "#1E88E5",
    val adButtonTextColor: String = "#FFFFFF",
    val adButtonFont: Typeface = Typeface.DEFAULT_BOLD,
    val adTextFont: Typeface = Typeface.DEFAULT,
)
