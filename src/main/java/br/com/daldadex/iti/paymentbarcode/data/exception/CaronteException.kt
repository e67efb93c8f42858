/*
 * Throwable type with no message; originalThrowable is initialized to null.
 */
package br.com.daldadex.iti.paymentbarcode.data.exception

class CaronteException : Throwable() {
    val originalThrowable: Throwable? = null
}
