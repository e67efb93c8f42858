/*
 * A button that counts down from a starting number and finishes on its own at zero.
 * initProgressConfigs sets the label, the count and the callbacks, and can start the countdown.
 * Each tick, posted on the main-thread handler every intervalMillis, lowers remainingCount, raises
 * progress and, when ConstantsUtils.isEnabled, updates both bars and notifies countCallback. A tap
 * on the button, or on the root when accessibility is off, fires onFinished at once and drops
 * pending ticks. Detaching pauses a pending countdown and reattaching resumes it.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.countprogressbuttomview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.utils.ConstantsUtils
import br.com.daldadex.iti.openfinancepayment.utils.extensions.setAccessibilityFocusListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

class CountProgressButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val cPbBtnRoot by lazy { findViewById<ConstraintLayout>(R.id.opfp_CPbBtnRoot) }
    private val ipLlCountDownForAccessibility by lazy { findViewById<LinearLayout>(R.id.opfp_IpLlCountDownForAccessibility) }
    private val ipLlButtonCountDownForAccessibility by lazy { findViewById<LinearLayout>(R.id.opfp_IpLlButtonCountDownForAccessibility) }
    private val ipPBAnimated by lazy { findViewById<ProgressBar>(R.id.opfp_IpPBAnimated) }
    private val ipPBCircular by lazy { findViewById<ProgressBar>(R.id.opfp_IpPBCircular) }
    private val ipTvCountProgress by lazy { findViewById<TextView>(R.id.opfp_IpTvCountProgress) }
    private val ipTvLabel by lazy { findViewById<TextView>(R.id.opfp_IpTvLabel) }

    /**
     * Can be invoked twice: once when the countdown reaches zero and once from a tap.
     */
    private var onFinished: (() -> Unit)? = null

    /**
     * Written by the focus listener in initProgressConfigs and read by each tick to decide whether
     * to announce the new count.
     */
    private var isAccessibilityFocused = false

    private var intervalMillis = 1000L
    /**
     * Kept when initProgressConfigs gets a null count, so the default start is 10.
     */
    private var remainingCount = 10
    private var progress = 0

    /**
     * True from posting a tick until it runs, and it tells onDetachedFromWindow whether a
     * countdown is in flight.
     */
    private var isTickPending = false
    private var pausedOnDetach = false

    /**
     * Bound to the main looper, so ticks may touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The counters change on every tick, but views and the callback update only when
     * ConstantsUtils.isEnabled is true.
     */
    private val tickRunnable = Runnable {
        // Progress rises as the count falls, so progress plus remainingCount stays equal to the
        // bars' max. For example, with count 3, one tick gives progress 1, remaining 2, and the
        // bars show 1 of 3.
        progress++
        remainingCount--
        if (ConstantsUtils.isEnabled) {
            ipTvCountProgress.text = remainingCount.toString()
            ipPBAnimated.progress = progress
            ipPBCircular.progress = progress
         // The count is read aloud only while accessibility focus sits on the countdown container.
         if (isAccessibilityFocused)   {
                 ipLlCountDownForAccessibility
                     .announceForAccessibility("$remainingCount ")
                 ipLlCountDownForAccessibility
                     .setupAccessibility(
                         className = "android.widget.TextView",
                         contentDescription = "$remainingCount ",
                     )
                }

            // With count 10, the first tick reports 9.
            countCallback?.onCountUpdated(remainingCount)
        }
    }

    /**
     * Set by initProgressConfigs or setCallBackUpdateOnCount, whichever runs last.
     */
    private var countCallback: CallBackUpdateOnCount? = null

    interface CallBackUpdateOnCount {
        fun onCountUpdated(counter: Int)
    }

    init {
        // The lazy view lookups depend on this inflation, so they resolve only after construction.
        inflate(context, R.layout.opfp_cv_count_progress_button_view, this)
    }

    fun initProgressConfigs(
        label: String?,
        shouldRunCount: Boolean,
        count: Int?,
        callback: CallBackUpdateOnCount?,
        onFinished: (() -> Unit)?,
    ) {
        ipTvLabel.text = label

        count?.let {
            remainingCount = it
        }

        this.onFinished = onFinished
        this.countCallback = callback

        // Each bar's max is the starting count, so a full bar means the countdown has reached
        // zero.
        if (ConstantsUtils.isEnabled) {
            ipTvCountProgress.text = remainingCount.toString()
            ipPBAnimated.run {
                max = remainingCount
                progress = this@CountProgressButtonView.progress
            }
            ipPBCircular.run {
                max = remainingCount
                progress = this@CountProgressButtonView.progress
            }
            ipLlCountDownForAccessibility.setupAccessibility(
                className = "android.widget.LinearLayout",
                contentDescription = "$remainingCount ",
            )
            ipLlCountDownForAccessibility.setAccessibilityFocusListener(
                onAccessibilityFocus = {
                    isAccessibilityFocused = true
                },
                onAccessibilityDefocus = {
                    isAccessibilityFocused = false
                }
            )
        } else {
            // Only the circular bar and the countdown container are hidden; the animated bar is
            // left as it is.
            ipPBCircular.visibility = View.GONE
            ipLlCountDownForAccessibility.visibility = View.GONE
        }

        ipLlButtonCountDownForAccessibility.run {
            setupAccessibility(
                className = "android.widget.Button",
                contentDescription = label
            )

            // onFinished fires first, then every pending tick is removed, so the timed path cannot
            // fire it again afterwards.
            setOnSafeClickListener(
                action = {
                    onFinished?.invoke()
                    handler.removeCallbacksAndMessages(null)
                    isTickPending = false
                }
            )
        }

        // Without accessibility services the whole root is clickable
        if (!context.isAccessibilityEnabled())  {
            cPbBtnRoot.run {
                setOnSafeClickListener(
                    action = {
                        onFinished?.invoke()
                        handler.removeCallbacksAndMessages(null)
                        isTickPending = false
                    }
                )
            }
        }

        // When false, the start count is shown but never changes.
        if (shouldRunCount) {
            scheduleTick()
        }
    }

    /**
     * Ticks are chained: each posted block schedules the next one instead of using a repeating
     * timer.
     */
    private fun scheduleTick() {
        isTickPending = true
        handler.postDelayed({
            isTickPending = false
            tickRunnable.run()

            // Ticking stops once the remaining count reaches 0, and then onFinished fires.
            // For example, with count 10 and a 1000 ms interval it fires after about 10 s.
            if (remainingCount > 0) {
                scheduleTick()
            } else {
                removeCallbacks(tickRunnable)
                onFinished?.invoke()
            }

        }, intervalMillis)
    }

    fun setCallBackUpdateOnCount(callBackUpdateOnCount: CallBackUpdateOnCount) {
        countCallback = callBackUpdateOnCount
    }

    /**
     * Resuming starts a fresh full interval rather than the rest of the interrupted one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pausedOnDetach) {
            pausedOnDetach = false
            scheduleTick()
        }
    }

    override fun onDetachedFromWindow() {
        // The pending flag must be read before the handler is cleared, because clearing the
        // handler removes the queued tick but leaves isTickPending set.
        pausedOnDetach = isTickPending
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
