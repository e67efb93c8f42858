/*
 * Feeds paid installment rows to a RecyclerView. fromInstallments maps each PaidInstallmentVO to a
 * Model. setItems stores the list together with the contract's total and redraws every row. Each
 * new view holder is handed that total when it is created.
 */
package br.com.daldadex.iti.feature.customviews.paidInstallments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.PaidInstallmentVO
import br.com.daldadex.iti.loanAftersales.R

/** The paid installments list: one row per paid installment, each against the same total. */
class AfterSalesPaidInstallmentsAdapter(private val context: Context) :
    RecyclerView.Adapter<PaidInstallmentsViewHolder>() {

    private var items: List<Model> = emptyList()
    /**
     * Holders get this value at creation, not at bind. A holder created before a later setItems
     * keeps the total it was built with.
     */
    private var totalInstallments: Int = 0

    fun setItems(items: List<Model>, totalInstallments: Int) {
        this.items = items
        this.totalInstallments = totalInstallments
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaidInstallmentsViewHolder =
        PaidInstallmentsViewHolder(
            context,
            totalInstallments,
            LayoutInflater.from(parent.context).inflate(R.layout.after_sales_item_paid_installment, parent, false)
        )

    override fun onBindViewHolder(holder: PaidInstallmentsViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    data class Model(val paidInstallments: Int, val paidValue: Double, val paymentDate: String) {
        companion object {
            /**
             * Keeps the input order. Each installment's number becomes paidInstallments.
             */
            fun fromInstallments(installments: List<PaidInstallmentVO>): List<Model> =
                installments.map { Model(it.number, it.paidValue, it.paymentDate) }
        }
    }
}
