/*
 * Declares CancellationConstants as a singleton object with no members.
 */
package com.daldadex.iti.features.creditcard.domain.constants

object CancellationConstants
