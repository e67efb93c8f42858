/*
 * Shows cancellation reasons as a list of radio buttons where the adapter, not the buttons, tracks
 * which one is chosen. A click in a view holder stores its position in selectedPosition, reports
 * the reason through the callback, then asks every other row to rebind. Binding derives each
 * button's checked state from that stored position, so the other rows clear. When the flag is set,
 * binding also applies a gray or pink tint.
 */
package br.com.daldadex.iti.sdk.customviews.cancellationreason

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.colorOf
import java.util.Locale

internal class CancellationReasonAdapter(
    private val usePinkRadioButton: Boolean,
    private val reasons: List<CancellationModel>,
    private val onReasonSelected: (CancellationModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the first click, so every row binds unchecked at first; only clicks change it.
     */
    var selectedPosition: Int? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindReasonViewHolder(holder as CancellationReasonViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createReasonViewHolder(parent, viewType)

    fun createReasonViewHolder(parent: ViewGroup, viewType: Int): CancellationReasonViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val layout = layoutInflater.inflate(R.layout.item_cancellation_reason, parent, false)

        return CancellationReasonViewHolder(layout)
    }

    inner class CancellationReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView
            .findViewById<RadioButton>(R.id.rbCancellationReason)
            .apply {
                setOnClickListener { selectReason() }
            }

        fun applyRadioTint() {
            // A negative attribute means "not checked"; each state lines up with the color at the
            // same index, gray when unchecked and pink when checked.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
            )
            val colors = intArrayOf(
                itemView.colorOf(R.color.gray_dark_6B6B6B),
                itemView.colorOf(R.color.pink_california_FF4B8D)
            )
            radioButton.setButtonTintList(ColorStateList(states, colors))
        }

        private fun selectReason() {
            // The position is stored before any rebind is requested so that bindReasonViewHolder
            // sees the new choice.
            selectedPosition = this.adapterPosition
            onReasonSelected(reasons[this.adapterPosition])
            notifyOtherItemsChanged(this.adapterPosition)
        }

        /**
         * Rebinds every row except the clicked one, which the RadioButton has already checked
         * itself. Example: with 5 reasons and a click at 2, the ranges are (0, 2) for rows 0–1 and
         * (3, 2) for rows 3–4.
         */
        private fun notifyOtherItemsChanged(selectedPosition: Int) {
            if (selectedPosition > 0) {
                notifyItemRangeChanged(0, selectedPosition)
            }
            if (selectedPosition < reasons.size - 1) {
                notifyItemRangeChanged(selectedPosition + 1, reasons.size - selectedPosition - 1)
            }
        }
    }

    override fun getItemCount() = reasons.size

    fun bindReasonViewHolder(holder: CancellationReasonViewHolder, position: Int) {
        if (usePinkRadioButton) {
            holder.applyRadioTint()
        }
        // True only when this row is the stored selection; a null selection gives false.
        holder.radioButton.isChecked = this.selectedPosition?.let { position == it } ?: false
        // The description is lowercased with the device's default locale.
        holder.radioButton.text = reasons[position].description.lowercase(Locale.getDefault())
    }
}
