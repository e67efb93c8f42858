/*
 * Maps both response shapes into the same InstitutionBO and turns each null string into an empty
 * one.
 */
package com.daldadex.iti.commom.data.banklist.repository.extension

import com.daldadex.iti.commom.data.banklist.repository.response.InstitutionResponse
import com.daldadex.iti.commom.data.banklist.repository.response.PixInstitutionResponse
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO

/**
 * A missing availability flag counts as available, and highlight takes the characters to make
 * bold.
 */
fun InstitutionResponse.toInstitutionBO() = InstitutionBO(
    id = bankId.orEmpty(),
    code = bankCode.orEmpty(),
    name = bankName.orEmpty(),
    isAvailable = isAvailable ?: true,
    highlight = charactersToMakeBold.orEmpty()
)

/**
 * The fields cross over here: the domain id takes ispb and the domain code takes the response id.
 * PIX entries are always marked available.
 */
fun PixInstitutionResponse.toPixInstitutionBO() = InstitutionBO(
    id = ispb.orEmpty(),
    code = id.orEmpty(),
    name = name.orEmpty(),
    isAvailable = true,
    branch = branch.orEmpty()
)
