/*
 * Resolves a segue string to a route without regard to case and opens the matching screen; a segue
 * that matches no entry does nothing.
 */
package br.com.daldadex.iti.contratacao.navigation

import android.content.Context

enum class AccreditationRouteMap (
    val segue: String
){
    ACCREDITATION_REQUEST_MACHINE("acquisition/pedirmaquininha");

    companion object{
        fun navigateToSegue(segue:String, context: Context){
            // Example: "ACQUISITION/PedirMaquininha" matches ACCREDITATION_REQUEST_MACHINE.
            values().firstOrNull { it.segue.equals(segue, true)}?.let {
                when(it) {
                    ACCREDITATION_REQUEST_MACHINE -> {
                        context.navigateToMachineOfferActivity()
                    }
                }
            }
        }

    }
}
