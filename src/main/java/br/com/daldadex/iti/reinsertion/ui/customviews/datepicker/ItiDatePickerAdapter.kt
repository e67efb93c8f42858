/*
 * RecyclerView adapter that renders each integer in its list on a button and tracks a single
 * selected position. Tapping a button sets positionSelected, which refreshes the previous row and
 * the new one. Binding the selected row then reports its value and view to the listener. Text
 * colour and background are resource ids shared by all rows, with -1 meaning unset, and changing
 * the list or either style rebinds every row.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.core.extensions.getColorFromRes
import com.elrerix.core.extensions.getDrawableFromRes

class ItiDatePickerAdapter : RecyclerView.Adapter<ItiDatePickerAdapter.ItiDatePickerViewHolder>() {

    var listener: OnDateSelectListener? = null

    /**
     * Backing store for listDate; the getter hands out this same list object.
     */
    private val _listDate = ArrayList<Int>()

    @ColorRes
    private var _textColorRes = -1

    @DrawableRes
    private var _backgroundRes = -1

    /**
     * -1 means nothing is selected.
     */
    private var _positionSelected = -1

    var listDate: List<Int>
        set(value) {
            this._listDate.clear()
            // Copies the items, so later changes to the caller's list do not reach the adapter.
            this._listDate.addAll(value)
            this.notifyDataSetChanged()
        }
        get() = this._listDate

    var textColorRes: Int
        @ColorRes
        set(@ColorRes value) {
            if (value.isValidIndex()) {
                this._textColorRes = value
                this.notifyDataSetChanged()
            }
        }
        @ColorRes
        get() = this._textColorRes

    var backgroundRes: Int
        @DrawableRes
        set(@DrawableRes value) {
            if (value.isValidIndex()) {
                this._backgroundRes = value
                this.notifyDataSetChanged()
            }
        }
        @DrawableRes
        get() = this._backgroundRes

    var positionSelected: Int
        set(value) {
            // Saved before the overwrite so both the old row and the new row get rebound; moving
            // from 2 to 4 redraws rows 2 and 4, and the bind of row 4 fires the listener.
            val lastSelectedPosition = this._positionSelected

            this._positionSelected = value
            this.notifyItemChanged(lastSelectedPosition)
            this.notifyItemChanged(this._positionSelected)
        }
        get() = this._positionSelected

    /**
     * Read only from the bind of the selected row, where the position came from onBindViewHolder
     * and so indexes the list.
     */
    private val selectedDateValue: Int get() = this._listDate[this._positionSelected]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItiDatePickerViewHolder =
        ItiDatePickerViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.view_date_picker_item, parent, false)
        )

    override fun onBindViewHolder(holder: ItiDatePickerViewHolder, position: Int) {
        holder.bind(
            date = this._listDate[position].toString(),
            isSelectedDate = this.positionSelected == position
        )
    }

    override fun getItemCount(): Int = this._listDate.size

    /**
     * Only -1 counts as unset; any other value, including 0, is accepted.
     */
    private fun Int.isValidIndex(): Boolean = this != -1

    interface OnDateSelectListener {
        fun onDateSelected(date: Int, view: View)
    }

    inner class ItiDatePickerViewHolder : View.OnClickListener, RecyclerView.ViewHolder {

        private val buttonDate by lazy {
            return@lazy this.itemView.findViewById<Button>(R.id.button_date)
        }

        /**
         * Colour and background are applied when the holder is created and again on every bind,
         * using the adapter's current values.
         */
        init {
            // itemView is already set by the super call, so buttonDate can be resolved here.
            this.setupViews()
            this.setupClickListener()
        }

        override fun onClick(view: View?) {
            when (view) {
                // adapterPosition is -1 while the holder has no current position, so this check
                // keeps positionSelected pointing into the list.
                this.buttonDate -> if (this@ItiDatePickerAdapter._listDate.indices.contains(this.adapterPosition)) {
                    this@ItiDatePickerAdapter.positionSelected = this.adapterPosition
                }
                else -> Unit
            }
        }

        constructor(itemView: View) : super(itemView)

        fun bind(date: String, isSelectedDate: Boolean) {
            this.buttonDate.text = date
            // Marking itemView as selected lets state-list drawables and colours show the selected
            // look.
            this.itemView.isSelected = isSelectedDate
            this.setupViews()

            // This runs on every bind of the selected row, so the listener also fires when that
            // row is rebound after a list or style change or scrolls back into view.
            if (isSelectedDate) {
                this@ItiDatePickerAdapter.listener?.run {
                    this.onDateSelected(date = this@ItiDatePickerAdapter.selectedDateValue, view = this@ItiDatePickerViewHolder.itemView)
                }
            }
        }

        private fun setupClickListener() {
            // Registers this holder for clicks on the button through InstrumentationCallbacks, so
            // taps reach onClick.
            InstrumentationCallbacks.setOnClickListenerCalled(this.buttonDate, this)
        }

        private fun setupViews() {
            this.applyTextColor()
            this.applyBackground()
        }

        private fun applyTextColor() {
            // Skipped when unset, which leaves the colour the button got from its layout or from
            // an earlier bind.
            if (this@ItiDatePickerAdapter._textColorRes.isValidIndex()) {
                this.buttonDate.setTextColor(this.itemView.getColorFromRes(this@ItiDatePickerAdapter._textColorRes))
            }
        }

        private fun applyBackground() {
            if (this@ItiDatePickerAdapter._backgroundRes.isValidIndex()) {
                this.buttonDate.background = this.itemView.getDrawableFromRes(this@ItiDatePickerAdapter._backgroundRes)
            }
        }
    }

}
