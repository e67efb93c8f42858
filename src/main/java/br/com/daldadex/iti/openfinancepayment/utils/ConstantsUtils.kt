/*
 * Holds one internal flag, fixed to false.
 */
package br.com.daldadex.iti.openfinancepayment.utils

internal object ConstantsUtils {
    val isEnabled: Boolean = false
}
