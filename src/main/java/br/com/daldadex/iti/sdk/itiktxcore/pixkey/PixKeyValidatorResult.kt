/*
 * Receives validator actions; invoke lets an instance be called like a function.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

interface PixKeyValidatorResult {
    fun onAction(action: PixKeyAction)
    operator fun invoke(action: PixKeyAction) = onAction(action)
}
