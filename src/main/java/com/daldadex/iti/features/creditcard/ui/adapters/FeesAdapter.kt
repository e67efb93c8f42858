/*
 * Renders a fee breakdown as one RecyclerView list that mixes header rows and value rows drawn
 * from a single list of TaxesViewData. getItemViewType maps each element's subtype to a ViewType
 * constant. onCreateViewHolder inflates the matching layout and holder. onBindViewHolder casts the
 * element at the same position back to the subtype its holder expects. All three steps must agree
 * on the same type-to-holder mapping, because a mismatch shows up as a RuntimeException at
 * creation or a ClassCastException at binding.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.normalizeText
import com.daldadex.iti.core.extensions.setAccessibilityLabel
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.presentation.model.TaxesHeaderViewData
import com.daldadex.iti.features.creditcard.presentation.model.TaxesItemViewData
import com.daldadex.iti.features.creditcard.presentation.model.TaxesViewData
import com.elrerix.core.extensions.applyTextStyle
import java.util.Locale

internal class FeesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every position lookup reads this list by index, including getItemCount, getItemViewType and
     * onBindViewHolder, so it has to be assigned before the RecyclerView queries the adapter, or
     * the lateinit access throws.
     */
    private lateinit var items: List<TaxesViewData>

    override fun getItemViewType(position: Int): Int {
        // Any TaxesViewData that is neither a header nor an item yields -1, which
        // onCreateViewHolder rejects with a RuntimeException.
        return when (items[position]) {
            is TaxesHeaderViewData -> ViewType.HEADER
            is TaxesItemViewData -> ViewType.ROW
            else -> -1
        }
    }

    private fun createItemView(parent: ViewGroup, itemLayout: Int): View {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the view itself, while passing the
        // parent still lets the layout's params resolve against it.
        return inflater.inflate(itemLayout, parent, false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType){
            ViewType.HEADER -> {
                val view = createItemView(parent, R.layout.item_fee_header)
                FeeHeaderViewHolder(view)
            }

            ViewType.ROW -> {
                val view = createItemView(parent, R.layout.item_fee_row)
                FeeRowViewHolder(view)
            }
            else -> {
                throw RuntimeException("Unknown ViewType")
            }
        }
    }

    override fun getItemCount(): Int {
         return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class was chosen from getItemViewType for this same position and decides
        // which cast is made. For example, a FeeHeaderViewHolder at position 0 expects items[0] to
        // be a TaxesHeaderViewData.
        if (viewHolder is FeeHeaderViewHolder) {
            val key = items[position] as TaxesHeaderViewData
            viewHolder.bind(key)
        } else if (viewHolder is FeeRowViewHolder) {
            val valueKey = items[position] as TaxesItemViewData
            viewHolder.bind(valueKey)
        }
    }

    internal sealed class FeeBaseViewHolder<in T : TaxesViewData>(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class FeeRowViewHolder(itemView: View) : FeeBaseViewHolder<TaxesItemViewData>(itemView) {

        fun bind(data: TaxesItemViewData) {
            val labelView = itemView.findViewById<TextView>(R.id.tvFeeItemLabel)
            labelView.text = data.name
            // Lowercasing with Locale.ROOT keeps the match independent of device locale, so "BOLD"
            // and "Bold" both select the bold style, while a null value or any other text falls to
            // the regular style.
            when (data.value?.lowercase(Locale.ROOT)) {
                "bold" -> applyBoldStyle(itemView)
                else -> applyRegularStyle(itemView)
            }
            val valueView = itemView.findViewById<TextView>(R.id.tvFeeItemValue)
            valueView.text = data.amount

            val context = itemView.context
            // The spoken description joins the name with the normalized amount. A null amount is
            // read as an empty string here, while the value view is given the null directly.
            itemView.contentDescription = context.getString(
                R.string.creditcard_payment_accessibility_default_title_values,
                data.name,
                normalizeText(data.amount.orEmpty())
            )
        }

        /**
         * Unlike the bold path, this sets the gray color as well as the text style on the value
         * view.
         */
        private fun applyRegularStyle(view: View) {
            val color = ContextCompat.getColor(view.context, R.color.itimalia_gray_dark)
            view.findViewById<TextView>(R.id.tvFeeItemValue).setTextColor(color)
            view.findViewById<TextView>(R.id.tvFeeItemValue).applyTextStyle(R.style.iti_t_s)
        }

        private fun applyBoldStyle(it: View) {
            it.findViewById<TextView>(R.id.tvFeeItemValue).applyTextStyle(R.style.iti_t_s_bd)
        }
    }

    private class FeeHeaderViewHolder(itemView: View) : FeeBaseViewHolder<TaxesHeaderViewData>(itemView) {

        fun bind(data: TaxesHeaderViewData) {
            val labelView = itemView.findViewById<TextView>(R.id.tvFeeHeaderLabel)
            labelView.text = data.title
            labelView.setAccessibilityLabel()
        }
    }

    private object ViewType {
        /**
         * HEADER and ROW must differ from each other and from -1, the value getItemViewType
         * returns for unknown data.
         */
        const val HEADER = 0
        const val ROW = 1
    }
}
