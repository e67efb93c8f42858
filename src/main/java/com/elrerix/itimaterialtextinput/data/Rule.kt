package com.elrerix.itimaterialtextinput.data

/**
 * Defines a rule for validating the input text in a [com.elrerix.itimaterialtextinput.ItiMaterialTextInput].
 *
 * @property regex A regular expression ([Regex]) to match against the input text.
 * @property message The error message to display if the rule is violated.
 * @property inputAction Specifies when the validation should be performed (see [InputAction]).
 *
 * ```kotlin
 * // Example 1: Email Validation
 * Rule(
 *     regex = Patterns.EMAIL_ADDRESS.toRegex(),
 *     message = "Invalid email",
 *     inputAction = InputAction.REALTIME
 * )
 * ```
 */
class Rule(
    val regex: Regex,
    val message: String,
    val inputAction: InputAction
) {
    override fun toString(): String {
        return "Rule(regex=$regex, message=$message, inputAction=$inputAction)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rule) return false

        return regex == other.regex &&
                message == other.message &&
                inputAction == other.inputAction
    }

    override fun hashCode(): Int {
        var result = regex.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + inputAction.hashCode()
        return result
    }
}
