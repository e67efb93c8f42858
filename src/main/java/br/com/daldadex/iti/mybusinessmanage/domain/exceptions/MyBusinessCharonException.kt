/*
 * Exception subtype wrapping a throwable, distinguished from others only by type.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.exceptions

class MyBusinessCharonException(throwable: Throwable) : MyBusinessCustomException(throwable)
