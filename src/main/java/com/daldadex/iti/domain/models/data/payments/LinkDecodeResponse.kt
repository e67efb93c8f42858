package com.daldadex.iti.domain.models.data.payments

import br.com.daldadex.iti.pix.core.domain.entity.DestinationHolderVO
import com.google.gson.annotations.SerializedName

/** A decoded payment link: the amount it asks and whom it is paid to. */
class LinkDecodeResponse(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("destination_holder") val destinationHolder: DestinationHolderVO? = null
)
