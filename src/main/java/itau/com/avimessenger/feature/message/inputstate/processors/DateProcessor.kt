/*
 * Formats and validates date entry for four mask types: day/month/year, month/year, day/month and
 * year. Year is written "aaaa" in the masks. getFormattedText inserts literal characters from
 * inputMaskData wherever the mask has no '#'. validate rebuilds a SimpleDateFormat pattern from
 * the type's mask and parses it strictly. Hint text and allowed keys also depend on
 * inputValidationType.
 */
package itau.com.avimessenger.feature.message.inputstate.processors

import android.text.method.BaseKeyListener
import android.text.method.DigitsKeyListener
import itau.com.avimessenger.R
import itau.com.avimessenger.feature.message.inputstate.enums.InputStateType
import itau.com.avimessenger.feature.message.inputstate.interfaceInputState.InputStateProcessor
import itau.com.avimessenger.feature.message.inputstate.utils.InputStateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal class DateProcessor(
    override val inputValidationType: InputStateType,
    override val inputMaskData: String,
    override val inputValidationData: String,
    override val keyboardInputType: Int
) : InputStateProcessor {

    /**
     * Returns the mask with "a" for year. validate turns it into a SimpleDateFormat pattern, and
     * unknown types get an empty mask.
     */
    private fun getTextMask() = when (inputValidationType) {
        InputStateType.DATE_MASK_DD_MM_AAAA -> {
            "dd/MM/aaaa"
        }
        InputStateType.DATE_MASK_MM_AAAA -> {
            "MM/aaaa"
        }
        InputStateType.DATE_MASK_DD_MM -> {
            "dd/MM"
        }
        InputStateType.DATE_MASK_AAAA -> {
            "aaaa"
        }
        else -> {
            ""
        }
    }

    /**
     * Walks the mask in step with the stripped input. Before each input character, if the current
     * mask character is not '#', it appends that literal and moves past it. For example, mask
     * "##/##/####" and input "25122020" give "25/12/2020". Only one literal is inserted per input
     * character, and input past the end of the mask is appended as is.
     */
    override fun getFormattedText(text: String): String {
        val locInputValidationData = inputMaskData

        val ret = StringBuilder()
        val st = InputStateUtils.removeNonAlphanumericCharacters(text)
        var locj = 0
        for (loci in st.indices) {
            if (locj < locInputValidationData.length && locInputValidationData[locj] != '#') {
                ret.append(locInputValidationData[locj])
                locj++
            }
            ret.append(st[loci])
            locj++
        }
        return ret.toString()
    }

    override fun validate(text: String): Boolean {

        var format: SimpleDateFormat
        val textMask = getTextMask().replace("a", "y")

        // Text shorter than the pattern, for example under 10 characters for "dd/MM/yyyy", is
        // rejected before any parsing.
        if (text.length < textMask.length) {
            return false
        }

        // Day/month input is parsed within leap year 2000 so that 29/02 is accepted.
        val withLeapYear = inputValidationType == InputStateType.DATE_MASK_DD_MM
        format = SimpleDateFormat(if (withLeapYear) "yyyy/$textMask" else textMask, Locale("pt", "BR"))
        // Non-lenient parsing makes out-of-range values such as 31/04 or month 13 throw instead of
        // rolling over, and a throw means the input is invalid.
        format.isLenient = false
        return try {
            format.parse(if (withLeapYear) "2000/$text" else text)
            true
        } catch (ignored: ParseException) {
            false
        }
    }

    override val hint: String
        get() {
            // Unknown types fall back to a generic prompt.
            return when (inputValidationType) {
                InputStateType.DATE_MASK_DD_MM_AAAA -> {
                    InputStateUtils.getValueLowerCasePortuguese("dd/MM/aaaa")
                }
                InputStateType.DATE_MASK_MM_AAAA -> {
                    InputStateUtils.getValueLowerCasePortuguese("MM/aaaa")
                }
                InputStateType.DATE_MASK_DD_MM -> {
                    InputStateUtils.getValueLowerCasePortuguese("dd/MM")
                }
                InputStateType.DATE_MASK_AAAA -> {
                    InputStateUtils.getValueLowerCasePortuguese("aaaa")
                }
                else -> {
                    "digite aqui"
                }
            }
        }

    override val fieldSize: Int
        get() = InputStateUtils.getFieldSizeOrDefault(inputMaskData)

    override val messageErrorValidation: Int get() = R.string.avi_messenger_input_state_date_type

    override val keyListener: BaseKeyListener
        get() {
            // Mask types that contain "/" allow that key, and year-only input allows digits only.
            return when (inputValidationType) {
                InputStateType.DATE_MASK_DD_MM_AAAA,
                InputStateType.DATE_MASK_MM_AAAA,
                InputStateType.DATE_MASK_DD_MM -> {
                    DigitsKeyListener.getInstance("0123456789/")
                }
                else -> {
                    DigitsKeyListener.getInstance("0123456789")
                }
            }
        }

    override fun getPositionCursor(text: String, formatedText: String, cursorPosition: Int, lastTextLength: Int?): Int? {
        return InputStateUtils.getPositionCursorDefault(text, formatedText, cursorPosition, lastTextLength)
    }
}
