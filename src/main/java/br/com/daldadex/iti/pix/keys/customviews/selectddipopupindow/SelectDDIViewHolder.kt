/*
 * Renders one OptionDDI row: code and name as text, a selection icon and an accessibility
 * description. A click passes the row's option to the callback given at creation.
 */
package br.com.daldadex.iti.pix.keys.customviews.selectddipopupindow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.domain.OptionDDI
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.ititextviewicon.ItiTextViewIcon

internal class SelectDDIViewHolder(
    itemView:View,
    private val onSelectedDDI: (OptionDDI) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once per holder on first use, then reused each time the recycled row is bound
     * again.
     */
    private val description: TextView by lazy { itemView.findViewById(R.id.description) }
    private val iconSelected: ItiTextViewIcon by lazy { itemView.findViewById(R.id.icon_selected) }

    fun bind(optionDDI: OptionDDI, selectedDDI: OptionDDI) {
        // Compared with ==, so selection follows OptionDDI's equals.
        val isSelected = optionDDI == selectedDDI
        updateContentDescription(optionDDI, isSelected)
        description.text = "${optionDDI.code} ${optionDDI.name}"
        iconSelected.setVisible(isSelected)
        // Set again on every bind so that a recycled row reports the option it currently shows.
        itemView.setOnClickListener {
            onSelectedDDI(optionDDI)
        }
    }

    private fun updateContentDescription(ddi: OptionDDI, isSelected: Boolean) {
        // Announced by accessibility services as a button
        itemView.setAccessibility(role = "android.widget.Button")
        var contentDescription = itemView.formatString(
            R.string.pix_my_keys_list_expand_accessibility,
            ddi.code,
            ddi.name
        )
        if (isSelected) {
            // A selected row reads the formatted code and name, then a comma and the selected
            // label.
            contentDescription += ", ${itemView.context.getString(R.string.pix_my_keys_selected)}"
        }
        itemView.contentDescription = contentDescription
    }

    companion object {
        /**
         * Inflated with attachToRoot false because RecyclerView adds the row view itself.
         */
        fun create(viewGroup: ViewGroup, onSelectedDDI: (OptionDDI) -> Unit) = SelectDDIViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.pix_my_keys_item_select_ddi, viewGroup, false),
            onSelectedDDI
        )
    }
}
