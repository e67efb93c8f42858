/*
 * Declares an empty object in the util package, with no members.
 */
package br.com.daldadex.iti.positiveregistrationconsent.util

object PositiveRegistrationConsentAnalyticsConstants {
}
