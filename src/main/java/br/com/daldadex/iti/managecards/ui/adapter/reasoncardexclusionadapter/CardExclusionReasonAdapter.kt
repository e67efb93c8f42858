/*
 * Binds the deletion reasons to radio buttons in a ListAdapter keyed by reasonKey. Checking a
 * button only reports the reason to the listener; the checked state shown comes from
 * selectedReason, which the host sets through setSelectedReason. That call redraws every row, so
 * the previous choice unchecks.
 */
package br.com.daldadex.iti.managecards.ui.adapter.reasoncardexclusionadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.managecards.data.model.CardExclusionReasonDTO
import br.com.daldadex.iti.managecards.databinding.ManagecardsCardExclusionReasonListitemBinding

/** The deletion reasons as radio buttons; checking one tells the listener, and only the selected one stays checked. */
class CardExclusionReasonAdapter(
    private val listener: Listener
) : ListAdapter<CardExclusionReasonDTO, CardExclusionReasonAdapter.ReasonViewHolder>(diffCallback) {

    /**
     * Null until a reason is set, so no button starts checked.
     */
    private var selectedReason: CardExclusionReasonDTO? = null

    interface Listener {
        fun onReasonSelected(reason: CardExclusionReasonDTO)
    }

    fun setSelectedReason(reason: CardExclusionReasonDTO) {
        selectedReason = reason
        // A full redraw is needed because both the old and the new selected rows change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReasonViewHolder(
        ManagecardsCardExclusionReasonListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ReasonViewHolder(
        private val binding: ManagecardsCardExclusionReasonListitemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(reason: CardExclusionReasonDTO) {
            binding.rbExclusionReason.apply {
                // Clears the old listener first so that setting isChecked on a recycled row does
                // not report a reason the user did not tap.
                setOnCheckedChangeListener(null)
                text = reason.description
                // Compared by reasonKey, so a reason from a fresh list still shows as selected
                // when its key matches.
                isChecked = reason.reasonKey == selectedReason?.reasonKey
                // Unchecking fires nothing; only a newly checked button reports its reason.
                setOnCheckedChangeListener { _, checked -> if (checked) listener.onReasonSelected(reason) }
            }
        }
    }

    private companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CardExclusionReasonDTO>() {
            override fun areItemsTheSame(oldItem: CardExclusionReasonDTO, newItem: CardExclusionReasonDTO) =
                oldItem.reasonKey == newItem.reasonKey

            override fun areContentsTheSame(oldItem: CardExclusionReasonDTO, newItem: CardExclusionReasonDTO) =
                oldItem == newItem
        }
    }
}
