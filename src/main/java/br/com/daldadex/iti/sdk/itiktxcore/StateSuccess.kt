/*
 * Marks a successful outcome carrying its result, which successData and getSuccessData read back.
 */
package br.com.daldadex.iti.sdk.itiktxcore

class StateSuccess<T>(val data: T) : StateResponse<T>()
