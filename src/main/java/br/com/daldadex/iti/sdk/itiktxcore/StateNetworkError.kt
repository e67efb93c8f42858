/*
 * Marks a network failure; unlike StateError, it carries no throwable.
 */
package br.com.daldadex.iti.sdk.itiktxcore

class StateNetworkError<T> : StateResponse<T>()
