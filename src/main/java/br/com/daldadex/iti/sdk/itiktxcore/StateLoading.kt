/*
 * Marks work in progress; it carries neither data nor error.
 */
package br.com.daldadex.iti.sdk.itiktxcore

class StateLoading<T> : StateResponse<T>()
