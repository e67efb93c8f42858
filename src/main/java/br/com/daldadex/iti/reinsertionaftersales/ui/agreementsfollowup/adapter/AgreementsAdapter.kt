/*
 * Shows a fixed list of agreements as tappable cards, one per agreement, with the debt owner
 * capitalized and the due date as the answer sends it. The list is given once at construction and
 * no setter exists, so a new list needs a new adapter. A tap passes that card's agreement to the
 * callback.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementsfollowup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementResponse
import br.com.daldadex.iti.reinsertionaftersales.extensions.capitalize

/**
 * The customer's agreements and promises, one card each (debt owner and due date); a tap hands
 * the agreement to [onAgreementSelected].
 */
internal class AgreementsAdapter(
    private val agreements: List<AgreementResponse>,
    private val onAgreementSelected: (AgreementResponse) -> Unit
) : RecyclerView.Adapter<AgreementsAdapter.AgreementViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AgreementViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_agreements_follow_up, parent, false)
    )

    override fun onBindViewHolder(holder: AgreementViewHolder, position: Int) {
        holder.bind(agreements[position])
    }

    override fun getItemCount() = agreements.size

    /**
     * Inner so that bind can reach the enclosing adapter's onAgreementSelected.
     */
    inner class AgreementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ownerTextView: TextView = view.findViewById(R.id.text_view_item_agreements_follow_up_owner)
        private val dueDateTextView: TextView = view.findViewById(R.id.text_view_item_agreements_follow_up_due_date)

        fun bind(agreement: AgreementResponse) {
            ownerTextView.text = agreement.debtOwner.capitalize()
            // Unlike the timeline's dates, this due date is not reformatted.
            dueDateTextView.text = agreement.dueDate
            // The listener is set again on every bind, so a recycled card reports the agreement it
            // shows now.
            itemView.setOnClickListener { onAgreementSelected(agreement) }
        }
    }
}
