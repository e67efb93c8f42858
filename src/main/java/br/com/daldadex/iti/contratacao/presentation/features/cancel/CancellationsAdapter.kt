/*
 * Shows a fixed list of cancellation items, one text row each, and passes the id of the tapped
 * item to the action callback. onCreateViewHolder inflates item_hub_cancel for every view type, so
 * onBindViewHolder can treat every holder as a CancellationsViewHolder. The list is read by index
 * and never changed here.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cancel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.CancelationViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupItemAccessibility

internal class CancellationsAdapter(
    private val cancellations: List<CancelationViewData>,
    private val action: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = inflateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CancellationsViewHolder.
        bindViewHolder(holder as CancellationsViewHolder, position)
    }

    override fun getItemCount() = cancellations.size

    private fun inflateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = CancellationsViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hub_cancel, parent, false)
    )

    private fun bindViewHolder(holder: CancellationsViewHolder, position: Int) {
        holder.bind(cancellations[position])
    }

    /**
     * The holder is declared inner so its click listener can reach the adapter's action callback.
     */
    inner class CancellationsViewHolder(
        private val view: View
    ) : RecyclerView.ViewHolder(view) {
        private val tvCancel: AppCompatTextView = view.findViewById(R.id.tv_hub_cancel)

        /**
         * When a recycled holder is rebound, its previous listener is replaced, so a click reports
         * the id of the item shown at that moment. The title also serves as the row's content
         * description for accessibility.
         */
        fun bind(cancellation: CancelationViewData) {
            tvCancel.text = cancellation.title
            view.setOnClickListener { action(cancellation.id) }
            view.contentDescription = cancellation.title
            view.setupItemAccessibility()
        }
    }
}
