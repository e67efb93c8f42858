/*
 * Domain access to a contract file's HTML, looked up by file name.
 */
package br.com.daldadex.iti.creditcard.features.contractconditions.domain

interface ContractConditionsRepository {
    suspend fun getHtmlFile(fileName: String): String
}
