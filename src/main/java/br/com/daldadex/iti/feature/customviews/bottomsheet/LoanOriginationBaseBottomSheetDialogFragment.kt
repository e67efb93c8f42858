package br.com.daldadex.iti.feature.customviews.bottomsheet

import br.com.daldadex.iti.feature.customviews.dialog.BaseBottomSheetDialogFragment

/**
 * Base of the loan origination bottom sheets: the content layout set in onCreate is inflated by
 * BaseBottomSheetDialogFragment, which also opens the sheet expanded.
 */
abstract class LoanOriginationBaseBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    fun setContentLayout(layoutId: Int) {
        setContentLayoutId(layoutId)
    }
}
