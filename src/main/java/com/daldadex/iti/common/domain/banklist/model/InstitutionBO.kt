package com.daldadex.iti.common.domain.banklist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A bank a transfer can go to: its id (or ISPB), its bank code, its name and, for Pix, its branch. */
@Parcelize
data class InstitutionBO(
    val id: String = "",
    val code: String = "",
    val name: String = "",
    var isAvailable: Boolean = true,
    val charactersToMakeBold: String = "",
    val branch: String = ""
) : Parcelable {
    /** The agency the account form is filled with: the institution's branch. */
    val defaultAgency: String get() = branch

    /** The bank name a Pix transfer names. */
    val pixBankName: String get() = name

    /** The bank name a TED/TEF names: code and name. */
    val tedBankName: String get() = if (code.isEmpty()) name else "$code - $name"
}
