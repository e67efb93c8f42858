/*
 * Contract for fetching the card machine error screen response by error code.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

interface CardMachineScreenErrorDataSource {

    suspend fun getScreenErrorCode(screenErrorCode: String): CardMachineErrorScreenResponse
}
