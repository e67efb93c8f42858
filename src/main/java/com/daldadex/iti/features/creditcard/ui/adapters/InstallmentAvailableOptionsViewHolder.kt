/*
 * Binds one installment option into a list row. It fills the description and the total amount,
 * which is formatted through a string resource, and builds a matching spoken description for the
 * row layout. It also hides the unblock view and wires a click that hands the bound installment to
 * the caller's listener. The divider is hidden only on the last row and shown on every other row.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.hideView
import com.daldadex.iti.core.extensions.setAccessibilityTraversal
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.InstallmentsList
import com.elrerix.core.extensions.hide

class InstallmentAvailableOptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(installment: InstallmentsList, listener: (InstallmentsList) -> Unit, isLast: Boolean) {
        bindTexts(installment)
        setAccessibleDescription(installment)

        // The unblock view is hidden on every bind, so this row never shows it, whatever the
        // installment holds.
        hideUnblockButton()

        itemView.setOnClickListener {
            listener(installment)
        }

        if (isLast) {
            hideDivider()
        } else {
            // The divider is set visible explicitly because a recycled holder may still have it
            // hidden from an earlier last-row bind.
            itemView.findViewById<View>(R.id.InstallmentDivider).visibility = View.VISIBLE
        }
    }

    private fun hideUnblockButton() {
        itemView.findViewById<View>(R.id.tvInstallmentUnblock).hideView()
    }

    private fun hideDivider() {
        itemView.findViewById<View>(R.id.InstallmentDivider).hide()
    }

    private fun bindTexts(installmentOption: InstallmentsList) {
        itemView.findViewById<TextView>(R.id.tvInstallmentAvailableDescription).text = installmentOption.longDescriptionOfInstallment
        itemView.findViewById<TextView>(R.id.tvInstallmentAvailableTotalAmount).text = itemView.context.getString(R.string.credit_card_installment_total_amount, installmentOption.totalAmount)
    }

    private fun setAccessibleDescription(installmentOption: InstallmentsList) {
        // Repeats the two visible texts joined by a space, so screen readers hear the same content
        // that is shown on screen.
        val accessibleDesc = "${installmentOption.longDescriptionOfInstallment} ${itemView.context.getString(R.string.credit_card_installment_total_amount, installmentOption.totalAmount)}"

        itemView.findViewById<ConstraintLayout>(R.id.installmentAvailableLayout).apply {
            contentDescription = accessibleDesc
            setAccessibilityTraversal()
        }
    }

}
