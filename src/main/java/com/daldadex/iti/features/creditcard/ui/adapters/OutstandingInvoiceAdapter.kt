/*
 * Lists a fixed set of outstanding invoice statements, one row per statement, each inflated from
 * item_outstanding_invoice.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.StatementOutstandingInvoice

/** The outstanding invoices that an agreement settles: month, due date and amount of each. */
class OutstandingInvoiceAdapter(private val statements: List<StatementOutstandingInvoice>) :
    RecyclerView.Adapter<OutstandingInvoiceAdapter.OutstandingInvoiceViewHolder>() {

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutstandingInvoiceViewHolder =
        OutstandingInvoiceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_outstanding_invoice, parent, false)
        )

    /**
     * The list is taken at construction and never changed here, so the count is fixed for the
     * adapter's life.
     */
    override fun getItemCount(): Int = statements.size

    override fun onBindViewHolder(holder: OutstandingInvoiceViewHolder, position: Int) =
        holder.bind(statements[position])

    class OutstandingInvoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(statement: StatementOutstandingInvoice) {
            // Missing values become empty strings, so a recycled row does not keep text from the
            // statement it showed before.
            itemView.findViewById<TextView>(R.id.tvOutstandingInvoiceMonth).text = statement.monthName.orEmpty()
            itemView.findViewById<TextView>(R.id.tvOutstandingInvoiceDueDate).text = statement.dueDate.orEmpty()
            itemView.findViewById<TextView>(R.id.tvOutstandingInvoiceAmount).text = statement.totalDueAmount.orEmpty()
        }
    }
}
