/*
 * Groups six nested objects under Constants, none of which declares any members.
 */
package br.com.daldadex.iti.mybusinessmanage.constants

object Constants {

    object DatePatterns

    object UI

    object Strings

    object Numbers

    object ErrorCodes

    object Resources
}
