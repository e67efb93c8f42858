/*
 * Turns bottom sheet state changes into view model calls. screenState belongs to the sheet itself,
 * while childrenScreenState is the one the view model edits. Expanded disables children, takes
 * views out of accessibility and slides the header in. Hidden restores the content. Half-expanded
 * only disables and updates accessibility.
 */
package br.com.daldadex.it.features.benefit.detail

import android.view.View
import br.com.daldadex.it.features.benefit.BottomSheetStoresAnimationScreenState
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetAnimationCallback(private val screenState: BottomSheetStoresAnimationScreenState, private val viewModel: BenefitAnimationViewModel, private val childrenScreenState: BottomSheetStoresAnimationScreenState) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The state is posted first, so observers of sheetState also see dragging, settling and
        // collapsed, which need no other work here.
        viewModel.sheetState.postValue(newState)
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // Re-arms the slide in restoreContentViews so the next hidden state plays it
                // again.
                viewModel.headerAnimationPending = true
                screenState.setChildrenEnabled(false)
                viewModel.setCollapsedAccessibility(childrenScreenState)
                viewModel.hideHeaderAndSections(childrenScreenState)
                screenState.getHeader().setFocusOnBackButton()
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                // Re-arms the slide in hideHeaderAndSections for the next expanded state.
                viewModel.backButtonVisible = true
                viewModel.restoreContentViews(childrenScreenState)
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                screenState.setChildrenEnabled(false)
                viewModel.setCollapsedAccessibility(childrenScreenState)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
