package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** The card's taxes (IOF), as the server formats them. */
data class Taxes(@SerializedName("iof") val iof: IOF?)
