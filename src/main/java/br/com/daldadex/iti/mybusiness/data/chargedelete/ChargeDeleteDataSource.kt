/*
 * Contract for deleting a charge by sale id; the answer's body is untyped.
 */
package br.com.daldadex.iti.mybusiness.data.chargedelete

interface ChargeDeleteDataSource {
    suspend fun deleteCharge(saleId: String): Any?
}
