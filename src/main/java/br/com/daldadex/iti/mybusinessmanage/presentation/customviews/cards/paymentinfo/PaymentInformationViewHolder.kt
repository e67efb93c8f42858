/*
 * Binds one TaxesCardVO into a row. It sets the label and value text, a combined accessibility
 * description, a bold or regular value style taken from isBold, and a divider that shows only
 * under the first row of a multi-row list.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.paymentinfo

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TaxesCardVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toAccessibleText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showOrHide

import com.elrerix.core.extensions.setTextAppearanceCompat

class PaymentInformationViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are found once per holder and reused on every rebind.
     */
    private val labelView: AppCompatTextView = itemView.findViewById(R.id.tv_label_sell)
    private val valueView: AppCompatTextView = itemView.findViewById(R.id.tv_value_sell)
    private val divisorView: View = itemView.findViewById(R.id.view_divisor_values_line)

    fun bindTaxesCard(taxesCard: TaxesCardVO, isFirstItem: Boolean, hasMoreThanOneItem: Boolean) {

        // The whole row gets one description, so a screen reader reads label and value together.
        itemView.contentDescription =
            "${taxesCard.label.toAccessibleText()}, ${taxesCard.value.replace("", "").toAccessibleText()}"

        labelView.text = taxesCard.label
        valueView.text = taxesCard.value
        // Both branches set a style because holders are recycled; without the else branch, a bold
        // style left from an earlier item would carry over.
        if (taxesCard.isBold) {
            valueView.setTextAppearanceCompat(R.style.Itimalia_TextField_Text_Small_Bold_BlackDark)
        } else {
            valueView.setTextAppearanceCompat(R.style.Itimalia_TextField_Text_Small_Regular_GrayDark)
        }

        // For a list of 3, the first row shows the divider and the other two hide it; for a list
        // of 1, it is hidden. It is set on every bind for the same recycling reason.
        val showDivider = isFirstItem && hasMoreThanOneItem

        divisorView.showOrHide(showDivider)
    }
}
