/*
 * Marks a wrapped throwable with its own MyBusinessCustomException subtype.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.exceptions

class ServiceUnavailableException(throwable: Throwable) : MyBusinessCustomException(throwable)
