/*
 * Feeds a RecyclerView with date-picker day cells, keeping its own copy of the days in items.
 * Callers replace the whole list through submitItems, which diffs old against new and notifies
 * only the changed positions. Each cell is a DatePickerDayView wrapped in a
 * DatePickerDayViewHolder, which hands the tapped day to callback.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model.DatePickerDay
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.view.DatePickerDayView

internal class DatePickerDayAdapter(
    private val callback: (DatePickerDay) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<DatePickerDay> = mutableListOf()

    init {
        setHasStableIds(false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = createDayViewHolder(parent, viewType)

    /**
     * The cast holds because onCreateViewHolder only ever creates DatePickerDayViewHolder.
     * viewType is ignored, so there is a single cell type.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = bindDayViewHolder(holder as DatePickerDayViewHolder, position)

    override fun getItemCount(): Int = items.size

    fun createDayViewHolder(parent: ViewGroup, viewType: Int) =
        DatePickerDayViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pb_datepicker_view_day, parent, false) as DatePickerDayView
        )

    fun bindDayViewHolder(holder: DatePickerDayViewHolder, position: Int) =
        holder.bind(
            model = items[position],
            callback = callback
        )

    fun submitItems(newItems: List<DatePickerDay>) {
        // The diff must be computed before items is cleared, because the callback reads this same
        // list object. It runs synchronously on the calling thread.
        val diff = DiffUtil.calculateDiff(DatePickerDayDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Dispatching after the swap makes RecyclerView rebind against the new contents.
        diff.dispatchUpdatesTo(this)
    }
}
