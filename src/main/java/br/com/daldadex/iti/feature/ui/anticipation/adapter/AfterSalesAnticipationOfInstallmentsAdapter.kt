/*
 * Drives a RecyclerView that shows one select-all row followed by either installment rows or
 * placeholder loading rows. setInstallments rebuilds the private models list and redraws
 * everything. getItemViewType turns each model's ItemType into an int, onCreateViewHolder inflates
 * the matching holder for that int, and onBindViewHolder fills it. Select-all and installment
 * holders share the adapter's context, view model and tracker callbacks. Loading holders get only
 * the parent's context and are never bound. Until setInstallments is first called the list is
 * empty, so nothing is shown.
 */
package br.com.daldadex.iti.feature.ui.anticipation.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.extensions.inflateLayout
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationInstallmentVO
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationOfInstallmentsViewModel
import br.com.daldadex.iti.feature.ui.anticipation.holders.AfterSalesAnticipationInstallmentHolder
import br.com.daldadex.iti.feature.ui.anticipation.holders.AfterSalesAnticipationInstallmentHolderLoading
import br.com.daldadex.iti.feature.ui.anticipation.holders.AfterSalesAnticipationInstallmentHolderSelectAll
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toArrayList

class AfterSalesAnticipationOfInstallmentsAdapter(
    private val context: Context,
    private val viewModel: AfterSalesAnticipationOfInstallmentsViewModel,
    private val selectAllTracker: () -> Unit,
    private val itemClickTracker: () -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Model pairs a row kind with its installment, which stays null for select-all and loading
     * rows.
     */
    private companion object {
        enum class ItemType {
            ITEM_SELECT_ALL, ITEM_INSTALLMENT, ITEM_INSTALLMENT_LOADING
        }

        data class Model(
            val installment: AfterSalesAnticipationInstallmentVO?,
            val itemType: ItemType
        )
    }

    /**
     * After setInstallments, index 0 always holds the select-all row.
     */
    private val models = arrayListOf<Model>()

    /**
     * viewType is an ItemType ordinal produced by getItemViewType, and any unmatched value falls
     * back to a loading holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ItemType.ITEM_SELECT_ALL.ordinal -> createSelectAllHolder(parent)
            viewType == ItemType.ITEM_INSTALLMENT.ordinal -> createInstallmentHolder(parent)
            viewType == ItemType.ITEM_INSTALLMENT_LOADING.ordinal -> createLoadingHolder(parent)
            else -> return createLoadingHolder(parent)
        }
    }

    private fun createSelectAllHolder(group: ViewGroup) =
        AfterSalesAnticipationInstallmentHolderSelectAll(
            context = context,
            itemView = group.inflateLayout(R.layout.after_sales_item_anticipation_installment_select_all),
            viewModel = viewModel,
            selectAllTracker = selectAllTracker
        )

    private fun createInstallmentHolder(group: ViewGroup) =
        AfterSalesAnticipationInstallmentHolder(
            context = context,
            itemView = group.inflateLayout(R.layout.after_sales_item_anticipation_installment),
            viewModel = viewModel,
            itemClickTracker = itemClickTracker
        )

    private fun createLoadingHolder(group: ViewGroup) =
        AfterSalesAnticipationInstallmentHolderLoading(
            context = group.context,
            itemView = group.inflateLayout(R.layout.after_sales_item_anticipation_installment_shimmer)
        )

    /**
     * Both this method and onCreateViewHolder use ordinal, so reordering ItemType keeps them
     * consistent.
     */
    override fun getItemViewType(position: Int): Int = models[position].itemType.ordinal

    override fun getItemCount(): Int = models.size

    /**
     * The casts rely on onCreateViewHolder having built the holder class that matches this
     * position's ItemType. Loading rows need no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val model = models[position]) {
            else -> when(model.itemType) {
                ItemType.ITEM_INSTALLMENT -> model.installment?.let {
                    (holder as AfterSalesAnticipationInstallmentHolder).bind(it)
                }
                ItemType.ITEM_SELECT_ALL -> {
                    (holder as AfterSalesAnticipationInstallmentHolderSelectAll).bind()
                }
                else -> Unit
            }
        }
    }

    /**
     * A null or empty list gives 1 select-all row plus 10 loading rows, 11 items in all. A list of
     * 3 gives 4 items.
     */
    fun setInstallments(list: ArrayList<AfterSalesAnticipationInstallmentVO>?) {
        models.clear()
        models.add(Model(installment = null, itemType = ItemType.ITEM_SELECT_ALL))
        if (list.isNullOrEmpty()) {
            // Placeholder rows shown while the installments are still loading
            val loadingList = List(10) { Model(null, ItemType.ITEM_INSTALLMENT_LOADING) }
            models.addAll(loadingList)
        } else {
            models.addAll(buildModels(list))
        }
        // The whole list is replaced, so every row is redrawn rather than only the changed ones.
        notifyDataSetChanged()
    }

    /**
     * Turns each installment into an installment row, keeping its order.
     */
    private fun buildModels(list: ArrayList<AfterSalesAnticipationInstallmentVO>): ArrayList<Model> {
        val models = list.map { Model(it, ItemType.ITEM_INSTALLMENT) }.toArrayList()
        return models
    }

}
