/*
 * Lists upcoming installments in a RecyclerView, and shows loading placeholders when there is no
 * data. setItems replaces the whole list. A null or empty list becomes three LOADING placeholders,
 * which are drawn with the shimmer layout. Otherwise the given models are used, and fromVOs tags
 * each one as SHOWING. getItemViewType returns the item type's ordinal, and onCreateViewHolder
 * maps that back to a holder. Only real item holders are bound; shimmer holders display no data.
 */
package br.com.daldadex.iti.feature.customviews.nextInstallments

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.extensions.inflateLayout
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.NextInstallmentVO
import br.com.daldadex.iti.loanAftersales.R
import kotlinx.parcelize.Parcelize

class AfterSalesNextInstallmentsAdapter(
    private val context: Context,
    private val onListItemClickListener: (model: Model) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<Model> = ArrayList()
    /**
     * This is passed by value when an item holder is created, so holders made before a later
     * setItems call keep the older state.
     */
    private var state: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Model.ItemType.LOADING.ordinal -> {
                createShimmerViewHolder(parent)
            }
            Model.ItemType.SHOWING.ordinal -> {
                createItemViewHolder(parent)
            }
            else -> createShimmerViewHolder(parent)
        }
    }

    private fun createShimmerViewHolder(group: ViewGroup): NextInstallmentsShimmerViewHolder =
        NextInstallmentsShimmerViewHolder(
            context,
            group.inflateLayout(
                R.layout.after_sales_item_next_installment_shimmer
            )
        )

    private fun createItemViewHolder(group: ViewGroup): NextInstallmentsViewHolder =
        NextInstallmentsViewHolder(
            context,
            state,
            onListItemClickListener,
            LayoutInflater.from(group.context)
                .inflate(
                    R.layout.after_sales_item_next_installment,
                    group,
                    false
                )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Shimmer holders are skipped on purpose, so the placeholders' zero values are never
        // displayed.
        when (holder) {
            is NextInstallmentsViewHolder -> {
                holder.bind(items[position])
            }
        }
    }

    /**
     * LOADING gives 0 and SHOWING gives 1; these are the values matched in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].itemType.ordinal

    override fun getItemCount() = items.size

    fun setItems(list: List<Model>?, state: Int) {
        // Clearing first means repeated calls replace the list instead of appending to it.
        this.items.clear()
        this.state = state
        if (list.isNullOrEmpty()) {
            // No data yet: show loading placeholders
            repeat(3) {
                items.add(Model(0, 0.0, "", Model.ItemType.LOADING, false))
            }
        } else {
            this.items.addAll(list)
        }
        // Every change redraws the whole list, with no item-level diff.
        notifyDataSetChanged()
    }

    @Parcelize
    data class Model(
        val number: Int,
        val value: Double,
        val dueDate: String,
        val itemType: ItemType,
        val paymentScheduled: Boolean
    ) : Parcelable {
        companion object {
            fun fromVOs(list: List<NextInstallmentVO>): List<Model> = list.map {
                Model(it.number, it.value, it.dueDate, ItemType.SHOWING, it.paymentScheduled)
            }
        }

        enum class ItemType {
            LOADING, SHOWING
        }
    }
}
