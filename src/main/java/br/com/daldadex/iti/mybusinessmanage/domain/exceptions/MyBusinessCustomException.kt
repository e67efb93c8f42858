/*
 * Open base exception keeping the wrapped throwable as property and cause.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.exceptions

open class MyBusinessCustomException(val throwable: Throwable) : Exception(throwable)
