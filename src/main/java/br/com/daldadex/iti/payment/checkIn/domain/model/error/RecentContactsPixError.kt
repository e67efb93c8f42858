/*
 * Sealed set of three data-class errors, each carrying a nullable itiCon defaulting to
 * defaultString(); as data classes, two errors of the same variant with equal itiCon compare
 * equal.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.error

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

sealed class RecentContactsPixError : IdentifiableError() {

    abstract val itiCon: String?

    data class Unidentified(override val itiCon: String? = defaultString()) : RecentContactsPixError()

    data class Generic(override val itiCon: String? = defaultString()) : RecentContactsPixError()

    data class NotFound(override val itiCon: String? = defaultString()) : RecentContactsPixError()
}
