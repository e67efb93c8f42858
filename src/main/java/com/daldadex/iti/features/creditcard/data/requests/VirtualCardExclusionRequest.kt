/*
 * The Gson body that carries a virtual card's id as "cardId".
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class VirtualCardExclusionRequest(@SerializedName("cardId") val cardId: String)
