/*
 * Shows a list of deadline options (one per month) as radio rows and keeps one selected.
 * setDeadlines stores the list and refreshes the list. Each bind hands the row its Deadline and a
 * shared click listener. A click reads the row position stored as a view tag, marks only matching
 * months as selected, sends the label to analytics and redraws every row. Recycling clears the
 * row's state and listener.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.domain.model.Deadline

import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingDeadlineAnalytics

class DeadlineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    OpenBankingDeadlineAnalytics {

    private val itemClickListener = View.OnClickListener { onItemClick(it) }

    /**
     * Must be set through setDeadlines before the RecyclerView asks for items, or getItemCount
     * throws because the list is uninitialized.
     */
    private lateinit var options: List<Deadline>
    private var selectedDeadline: Deadline? = null

    override fun getItemCount() = options.size

    /**
     * The month value becomes the item id, so a deadline for month 6 gets id 6L.
     */
    override fun getItemId(position: Int) = options[position].month.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createDeadlineViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as DeadlineViewHolder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleViewHolder(holder as DeadlineViewHolder)
    }

    // The item position is stored as a tag on the clicked view by DeadlineViewHolder.bind
    private fun onItemClick(view: View) {
        // Returns quietly when the tag is missing or not an Int, as after reset cleared it.
        val position = view.getTag(R.string.item_position) as? Int ?: return
        selectDeadline(options[position])
    }

    fun getSelectedDeadline() = selectedDeadline

    fun setDeadlines(deadlines: List<Deadline>) {
        this.options = deadlines
        notifyDataSetChanged()
    }

    private fun selectDeadline(deadline: Deadline) {
        selectedDeadline = deadline
        // Changes the shared Deadline objects in place, so any duplicate entries with the same
        // month are all marked selected.
        options.forEach { it.isSelected = it.month == deadline.month }
        deadline.label.trackEvent()
        // A full refresh rebinds every row, so the row that was selected before loses its check
        // mark and highlighted border.
        notifyDataSetChanged()
    }

    fun createDeadlineViewHolder(parent: ViewGroup, viewType: Int): DeadlineViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_deadline_month, parent, false)
        return DeadlineViewHolder(view)
    }

    fun bindViewHolder(holder: DeadlineViewHolder, position: Int) {
        holder.bind(options[position])
        holder.setOnItemClickListener(itemClickListener)
    }

    fun recycleViewHolder(holder: DeadlineViewHolder) {
        holder.reset()
        // Drops the listener so a recycled row cannot report clicks until it is bound again.
        holder.setOnItemClickListener(null)
        super.onViewRecycled(holder)
    }
}
