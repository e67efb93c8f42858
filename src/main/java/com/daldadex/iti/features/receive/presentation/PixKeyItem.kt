/*
 * Holds one Pix key for display, pairing its document type with label, value and icon strings.
 */
package com.daldadex.iti.features.receive.presentation

import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType

data class PixKeyItem(
    val type: PixKeyDocumentType,
    val label: String,
    val value: String,
    val icon: String,
)
