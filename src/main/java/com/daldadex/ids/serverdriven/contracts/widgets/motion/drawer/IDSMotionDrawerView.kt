/*
 * Draws a drawer panel as a FrameLayout with two children: a background image view whose drawable
 * has rounded top corners, and one content view. animateExpand and animateCollapse start several
 * animations together. The background is scaled and faded, and the content fades in or out. A
 * ValueAnimator runs a fraction between 0 and 1, and each frame sets the layout height to that
 * fraction of the panel's measured natural height. The same frames update drawerViewState, so the
 * state always follows the most recent animator.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.motion.drawer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.daldadex.ids.serverdriven.R
import com.daldadex.ids.serverdriven.common.factory.GradientShaderFactory
import com.daldadex.ids.serverdriven.common.factory.ValueAnimatorFactory
import com.daldadex.ids.serverdriven.common.model.AnimationConfig
import com.daldadex.ids.serverdriven.common.model.AnimationData
import com.daldadex.ids.serverdriven.common.model.IDSColorData
import com.daldadex.ids.serverdriven.common.model.TranslateData
import com.daldadex.ids.serverdriven.extensions.animateFadeInMoveDown
import com.daldadex.ids.serverdriven.extensions.animateFadeOut
import com.daldadex.ids.serverdriven.extensions.getDimension
import com.daldadex.ids.serverdriven.extensions.removeViewById
import com.daldadex.ids.serverdriven.extensions.scaleWithAlpha

class IDSMotionDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val drawerColor: ColorData,
    private val expandedAlpha: Float = 0f,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    enum class DrawerViewState {
        EXPANDED, EXPANDING, COLLAPSED, COLLAPSING
    }

    data class ColorData(
        val type: ColorType,
        @ColorInt val firstColor: Int,
        @ColorInt val secondColor: Int? = null,
        val direction: IDSColorData.Direction? = null,
        val firstLocation: Float? = null,
        val secondLocation: Float? = null,
    ) {
        enum class ColorType {
            SOLID, GRADIENT
        }

        /**
         * Picks the solid or gradient drawable from type, then applies alpha through toAlphaInt to
         * whichever drawable was built.
         */
        fun getDrawable(
            radius: Float,
            alpha: Float = 1f,
        ): Drawable {
            return when (type) {
                ColorType.SOLID -> buildSolidDrawable(radius)
                ColorType.GRADIENT -> buildGradientDrawable(radius)
            }.apply {
                this.alpha = alpha.toAlphaInt()
            }
        }

        /**
         * The eight radii are x,y pairs in the order top-left, top-right, bottom-right,
         * bottom-left. Only the two top corners are rounded.
         */
        private fun buildSolidDrawable(
            radius: Float,
        ): Drawable = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F),
                null,
                null
            )
        ).apply {
            paint.color = firstColor
        }

        /**
         * If secondColor is null, this falls back to a solid drawable of firstColor. Otherwise the
         * direction defaults to 0 degrees and the stops default to 0 and 1.
         */
        private fun buildGradientDrawable(
            radius: Float,
        ): Drawable =
            secondColor?.let {
                val gradientColors = intArrayOf(firstColor, secondColor)
                GradientShaderFactory(
                    gradientColors,
                    direction ?: IDSColorData.Direction.DIRECTION_0_DEGREES,
                    floatArrayOf(firstLocation ?: 0f, secondLocation ?: 1f)
                )
            }?.let {
                PaintDrawable().apply {
                    setShape(RectShape())
                    setShaderFactory(it)
                    setCornerRadii(
                        floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
                    )
                }
            } ?: buildSolidDrawable(radius)
    }

    /**
     * Fixes the direction of the height fraction: Expand runs from 0 to 1 and Collapse runs from 1
     * to 0.
     */
    private sealed class ValueAnimatorConfig(
        val startValue: Float,
        val endValue: Float,
        open val animationConfig: AnimationConfig,
    ) {
        data class Expand(
            override val animationConfig: AnimationConfig,
        ) : ValueAnimatorConfig(0f, 1f, animationConfig)

        data class Collapse(
            override val animationConfig: AnimationConfig,
        ) : ValueAnimatorConfig(1f, 0f, animationConfig)
    }

    private var drawerViewContent: View? = null
    private var valueAnimator: ValueAnimator? = null
    /**
     * Starts at 1 to match the initial EXPANDED state, so the first frame's direction is measured
     * from fully open.
     */
    private var lastAnimatedValue: Float = 1f

    /**
     * This is initialised before init runs, and after the drawerColor and expandedAlpha
     * constructor properties, which it reads.
     */
    private val backgroundView = createBackgroundView()
    private var drawerViewState = DrawerViewState.EXPANDED

    init {
        id = R.id.drawerView
        // The call goes through the overridden addView. Because the background id is already set,
        // it is not treated as content.
        addView(backgroundView)
    }

    /**
     * Any child other than the background replaces the previous content view and takes the content
     * id, so at most one content child is kept by this overload.
     */
    override fun addView(child: View) {
        if (child.id != R.id.drawerViewBackground) {
            removeViewById(R.id.drawerViewContent)
            child.id = R.id.drawerViewContent
            drawerViewContent = child
        }
        super.addView(child)
    }

    // Removes every child except the background view.
    override fun removeAllViews() {
        children.forEach { child ->
            if (child.id != R.id.drawerViewBackground) {
                removeView(child)
            }
        }
    }

    fun animateExpand(config: AnimationConfig) {
        // The scale is first set to 1.10 and then animated to 1.10, so the scale holds steady
        // while alpha animates to expandedAlpha.
        backgroundView.apply { scaleX = SCALE_110; scaleY = SCALE_110 }.scaleWithAlpha(
            valueX = SCALE_110,
            valueY = SCALE_110,
            alpha = expandedAlpha,
            data = config
        )
        drawerViewContent?.let { fadeIn(it, config) }
        animateDrawerView(ValueAnimatorConfig.Expand(config))
    }

    fun animateCollapse(config: AnimationConfig) {
        // The scale resets to 1 and then shrinks to 0.9, while alpha goes to 1.
        backgroundView.apply { scaleX = SCALE_100; scaleY = SCALE_100 }.scaleWithAlpha(
            valueX = SCALE_90,
            valueY = SCALE_90,
            alpha = SCALE_100,
            data = config
        )
        drawerViewContent?.let { fadeOut(it, config) }
        animateDrawerView(ValueAnimatorConfig.Collapse(config))
    }

    /**
     * A running animator has its listeners removed and is then cancelled, so only the new animator
     * drives height and state.
     */
    private fun animateDrawerView(animatorConfig: ValueAnimatorConfig) {
        valueAnimator?.apply {
            if (isRunning) {
                removeAllListeners()
                cancel()
            }
        }
        val animator = getValueAnimator(animatorConfig)
        animator.start()
        valueAnimator = animator
    }

    private fun getValueAnimator(config: ValueAnimatorConfig): ValueAnimator {
        val listener = ValueAnimator.AnimatorUpdateListener { animator ->
            (animator.animatedValue as Float).let { animatedValue ->
                updateHeight(animatedValue)
                updateDrawerViewState(animatedValue)
            }
        }
        return ValueAnimatorFactory(config.animationConfig, listener)
            .createOfFloat(config.startValue, config.endValue)
    }

    /**
     * The natural height is measured again on every frame. For example, with a measured height of
     * 400 and a value of 0.25 the height becomes 100. A height below drawer_view_min_height is not
     * applied, so the last larger height stays. Reassigning layoutParams makes the new height take
     * effect.
     */
    private fun updateHeight(animatedValue: Float) = with(layoutParams) {
        val height = (measureHeight(this@IDSMotionDrawerView) * animatedValue).toInt()
        val minHeight = getDimension(R.dimen.drawer_view_min_height)

        if (height >= minHeight) {
            this.height = height
        }
        layoutParams = this
    }

    /**
     * The exact end values 1 and 0 take precedence. Otherwise the sign of the change gives the
     * direction: a move from 0.6 to 0.4 gives a decrement of 0.2, which is COLLAPSING. A repeated
     * value keeps the previous state.
     */
    private fun updateDrawerViewState(animatedValue: Float) {
        val decrement = lastAnimatedValue - animatedValue
        drawerViewState = when {
            animatedValue == 1f -> DrawerViewState.EXPANDED
            animatedValue == 0f -> DrawerViewState.COLLAPSED
            decrement > 0 -> DrawerViewState.COLLAPSING
            decrement < 0 -> DrawerViewState.EXPANDING
            else -> drawerViewState
        }

        lastAnimatedValue = animatedValue
    }

    /**
     * The content fades out over the first half of the duration with no delay. With a duration of
     * 300, it fades from 0 to 150.
     */
    private fun fadeOut(
        view: View,
        config: AnimationConfig,
    ) = view.animateFadeOut(
        data = AnimationData(
            duration = config.duration / 2,
            delay = 0,
            interpolator = config.interpolator,
        ),
    )

    /**
     * The content waits half the duration and then fades in, moving down, over the second half.
     * With a duration of 300, it appears from 150 to 300.
     */
    private fun fadeIn(
        view: View,
        config: AnimationConfig,
    ) = view.animateFadeInMoveDown(
        data = TranslateData(
            value = view.getDimension(R.dimen.drawer_view_content_translate),
            delay = config.duration / 2,
            duration = config.duration / 2,
            interpolator = config.interpolator,
        )
    )

    /**
     * Measures at the parent's exact width with an unspecified height to get the full content
     * height. If the parent is not a View, the previous measuredHeight is returned unchanged.
     */
    private fun measureHeight(viewGroup: ViewGroup): Int {
        (viewGroup.parent as? View)?.let {
            viewGroup.measure(
                MeasureSpec.makeMeasureSpec(it.measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
        return viewGroup.measuredHeight
    }

    /**
     * The background starts at 1.10 scale and expandedAlpha, matching the initial EXPANDED state.
     */
    private fun createBackgroundView() = getDimension(R.dimen.drawer_view_background_radius).let { radius ->
        AppCompatImageView(context).apply {
            id = R.id.drawerViewBackground
            this.scaleX = SCALE_110
            this.scaleY = SCALE_110
            background = drawerColor.getDrawable(radius)
            alpha = expandedAlpha
        }
    }

    companion object {
        const val SCALE_90 = 0.90F
        const val SCALE_100 = 1F
        const val SCALE_110 = 1.10F
        const val ALPHA_255 = 255
    }
}
