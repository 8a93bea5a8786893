/*
 * Composable that maps a player error to a short message and shows it as white text centred on a
 * black box filling the available space.
 */
package at.orf.videoplayer.exception

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import at.orf.videoplayer.R

@Composable
fun VideoPlayerErrorDisplay(error: Throwable) {
    val context = LocalContext.current

    // Only these two exception types get localized resource strings; every other throwable,
    // GeoProtectionException included, falls back to a fixed German literal.
    val message = when (error) {
        is VideoNotAvailableException -> context.getString(R.string.error_video_not_available)
        is AgeClassificationException -> context.getString(R.string.error_age_classification)
        else -> "Wiedergabefehler"
    }

    SimpleErrorDisplay(message)
}

@Composable
private fun SimpleErrorDisplay(message: String) {
    // Padding comes after background in the chain, so the black fills the whole area while the
    // text keeps its inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message,
            color = Color.White,
        )
    }
}
