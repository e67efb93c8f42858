/*
 * Lists cancellation reasons as single-choice radio rows and reports the picked reason through a
 * callback. The adapter holds the selected index, and binding checks only the row at that index. A
 * click stores the new index, calls the callback, then rebinds every other row so any old check is
 * cleared.
 */
package br.com.daldadex.iti.deleteaccount.presentation.customview

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import java.util.Locale

class CancellationReasonAdapter(
    private val pinkRadioButton: Boolean,
    private val dataSet: List<CancellationModel>,
    private val onReasonSelected: (CancellationModel) -> Unit
) : RecyclerView.Adapter<CancellationReasonAdapter.CancellationReasonViewHolder>() {

    /**
     * Null means no row is checked.
     */
    private var selectedPosition: Int? = null

    fun setSelectedPosition(position: Int?) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancellationReasonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.da_item_cancellation_reason, parent, false)
        return CancellationReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CancellationReasonViewHolder, position: Int) {
        if (pinkRadioButton) {
            holder.tintRadioButton()
        }

        holder.radioButton.isChecked = selectedPosition == position
        // Locale.ROOT keeps the lowercasing the same whatever the device language.
        holder.radioButton.text = dataSet[position].description.lowercase(Locale.ROOT)
    }

    override fun getItemCount(): Int = dataSet.size

    inner class CancellationReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.rbCancellationReason)

        init {
            InstrumentationCallbacks.setOnClickListenerCalled(radioButton) { selectItem() }
        }

        fun tintRadioButton() {
            // The negative attribute matches the unchecked state, so unchecked rows are gray and
            // the checked one is pink.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            )

            val colors = intArrayOf(
                itemView.getColorCompat(R.color.itimalia_gray_dark),
                itemView.getColorCompat(R.color.itimalia_pink_califoria)
            )
            radioButton.buttonTintList = ColorStateList(states, colors)
        }

        private fun selectItem() {
            // The index is stored before the rebinds below, so onBindViewHolder unchecks the other
            // rows.
            setSelectedPosition(adapterPosition)
            onReasonSelected(dataSet[adapterPosition])
            notifySelectionChanged(adapterPosition)
        }

        // Rebinds the rows around the selected one so their radio buttons get unchecked.
        private fun notifySelectionChanged(position: Int) {
            // For five rows and a click on row 2, this rebinds rows 0 to 1 and then rows 3 to 4
            // (count 5 - 2 - 1 = 2). The clicked row keeps the state the click gave it, and either
            // range is skipped when it would be empty.
            if (position > 0) {
                notifyItemRangeChanged(0, position)
            }
            if (position < dataSet.size - 1) {
                notifyItemRangeChanged(position + 1, dataSet.size - position - 1)
            }
        }
    }
}
