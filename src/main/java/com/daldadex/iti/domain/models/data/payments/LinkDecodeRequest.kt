package com.daldadex.iti.domain.models.data.payments

import com.google.gson.annotations.SerializedName

/** A payment link to decode. */
class LinkDecodeRequest(@SerializedName("link") val link: String)
