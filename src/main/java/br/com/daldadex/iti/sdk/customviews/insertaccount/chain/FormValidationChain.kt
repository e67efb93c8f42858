/*
 * Base link of a validation chain; each link may delegate to nextChain.
 */
package br.com.daldadex.iti.sdk.customviews.insertaccount.chain

abstract class FormValidationChain(var nextChain: FormValidationChain? = null) {
    abstract fun validate(value: Boolean): Boolean
}
