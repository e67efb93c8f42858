package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.request

/**
 * Marks the Pix entry [statementId] as a sale ([pix] true) or not.
 */
data class ClassifySalePixRequest(
    val statementId: String?,
    val pix: Boolean
)
