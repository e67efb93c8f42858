/*
 * Unchecked exception that carries only an integer error code, with no message or cause.
 */
package br.com.daldadex.it.model.exceptions

class RxBusinessException(val errorCode: Int) : RuntimeException()
