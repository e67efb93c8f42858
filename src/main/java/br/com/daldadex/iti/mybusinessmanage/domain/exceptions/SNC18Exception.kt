/*
 * SNCError.getErrorResponse wraps SNC18 failures in this exception type.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.exceptions

class SNC18Exception(throwable: Throwable) : MyBusinessCustomException(throwable)
