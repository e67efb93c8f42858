/*
 * Holds analytics settings as a mutable bean: two Gson-mapped fields (providers and adjust),
 * several feature flags, a debug identifier and optional Android handles. The providers default is
 * built at construction by the companion's decryptString. That call reads companion state that the
 * init block sets through initDecryptTables, which runs before any instance exists. Decoding runs
 * under DecodeState.lock because it writes the shared DecodeState.size and DecodeState.iteration
 * counters.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.model

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import crypto.DecodeState

class AnalyticsConfigModel {

    /**
     * Only this field and adjust carry Expose and SerializedName, so Gson reads and writes them
     * under the JSON keys providers and adjust. Expose matters only if the Gson instance excludes
     * unannotated fields.
     */
    @Expose
    @SerializedName("providers")
    var providers: String = decryptString(byteArrayOf(), 127 + View.getDefaultSize(0, 0), null, null).intern()

    var sendAnalytics: Boolean = false

    var sendSplunk: Boolean = false

    var sendConnectionType: Boolean = false

    var debugIdentifier: String = EMPTY

    var buildDebug: Boolean = false

    @Expose
    @SerializedName("adjust")
    var adjust: AdjustModel = AdjustModel()

    var context: Context? = null

    var application: Application? = null

    var connectivityManager: ConnectivityManager? = null

    companion object {
        const val EMPTY = ""
        const val KEYPROVIDERS = "GOOGLE"

        // Declared before the init block so the table set up there is not overwritten.
        private var decodedString = CharArray(0)
        private var iterateKey = false
        private var iterateSrcValue = false
        private var decodedStringIteration = 0

        // Rebuilds a string by reading the given indices in reverse and looking each one up in the character table.
        private fun decryptString(key: ByteArray, iterations: Int, srcValue: CharArray?, reversedValue: IntArray?): String {

            // The lock serializes callers because every branch writes DecodeState.size and
            // DecodeState.iteration, which are shared rather than local.
            synchronized(DecodeState.lock) {

                val table = decodedString

                val tableOffset = decodedStringIteration

                val decodedResult: CharArray

                // Branch order matters: iterateKey is checked before iterateSrcValue, and
                // initDecryptTables sets both to true, so the key branch is the one taken. The
                // reversedValue branch runs only when both flags are false, and it then requires a
                // non-null array.
                if (iterateKey)
                {
                    val keySize = key.size
                    DecodeState.size = keySize

                    val result = CharArray(keySize)
                    DecodeState.iteration = 0

                    while (DecodeState.iteration < DecodeState.size)
                    {
                        // Output slot i reads key[size - 1 - i], so for a 3-byte key slot 0 takes
                        // key[2]. The signed byte is widened to Int, so a byte of -127 with an
                        // offset of 127 gives table position 0.
                        val reversedKey = key[DecodeState.size - 1 - DecodeState.iteration]

                        val position = reversedKey + iterations

                        // Each character is the table entry's code minus tableOffset, which
                        // initDecryptTables sets to 294.
                        val decryptValue = table[position].code - tableOffset

                        result[DecodeState.iteration] = decryptValue.toChar()

                        ++DecodeState.iteration
                    }

                    decodedResult = result
                }

                else if (iterateSrcValue)
                {
                    val srcValueSize = srcValue!!.size
                    DecodeState.size = srcValueSize

                    val result = CharArray(srcValueSize)
                    DecodeState.iteration = 0

                    while (DecodeState.iteration < DecodeState.size)
                    {
                        val reversedSrcValueIteration = srcValue[DecodeState.size - 1 - DecodeState.iteration]

                        // Here the offset is subtracted from the char code rather than added,
                        // unlike in the key branch.
                        val reversedSrcValueIterationIndex = reversedSrcValueIteration.code - iterations
                        val reversedSrcValue = table[reversedSrcValueIterationIndex]

                        val decryptValue = reversedSrcValue.code - tableOffset

                        result[DecodeState.iteration] = decryptValue.toChar()

                        ++DecodeState.iteration
                    }

                    decodedResult = result
                }

                else
                {
                    val reversedValueSize = reversedValue!!.size

                    DecodeState.size = reversedValueSize

                    val result = CharArray(reversedValueSize)
                    DecodeState.iteration = 0

                    while (DecodeState.iteration < DecodeState.size)
                    {
                        val reversedValueItem = reversedValue[DecodeState.size - 1 - DecodeState.iteration]

                        val reversedValueItemBase = reversedValueItem - iterations
                        val reversedValueItemBaseDecoded = table[reversedValueItemBase]

                        val decryptValue = reversedValueItemBaseDecoded.code - tableOffset

                        result[DecodeState.iteration] = decryptValue.toChar()

                        ++DecodeState.iteration
                    }

                    decodedResult = result
                }

                // The result has the same length as the array that was read, so a zero-length
                // input returns a zero-length string without touching the table.
                return String(decodedResult)

            }

        }

        /**
         * Called only from the init block, so the flags, table and offset are set before
         * decryptString is first used.
         */
        private fun initDecryptTables() {

            iterateKey = true

            decodedString = CharArray(0)

            decodedStringIteration = 294

            iterateSrcValue = true

        }

        init {

            initDecryptTables()

        }
    }
}
