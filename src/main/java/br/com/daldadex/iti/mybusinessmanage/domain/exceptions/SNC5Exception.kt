/*
 * SNCError.getErrorResponse wraps SNC5 failures in this exception type.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.exceptions

class SNC5Exception(throwable: Throwable) : MyBusinessCustomException(throwable)
