/*
 * Immutable pair that links a brand id to one image string.
 */
package br.com.daldadex.iti.feature.data.local.entity.management

data class BrandImageEntity(
    val brandId: String,
    val value: String
)
