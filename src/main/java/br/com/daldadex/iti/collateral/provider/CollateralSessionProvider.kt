/*
 * Contract for handing out the current session identifier as a string.
 */
package br.com.daldadex.iti.collateral.provider

interface CollateralSessionProvider {
  fun getSessionId(): String
}
