package br.com.daldadex.iti.incomereport.domain.models

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.File

/** A year with an income report; [file] is its PDF once downloaded. */
@Parcelize
data class IncomeReportYearBO(val year: String) : Parcelable {
    @IgnoredOnParcel
    var file: File? = null
}
