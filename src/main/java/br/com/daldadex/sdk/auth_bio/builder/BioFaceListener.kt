/*
 * Callback interface through which the host receives the finish-flow and policy click events.
 */
package br.com.daldadex.sdk.auth_bio.builder

interface BioFaceListener {
    fun onClickFinishFlow()
    fun onClickPolicy()

}
