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
    var highlight: String = "",
    val branch: String = ""
) : Parcelable {
    /** The short name shown before the bank's name; neither institution list sends one. */
    val alias: String get() = ""

    /** The bank itself (code 341): a transfer to it is a TEF. */
    fun isSameBank(): Boolean = code == SAME_BANK_CODE

    /** The app's own institution (its ISPB): a transfer to it is a P2P, checked against the account owner. */
    fun isP2P(): Boolean = id == P2P_ISPB

    /** The app's own institution holds current accounts only, so no account type is asked for. */
    fun hasOnlyCurrentAccount(): Boolean = isP2P()

    /** The agency the account form is filled with: the institution's branch. */
    val defaultAgency: String get() = branch

    /** The bank name a Pix transfer names. */
    val pixBankName: String get() = name

    /** The bank name a TED/TEF names: code and name. */
    val tedBankName: String get() = if (code.isEmpty()) name else "$code - $name"

    private companion object {
        const val SAME_BANK_CODE = "341"
        const val P2P_ISPB = "17192451"
    }
}
