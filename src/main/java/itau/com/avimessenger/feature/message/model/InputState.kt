/*
 * Mutable input settings for a chat message; input is enabled by default (1), with other fields
 * zero or empty.
 */
package itau.com.avimessenger.feature.message.model

data class InputState(
    var inputStateId: Long = 0,
    var inputEnabled: Int? = 1,
    var inputDisabledHint: String? = "",
    var inputType: Int? = 0,
    var inputMask: Int? = 0,
    var inputValidationType: Int? = 0,
    var inputMaskData: String? = "",
    var inputValidationData: String? = ""
)
