/*
 * Tells DiffUtil how two lists of days relate: a day keeps its identity by its exact timestamp in
 * milliseconds, and is redrawn when the models differ under equals.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.adapter

import androidx.recyclerview.widget.DiffUtil
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.datepicker.model.DatePickerDay

internal class DatePickerDayDiffCallback(
    private val oldList: List<DatePickerDay>,
    private val newList: List<DatePickerDay>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two dates on the same calendar day but at different times, e.g. midnight versus noon,
        // count as different items, giving a remove plus an insert instead of a change.
        return oldList[oldItemPosition].date.time == newList[newItemPosition].date.time
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
