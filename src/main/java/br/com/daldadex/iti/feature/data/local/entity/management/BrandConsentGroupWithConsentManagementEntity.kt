/*
 * Bundles one brand group record with an image string and a list of consent management entities.
 */
package br.com.daldadex.iti.feature.data.local.entity.management

data class BrandConsentGroupWithConsentManagementEntity(
    val brandConsentGroupEntity: BrandConsentGroupEntity,
    val brandImage: String,
    val consentsManagementEntity: List<ConsentManagementEntity>
)
