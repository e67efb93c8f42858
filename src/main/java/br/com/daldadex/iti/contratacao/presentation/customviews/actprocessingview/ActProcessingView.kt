/*
 * Plays a timed processing animation in which a bar grows to the width of its background track
 * while a text counts from 0 to 100 percent over the same duration. A concluded panel can then be
 * faded in. Callers start the animation with setupProcessingView, which waits until the track has
 * been laid out so that its measured width is real. The finish callback runs when the bar's
 * animator ends. Child views are looked up lazily, so they resolve only after init has inflated
 * the layout that holds them.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actprocessingview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.utils.extensions.animateAlpha
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatPercentage
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

class ActProcessingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first use, which comes after inflate in init has added this child.
     */
    private val percentageText: AppCompatTextView by lazy { findViewById<View>(R.id.tv_percentage) as AppCompatTextView }

    private val progressBackground: LinearLayout by lazy {
        findViewById<View>(R.id.ll_progress_bg) as LinearLayout
    }

    private val progressView: View by lazy {
        findViewById<View>(R.id.v_progress) as View
    }

    private val processingLayout: ConstraintLayout by lazy {
        findViewById<View>(R.id.cl_processing) as ConstraintLayout
    }

    private val concludedLayout: ConstraintLayout by lazy {
        findViewById<View>(R.id.cl_processing_concluded) as ConstraintLayout
    }

    init {
        inflate(context, R.layout.view_act_processing, this)
    }

    fun setupProcessingView(duration: Long, doOnFinishProgress: () -> Unit) {
        // Waits for the background to be laid out so its measured width is known
        progressBackground.apply {
            // A view that is laid out with no pending layout request has a current measuredWidth.
            // Otherwise a one-shot listener waits for the next layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested)
                handleSetupProcessing(duration, doOnFinishProgress)
            else
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed before starting, so later layout passes do not start the
                        // animations again.
                        v.removeOnLayoutChangeListener(this)
                        handleSetupProcessing(duration, doOnFinishProgress)
                    }
                })
        }
    }

    private fun handleSetupProcessing(
        duration: Long,
        doOnFinishProgress: () -> Unit
    ) {
        // The track's width, for example 600 px, becomes the bar's target width.
        progressBackground.measuredWidth.let { measuredWidth ->
            animatePercentage(duration)
            animateWidth(measuredWidth, duration, doOnFinishProgress)
        }
    }

    private fun animateWidth(
        finalWidth: Int,
        duration: Long,
        onFinish: () -> Unit
    ) {
        progressView.show()
        // Starts from the bar's current measured width, so a bar that is already partly wide only
        // covers the rest. Each frame writes the value into layoutParams and reassigns them so the
        // view lays out again.
        ValueAnimator.ofInt(progressView.measuredWidth, finalWidth).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                val layoutParams = progressView.layoutParams
                layoutParams.width = value
                progressView.layoutParams = layoutParams
            }
            setDuration(duration)
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                // onFinish is passed in from setupProcessingView and runs when the animator
                // reports its end.
                override fun onAnimationEnd(animation: Animator) {
                    onFinish()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    private fun animatePercentage(duration: Long) {
        // Counts from 0 to 100 with the same duration as the bar and starts just before it, so the
        // number follows the bar's progress.
        ValueAnimator.ofInt(0, 100).apply {
            setDuration(duration)
            addUpdateListener {
                // The Int value is turned into a string and then a Double because formatPercentage
                // is called on a Double here.
                val value = it.animatedValue.toString()
                percentageText.text = value.toDouble().formatPercentage()
            }
            start()
        }
    }

    /**
     * Internal so that AnimateConcludeRunnable can call it. It shows the concluded panel, then
     * passes target alpha 1f, 1000 and onFinish to animateAlpha.
     */
    internal fun animateConclude(onFinish: () -> Unit) {
        concludedLayout.apply {
            show()
            animateAlpha(1f, 1000, onFinish)
        }
    }
}
