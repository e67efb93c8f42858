/*
 * Declares an empty object in the prepaid package, with no members.
 */
package br.com.daldadex.iti.prepaid

object PrepaidFeatureToggle {

}
