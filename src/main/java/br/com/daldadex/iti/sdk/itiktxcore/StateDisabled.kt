/*
 * Marks a disabled state that carries neither data nor error.
 */
package br.com.daldadex.iti.sdk.itiktxcore

class StateDisabled<T> : StateResponse<T>()
