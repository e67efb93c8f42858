/*
 * Binds a fixed list of payment option models to rows. Each bound holder gets its model and a
 * click listener on its summary card. A tap runs the model's onClick only while its status is
 * ENABLED, so disabled and placeholder rows ignore taps.
 */
package br.com.daldadex.iti.feature.customviews.paymentoptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.data.model.enum_.PaymentOptionItemDisplayStatus
import br.com.daldadex.iti.loanAftersales.R

/** The payment options list; a tap on an enabled option runs its action. */
class AfterSalesPaymentOptionsAdapter(private val items: List<Model>) :
    RecyclerView.Adapter<AfterSalesPaymentOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AfterSalesPaymentOptionViewHolder =
        AfterSalesPaymentOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.after_sales_item_payment_option, parent, false)
        )

    override fun onBindViewHolder(holder: AfterSalesPaymentOptionViewHolder, position: Int) {
        val model = items[position]
        holder.bind(model)
        // The listener is replaced on every bind. A recycled holder therefore always runs the
        // action of the row it now shows.
        holder.summaryCard.setOnClickListener {
            if (model.status == PaymentOptionItemDisplayStatus.ENABLED) model.onClick()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * onClick defaults to a no-op, as used by the loading placeholders.
     */
    class Model(
        val title: String,
        val subtitle: String,
        val terms: String,
        val footer: String?,
        val status: PaymentOptionItemDisplayStatus,
        val onClick: () -> Unit = {}
    )
}
