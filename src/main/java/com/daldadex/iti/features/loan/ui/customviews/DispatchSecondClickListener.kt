/*
 * Click listener that runs its assigned action through
 * ItiSummaryCardTableValues.dispatchSecondClick; set action before clicks.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.view.View

class DispatchSecondClickListener : View.OnClickListener {

    lateinit var action: () -> Unit

    override fun onClick(view: View?) {
        ItiSummaryCardTableValues.dispatchSecondClick(action, view)
    }
}
