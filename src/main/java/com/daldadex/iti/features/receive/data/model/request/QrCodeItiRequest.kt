/*
 * Pairs an amount with a destination holder for a QR code request; neither has a default, so every
 * caller must pass both.
 */
package com.daldadex.iti.features.receive.data.model.request

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.data.models.SourceHolderDTO

data class QrCodeItiRequest(
        @SerializedName("amount")
        private val amount: Double?,
        @SerializedName("destination_holder")
        private val destinationHolder: SourceHolderDTO?
)
