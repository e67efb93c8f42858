/*
 * A FrameLayout that shows a spinning ProgressBar, optionally with an icon, configured from styled
 * attributes. The constructor inflates the layout and then reads the loading type: drawables and
 * size are always applied, and icon attributes only for the ICON type. setVisibility is overridden
 * to fade the view in or out when animation is on. finish makes the bar determinate, animates it
 * to full and may then fade an icon in, while restart returns it to indeterminate. setIdsStyle
 * runs the same attribute path again for a style resource.
 */
package com.daldadex.ids.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.daldadex.ids.components.animation.AnimationConstants
import com.daldadex.ids.components.ids_loading_circle.R

@Deprecated(
    message = "IdsLoadingCircle is deprecated. For more information visit LoadingCircle documentation" +
            " on docs folder. Use IdsLoadingCircle from ids-components instead",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("IdsLoadingCircle", "com.daldadex.ids.components.loading.IdsLoadingCircle")
)
class IdsLoadingCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsLoadingCircleStyle,
    defStyleRes: Int = R.style.Ids_LoadingCircle_Icon_Default_Primary_Medium
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Both lookups are lazy, so they find the views on first use, which comes after inflate in
     * init; any access before the layout is inflated finds nothing.
     */
    private val progressBar: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.progress_bar)
    }
    private val idsIcon: IdsIcon by lazy { findViewById<IdsIcon>(R.id.icon) }

    private var icon: String = ""
    private var visibilityAnimated: Boolean = true

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.IdsLoadingCircle,
            defStyleAttr,
            defStyleRes
        )
        // Every attribute is read inside inflateLayout, because the array is recycled right after
        // and must not be touched again.
        inflateLayout(array)
        array.recycle()
    }

    private fun inflateLayout(array: TypedArray) {

        inflate(context, R.layout.ids_loading_circle, this)
        applyLoadingType(array)
    }

    private fun applyLoadingType(array: TypedArray) {

        // fromValue returns null for an unknown int, but also still runs on null, so drawables are
        // applied anyway; takeIf then yields null and the icon step is skipped. A missing
        // attribute defaults to NO_ICON (0).
        LoadingCircleType.fromValue(
            array.getInt(
                R.styleable.IdsLoadingCircle_ids_lc_type,
                LoadingCircleType.NO_ICON.value
            )
        ).also {

            applyDrawables(array)
        }.takeIf { it == LoadingCircleType.ICON }?.also {
            applyIconAttributes(array)
        }
    }

    private fun applyDrawables(array: TypedArray) {

        // getDimensionPixelOffset truncates while getDimensionPixelSize rounds, so 23.6px gives a
        // height of 23 but a width of 24.
        val height = array.getDimensionPixelOffset(
            R.styleable.IdsLoadingCircle_android_minHeight,
            0
        )
        val width = array.getDimensionPixelSize(
            R.styleable.IdsLoadingCircle_android_minWidth,
            0
        )

        progressBar.indeterminateDrawable = array
            .getDrawable(R.styleable.IdsLoadingCircle_android_indeterminateDrawable)
        progressBar.progressDrawable = array
            .getDrawable(R.styleable.IdsLoadingCircle_android_progressDrawable)

        // Both drawables and the bar's layout params get the styled minimum size, so the bar draws
        // at exactly width × height.
        progressBar.indeterminateDrawable.bounds = Rect(0, 0, width, height)
        progressBar.progressDrawable.bounds = Rect(0, 0, width, height)
        progressBar.layoutParams = FrameLayout.LayoutParams(
            width,
            height
        )
        progressBar.isIndeterminate = true

        applySize(width, height)
    }

    /**
     * Reassigning the existing params makes the change take effect through a layout request. When
     * no params exist yet, as during construction, new LinearLayout params are created instead.
     */
    private fun applySize(width: Int, height: Int) {
        val params = this.layoutParams
        if (params != null) {
            params.width = width
            params.height = height
            this.layoutParams = params
        } else {
            this.layoutParams = LinearLayout.LayoutParams(width, height)
        }
    }

    private fun applyIconAttributes(array: TypedArray) {

        val icon = array.getString(R.styleable.IdsLoadingCircle_ids_lc_icon) ?: ""
        setIcon(icon)
        val iconStyle = array.getResourceId(
            R.styleable.IdsLoadingCircle_ids_lc_iconStyle,
            R.style.Ids_Icon_Default_Primary_Base_Medium
        )
        idsIcon.setIdsStyle(iconStyle)
    }

    /**
     * Alpha is reset to 0 before the view becomes visible so it does not flash at full opacity.
     * Clearing the listener stops an earlier fade-out's end action from hiding the view after this
     * fade-in.
     */
    private fun fadeIn() {
        this.alpha = 0F
        super.setVisibility(View.VISIBLE)
        this.animate()
            .alpha(1F)
            .setDuration(175L)
            .setInterpolator(AnimationConstants.defaultInterpolator())
            .setListener(null)
            .start()
    }

    /**
     * The view stays in its current state while it fades. The requested INVISIBLE or GONE is
     * applied only when the 175 ms animation ends.
     */
    private fun fadeOut(visibility: Int) {
        this.animate()
            .alpha(0F)
            .setDuration(175L)
            .setInterpolator(AnimationConstants.defaultInterpolator())
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        applyVisibility(visibility)
                    }
                }
            )
            .start()
    }

    /**
     * This goes straight to the superclass. Calling the overridden setVisibility from the listener
     * would start another fade-out.
     */
    private fun applyVisibility(visibility: Int) = super.setVisibility(visibility)

    override fun setVisibility(visibility: Int) {

        // With animation off, the visibility changes at once and no fade runs.
        if (visibilityAnimated.not()) {
            return super.setVisibility(visibility)
        }

        when (visibility) {
            View.VISIBLE -> {
                fadeIn()
            }

            else -> {
                fadeOut(visibility)
            }
        }
    }

    @Deprecated(
        message = "IdsLoadingCircle.finish is deprecated. For more information visit " +
                "LoadingCircle documentation on docs folder.",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("this.finishProgress(icon)", "com.daldadex.ids.components.loading.IdsLoadingCircle")
    )
    /**
     * Progress rises from 0 to 100 over 1000 ms, slowing toward the end. The icon listener is
     * added only for a non-empty name, so an empty name just fills the bar.
     */
    fun finish(
        icon: String = ""
    ) {

        progressBar.isIndeterminate = false
        ValueAnimator.ofInt(0, 100).apply {
            duration = 1000L
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation: ValueAnimator -> updateProgress(animation) }
            icon.takeIf { it.isNotEmpty() }?.also { iconName ->
                addListener(
                    object : AnimatorListenerAdapter() {
                        // This runs once the fill completes. The icon is set, made visible at
                        // alpha 0 and faded to 1 over 175 ms.
                        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                            super.onAnimationEnd(animation, isReverse)
                            idsIcon.setIcon(iconName)
                            idsIcon.alpha = 0F
                            idsIcon.visibility = VISIBLE
                            idsIcon.animate()
                                .alpha(1F)
                                .setDuration(175L)
                                .setInterpolator(AnimationConstants.defaultInterpolator())
                                .setListener(null)
                                .start()
                        }
                    })
            }
        }.start()
    }

    /**
     * The cast holds because the animator was built with ofInt.
     */
    private fun updateProgress(animator: ValueAnimator) = progressBar.apply {
        progress = animator.animatedValue as Int
    }

    @Deprecated(
        message = "IdsLoadingCircle.restart is deprecated. For more information visit " +
                "LoadingCircle documentation on docs folder.",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("this.reset()", "com.daldadex.ids.components.loading.IdsLoadingCircle")
    )
    /**
     * Only the indeterminate mode is restored. The progress value and any icon shown by finish are
     * left as they were.
     */
    fun restart() {
        progressBar.apply {
            isIndeterminate = true
        }
    }

    /**
     * The name is kept in the field and also passed on to the icon view.
     */
    fun setIcon(icon: String) {
        this.icon = icon
        idsIcon.setIcon(this.icon)
    }

    /**
     * This affects only later setVisibility calls and does not touch a fade already running.
     */
    fun setVisibilityAnimated(animated: Boolean) {
        this.visibilityAnimated = animated
    }

    /**
     * Attributes come from the style resource alone, with no defStyleAttr. The type is applied as
     * in init, but the layout is not inflated again.
     */
    fun setIdsStyle(styleResId: Int) {
        val array = context
            .obtainStyledAttributes(styleResId, R.styleable.IdsLoadingCircle)
        applyLoadingType(array)
        array.recycle()
    }

    enum class LoadingCircleType(val value: Int) {
        NO_ICON(value = 0),
        ICON(value = 1);

        companion object {
            /**
             * A linear search over the entries; an unmatched value gives null.
             */
            fun fromValue(value: Int) = values()
                .find { it.value == value }
        }
    }
}
