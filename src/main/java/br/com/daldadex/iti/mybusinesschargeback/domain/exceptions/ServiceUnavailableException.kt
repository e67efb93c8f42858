/*
 * Marks a failure as an unavailable service, keeping the default error count of one.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain.exceptions

class ServiceUnavailableException(throwable: Throwable) : MyBusinessCustomException(throwable)
