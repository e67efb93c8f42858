/*
 * It cannot be instantiated, and its empty companion object defines no navigation actions.
 */
package br.com.daldadex.iti.mybusiness.presentation.walkthrough.sellandcharge

class WalkThroughSellAndChargeFragmentDirections private constructor() {
    companion object
}
