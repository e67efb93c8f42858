/*
 * Contract for saving a boolean flag per key and asking whether that key is still pending.
 */
package br.com.daldadex.iti.collateral.data.db

interface CollateralIntroductionDataSource {
    fun isPending(key: String): Boolean

    fun putFlag(key: String, flag: Boolean)
}
