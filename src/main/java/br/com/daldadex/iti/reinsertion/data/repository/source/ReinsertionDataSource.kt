package br.com.daldadex.iti.reinsertion.data.repository.source

import java.io.File

/**
 * The device side of the reinsertion data: the first-access flag and the PDF files the flow shares.
 */
interface ReinsertionDataSource {

    fun createPDFFile(fileId: String, fileType: String, deleteOnExit: Boolean): File

    fun setNotFirstAccess()

    fun isFirstAccess(): Boolean
}
