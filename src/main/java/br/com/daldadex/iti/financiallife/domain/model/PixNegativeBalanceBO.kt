/*
 * Parcelable Pix negative balance object that can build its own PixNegativeInsightRequest.
 */
package br.com.daldadex.iti.financiallife.domain.model

import android.os.Parcelable
import br.com.daldadex.iti.financiallife.data.model.request.PixNegativeInsightRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class PixNegativeBalanceBO(
    private val id: String,
    private val trackingId: String,
    private val entries: EntriesBO
) : Parcelable {

    /**
     * Wraps the single id and the single entries object each in a one-element list, with
     * trackingId passed unchanged.
     */
    fun toRequest() =
        PixNegativeInsightRequest(
            listOf(id),
            trackingId,
            listOf(entries.toEntryRequest())
        )
}
