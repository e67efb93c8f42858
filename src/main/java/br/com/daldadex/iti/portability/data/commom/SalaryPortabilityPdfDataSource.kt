package br.com.daldadex.iti.portability.data.commom

import java.io.File

interface SalaryPortabilityPdfDataSource {
    /** Writes the decoded PDF to a file; null when there is nothing valid to write. */
    fun savePdf(base64OrNull: String?): File?
}
