/*
 * Binds one DetailsVO to a detail row. The two text views are looked up once, when the holder is
 * built. bindDetails fills them with formatText output, turning a null label or value into an
 * empty string first.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.statussell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.DetailsVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText

class StatusSellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val labelView: AppCompatTextView = itemView.findViewById(R.id.tv_label_sell)

    private val valueView: AppCompatTextView = itemView.findViewById(R.id.tv_value_sell)

    fun bindDetails(vo: DetailsVO) {
        labelView.text = (vo.label ?: "").formatText()
        valueView.text = (vo.value ?: "").formatText()
        // Screen readers announce the row as the label, then the value, joined by a comma.
        itemView.contentDescription = (("${(vo.label ?: "").formatText()}, " +
                (vo.value ?: "").replace("", "").formatText())).toString()
    }

}
