/*
 * A RecyclerView adapter that lists FAQ questions and filters them by a substring match that
 * ignores case and accents. updateItems sets both the full list and the visible list. The Filter
 * searches allItems and publishes its matches into filteredItems, which drives both the item count
 * and binding. During filtering the adapter also tells the FaqSearchListener whether the search
 * view should show or be cancelled. Each view holder forwards clicks on its row to the same
 * listener, with the item and its position.
 */
package br.com.daldadex.iti.feature.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.attendance.R
import br.com.daldadex.iti.feature.data.response.RequestFaqItemResponse
import br.com.daldadex.iti.feature.ui.custom.SearchFilterAdapterListener
import br.com.daldadex.iti.feature.ui.custom.TextViewIcon
import br.com.daldadex.iti.feature.ui.listener.FaqSearchListener
import com.elrerix.core.extensions.hideView
import com.elrerix.core.extensions.replaceRegex
import com.elrerix.core.extensions.setAccessibilityClassName
import java.text.Normalizer
import java.util.ArrayList
import java.util.Locale

class AttendanceSearchListFaqsAdapter(
    private val listener: FaqSearchListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SearchFilterAdapterListener {

    /**
     * The list currently displayed, so positions passed to bindItem index into it.
     */
    private var filteredItems: List<RequestFaqItemResponse> = listOf()
    /**
     * The unfiltered source that every search scans, kept intact so clearing or changing a query
     * can still match any item.
     */
    private var allItems: List<RequestFaqItemResponse> = listOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as AttendanceViewHolder, position)
    }

    override fun getItemCount() = filteredItems.size

    override fun getFilter(): Filter = filterFaq

    private val filterFaq: Filter
        get() = object : Filter() {

            override fun performFiltering(s: CharSequence?): FilterResults {
                val searchText = s.toString()
                val resultSearch = FilterResults()
                // For an empty query the values stay null, so publishResults leaves filteredItems
                // unchanged and only the cancel callback fires.
                if (searchText.isNotEmpty()) {
                    resultSearch.values = findFaqsContaining(searchText)
                    updateEmptyState(resultSearch.values as List<RequestFaqItemResponse>)
                } else
                    listener.onSearchCancelled()
                return resultSearch
            }

            override fun publishResults(
                s: CharSequence?,
                filterResults: FilterResults?,
            ) {
                filterResults?.let {
                    // The ArrayList from findFaqsContaining passes this check, while the null
                    // values from an empty query do not.
                    if (filterResults.values is MutableList<*>) {
                        filteredItems = filterResults.values as MutableList<RequestFaqItemResponse>
                        notifyDataSetChanged()
                    }
                }
            }
        }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val inflatedView =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_list_faq_recycle_view_module,
                    parent,
                    false
                )
        return AttendanceViewHolder(inflatedView, this.listener)
    }

    fun bindItem(
        holder: AttendanceViewHolder,
        position: Int
    ) {
        // The item is passed along so a click can report the whole response, not just the question
        // text.
        holder.bindFaq(filteredItems[position].vQuestion, filteredItems[position])
    }

    fun updateItems(listItems: List<RequestFaqItemResponse>) {
        allItems = listItems
        filteredItems = listItems
        this.notifyDataSetChanged()
    }

    fun updateEmptyState(results: List<RequestFaqItemResponse> = listOf()) {
        // Here filteredItems still holds the previously published list, because publishResults has
        // not run yet. A query with no matches therefore still calls onSearchViewShown if the last
        // list had rows.
        if (results.isEmpty() && filteredItems.isEmpty())
            listener.onSearchCancelled()
        else
            listener.onSearchViewShown()
    }

    private fun findFaqsContaining(name: String): List<RequestFaqItemResponse> {
        // Both sides are normalized the same way, so the query "CARTAO" matches the question "Meu
        // cartão", since both reduce to "cartao".
        val queryNorm = name.normalizeText().lowercase(Locale.ROOT)
        val nameList = ArrayList<RequestFaqItemResponse>()

        allItems.forEach { item ->
            val questionNorm = item.vQuestion.normalizeText().lowercase(Locale.ROOT)
            if (questionNorm.contains(queryNorm)) {
                nameList.add(item)
            }
        }

        return nameList
    }

    // Strips accents so the search ignores diacritics.
    private fun String.normalizeText(): String {
        // NFD splits a letter like "ã" into "a" plus a combining tilde, and the regex then deletes
        // the combining marks.
        return Normalizer.normalize(this, Normalizer.Form.NFD)
            .replaceRegex("\\p{InCombiningDiacriticalMarks}+", "")
    }

    inner class AttendanceViewHolder(
        itemView: View,
        private val listener: FaqSearchListener
    ) : RecyclerView.ViewHolder(itemView) {

        private val textInfo: TextView by lazy {
            itemView.findViewById(R.id.tvTextFaq)
        }

        private val iconInfo: TextViewIcon by lazy {
            itemView.findViewById(R.id.tvTextFaqIcon)
        }

        fun bindFaq(text: String, item: RequestFaqItemResponse) {
            textInfo.text = text
            iconInfo.hideView()
            itemView.setOnClickListener {
                // layoutPosition is read when the click happens, not when the row is bound, so it
                // reflects the row's current place.
                listener.onFaqItemClicked(item, layoutPosition)
            }
            itemView.tag = text
            // Accessibility services announce the row as a button, and its description repeats the
            // question text.
            itemView.setAccessibilityClassName(className = "android.widget.Button")
            itemView.contentDescription = text
        }
    }
}
