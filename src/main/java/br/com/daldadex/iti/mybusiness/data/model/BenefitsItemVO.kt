package br.com.daldadex.iti.mybusiness.data.model

/** A walk-through benefit: its icon and title as resource ids. */
data class BenefitsItemVO(
    val iconResId: Int,
    val titleResId: Int
)
