/*
 * Declares nested objects as per-category namespaces for constants, but none of them holds any
 * members.
 */
package br.com.daldadex.iti.mybusinesschargeback.constants

object Constants {

    object Strings

    object Numbers

    object Resources

    object Parameter

    object UI

    object DatePatterns

    object ErrorCodes

    object ToggleCode

    object DelayTime

}
