/*
 * Invokes the action only for the two listed device-order segue strings; any other segue is
 * ignored.
 */
package br.com.daldadex.iti.contratacao.presentation.features.offer

internal object CallToActionUtils {
    fun runActionForSegue(segue: String, action: () -> Unit) {
        when (segue) {
            "acquisition/deviceorder_extrainfo" -> action()
            "acquisition/deviceorder_back" -> action()
        }
    }
}
