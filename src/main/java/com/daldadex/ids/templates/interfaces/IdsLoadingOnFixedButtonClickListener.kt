package com.daldadex.ids.templates.interfaces

import android.view.View

/**
 * Interface used to listen clicks on the fixed buttons.
 */
interface IdsLoadingOnFixedButtonClickListener {
    fun onPrimaryButtonClick(view: View)
    fun onSecondaryButtonClick(view: View)
}
