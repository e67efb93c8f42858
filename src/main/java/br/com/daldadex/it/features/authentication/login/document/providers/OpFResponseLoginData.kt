/*
 * Stores one shared login user and password as mutable strings that start empty and stay visible
 * to every caller until reassigned.
 */
package br.com.daldadex.it.features.authentication.login.document.providers

object OpFResponseLoginData {

    var loginUser: String = ""
        get() = field
        set(value) {
            field = value
        }

    var loginPassword: String = ""
        get() = field
        set(value) {
            field = value
        }
}
