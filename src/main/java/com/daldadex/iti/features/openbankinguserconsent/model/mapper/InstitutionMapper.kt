package com.daldadex.iti.features.openbankinguserconsent.model.mapper

import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.domain.model.Institution
import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemComponent
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.InstitutionNavArgs

/** The institution checked at [position] of a list, as a chip of the selected items strip. */
@Suppress("UNUSED_PARAMETER")
fun Institution.toSelectedItemComponent(position: Int) = SelectedItemComponent(
    itemId = id,
    title = name,
    bitmapImage = bitmapImage,
    rawImageBase64 = rawImageBase64,
    drawableRes = drawableRes
)

fun SelectedItemComponent.toInstitution(isChecked: Boolean) = Institution(
    id = itemId,
    name = title,
    isChecked = isChecked,
    bitmapImage = bitmapImage,
    rawImageBase64 = rawImageBase64,
    drawableRes = drawableRes,
    brand = title
)

/** A chip kept in the Institution table: the brand id is the chip's id. */
fun SelectedItemComponent.toEntity() = InstitutionEntity(
    brandId = itemId,
    description = null,
    link = null,
    name = title,
    rawImage = rawImageBase64,
    vectorImage = drawableRes,
    brands = emptyList(),
    isInternalBrand = false,
    isAvailable = true
)

fun List<SelectedItemComponent>.toEntities() = map { it.toEntity() }

fun List<InstitutionEntity>.toSelectedItems() = map {
    SelectedItemComponent(
        itemId = it.brandId.orEmpty(),
        title = it.name.orEmpty(),
        rawImageBase64 = it.rawImage,
        drawableRes = it.vectorImage
    )
}

/** The detail sheet's arguments: the institution's brands are its sub-institutions. */
fun institutionToArgs(institution: Institution) = InstitutionNavArgs(
    name = institution.name,
    description = "",
    brands = institution.subInstitutions,
    link = "",
    bitmapImage = institution.bitmapImage,
    rawImageBase64 = institution.rawImageBase64,
    drawableRes = institution.drawableRes,
    brand = institution.brand
)
