/*
 * Marks a failed outcome, exposing the throwable that caused it.
 */
package br.com.daldadex.iti.sdk.itiktxcore

class StateError<T>(val error: Throwable) : StateResponse<T>()
