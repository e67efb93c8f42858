/*
 * Draws a circular progress display. The inflated progress_view layout holds an icon and three
 * text lines, and an ArcProgressView created in code is added to its root and centered there by
 * constraints. The arc is sized from the screen width at construction. setupComponent fills in the
 * texts, the icon and a combined accessibility description, and setProgressValue forwards the
 * value to the arc.
 */
package com.daldadex.iti.ds.serverdriven.contracts.actions.migration

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.iti.ds.serverdriven.R

class ProgressView @JvmOverloads constructor (
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attributeSet, defStyle) {

    companion object {
        private const val ARC_PROPORTION = 0.65
        private const val ARC_LINE_PROPORTION = 0.03F
    }

    /**
     * These lookups are lazy, so they run on first use, after init has inflated the layout into
     * this view.
     */
    private val idsIcon by lazy { findViewById<IdsIcon>(R.id.progressIcon) }
    private val tvTopTitle by lazy { findViewById<IdsText>(R.id.tvTopTitle) }
    private val tvMiddleTitle by lazy { findViewById<IdsText>(R.id.tvMiddleTitle) }
    private val tvBottomTitle by lazy { findViewById<IdsText>(R.id.tvBottomTitle) }
    private val rootLayout by lazy { findViewById<ConstraintLayout>(R.id.progressRootView) }
    private val llAccessibilityGrouping by lazy { findViewById<LinearLayoutCompat>(R.id.llContent) }
    private lateinit var arcView: ArcProgressView

    init {
        inflate(context, R.layout.progress_view, this)
        arcView = ArcProgressView(context)

        // The arc is a square 65% of the screen width, with a stroke 3% of that width. On a 1080
        // px wide screen, that gives a 702 x 702 px arc with a 32.4 px stroke.
        val screenWithPixels = arcView.resources.displayMetrics.widthPixels
        val widthWithProportion = (screenWithPixels * ARC_PROPORTION).toInt()

        arcView.layoutParams = LayoutParams(widthWithProportion, widthWithProportion)
        // A generated id is needed because ConstraintSet addresses children by id, so the id must
        // be set before setConstraintSet runs.
        arcView.id = View.generateViewId()
        arcView.setStrokeSize(screenWithPixels * ARC_LINE_PROPORTION)

        rootLayout.addView(arcView)
        setConstraintSet(arcView.id)

    }

    fun setupComponent(
        topTitle: String,
        middleTitle: String,
        bottomTitle: String,
        icon: String
    ) {
        tvTopTitle.text = topTitle
        tvMiddleTitle.text = middleTitle
        tvBottomTitle.text = bottomTitle
        // The three texts are joined with spaces so the grouped container is read aloud as one
        // phrase.
        llAccessibilityGrouping.contentDescription = "$topTitle $middleTitle $bottomTitle"
        idsIcon.setIcon(icon)
    }

    fun setProgressValue(progressValue: Float) {
        arcView.updateProgress(progress = progressValue)
    }

    private fun setConstraintSet(arcId: Int) {

        val set = ConstraintSet()
        val layoutId = rootLayout.id

        // Cloning keeps the constraints already on the layout's other children before the arc's
        // constraints are added. Connecting both opposite pairs of edges to the parent centers the
        // arc.
        set.clone(rootLayout)
        set.apply {
            connect(arcId, ConstraintSet.START, layoutId, ConstraintSet.START)
            connect(arcId, ConstraintSet.TOP, layoutId, ConstraintSet.TOP)
            connect(arcId, ConstraintSet.BOTTOM, layoutId, ConstraintSet.BOTTOM)
            connect(arcId, ConstraintSet.END, layoutId, ConstraintSet.END)
            applyTo(rootLayout)
        }

    }

}
