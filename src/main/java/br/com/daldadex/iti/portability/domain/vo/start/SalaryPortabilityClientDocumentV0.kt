package br.com.daldadex.iti.portability.domain.vo.start

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The document the user typed: its type and name from the start data, and its number. */
@Parcelize
data class SalaryPortabilityClientDocumentV0(
    val type: String?,
    val name: String?,
    val number: String
) : Parcelable
