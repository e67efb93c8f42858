/*
 * Request body that pairs a statement id with a flag saying whether that entry is classified as a
 * sale.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.request

data class ClassifySalePixRequest(
    val statementId: String,
    val isSale: Boolean
)
