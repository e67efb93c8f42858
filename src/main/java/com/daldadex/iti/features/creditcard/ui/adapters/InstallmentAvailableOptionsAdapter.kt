/*
 * Lists the available installment options in one shared layout, handing each holder its option,
 * the click callback and a last-position flag. The view type argument is unused, since every
 * position shares a single holder class, and the list and callback are fixed when the adapter is
 * built.
 */
package com.daldadex.iti.features.creditcard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.InstallmentsList

internal class InstallmentAvailableOptionsAdapter(
    private val installments: List<InstallmentsList>,
    private val clickListener: ((InstallmentsList) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolder(parent)
    }

    private fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.item_creditcard_installment_available_options,
            parent,
            false
        )
        return InstallmentAvailableOptionsViewHolder(view)
    }

    override fun getItemCount(): Int = installments.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on createViewHolder being the only holder factory here.
        bindViewHolder(viewHolder as InstallmentAvailableOptionsViewHolder, position)
    }

    /**
     * itemCount equals installments.size, so the flag is true only for the final option: position
     * 4 of five, or position 0 when there is just one option.
     */
    private fun bindViewHolder(viewHolder: InstallmentAvailableOptionsViewHolder, position: Int) =
        viewHolder.bind(installments[position], clickListener, position == itemCount - 1)
}
