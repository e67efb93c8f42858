package com.daldadex.sdk.android.voxel.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.daldadex.sdk.android.voxel.component.widget.itokenProgressbar.ItokenProgressBar

/**
 * The i-token: a progress ring that runs out over the token's lifetime, with a title and a subtitle
 * in its middle.
 */
class ItauItoken @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar = ItokenProgressBar(context)
    private val title = TextView(context)
    private val subtitle = TextView(context)

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(title)
                addView(subtitle)
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }

    /**
     * Shows the texts and runs the ring over [totalSeconds], starting from the part already gone:
     * 10 seconds left of 30 start the ring two thirds through.
     */
    fun startAnimation(title: String, subtitle: String, remainingSeconds: Int, totalSeconds: Int) {
        this.title.text = title
        this.subtitle.text = subtitle
        val elapsed = if (totalSeconds > 0) (totalSeconds - remainingSeconds).toFloat() / totalSeconds else 1f
        progressBar.setDuration(totalSeconds * 1000L)
        progressBar.startProgressAnimation(elapsed)
    }
}
