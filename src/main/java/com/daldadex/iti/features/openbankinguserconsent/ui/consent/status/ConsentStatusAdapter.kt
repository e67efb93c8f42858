/*
 * Shows one status card per consent draft and routes a tap on the card's indicator to a success or
 * failure callback, depending on the draft's status. onBindViewHolder builds a StatusConfig from
 * the item's brand name, mapped status and logo fields, then hands it to the holder. The holder's
 * click handler reads the item again from the shared list when the tap happens. Both callbacks do
 * nothing until setOnSuccess and setOnFail are called, and addItems only ever appends to the list
 * before redrawing it.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.presentation.components.statuscard.StatusCard
import br.com.daldadex.iti.feature.presentation.components.statuscard.StatusCardView
import br.com.daldadex.iti.feature.presentation.components.statuscard.StatusConfig
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.ui.model.DraftItemModelUI

class ConsentStatusAdapter : RecyclerView.Adapter<ConsentStatusAdapter.ConsentStatusViewHolder>() {
    inner class ConsentStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once, on the first bind, and the same reference is reused when the
         * holder is rebound.
         */
        private val cardStatusView: StatusCardView by lazy {
            itemView.findViewById(R.id.cardStatusConsent)
        }

        fun bind(config: StatusConfig) {
            cardStatusView.setConfig(config)
            // The listener is replaced on every bind. It reads the item at click time through
            // bindingAdapterPosition, so it uses the holder's current position rather than the one
            // it was bound at.
            cardStatusView.setOnClickIndicator {
                val item = items[bindingAdapterPosition]
                when (item.status) {
                    ConsentDraftStatus.SUCCESS -> onSuccess(item.consentId)
                    // FAIL and PENDING share one route, and the item's brandId is passed as the
                    // organizationId argument.
                    ConsentDraftStatus.FAIL, ConsentDraftStatus.PENDING -> onFail(item.draftId, item.brandId)
                }
            }
        }
    }

    private var onSuccess: (consentId: String) -> Unit = {}
    private var onFail: (draftId: String, organizationId: String) -> Unit = { _, _ -> }

    private val items = mutableListOf<DraftItemModelUI>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsentStatusViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_consent, parent, false)
        return ConsentStatusViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConsentStatusViewHolder, position: Int) {
        val item = items[position]
        val statusConfig = StatusConfig(
            title = item.brandName,
            status = mapToStatusCard(item.status),
            bitmapImage = item.logo?.bitmapImage,
            rawImageBase64 = item.logo?.rawImageBase64,
            drawableRes = item.logo?.drawableRes
        )

        holder.bind(statusConfig)
    }

    /**
     * This when is an expression, so it must cover every ConsentDraftStatus value; adding a status
     * stops it compiling until a card state is mapped here.
     */
    private fun mapToStatusCard(status: ConsentDraftStatus) =
        when (status) {
            ConsentDraftStatus.SUCCESS -> StatusCard.OK
            ConsentDraftStatus.FAIL -> StatusCard.FAIL
            ConsentDraftStatus.PENDING -> StatusCard.PENDING
        }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Items are appended, not replaced, so passing the same list twice shows each draft twice.
     */
    fun addItems(configs: List<DraftItemModelUI>) {
        items.addAll(configs)
        notifyDataSetChanged()
    }

    fun setOnSuccess(onSuccess: (consentId: String) -> Unit) {
        this.onSuccess = onSuccess
    }

    fun setOnFail(onFail: (draftId: String, organizationId: String) -> Unit) {
        this.onFail = onFail
    }
}
