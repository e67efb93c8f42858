/*
 * Drives the header search bar animations: the icon slides and fades in or out, the divider fades,
 * and the search bar's start constraint moves through an animated bounds transition. bindViews
 * stores the three views and must run before any other method, since the lateinit fields throw
 * when read while unbound. Constraint changes are packed into ConfigAnimationConstraintSet and
 * ParamsAnimation values and handed to runTransition, which the class gets by delegation from
 * TransitionAnimationChangeBounds. Collapse and icon fade-in share DELAY_TRANSLATION_MS, so if
 * both are started at the same moment, both begin moving 165 ms later.
 */
package com.daldadex.ids.components.searchBarHeader.animation.delegate

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.animation.AnimationListener
import com.daldadex.ids.components.animation.OnAnimation
import com.daldadex.ids.components.animation.TranslationParameters
import com.daldadex.ids.components.animation.fadeIn
import com.daldadex.ids.components.animation.fadeOut
import com.daldadex.ids.components.animation.easeIn
import com.daldadex.ids.components.animation.easeInOutSharpish
import com.daldadex.ids.components.animation.easeInOutSlow
import com.daldadex.ids.components.animation.easeInOutStrong
import com.daldadex.ids.components.animation.easeInOutWide
import com.daldadex.ids.components.animation.slideAndFadeIn
import com.daldadex.ids.components.animation.slideAndFadeOut
import com.daldadex.ids.components.extension.hideView
import com.daldadex.ids.components.extension.resolveDimension
import com.daldadex.ids.components.header.R
import com.daldadex.ids.components.inputSearchBar.IdsInputSearchBar

internal class HeaderSearchBarAnimation :
    IHeaderSearchBarAnimation,
    ITransitionAnimationChangeBounds by TransitionAnimationChangeBounds() {

    private lateinit var icon: IdsIconButton
    private lateinit var divider: IdsDivider
    private lateinit var inputSearchBar: IdsInputSearchBar

    fun bindViews(
        idsIcon: IdsIconButton,
        idsInputSearchBar: IdsInputSearchBar,
        idsDivider: IdsDivider
    ) {
        icon = idsIcon
        inputSearchBar = idsInputSearchBar
        divider = idsDivider
    }

    fun animateIconIn() {
        // The icon slides in by the 18x size. It waits DELAY_TRANSLATION_MS, so it ends at
        // 165 + 350 = 515 ms.
        val positionDifference = icon.context.resolveDimension(R.attr.ids_size_general_18x)
        icon.slideAndFadeIn(
            parameters = TranslationParameters(
                duration = DURATION_ICON_FADE_IN_MS,
                interpolator = easeInOutSharpish,
                toValue = POSITION_INITIAL_ZERO,
                fromValue = positionDifference,
                startDelay = DELAY_TRANSLATION_MS
            )
        )
    }

    fun animateIconOut() {
        // Kept in a local so the end listener hides the view that was animated, even if bindViews
        // later swaps the icon.
        val targetView = icon
        val positionDifference = targetView.context.resolveDimension(R.attr.ids_size_general_18x)

        val animationEndListener = AnimationListener(
            onEnd = OnAnimation {
                hideView(targetView)
            }
        )

        // Moves toward the 18x offset while fading, over 300 ms with no delay, and the view is
        // hidden only once the animation ends.
        targetView.slideAndFadeOut(
            parameters = TranslationParameters(
                duration = DURATION_ICON_FADE_OUT_MS,
                interpolator = easeInOutWide,
                toValue = positionDifference,
                listener = animationEndListener
            )
        )
    }

    /**
     * Both divider fades use the same 200 ms duration and curve, so showing and hiding mirror each
     * other.
     */
    fun showDivider() = divider.fadeIn(
        duration = DURATION_FADE_DIVIDER_MS,
        interpolator = easeInOutSlow
    )

    fun hideDivider() = divider.fadeOut(
        duration = DURATION_FADE_DIVIDER_MS,
        interpolator = easeInOutSlow
    )

    fun applySearchBarExpandConstraints(
        parent: ConstraintLayout,
        constraintSet: ConstraintSet
    ) {

        // Ties the search bar's start to the icon's end with no gap; the transition starts at once
        // and ends at 325 ms.
        val configConstraints = ConfigAnimationConstraintSet(
            constraintSet = constraintSet,
            constraints = listOf(
                ConstraintData(
                    startID = inputSearchBar.id,
                    startSide = ConstraintSet.START,
                    endID = icon.id,
                    endSide = ConstraintSet.END,
                    margin = 0
                )
            )
        )

        val paramsAnimation = ParamsAnimation(
            duration = DURATION_EXPAND_TRANSLATION_MS,
            interpolator = easeIn
        )

        runTransition(parent, configConstraints, paramsAnimation)
    }

    fun applySearchBarCollapseConstraints(
        parent: ConstraintLayout,
        constraintSet: ConstraintSet,
        paddingStart: Int
    ) {
        // Ties the search bar's start to the parent's start, inset by paddingStart, which replaces
        // the link to the icon's end made by the expand step.
        val configConstraints = ConfigAnimationConstraintSet(
            constraintSet = constraintSet,
            constraints = listOf(
                ConstraintData(
                    startID = inputSearchBar.id,
                    startSide = ConstraintSet.START,
                    endID = ConstraintSet.PARENT_ID,
                    endSide = ConstraintSet.START,
                    margin = paddingStart
                )
            )
        )
        // Delayed 165 ms and lasting 325 ms, this move ends at 490 ms, 25 ms before an icon
        // fade-in started at the same moment finishes at 515 ms.
        val paramsAnimation = ParamsAnimation(
            duration = DURATION_COLLAPSE_TRANSLATION_MS,
            interpolator = easeInOutStrong,
            startDelay = DELAY_TRANSLATION_MS
        )

        runTransition(parent, configConstraints, paramsAnimation)
    }

    /**
     * All durations and delays are in milliseconds, and POSITION_INITIAL_ZERO is the icon's
     * resting translation.
     */
    companion object {
        private const val POSITION_INITIAL_ZERO = 0f
        private const val DELAY_TRANSLATION_MS = 165L
        private const val DURATION_FADE_DIVIDER_MS = 200L
        private const val DURATION_EXPAND_TRANSLATION_MS = 325L
        private const val DURATION_COLLAPSE_TRANSLATION_MS = 325L
        private const val DURATION_ICON_FADE_IN_MS = 350L
        private const val DURATION_ICON_FADE_OUT_MS = 300L
    }
}
