/*
 * Renders a fixed list of ItemViewData as numbered rows, each showing its one-based position and
 * the item's title passed through formatText. The list is given at construction and never changed,
 * so the item count is always its size. Each row is inflated from one layout and bound by its
 * holder.
 */
package br.com.daldadex.iti.contratacao.presentation.features.machineoverview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.ItemViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatText

class MachineOverviewAdapter(private val labels: List<ItemViewData>) :
    RecyclerView.Adapter<MachineOverviewAdapter.MachineOverviewViewHolder>() {

    override fun onBindViewHolder(holder: MachineOverviewViewHolder, position: Int) {
        // RecyclerView only passes positions from 0 until getItemCount, so indexing labels
        // directly stays in range.
        holder.bind(labels[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MachineOverviewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_accreditation_machine_overview, parent, false)
        return MachineOverviewViewHolder(view)
    }

    override fun getItemCount(): Int = labels.size

    inner class MachineOverviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val rootView: View = view
        private val tvOrder = view.findViewById<AppCompatTextView>(R.id.tv_accreditation_machine_overview_order)
        private val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_accreditation_machine_overview_title)

        fun bind(label: ItemViewData, position: Int) {
            // Numbering follows adapter position, not the data: position 0 shows "1", position 2
            // shows "3".
            tvOrder.text = (position + 1).toString()
            tvTitle.text = label.title.formatText()
        }
    }
}
