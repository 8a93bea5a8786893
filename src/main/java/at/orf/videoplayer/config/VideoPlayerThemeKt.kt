@file:JvmName("VideoPlayerThemeKt")

package at.orf.videoplayer.config

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Computes the map of CSS variables used for styling the webUI from the provided [VideoPlayerTheme]
 */
fun VideoPlayerTheme.mapToCssVariables(): Map<String, String> {
    // Keys are the CSS custom property names the webUI reads, so renaming one silently drops that
    // style.
    return HashMap<String, String>().apply {
        set("--seekbar-playbackposition-background-color", playbackPositionBackgroundColor.toCssString())
        set("--seekbar-playbackposition-marker-outline-color", playbackPositionMarkerOutlineColor.toCssString())
    }
}

/**
 * Derive the [VideoPlayerTheme] from a given [MaterialTheme]
 */
@Composable
fun MaterialTheme.videoPlayerTheme(): VideoPlayerTheme {
    return VideoPlayerTheme(
        playbackPositionBackgroundColor = colorScheme.primary,
        playbackPositionMarkerOutlineColor = colorScheme.secondary,
    )
}

/**
 * Clamps to 0..1 before scaling to 0..255, so out-of-range channels cannot produce invalid CSS
 * bytes; 0.5 becomes 128.
 */
private fun Float.floatToInt(): Int = (255 * coerceIn(0f, 1f)).roundToInt()

private fun Color.getRedInt(): Int = red.floatToInt()

private fun Color.getGreenInt(): Int = green.floatToInt()

private fun Color.getBlueInt(): Int = blue.floatToInt()

private fun Color.getAlphaInt(): Int = alpha.floatToInt()

// CSS needs a '.' as decimal separator regardless of the device locale
private val cssDecimalFormat = DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT))

/**
 * Alpha stays fractional while RGB are integers, e.g. opaque red gives "rgba(255, 0, 0, 1)" and
 * half alpha gives "0.5".
 */
fun Color.toCssString(): String {
    return String.format(
        "rgba(%d, %d, %d, %s)",
        getRedInt(),
        getGreenInt(),
        getBlueInt(),
        cssDecimalFormat.format(this.alpha),
    )
}
