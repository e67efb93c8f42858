/*
 * Draws a switch from two drawables: a track centred in the view and a thumb that an animator
 * slides across it. Setting isChecked plays a 0-to-1 animator forward or in reverse. Each animator
 * update stores animationProgress and invalidates, so onDraw places the thumb at that fraction of
 * thumbTravel. The track drawable's intrinsic size sets the track size and thumb travel, onLayout
 * centres the track, and onDraw sets both drawables' bounds on every frame. The checked flag is
 * also added to the drawable state as state_checked, which drawableStateChanged passes to stateful
 * drawables.
 */
package com.daldadex.ids.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.daldadex.ids.components.extension.interpolate
import com.daldadex.ids.idsSwitch.R

internal class IdsSwitchInternal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Built once in init, so it is non-null for the whole life of the view.
     */
    private var animator: ValueAnimator? = null
    /**
     * Fraction from 0 (unchecked) to 1 (checked) of the thumb's travel; only the animator's update
     * listener writes it.
     */
    private var animationProgress: Float = 0f
    private var trackTop: Int = 0
    /**
     * Distance in pixels the thumb moves from its leftmost position, recomputed only when
     * trackDrawable is set.
     */
    private var thumbTravel: Float = 0f
    private var trackHeight: Int = 0
    private var trackWidth: Int = 0
    private var trackLeft: Int = 0

    private var switchListener: SwitchListener? = null

    var thumbDrawable: Drawable? = null
        set(value) {
            // Registering this view as the drawable's callback lets the drawable request redraws,
            // which verifyDrawable then accepts.
            field = value
            field?.callback = this
            invalidate()
        }

    var trackDrawable: Drawable? = null
        set(value) {
            field = value
            field?.callback = this
            // Only the size is recomputed here; trackLeft and trackTop change only on the next
            // onLayout.
            updateTrackBounds()
            invalidate()
        }

    var isChecked = false
        set(value) {
            // Assigning the current value returns early, so no animation, state refresh or
            // listener call is repeated.
            if (field != value) {
                field = value
                animateToggle(value)
                // Rebuilds the drawable state so state_checked is added or dropped, which reaches
                // the drawables through drawableStateChanged.
                refreshDrawableState()
                stateDescriptionListener?.onStateDescriptionChanged()
            }
        }

    fun getAccessibilityStateDescription() = if (isChecked) {
        resources.getString(R.string.switch_accessibility_on)
    } else {
        resources.getString(R.string.switch_accessibility_off)
    }

    internal fun interface StateDescriptionListener {
        fun onStateDescriptionChanged()
    }

    internal var stateDescriptionListener: StateDescriptionListener? = null

    /**
     * start plays the progress from 0 towards 1; reverse plays it back towards 0.
     */
    private fun animateToggle(isChecked: Boolean) {
        if (isChecked) {
            animator?.start()
        } else {
            animator?.reverse()
        }
    }

    private fun updateTrackBounds() {
        // A missing track gives zero sizes and zero travel. For example, a 52x32 track gives
        // thumbTravel = 52 - 32 = 20.
        trackWidth = trackDrawable?.intrinsicWidth ?: 0
        trackHeight = trackDrawable?.intrinsicHeight ?: 0
        // The thumb is as wide as the track is high, so it can travel the remaining width
        thumbTravel = (trackWidth - trackHeight).toFloat()
    }

    init {
        initAnimator()
    }

    private fun initAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // Duration in milliseconds of one full pass between unchecked and checked.
            duration = 175
            addUpdateListener {
                animationProgress = this.animatedValue as Float
                invalidate()
            }
        }
    }

    /**
     * Measure specs are ignored, so minimumWidth and minimumHeight must be set large enough to
     * hold the track.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            minimumWidth,
            minimumHeight
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Centres the track. For example, width 60 and trackWidth 52 give trackLeft 4; a view
        // smaller than the track gives a negative offset.
        trackLeft = (width - trackWidth) / 2
        trackTop = (height - trackHeight) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val thumbOffset: Float = interpolate(animationProgress, 0f, thumbTravel)
        // Nothing is drawn unless both drawables are set.
        val localTrackDrawable = trackDrawable ?: return
        val localThumbDrawable = thumbDrawable ?: return

        localTrackDrawable.setBounds(
            trackLeft,
            trackTop,
            trackLeft + trackWidth,
            trackTop + trackHeight
        )

        // The thumb is square with side trackHeight, shifted right by the offset truncated to
        // whole pixels.
        localThumbDrawable.setBounds(
            trackLeft + thumbOffset.toInt(),
            trackTop,
            trackLeft + thumbOffset.toInt() + trackHeight,
            trackTop + trackHeight
        )

        // The track is drawn first so the thumb paints over it.
        localTrackDrawable.draw(canvas)
        localThumbDrawable.draw(canvas)
    }

    fun toggle() {
        isChecked = !isChecked
        // The listener runs after the setter, so it sees the new state; assigning isChecked
        // directly does not notify it.
        switchListener?.onSwitchChanged(isChecked)
    }

    fun setListener(listener: SwitchListener) {
        switchListener = listener
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for state_checked before merging it in.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_checked))
        }
        return drawableState
    }

    /**
     * Without this, invalidations requested by the thumb or track through their callbacks would be
     * ignored.
     */
    override fun verifyDrawable(who: Drawable): Boolean =
        super.verifyDrawable(who) || who == thumbDrawable || who == trackDrawable

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        val state = drawableState

        val thumb = thumbDrawable
        // setState returns true only when the drawable's appearance changed.
        var changed = thumb != null && thumb.isStateful && thumb.setState(state)

        val track = trackDrawable
        // The track's setState is evaluated before the ||, so it runs even when the thumb already
        // reported a change.
        changed = if (track != null && track.isStateful) track.setState(state) || changed else changed

        if (changed) {
            invalidate()
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()

        thumbDrawable?.jumpToCurrentState()
        trackDrawable?.jumpToCurrentState()
        // Ending a running animation makes the progress jump to its final value, matching the
        // drawables that just jumped.
        animator?.apply {
            if (isRunning) {
                end()
            }
        }
    }
}
