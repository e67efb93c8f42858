/*
 * Places an arbitrary View in a bottom sheet themed with BottomSheetStyle, with no dismiss handler
 * and no indicator set.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import android.view.View
import com.daldadex.iti.features.creditcard.R
import com.elrerix.bottomsheet.BottomSheetProvider

class CustomSheetConfigurer(
    private val view: View
) : (BottomSheetProvider) -> BottomSheetProvider {
    override fun invoke(sheet: BottomSheetProvider): BottomSheetProvider {
        sheet.setView(CustomViewProvider(view))

        // The view setter's result is dropped; the theme call's result is returned.
        return sheet.setTheme(R.style.BottomSheetStyle)
    }
}
