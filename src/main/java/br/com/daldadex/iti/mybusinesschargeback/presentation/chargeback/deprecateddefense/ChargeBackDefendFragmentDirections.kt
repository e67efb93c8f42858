/*
 * Holds only an empty companion object, and its private constructor prevents instances.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.deprecateddefense

class ChargeBackDefendFragmentDirections private constructor() {
    companion object {
    }
}
