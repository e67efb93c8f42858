/*
 * Drives the header, content and accessibility changes of a stores bottom sheet as it changes
 * state, acting on the views exposed by a BottomSheetStoresAnimationScreenState.
 * hideHeaderAndSections and setCollapsedAccessibility hide content and take views out of
 * screen-reader focus. restoreContentViews shows the content again and marks those views
 * important. Two flags make each header slide run once per cycle: hiding clears backButtonVisible,
 * restoring clears headerAnimationPending, and the sheet callback sets each back to true on the
 * opposite state.
 */
package br.com.daldadex.it.features.benefit.detail

import android.view.View
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
import android.view.animation.TranslateAnimation
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.R
import br.com.daldadex.it.features.benefit.BottomSheetStoresAnimationScreenState
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.setEnabled as setEnabledExtension
import com.daldadex.iti.core.extensions.setVisible

class BenefitAnimationViewModel : BaseViewModel() {

    /**
     * Latest bottom sheet state posted by BottomSheetAnimationCallback; postValue hands it to
     * observers on the main thread, so a read right after a post may still see the old value.
     */
    internal val sheetState = MutableLiveData<Int>()
    /**
     * Starts true so the first restoreContentViews slides the header; cleared after that slide and
     * set true again when the sheet expands.
     */
    internal var headerAnimationPending = true
    /**
     * Starts true so the first hideHeaderAndSections slides the header; cleared after that slide
     * and set true again when the sheet is hidden.
     */
    internal var backButtonVisible = true

    internal fun hideHeaderAndSections(bottomSheetStoresAnimationScreenState: BottomSheetStoresAnimationScreenState) {
        // The back button inside the header is shown before the header slides, so it is visible as
        // the header moves into place.
        val headerView = bottomSheetStoresAnimationScreenState.getHeader().findViewById<View>(R.id.btnHeaderBack)
        headerView.setVisible(true)
        if (backButtonVisible) {
            // false slides the header from -height down to 0; the flag keeps a repeated expanded
            // state from replaying the slide.
            bottomSheetStoresAnimationScreenState.getHeader().animateViewSlide(false)
            backButtonVisible = false
        }
        bottomSheetStoresAnimationScreenState.getFooterView().setVisible(false)
        bottomSheetStoresAnimationScreenState.getContentView().setVisible(false)
        // While the content is hidden, the close button and subtitle are left out of screen-reader
        // focus; restoreContentViews sets them back to YES.
        bottomSheetStoresAnimationScreenState.getCloseButton().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        bottomSheetStoresAnimationScreenState.getSubtitleText().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

    }

    internal fun setCollapsedAccessibility(bottomSheetStoresAnimationScreenState: BottomSheetStoresAnimationScreenState) {
        bottomSheetStoresAnimationScreenState.getAcceptButton().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        bottomSheetStoresAnimationScreenState.getDenyButton().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        bottomSheetStoresAnimationScreenState.getFooterView().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        bottomSheetStoresAnimationScreenState.getTitleText().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // NO_HIDE_DESCENDANTS also hides every child of the container and card from accessibility
        // services, unlike NO, which covers only the single view.
        bottomSheetStoresAnimationScreenState.getContainer().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        bottomSheetStoresAnimationScreenState.getCardView().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        // While the other views are out of focus, moving focus right from the header goes to
        // tvParticipatingStoresDetails.
        bottomSheetStoresAnimationScreenState.getHeader().nextFocusRightId = R.id.tvParticipatingStoresDetails
        bottomSheetStoresAnimationScreenState.setChildrenEnabled(false)
    }

    internal fun restoreContentViews(bottomSheetStoresAnimationScreenState: BottomSheetStoresAnimationScreenState) {
        if (headerAnimationPending) {
            // true slides the header from 0 up to -height, where fillAfter keeps it; this runs
            // once until the callback sets the flag again on expansion.
            bottomSheetStoresAnimationScreenState.getHeader().animateViewSlide(true)
            headerAnimationPending = false
        }
        bottomSheetStoresAnimationScreenState.getHeader().setEnabledExtension(false)
        bottomSheetStoresAnimationScreenState.getFooterView().setVisible(true)
        bottomSheetStoresAnimationScreenState.getContentView().setVisible(true)
        bottomSheetStoresAnimationScreenState.getDividerView().setVisible(false)
        // Sets the accessibility importance of every view that setCollapsedAccessibility and
        // hideHeaderAndSections changed back to YES, including the container and card that were
        // hiding their descendants.
        bottomSheetStoresAnimationScreenState.getAcceptButton().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.getDenyButton().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.getFooterView().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.getTitleText().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.getCardView().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.getCloseButton().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.getSubtitleText().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.getContainer().importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    // show = true slides the view up out of sight, false slides it down into place
    private fun View.animateViewSlide(show: Boolean) {
        // The view is made visible first so it can be seen during the slide; a view that has not
        // been measured yet has height 0 and does not move.
        setVisible(true)
        val startY: Float
        val endY: Float

        if (show) {
            startY = -height.toFloat()
            endY = 0f
        } else {
            startY = 0f
            endY = -height.toFloat()
        }
        // TranslateAnimation takes fromY before toY, so this runs from endY to startY: with height
        // 120 and show = true the view moves from 0 to -120.
        val translationAnimation = TranslateAnimation(0f, 0f, endY, startY)
        translationAnimation.duration = 100
        // The view stays drawn at the final offset, but its layout position and touch area do not
        // change.
        translationAnimation.fillAfter = true

        startAnimation(translationAnimation)
    }

    companion object
}
