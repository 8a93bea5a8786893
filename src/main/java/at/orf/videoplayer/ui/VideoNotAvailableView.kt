/*
 * Builds a black panel that fills its parent and shows the video_not_available string in white.
 */
package at.orf.videoplayer.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import at.orf.videoplayer.R

internal class VideoNotAvailableView(context: Context) : LinearLayout(context) {
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )

        setBackgroundColor(Color.BLACK)

        val text = TextView(context)
        text.text = context.getString(R.string.video_not_available)
        text.setTextColor(Color.WHITE)
        addView(text)

        // Gravity is set on the LinearLayout itself, so its single TextView child is centered both
        // horizontally and vertically.
        gravity = Gravity.CENTER
    }
}
