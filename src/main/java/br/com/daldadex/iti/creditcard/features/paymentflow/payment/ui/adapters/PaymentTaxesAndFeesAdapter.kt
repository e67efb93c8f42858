/*
 * Shows payment fee entries in a RecyclerView, where each entry is either a header with a title or
 * an item with a name and a value. getItemViewType turns each element's runtime type into a view
 * type. RecyclerView passes that view type to onCreateViewHolder, which inflates the matching
 * layout and holder, and onBindViewHolder then fills that holder from the same element. The list
 * is fixed when the adapter is built, and nothing here changes it.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentFeeHeaderViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentFeeItemViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentFeeViewData

import com.daldadex.ids.components.IdsText
import com.daldadex.iti.core.extensions.toAccessibilityText

import kotlin.NoWhenBranchMatchedException
import kotlin.TypeCastException

class PaymentTaxesAndFeesAdapter(feesItems: List<PaymentFeeViewData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val fees = feesItems

    /**
     * These constants link getItemViewType to onCreateViewHolder, so each view type must map to
     * exactly one holder class.
     */
    private object ViewType {
        const val TITLE = 0
        const val ITEM = 1
    }

    private fun inflateView(group: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(group.context).inflate(
            layoutId,
            group,
            false
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.TITLE -> PaymentFeeHeaderViewHolder(
                inflateView(
                    parent,
                    R.layout.item_payment_taxes_fees_title
                )
            )
            ViewType.ITEM -> PaymentFeeItemViewHolder(
                inflateView(
                    parent,
                    R.layout.item_payment_taxes_fees_description
                )
            )
            else -> throw TypeCastException("Unknown ViewType")
        }

    override fun getItemCount(): Int = fees.size

    /**
     * The casts rely on getItemViewType. A header holder is only created for a position whose
     * element is header data, so the cast matches that holder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is PaymentFeeHeaderViewHolder -> viewHolder.bindTitle(fees[position] as PaymentFeeHeaderViewData)
            is PaymentFeeItemViewHolder -> viewHolder.bindItem(fees[position] as PaymentFeeItemViewData)
        }
    }

    /**
     * For a list of header, item, item, this returns 0, 1, 1. Any other PaymentFeeViewData subtype
     * throws instead of getting a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (fees[position]) {
            is PaymentFeeHeaderViewData -> ViewType.TITLE
            is PaymentFeeItemViewData -> ViewType.ITEM
            else -> throw NoWhenBranchMatchedException()
        }
    }


    abstract class BaseViewHolder<T>(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class PaymentFeeHeaderViewHolder(itemView: View) :
        BaseViewHolder<PaymentFeeHeaderViewData>(itemView) {
        fun bindTitle(data: PaymentFeeHeaderViewData) {
            itemView.findViewById<IdsText>(R.id.tvItemTitlePaymentTaxesAndFees).text =
                data.title
        }
    }

    class PaymentFeeItemViewHolder(itemView: View) :
        BaseViewHolder<PaymentFeeItemViewData>(itemView) {
        fun bindItem(data: PaymentFeeItemViewData) {
            itemView.findViewById<IdsText>(R.id.tvPaymentTaxesFeesLabel).text =
                data.name
            itemView.findViewById<IdsText>(R.id.tvPaymentTaxesFeesValue).text =
                data.value
            // The spoken description joins name and value in one string resource. When value is
            // null, null is passed as the second format argument instead of an accessibility text.
            itemView.contentDescription = itemView.context.getString(
                R.string.payment_taxes_fees_accessibility_default_title_values,
                data.name,
                data.value?.let { value ->
                    return@let value.toAccessibilityText()
                }
            )
        }
    }
}
