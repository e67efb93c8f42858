/*
 * Shows each legal form item's name in a single-text row and passes a tapped row's code to the
 * listener. setItems replaces the list and redraws every row, and items drives both the row count
 * and the binding. Each view holder gets the same listener when it is created.
 */
package com.daldadex.iti.features.onboarding.pj.legalform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormItemDTO
import com.daldadex.iti.features.onboarding.R
import kotlinx.android.synthetic.main.item_single_element.view.*

class OnboardLegalFormListAdapter(
    private var legalFormListListener : OnboardLegalFormListListener
) : RecyclerView.Adapter<OnboardLegalFormListAdapter.LegalFormViewHolder>() {

    private var items : List<LegalFormItemDTO> = emptyList()
    private var itemsDisplay : List<LegalFormItemDTO> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalFormViewHolder {
        return LegalFormViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_single_element, parent, false),
            legalFormListListener
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LegalFormViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(listItems: List<LegalFormItemDTO>) {
        items = listItems
        itemsDisplay = listItems
        // This redraws every row without comparing the old and new lists.
        notifyDataSetChanged()
    }

    class LegalFormViewHolder(
        private val view: View,
        private val listener : OnboardLegalFormListListener
    ) : RecyclerView.ViewHolder(view) {
        private lateinit var textView: TextView

        fun bind(item: LegalFormItemDTO) {
            view.tvSingleItem.apply {
                // Clickability is turned back on each time the row is bound, because a tap turns
                // it off.
                isClickable = true
                contentDescription = resources.getString(R.string.acs_legal_nature_item, item.name)
                textView = findViewById(R.id.tvSingleItem)
                tvSingleItem.text = item.name
                setOnClickListener {
                    // After the first tap the row stops taking clicks, so a quick second tap
                    // cannot report the same choice twice.
                    it.isClickable = false
                    // Screen readers announce the choice before the listener moves on.
                    announceForAccessibility(resources.getString(R.string.acs_occupation_item_selected, item.name))
                    listener.onLegalFormSelected(item.code)
                }
            }
        }
    }
}
