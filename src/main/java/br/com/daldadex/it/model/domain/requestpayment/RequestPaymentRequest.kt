package br.com.daldadex.it.model.domain.requestpayment

import br.com.daldadex.it.model.domain.common._DestinationHolderDTO
import br.com.daldadex.it.model.domain.common._SourceHolderDTO
import com.google.gson.annotations.SerializedName

/** A charge sent from the user's account to the chosen contacts. */
class RequestPaymentRequest(
    @SerializedName("portal_transaction_id") val portalTransactionId: String? = null,
    @SerializedName("source_holder") val sourceHolder: _SourceHolderDTO = _SourceHolderDTO(),
    @SerializedName("destination_holders") val destinationHolders: List<_DestinationHolderDTO> = emptyList()
)
