package br.com.daldadex.it.model.domain.simulatepayment

import br.com.daldadex.it.model.domain.common._DestinationHolderDTO
import br.com.daldadex.it.model.domain.common._SourceHolderDTO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDetailsDTO
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeData
import com.daldadex.iti.domain.models.data.installment.InstallmentDTO
import com.google.gson.annotations.SerializedName

/** A payment simulated before it is made: who pays whom, how much, how, and from where. */
class SimulatePaymentRequest(
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("source_holder") val sourceHolder: _SourceHolderDTO = _SourceHolderDTO(),
    @SerializedName("destination_holder") val destinationHolder: _DestinationHolderDTO = _DestinationHolderDTO(),
    @SerializedName("payment_details") val paymentDetails: PaymentDetailsDTO? = null,
    @SerializedName("payment_type") val paymentType: String? = null,
    @SerializedName("payment_entry_mode") val paymentEntryMode: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("iof_applicable") val iofApplicable: Boolean = false,
    @SerializedName("qrcode_data") val qrCodeData: QrCodeData? = null,
    @SerializedName("installment") val installment: InstallmentDTO? = null
)
