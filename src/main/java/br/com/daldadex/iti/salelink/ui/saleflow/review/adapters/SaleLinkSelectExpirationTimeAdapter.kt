/*
 * Shows a single-choice list of link expiration options as radio buttons and reports the picked
 * one to the caller. The adapter keeps the chosen option and its position, and each view holder
 * reads them in bind to decide whether its radio button is checked. A click on a row or its radio
 * button updates both values, passes the option's label (converted by toIntValue) to
 * onItemSelected, and rebinds every row so only one stays checked.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.review.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.domain.models.LinkExpirationTimeOption
import br.com.daldadex.iti.salelink.extensions.toIntValue
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class SaleLinkSelectExpirationTimeAdapter(
    private val linkExpirationTimeOptions: List<LinkExpirationTimeOption>,
    selectedItem: LinkExpirationTimeOption?,
    private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<SaleLinkSelectExpirationTimeAdapter.ViewHolder>() {

    /**
     * Rows are matched against this by equality in bind; if it is null, no row starts checked.
     */
    private var selectedOption: LinkExpirationTimeOption? = selectedItem
    /**
     * Stays NO_POSITION until the matching row is bound or a row is clicked; until then
     * currentOption is null, because getOrNull(-1) returns null.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sale_link_expiration_time, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = linkExpirationTimeOptions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(linkExpirationTimeOptions[position])
    }

    val currentOption: LinkExpirationTimeOption?
        get() = linkExpirationTimeOptions.getOrNull(selectedPosition)

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val rb: RadioButton = itemView.findViewById(R.id.rbItem)

        fun bind(linkExpirationOption: LinkExpirationTimeOption) {
            rb.isChecked = linkExpirationOption == selectedOption

            if (rb.isChecked) {
                // The preselected item's position is only learned here, so currentOption reflects
                // the initial selection only after that row has been bound.
                selectedPosition = layoutPosition
            }
            rb.text = linkExpirationOption.label
            InstrumentationCallbacks.setOnClickListenerCalled(itemView) { select() }
            InstrumentationCallbacks.setOnClickListenerCalled(rb) { select() }
        }

        private fun select() {
            selectedPosition = layoutPosition
            selectedOption = currentOption
            // The callback gets the label's integer value, not the row position.
            onItemSelected(selectedOption?.label!!.toIntValue())
            // Rebinding all rows lets bind recompute isChecked from selectedOption, which unchecks
            // the previously selected radio button.
            notifyItemRangeChanged(0, linkExpirationTimeOptions.size)
        }
    }
}
