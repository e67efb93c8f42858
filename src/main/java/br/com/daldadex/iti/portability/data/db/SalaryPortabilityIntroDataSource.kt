/*
 * A single pending flag that callers both read and set.
 */
package br.com.daldadex.iti.portability.data.db

interface SalaryPortabilityIntroDataSource {
    fun isPending(): Boolean
    fun setPending(pending: Boolean)
}
