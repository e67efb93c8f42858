/*
 * Shows day items as number selectors and tracks at most one selected day in selectedPosition.
 * Each bind gives the holder a click handler: it highlights the tapped selector, clears and
 * rebinds the previously selected item, then reports the day to actionEvent. selectDay marks a day
 * from outside the click path and moves selectedPosition to it.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.customview.MyGoalsNumberSelector
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsSchedulerNotificationDayVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener

class MyGoalsReminderDayToKeepAdapter(
    private val actionEvent: (date: MyGoalsSchedulerNotificationDayVO) -> Unit,
    diff: DiffUtil.ItemCallback<MyGoalsSchedulerNotificationDayVO> = MyGoalsReminderDayToKeepDiff()
) : ListAdapter<MyGoalsSchedulerNotificationDayVO, MyGoalsReminderDayToKeepAdapter.DayToKeepViewHolder>(diff) {
    /**
     * Index into currentList of the highlighted day; -1 before any selection or when selectDay
     * finds no match.
     */
    private var selectedPosition: Int = -1
    override fun onBindViewHolder(holder: DayToKeepViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayToKeepViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mygoals_item_list_day_to_keep, parent, false)
        return DayToKeepViewHolder(view)
    }

    /**
     * The lambda runs on click, using the position captured at bind. Example: with day 2 selected,
     * tapping day 5 clears day 2's flag, rebinds row 2 and sets selectedPosition to 5.
     */
    fun bindItem(holder: DayToKeepViewHolder, position: Int) = holder.bind(getItem(position), actionEvent) {
        if (selectedPosition != position && selectedPosition != -1) {
            getItem(selectedPosition).selectedDate = false
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
    }

    /**
     * Null leaves the selection untouched. The match is found by equals, and the list's own item
     * is flagged; with no match, no row is refreshed and selectedPosition becomes -1.
     */
    fun selectDay(vo: MyGoalsSchedulerNotificationDayVO?) {
        if (vo != null) {
            vo.selectedDate = false
            val indexOldSelected = currentList.indexOf(vo)
            if (indexOldSelected != -1) {
                getItem(indexOldSelected).selectedDate = true
                notifyItemChanged(indexOldSelected)
            }
            selectedPosition = indexOldSelected
        }
    }

    class DayToKeepViewHolder(
        private val view: View
    ) : RecyclerView.ViewHolder(view) {
        private var numberSelector: MyGoalsNumberSelector? = null
        fun bind(date: MyGoalsSchedulerNotificationDayVO, actionEvent: (date: MyGoalsSchedulerNotificationDayVO) -> Unit, selectInternalEvent: () -> Unit) {
            numberSelector = view.findViewById(R.id.number_selector)

            numberSelector?.run {
                text = date.date
                contentDescription = date.date
                setSelectedNumber(date.selectedDate)
                // The view is highlighted first, then the adapter clears the old selection, and
                // only then is the caller told about date.
                setDebouncedClickListener {
                    this.setSelectedNumber(true)
                    selectInternalEvent.invoke()
                    actionEvent.invoke(date)
                }
            }
        }
    }

    /**
     * Both checks use equals, so DiffUtil treats an edited item as a removal plus an insertion,
     * not a content change.
     */
    class MyGoalsReminderDayToKeepDiff : DiffUtil.ItemCallback<MyGoalsSchedulerNotificationDayVO>() {
        override fun areItemsTheSame(oldItem: MyGoalsSchedulerNotificationDayVO, newItem: MyGoalsSchedulerNotificationDayVO): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MyGoalsSchedulerNotificationDayVO, newItem: MyGoalsSchedulerNotificationDayVO): Boolean {
            return oldItem == newItem
        }
    }
}
