/*
 * Pairs a wrapped exception with the SNCError code that produced it.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.exceptions

data class ErrorResponse(val exception: MyBusinessCustomException, val sncError: SNCError)
