/*
 * Fills one payment-information row. bind sets the label and value text and builds an
 * accessibility description from both. It then picks a bold or regular style for the value and
 * sets the divider's visibility from the two flags the adapter computes.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.paymentinfo

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.TaxesCardVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.core.extensions.setTextStyle

class PaymentInformationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val labelView: AppCompatTextView = itemView.findViewById(R.id.tv_label_sell)
    private val valueView: AppCompatTextView = itemView.findViewById(R.id.tv_value_sell)
    private val divisorView: View = itemView.findViewById(R.id.view_divisor_values_line)

    fun bind(vo: TaxesCardVO, isNotLast: Boolean, hasMultipleItems: Boolean) {
        // Accessibility services read the whole row as one string, with label and value joined by
        // a comma.
        itemView.contentDescription = "${vo.label}, ${vo.value}"
        labelView.text = vo.label
        valueView.text = vo.value

        // Both branches set a style because recycled holders would otherwise keep the previous
        // row's style. Any value other than true takes the regular gray style.
        when(vo.isBold) {
            true -> {
                valueView.setTextStyle(R.style.Itimalia_TextField_Text_Small_Bold_BlackDark)
            }
            else -> {
                valueView.setTextStyle(R.style.Itimalia_TextField_Text_Small_Regular_GrayDark)
            }
        }

        divisorView.setVisible(isNotLast && hasMultipleItems)
    }
}
