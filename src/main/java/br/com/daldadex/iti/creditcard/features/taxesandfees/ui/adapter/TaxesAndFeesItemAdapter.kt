/*
 * Renders each fee entry of one group as a label and a value, with the value's text style chosen
 * from the entry's style flag. onBindViewHolder fetches the entry at the bound position and passes
 * it to bindFee, which sets both texts and then applies the style resource returned by
 * resolveStyle.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.databinding.CreditcardItemContainerTaxesandfeesBinding
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model.FeeStyleValue
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model.TaxesAndFeesItemVO

import com.elrerix.core.extensions.applyTextAppearance

internal class TaxesAndFeesItemAdapter(private val items: List<TaxesAndFeesItemVO>) : RecyclerView.Adapter<TaxesAndFeesItemAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vo = items[position]
        holder.bindFee(vo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(private val binding: CreditcardItemContainerTaxesandfeesBinding) :
            RecyclerView.ViewHolder(binding.rootLayout) {

        /**
         * The style is reapplied on every bind, so a recycled holder that showed a bold value
         * returns to the regular style for a non-bold entry. The returned TextView is ignored by
         * onBindViewHolder.
         */
        fun bindFee(fee: TaxesAndFeesItemVO) = binding.feeValueText.also {
            binding.feeLabelText.text = fee.description
            it.text = fee.value
            it.applyTextAppearance(resolveStyle(fee))
        }

        @StyleRes
        private fun resolveStyle(vo: TaxesAndFeesItemVO): Int {
            // Only BOLD selects the bold style; every other style value falls back to the regular
            // one, e.g. BOLD gives iti_t_s_bd and any other value gives iti_t_s.
            return if (vo.styleValue == FeeStyleValue.BOLD) R.style.iti_t_s_bd else R.style.iti_t_s
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // Passing false leaves attaching the inflated view to the RecyclerView.
                val binding = CreditcardItemContainerTaxesandfeesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
