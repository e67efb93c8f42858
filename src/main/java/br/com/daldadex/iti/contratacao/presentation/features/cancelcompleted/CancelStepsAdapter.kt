/*
 * Shows a fixed list of cancellation steps in a RecyclerView, one row per item, each row inflated
 * from the step item layout. Each row shows a number taken from its position plus one, along with
 * the item's title and its optional info.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancelcompleted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.ItemViewData

class CancelStepsAdapter(private val steps: List<ItemViewData>) : RecyclerView.Adapter<CancelStepsAdapter.CancelStepViewHolder>() {

    inner class CancelStepViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private val tvStep = view.findViewById<AppCompatTextView>(R.id.tv_accreditation_cancel_step)
        private val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_accreditation_cancel_step_title)
        private val tvInfo = view.findViewById<AppCompatTextView>(R.id.tv_accreditation_cancel_step_info)

        fun bindStep(step: ItemViewData, position: Int) {
            // Positions start at zero, so the first row shows 1 and the third row shows 3.
            tvStep.text = (position + 1).toString()
            tvTitle.text = step.title
            // When info is null, the info view's text is not set here.
            step.info?.let {
                tvInfo.text = it
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelStepViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_accreditation_cancel_step, parent, false)
        return CancelStepViewHolder(view)
    }

    override fun onBindViewHolder(holder: CancelStepViewHolder, position: Int) {
        holder.bindStep(steps[position], position)
    }

    override fun getItemCount(): Int = steps.size
}
