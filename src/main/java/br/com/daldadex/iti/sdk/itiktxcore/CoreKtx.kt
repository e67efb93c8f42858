/*
 * Exposes two flags as lambdas that each always return true.
 */
package br.com.daldadex.iti.sdk.itiktxcore

object CoreKtx {
    val isProdEnvironment: () -> Boolean = { true }
    val isCleanableSession: () -> Boolean = { true }
}
