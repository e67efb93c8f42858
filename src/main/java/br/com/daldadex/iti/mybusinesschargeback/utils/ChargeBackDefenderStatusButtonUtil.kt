/*
 * Singleton that decides whether the registered StatusEnableButton is enabled, from three
 * observable inputs: the text, listStatus and statusButton. Only writes to listStatus or
 * statusButton recompute finalValue through isValidInput; the current textLength is read at that
 * point. Each write to finalValue is passed to the button, and is dropped while no button has been
 * registered with setEnableButton. All state lives in the object, so it carries over between
 * screens until it is overwritten.
 */
package br.com.daldadex.iti.mybusinesschargeback.utils

import br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.defender.StatusEnableButton
import kotlin.properties.Delegates

object ChargeBackDefenderStatusButtonUtil {

    private var enableButton: StatusEnableButton? = null
    /**
     * The default of -1 makes every length check fail until setTextLimit is called, so only
     * statusButton can yield true.
     */
    private var textLimit: Int = -1

    var textLength: String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            isValidInput()
        }
    }

    var listStatus: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        val isValid = if (oldValue != newValue) newValue && isValidInput() else oldValue && isValidInput()
        finalValue = isValid
    }

    var statusButton: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        val isValid = if (oldValue != newValue) listStatus && isValidInput() else listStatus && isValidInput()
        finalValue = isValid
    }

    private var finalValue: Boolean by Delegates.observable(false) { _, _, newValue ->
        enableButton?.setButtonEnabled(newValue)
    }

    fun setEnableButton(button: StatusEnableButton) {
        enableButton = button
    }

    fun setTextLimit(limit: Int?) {
        // A null limit keeps the previous value.
        if (limit != null) textLimit = limit
    }

    // Checks the text against the limit together with the current list and button statuses
    private fun isValidInput(): Boolean {
        // With limit 10, text "abc" and statusButton false, 3 < 10 gives true. Empty text passes
        // only when listStatus is true and the limit is above 0. statusButton true always returns
        // true.
        return if (textLength.isNotEmpty()) {
            textLength.length < textLimit && !statusButton
        } else {
            textLength.isEmpty() && listStatus && textLength.length < textLimit
        } || statusButton
    }

}
