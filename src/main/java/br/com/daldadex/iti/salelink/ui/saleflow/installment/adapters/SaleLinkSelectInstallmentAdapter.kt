/*
 * Shows installment options as a single-choice list of radio buttons, tracking the choice by its
 * position in the list. The starting position comes from the constructor and is read back through
 * the two getters. A tap on a row or its radio stores that row's position and reports the option's
 * installments count, not the position, to onItemSelected. It then rebinds every row so that only
 * the stored position stays checked. Each row's text has a plural line for the count and value,
 * then a tax line drawn in gray.
 */
package br.com.daldadex.iti.salelink.ui.saleflow.installment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.domain.models.InstallmentOption
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toColoredSpannable

internal class SaleLinkSelectInstallmentAdapter(
    private val installmentOptions: List<InstallmentOption>,
    private var selectedItemPosition: Int,
    private val onItemSelected: (Int) -> Unit
) :
    RecyclerView.Adapter<SaleLinkSelectInstallmentAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItemViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return createItemViewHolder(parent = parent, viewType = viewType)
    }

    override fun getItemCount(): Int {
        return installmentOptions.size
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sale_link_select_installment, parent, false)
        )
    }

    private fun bindItemViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(installmentOptions[position])
    }

    internal fun getSelectedInstallment(): InstallmentOption? {
        return installmentOptions.getOrNull(selectedItemPosition)
    }

    fun getSelectedPosition(): Int {
        return selectedItemPosition
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val radioButton =
            itemView.findViewById<RadioButton>(R.id.rbItem)

        fun bind(installmentOption: InstallmentOption) {
            // The checked state comes only from the stored position: with selectedItemPosition 2,
            // row 2 is checked and every other row is cleared.
            radioButton.isChecked = layoutPosition == selectedItemPosition

            if (radioButton.isChecked) selectedItemPosition = layoutPosition

            // The installments count is passed twice: first to choose the plural form, then as a
            // format argument alongside the formatted value.
            val item1 = itemView.context
                .resources.getQuantityString(
                    R.plurals.sale_link_installment_text_list,
                    installmentOption.installments,
                    installmentOption.installments,
                    installmentOption.formattedInstallmentValue
                )
            val item2 = itemView.context.getString(
                R.string.sale_link_installment_tax_text,
                installmentOption.formattedInstallmentTax
            )

            val quantityString = "$item1\n$item2"

            // Only the item2 substring, the tax line, gets the gray color.
            radioButton.text = quantityString.toColoredSpannable(
                itemView.context,
                listOf(item2),
                R.color.itimalia_gray_dark
            )

            // Both the row and the radio button get listeners because a tap on the radio is
            // handled by the radio itself and does not reach the row.
            itemView.setOnClickListener {
                select()
            }

            radioButton.setOnClickListener {
                select()
            }
        }

        private fun select() {
            selectedItemPosition = layoutPosition
            onItemSelected(installmentOptions[selectedItemPosition].installments)
            // Every row is refreshed so the row that was checked before gets unchecked on rebind.
            notifyItemRangeChanged(0, installmentOptions.size)
        }
    }
}
