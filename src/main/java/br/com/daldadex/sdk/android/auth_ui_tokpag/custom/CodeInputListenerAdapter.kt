/*
 * Wraps a lambda as a CodeInputListener, forwarding each completed code string to it.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

class CodeInputListenerAdapter(
    private val codeInputListenerEvent: (String) -> Unit
) : CodeInputView.CodeInputListener {
    override fun onCodeFilled(code: String) {
        codeInputListenerEvent.invoke(code)
    }
}
