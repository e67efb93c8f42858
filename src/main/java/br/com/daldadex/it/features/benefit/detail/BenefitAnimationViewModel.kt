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

    internal val sheetState = MutableLiveData<Int>()
    internal var headerAnimationPending = true
    internal var backButtonVisible = true

    internal fun hideHeaderAndSections(bottomSheetStoresAnimationScreenState: BottomSheetStoresAnimationScreenState) {
        val headerView = bottomSheetStoresAnimationScreenState.header.findViewById<View>(R.id.btnHeaderBack)
        headerView.setVisible(true)
        if (backButtonVisible) {
            bottomSheetStoresAnimationScreenState.header.animateViewSlide(false)
            backButtonVisible = false
        }
        bottomSheetStoresAnimationScreenState.footerView.setVisible(false)
        bottomSheetStoresAnimationScreenState.contentView.setVisible(false)
        bottomSheetStoresAnimationScreenState.closeButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        bottomSheetStoresAnimationScreenState.subtitleText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

    }

    internal fun setCollapsedAccessibility(bottomSheetStoresAnimationScreenState: BottomSheetStoresAnimationScreenState) {
        bottomSheetStoresAnimationScreenState.acceptButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        bottomSheetStoresAnimationScreenState.denyButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        bottomSheetStoresAnimationScreenState.footerView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        bottomSheetStoresAnimationScreenState.titleText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        bottomSheetStoresAnimationScreenState.container.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        bottomSheetStoresAnimationScreenState.cardView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        bottomSheetStoresAnimationScreenState.header.nextFocusRightId = R.id.tvParticipatingStoresDetails
        bottomSheetStoresAnimationScreenState.childrenEnabled = false
    }

    internal fun restoreContentViews(bottomSheetStoresAnimationScreenState: BottomSheetStoresAnimationScreenState) {
        if (headerAnimationPending) {
            bottomSheetStoresAnimationScreenState.header.animateViewSlide(true)
            headerAnimationPending = false
        }
        bottomSheetStoresAnimationScreenState.header.setEnabledExtension(false)
        bottomSheetStoresAnimationScreenState.footerView.setVisible(true)
        bottomSheetStoresAnimationScreenState.contentView.setVisible(true)
        bottomSheetStoresAnimationScreenState.dividerView.setVisible(false)
        bottomSheetStoresAnimationScreenState.acceptButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.denyButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.footerView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.titleText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.cardView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.closeButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.subtitleText.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        bottomSheetStoresAnimationScreenState.container.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    // show = true slides the view up out of sight, false slides it down into place
    private fun View.animateViewSlide(show: Boolean) {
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
        val translationAnimation = TranslateAnimation(0f, 0f, endY, startY)
        translationAnimation.duration = 100
        translationAnimation.fillAfter = true

        startAnimation(translationAnimation)
    }

    companion object
}
