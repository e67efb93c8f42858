package br.com.daldadex.it.model.domain.benefit

import com.google.gson.annotations.SerializedName

/** The benefits by region. */
class BenefitsResponse(@SerializedName("regioes") val regions: List<PartnerResponse> = emptyList())
