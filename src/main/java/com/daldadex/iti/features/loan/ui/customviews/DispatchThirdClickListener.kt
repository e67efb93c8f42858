/*
 * Click listener that runs its assigned action through
 * ItiSummaryCardTableValues.dispatchThirdClick; set action before clicks.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.view.View

class DispatchThirdClickListener : View.OnClickListener {

    lateinit var action: () -> Unit

    override fun onClick(view: View?) {
        ItiSummaryCardTableValues.dispatchThirdClick(action, view)
    }
}
