/*
 * Contract for deleting a charge by sale id, with the result typed only as Any.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedelete

interface ChargeDeleteDataSource {
    suspend fun deleteCharge(saleId: String): Any
}
