/*
 * Shows a list of fee groups, each row holding a heading and a nested list of that group's
 * entries. onBindViewHolder passes the group at the bound position to ViewHolder.bind, which sets
 * the heading text, marks it as an accessibility heading and hands the group's entries to a new
 * TaxesAndFeesItemAdapter.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.creditcard.databinding.CreditcardItemTaxesandfeesBinding
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model.TaxesAndFeesVO

import com.daldadex.iti.core.extensions.setAccessibilityHeading

/**
 * Keeps the list it was given and offers no way to replace it or signal changes, so the item count
 * and binding both read that same list.
 */
internal class TaxesAndFeesAdapter(private val items: List<TaxesAndFeesVO>) : RecyclerView.Adapter<TaxesAndFeesAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(private val binding: CreditcardItemTaxesandfeesBinding) :
            RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind(taxesFee: TaxesAndFeesVO) {
            binding.headerLabelText.also {
                it.setAccessibilityHeading()
                it.text = taxesFee.headerDescription
            }
            // A new nested adapter is created on every bind, so a recycled holder never shows the
            // previous group's entries.
            binding.taxesRecycler.adapter = TaxesAndFeesItemAdapter(taxesFee.items)
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // Passing false leaves attaching the view to the RecyclerView.
                val binding = CreditcardItemTaxesandfeesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
