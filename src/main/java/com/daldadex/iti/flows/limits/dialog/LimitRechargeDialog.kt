/*
 * Displays a dialog that summarizes recharge usage against a limit. bindData narrows the shared
 * dialog view data to LimitRechargeUsedData and fills the layout's progress bar, count texts and
 * close control from its three counts.
 */
package com.daldadex.iti.flows.limits.dialog

import android.view.View
import com.daldadex.iti.core.extensions.setAccessibilityButton
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.flows.limits.model.LimitRechargeUsedData
import com.daldadex.iti.flows.limits.model.LimitsDialogViewData
import com.daldadex.iti.limits.R
import kotlinx.android.synthetic.main.view_limit_recharge.*

class LimitRechargeDialog : LimitsDialog<LimitsDialogViewData>(R.layout.view_limit_recharge) {

    override fun bindData(data: LimitsDialogViewData) {
        // The unchecked cast throws ClassCastException if any other LimitsDialogViewData subtype
        // is passed in.
        bindRechargeData(data as LimitRechargeUsedData)
    }

    protected fun bindRechargeData(data: LimitRechargeUsedData) {
        sbRechargeLimit.visibility = View.VISIBLE
        // The count is passed twice: once to select the plural form and once as the format
        // argument, e.g. 1 selects the singular text with "1" in it.
        tvLimitRechargeTitleValue.text = resources.getQuantityString(
            R.plurals.limit_recharge_value,
            data.rechargesAvailable,
            data.rechargesAvailable
        )

        tvLimitRechargeTitle.setAccessibilityHeading()

        // The bar shows executed recharges out of the limit, e.g. 3 of 10.
        sbRechargeLimit.setTotal(data.rechargesLimit)
        sbRechargeLimit.setProgress(data.rechargesExecuted)

        tvRechargeUsedLabel.text =
            String.format(getString(R.string.limit_recharge_used), data.rechargesExecuted)

        tvRechargeAvailableLabel.text = String.format(
            getString(R.string.limit_recharge_available),
            data.rechargesAvailable
        )

        tvTotalRechargeLimit.text = resources.getQuantityString(
            R.plurals.total_limit_recharge,
            data.rechargesLimit,
            data.rechargesLimit
        )

        with(tvCloseModal) {
            setAccessibilityButton()
            contentDescription = getString(R.string.close)
            // Tapping the close text dismisses the dialog.
            setOnClickListener { dismiss() }
        }
    }
}
