/*
 * Shows consolidated statement detail rows in a RecyclerView, or a single placeholder row while
 * the data is null. updateItems builds DataItem wrappers on a background coroutine and then hands
 * them to submitList on the main thread, where DiffUtil compares rows by id and by content.
 * getItemViewType turns each DataItem subtype into a view type, and onCreateViewHolder builds the
 * matching holder. ItemViewHolder parses label and value as HTML and enlarges the value text for
 * highlighted rows, restoring the size it captured at construction.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.statements

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.ConsolidatedStatementDetailsVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeCompact
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dimenSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsolidatedDetailAdapter() : ListAdapter<ConsolidatedDetailAdapter.DataItem, RecyclerView.ViewHolder>(ConsolidatedDetailAdapter.Companion.ConsolidatedDetailDiffCallback()) {

    /**
     * Mapping runs on Dispatchers.Default so large lists are wrapped off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private var updateJob: Job? = null

    fun updateItems(list: List<ConsolidatedStatementDetailsVO>?) {
        // Cancelling the previous job stops an older list from being submitted after a newer one,
        // because withContext checks for cancellation before it switches to Main.
        updateJob?.cancel()
        updateJob = scope.launch {
            // A null input means loading, so updateItems(null) yields [Loading]. An empty list
            // yields an empty list with no placeholder.
            val mappedList =
                if (list == null) listOf(DataItem.Loading)
                else list.map { DataItem.DetailItem(it) }
            // ListAdapter expects submitList on the main thread, hence the switch back from
            // Default.
            withContext(Dispatchers.Main) {
                submitList(mappedList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_LOADING -> LoadingViewHolder.create(parent)
            ITEM_VIEW_TYPE_ITEM -> ItemViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when needs no else branch because DataItem is sealed and both subtypes are covered.
        return when (getItem(position)) {
            is DataItem.Loading -> ITEM_VIEW_TYPE_LOADING
            is DataItem.DetailItem -> ITEM_VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind, so only ItemViewHolder is handled here.
        when (holder) {
            is ItemViewHolder -> {
                // The cast holds because only DetailItem positions get ITEM_VIEW_TYPE_ITEM, and so
                // an ItemViewHolder.
                val dataItem = getItem(position) as DataItem.DetailItem
                holder.bind(dataItem)
            }
        }
    }

    sealed class DataItem() {
        abstract fun getItemId(): Long

        data class DetailItem(
            private val item: ConsolidatedStatementDetailsVO
        ) : DataItem() {
            /**
             * The id is read once at construction and drives areItemsTheSame.
             */
            private val itemId = item.id

            fun getItem() = item
            override fun getItemId() = itemId
        }

        object Loading : DataItem() {
            /**
             * A fixed id makes two consecutive loading lists diff as the same row rather than a
             * remove and insert.
             */
            private const val LOADING_ID = Long.MIN_VALUE

            override fun getItemId() = LOADING_ID
        }
    }

    private companion object {
        private const val ITEM_VIEW_TYPE_LOADING = 0
        private const val ITEM_VIEW_TYPE_ITEM = 1

        class ConsolidatedDetailDiffCallback :
            DiffUtil.ItemCallback<DataItem>() {

            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return compareItemIdentity(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return compareItemContent(oldItem, newItem)
            }

            fun compareItemIdentity(oldItem: DataItem, newItem: DataItem): Boolean {
                return oldItem.getItemId() == newItem.getItemId()
            }

            fun compareItemContent(oldItem: DataItem, newItem: DataItem): Boolean {
                // Two Loading items compare their ids, which are equal. Two DetailItems compare
                // their wrapped objects with equals. A mixed pair is a content change, for example
                // a placeholder being replaced by a detail row.
                return when {
                    (oldItem is DataItem.Loading && newItem is DataItem.Loading) ->
                        oldItem.getItemId() == newItem.getItemId()
                    (oldItem is DataItem.DetailItem && newItem is DataItem.DetailItem) ->
                        oldItem.getItem() == newItem.getItem()
                    else -> false
                }
            }
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup): LoadingViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.my_business_view_consolidated_statement_detail_placeholder,
                        parent,
                        false
                    )
                return LoadingViewHolder(view)
            }
        }
    }

    class ItemViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val labelView = rootView.findViewById<AppCompatTextView>(R.id.tvLabel)
        private val valueView = rootView.findViewById<AppCompatTextView>(R.id.tvValue)
        /**
         * Captured before any bind, so a recycled holder that was highlighted can go back to the
         * layout's size. It is null if tvValue is absent.
         */
        private val defaultValueTextSize: Float? = valueView?.textSize

        companion object {
            fun create(parent: ViewGroup): ItemViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.my_business_view_consolidated_statement_detail_item, parent, false
                )

                return ItemViewHolder(view)
            }
        }

        fun bind(dataItem: DataItem.DetailItem) {
            with(dataItem.getItem()) {
                val isHighlighted = this.isHighlighted
                val label = this.label
                val value = this.value

                bindLabel(label)
                bindValue(value, isHighlighted)
                bindContentDescription(label, value)
            }
        }

        /**
         * For label "Total" and value "10", the description becomes "Total, 10" and is then parsed
         * as HTML.
         */
        private fun bindContentDescription(label: String, value: String) {
            rootView.contentDescription =
                "$label, $value".fromHtmlModeCompact()
        }

        private fun bindLabel(label: String) {
            labelView?.let {
                // The label text uses legacy HTML mode while its description uses compact mode.
                // bindValue does the reverse.
                it.setText(label.fromHtmlModeLegacy())
                it.contentDescription = label.fromHtmlModeCompact()
            }
        }

        private fun bindValue(value: String, isHighlighted: Boolean) {
            valueView?.let {
                it.text = value.fromHtmlModeCompact()
                it.contentDescription = value.fromHtmlModeLegacy()
                // textSize reports pixels, so both branches set sizes with COMPLEX_UNIT_PX to keep
                // the units consistent.
                if (isHighlighted) {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenSize(R.dimen.iti_ts_m))
                } else {
                    // This branch is needed because holders are reused: without it a row could
                    // keep the enlarged size from an earlier highlighted item.
                    defaultValueTextSize?.let { size ->
                        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    }
                }
            }
        }
    }


}
