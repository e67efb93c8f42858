/*
 * Declares no navigation actions from the error screen and cannot be instantiated.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.errors

class ErrorFragmentDirections private constructor() {
    companion object {

    }
}
