/*
 * Shows one chargeback timeline entry as a list row. create inflates the row layout, and bind
 * fills in the amount, date, icon, title and description, hides the status views, builds a spoken
 * description and reports the item's checked id on click. Views are looked up once in the
 * constructor and reused for every bind, so each bind sets every field again, visibility included,
 * to clear values left from the previous item.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.data.extensions.toDisplayDate
import br.com.daldadex.iti.mybusinesschargeback.data.model.ChargebackTimelineItemVO
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toDisplayText
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toDisplayValue
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toSpokenText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibilityDefaults

import com.elrerix.core.extensions.setVisible
import com.elrerix.ititextviewicon.ItiTextViewIcon

class ChargebackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rootView = view
    private val icon: ItiTextViewIcon = view.findViewById(R.id.itiTvIcon)
    private val status: AppCompatTextView = view.findViewById(R.id.tvPaymentStatus)
    private val description: AppCompatTextView = view.findViewById(R.id.tvPaymentDescription)
    private val value: AppCompatTextView = view.findViewById(R.id.tvPaymentValue)
    private val type: AppCompatTextView = view.findViewById(R.id.tvPaymentType)
    private val occurrence: AppCompatTextView = view.findViewById(R.id.tvPaymentOccurrence)
    private val transactionStatus: AppCompatTextView = view.findViewById(R.id.tvTransactionStatus)

    fun bind(
        item: ChargebackTimelineItemVO,
        onCallback: (String) -> Unit
    ) {
        // The id is read into a local here, so the click listener captures this item's value
        // rather than whatever the holder is later rebound to.
        val itemIdChecked: String = item.getItemIdChecked()
        val title: String = item.getItemTitle()
        val itemIcon: String = item.getItemIcon()
        val itemValue: String = item.getItemValue()
        val timestamp: String = item.getItemTimestamp()
        val itemDescription: String = item.getItemDescription()

        value.text = itemValue.toDisplayValue()
        occurrence.text = timestamp.toDisplayDate()

        icon.text = itemIcon

        // The title and description views collapse when their text is blank, but their text is
        // still assigned so that stale text from a recycled row is replaced.
        description.setVisible(title.isNotBlank())
        description.text = title.toDisplayText()

        // The description goes through toDisplayValue, the same formatter as the amount, while the
        // spoken text below uses toDisplayText for it.
        type.setVisible(itemDescription.isNotBlank())
        type.text = itemDescription.toDisplayValue()

        // Both status views are turned off on every bind, so rows in this list never show them.
        hideStatusViews()

        rootView.applyAccessibilityDefaults()
        // The whole row reads as one announcement from a format string with four ordered
        // arguments: the spoken title, the date, the amount text and the description text.
        rootView.contentDescription = rootView.resources.getString(
            R.string.my_business_chargeback_statement_timeline_list_item_acs_with_transaction_status,
            title.toDisplayText().toSpokenText(),
            timestamp.toDisplayDate(),
            itemValue.toDisplayText(),
            itemDescription.toDisplayText()
        )

        // Each bind replaces the previous listener, so a recycled row calls back only with the new
        // item's id.
        rootView.setOnClickListener {
            onCallback(itemIdChecked)
        }
    }

    private fun hideStatusViews() {
        transactionStatus.setVisible(false)
        status.setVisible(false)
    }

    companion object {
        /**
         * Passes attachToRoot as false because RecyclerView attaches the row itself; passing
         * parent still lets the layout parameters resolve against it.
         */
        fun create(parent: ViewGroup): ChargebackViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_chargeback_view_statements_timeline_item, parent, false)
            return ChargebackViewHolder(view)
        }
    }
}
