/*
 * A store for the first-access flag and the last date, as PixKeyLocalLocalDataSourceImpl keeps
 * them.
 */
package br.com.daldadex.iti.pix.keys.data.source

interface PixKeyLocalDataSource {
    suspend fun isFirstAccess(): Boolean
    suspend fun setNotFirstAccess()
    fun setLastDate(lastDate: String)
    fun getLastDate(): String
}
