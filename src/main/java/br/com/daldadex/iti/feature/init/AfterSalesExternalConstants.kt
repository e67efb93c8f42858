/*
 * Holds request codes and a consent tag that the host app passes in through
 * AfterSalesFeatureParams.
 */
package br.com.daldadex.iti.feature.init

data class AfterSalesExternalConstants(
    val TRY_AGAIN_CODE: Int,
    val REQUEST_CODE_LOADING_ERROR: Int,
    val REQUEST_CODE_GENERIC_ERROR: Int,
    val CONSENT_LOCATION_TAG_FINALITY: String
) {
    companion object
}
