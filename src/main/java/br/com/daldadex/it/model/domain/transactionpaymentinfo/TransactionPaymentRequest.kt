package br.com.daldadex.it.model.domain.transactionpaymentinfo

import br.com.daldadex.it.model.domain.common.TransactionInfoDTO
import br.com.daldadex.it.model.domain.common._DestinationHolderDTO
import com.google.gson.annotations.SerializedName

/** Asks how a transfer can be paid: its amount and type, who sends it and who receives it. */
class TransactionPaymentRequest(
    @SerializedName("transaction") val transactionInfo: TransactionInfoDTO = TransactionInfoDTO(),
    @SerializedName("source_holder") val sourceHolder: _DestinationHolderDTO = _DestinationHolderDTO(),
    @SerializedName("destination_holder") val destinationHolder: _DestinationHolderDTO = _DestinationHolderDTO()
)
