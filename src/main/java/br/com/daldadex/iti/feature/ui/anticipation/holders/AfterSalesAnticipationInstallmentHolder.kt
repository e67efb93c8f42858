/*
 * Binds one installment row of the anticipation list: it shows the installment's number, amount
 * and due date, copies the VO's checked and enabled flags onto the checkbox, and gives the row a
 * spoken state and description. A tap on an enabled row flips the checkbox and writes the new
 * state back into the bound VO. It then tells the view model which installment was touched: when
 * checked it records it as last selected and selects the next one, and when unchecked it calls
 * selectInstallment. The click listener is attached inside bind, so taps only reach rows that have
 * been bound.
 */
package br.com.daldadex.iti.feature.ui.anticipation.holders

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.utils.DateUtils
import br.com.daldadex.iti.feature.customviews.utils.setAccessibilityInfo
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationInstallmentVO
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationOfInstallmentsViewModel
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.convertDateFormat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toMoneyString

internal class AfterSalesAnticipationInstallmentHolder(
    private val context: Context,
    itemView: View,
    private val viewModel: AfterSalesAnticipationOfInstallmentsViewModel,
    private val itemClickTracker: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the VO from the latest bind. It is assigned before the listener is attached, so it is
     * always set when onItemClick reads it.
     */
    private lateinit var currentInstallment: AfterSalesAnticipationInstallmentVO

    /**
     * Each view is looked up once, on first use, and reused every time this holder is rebound.
     */
    private val rootLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.rootLayout) }
    private val title by lazy { itemView.findViewById<TextView>(R.id.tvTitleInstallment) }
    private val value by lazy { itemView.findViewById<TextView>(R.id.tvValueInstallment) }
    private val date by lazy { itemView.findViewById<TextView>(R.id.tvDateInstallment) }
    private val checkbox by lazy { itemView.findViewById<CheckBox>(R.id.cbCheckInstallment) }

    fun bind(installmentVO: AfterSalesAnticipationInstallmentVO) {
        currentInstallment = installmentVO

        title.text = formatTitle(currentInstallment.number, currentInstallment.totalInstallments)
        value.text = currentInstallment.value.toMoneyString()
        date.text = formatDate(currentInstallment.dueDate)
        checkbox.isChecked = currentInstallment.isChecked
        checkbox.isEnabled = currentInstallment.isEnabled

        setupClickListener()
        setAccessibilityDescription(installmentVO)

        // Only the installment the view model reports as selected asks for accessibility focus,
        // which puts focus back on that row when it is rebound.
        if (viewModel.isInstallmentSelected(currentInstallment)) {
            itemView.requestAccessibilityFocus()
        }
    }

    /**
     * The spoken state comes from the VO. A row that is not enabled gets the disabled text,
     * otherwise the text follows isChecked. The description fills number, total, amount and the
     * due date, converted from yyyy-MM-dd into a long day, month name and year form.
     */
    private fun setAccessibilityDescription(vo: AfterSalesAnticipationInstallmentVO) {
        rootLayout.setAccessibilityInfo(
            when (vo.isEnabled) {
                false -> context.getString(R.string.after_sales_acs_item_disabled)
                true -> if (vo.isChecked) {
                    context.getString(R.string.after_sales_acs_selected)
                } else {
                    if (!vo.isChecked) context.getString(R.string.after_sales_acs_unselect) else ""
                }
            },
            context.getString(
                R.string.after_sales_acs_anticipation_installment_holder_select_first,
                vo.number,
                vo.totalInstallments,
                vo.value.toMoneyString(),
                vo.dueDate.convertDateFormat(
                    "yyyy-MM-dd",
                    "dd 'de' MMMM 'de' yyyy"
                )
            )
        )
    }

    private fun setupClickListener() {
        itemView.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(it: View) {
        // Tracking fires on every tap, even on disabled rows. Everything after it runs only when
        // the checkbox is enabled.
        itemClickTracker.invoke()

        if (checkbox.isEnabled) {
            // The view model hears about this installment before the toggle, whichever way the
            // toggle goes.
            viewModel.setSelectedInstallment(currentInstallment)

            checkbox.isChecked = !checkbox.isChecked
            // The toggled state is stored in the VO itself, so a later bind of the same VO shows
            // it.
            currentInstallment.isChecked = checkbox.isChecked

            when (checkbox.isChecked) {
                true -> {
                    viewModel.setLastSelectedInstallment(currentInstallment)
                    viewModel.selectNextInstallment(currentInstallment)
                }
                false -> viewModel.selectInstallment(currentInstallment)
            }
        }
    }

    /**
     * The yyyy-MM-dd due date is split into a day-month part ("d MMM", then
     * DateUtils.formatDayMonth) and a year, and both fill the item date resource.
     */
    private fun formatDate(dueDate: String): String {
        val dayMonth =
            DateUtils.formatDayMonth(dueDate.convertDateFormat("yyyy-MM-dd", "d MMM"))
        val year = dueDate.convertDateFormat("yyyy-MM-dd", "yyyy")

        return context.getString(
            R.string.after_sales_anticipation_of_installments_item_date,
            dayMonth,
            year
        )
    }

    /**
     * This reads its context from itemView, not from the constructor's context.
     */
    private fun formatTitle(installmentNumber: Int, totalInstallments: Int): String {
        return itemView.context.getString(
            R.string.after_sales_anticipation_of_installments_item_title,
            installmentNumber,
            totalInstallments
        )
    }
}
