/*
 * Unchecked exception type, internal to this module, with no message or cause.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.error

internal class InstallmentsException : RuntimeException()
