/*
 * Error subtype with no message or cause, outside the Exception hierarchy.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.exceptions

class PossibilitiesBanknotesError : Error()
