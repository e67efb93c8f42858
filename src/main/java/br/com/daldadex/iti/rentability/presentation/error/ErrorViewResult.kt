/*
 * Connects a caller to RentabilityErrorActivity through the Activity Result API. createIntent puts
 * a HandleError into an Intent extra under a key that decodeExtraKey computes at runtime.
 * parseResult turns the activity's reply into an action string. The activity must read the error
 * back under an identical key and reply with RESULT_OK plus ACTION_EXTRA.
 */
package br.com.daldadex.iti.rentability.presentation.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.view.ViewConfiguration
import androidx.activity.result.contract.ActivityResultContract
import br.com.daldadex.iti.rentability.domain.model.HandleError
import decoder.ShiftDecodeState

class ErrorViewResult : ActivityResultContract<HandleError, String?>() {
    override fun createIntent(context: Context, input: HandleError): Intent {

        return createErrorIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {

        return getActionError(resultCode, intent)
    }

    fun createErrorIntent(context: Context, errorRentability: HandleError): Intent {
        val intent = Intent(context, RentabilityErrorActivity::class.java)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The arguments come from platform calls with fixed inputs: zero quarter-seconds is 0.0
        // degrees, so length is 7, and Color.blue(0) is 0, so shift is 83. The cast to Parcelable
        // throws ClassCastException if HandleError does not implement it.
        intent.putExtra(
            decodeExtraKey(
                7 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                83 - Color.blue(0),
                false,
                charArrayOf(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 2
            ).intern(),
            errorRentability as Parcelable
        )
        return intent
    }

    fun getActionError(resultCode: Int, intent: Intent?): String? {
        // Any other code, such as RESULT_CANCELED when the activity closes without setResult,
        // yields null, and so does an OK result without the extra.
        return if (resultCode == Activity.RESULT_OK)
            intent?.getStringExtra(ACTION_EXTRA)
        else null
    }

    private companion object {
        /**
         * Subtracted after the shift, so each output char is input + shift - 9; with shift 83, 'A'
         * (65) becomes 139.
         */
        const val KEY_OFFSET = 9

        // Decodes an obfuscated string constant by shifting, rotating and optionally reversing its chars.
        fun decodeExtraKey(length: Int, shift: Int, reverse: Boolean, data: CharArray, rotation: Int): String {
            // The loop index lives in the shared ShiftDecodeState object, so the lock keeps
            // concurrent decodes from moving each other's position.
            return synchronized(ShiftDecodeState.lock) {
                var result = CharArray(length)
                ShiftDecodeState.index = 0
                while (ShiftDecodeState.index < length) {
                    ShiftDecodeState.current = data[ShiftDecodeState.index]
                    result[ShiftDecodeState.index] = (ShiftDecodeState.current.code + shift).toChar()
                    result[ShiftDecodeState.index] = (result[ShiftDecodeState.index].code - KEY_OFFSET).toChar()
                    ShiftDecodeState.index++
                }
                if (rotation > 0) {
                    ShiftDecodeState.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    // Rotates left by rotation places: for length 4 and rotation 1, abcd becomes
                    // bcda. The copy keeps source and destination from overlapping.
                    System.arraycopy(copy, 0, result, length - ShiftDecodeState.rotation, ShiftDecodeState.rotation)
                    System.arraycopy(copy, ShiftDecodeState.rotation, result, 0, length - ShiftDecodeState.rotation)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    ShiftDecodeState.index = 0
                    while (ShiftDecodeState.index < length) {
                        reversed[ShiftDecodeState.index] = result[length - ShiftDecodeState.index - 1]
                        ShiftDecodeState.index++
                    }
                    result = reversed
                }
                String(result)
            }
        }
    }
}
