/*
 * A Gson body in which password is sent under the pin key, while the unannotated
 * addressFlowRequest uses its own property name.
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class ConfirmReissueReasonRequest(
        @SerializedName("reason")
        private var reason: String,
        @SerializedName("pin")
        private var password: String?,
        private var addressFlowRequest: String
)
