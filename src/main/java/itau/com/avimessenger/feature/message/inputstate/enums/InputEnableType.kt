/*
 * Numeric codes for input enablement states, DISABLED 0 through DISABLED_MESSAGE 3.
 */
package itau.com.avimessenger.feature.message.inputstate.enums

enum class InputEnableType(val value: Int) {
    DISABLED(0),
    ENABLED(1),
    ENABLED_NEXT(2),
    DISABLED_MESSAGE(3)
}
