/*
 * Marks a cancelled outcome, holding its throwable privately, so callers cannot read it.
 */
package br.com.daldadex.iti.sdk.itiktxcore

class StateCancelled<T>(private val error: Throwable): StateResponse<T>()
