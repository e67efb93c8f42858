/*
 * Declares a class whose only content is an empty companion object.
 */
package br.com.daldadex.it.features.transfer.authentication

class PasswordConstants {
    companion object
}
