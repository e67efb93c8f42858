/*
 * Supplies attendance settings: getRemoteValue checks SessionUtil feature flags and reads a
 * RemoteBundle string, and getProviderConfigMap adds one key-to-list entry to the interface's
 * default map. Every key is produced at call time by the companion's decryptString. decryptString
 * runs under DecodeState.lock and reads charTable and charTableKey, which initDecodeTables sets
 * from the companion init. callCounter and stateIndex are shared counters stepped modulo 128, and
 * their parity matters only in getRemoteValue.
 */
package br.com.daldadex.it.sdkinitializer.features.attendance

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView

import br.com.daldadex.iti.feature.providers.AttendanceRemoteConfigProvider
import br.com.daldadex.sdk.android.core.RemoteBundle

import com.daldadex.iti.data.session.SessionUtil

import crypto.DecodeState

class AttendanceRemoteConfigProviderImpl : AttendanceRemoteConfigProvider {

    companion object {
        private var useIndexedCharTable: Boolean = false
        private var charTableKey: Int = 0
        private var useDirectByteMode: Boolean = false
        private var charTable: CharArray = charArrayOf()
        private var callCounter: Int = 0
        private var stateIndex: Int = 1

        /**
         * Runs once when the class loads, and initDecodeTables has to run before any decryptString
         * call because it sets the table, key and mode flags the decoder reads; with callCounter
         * still 0, stateIndex ends at 33.
         */
        init {
            stateIndex = 1
            initDecodeTables()
            val i = callCounter + 33
            stateIndex = i % 128
        }

        /**
         * Both mode flags end up true, but the when in decryptString tests useDirectByteMode
         * first, so the byte branch is the one taken while this state holds.
         */
        internal fun initDecodeTables() {
            useDirectByteMode = true
            charTable = charArrayOf()
            charTableKey = 278
            useIndexedCharTable = true
        }

        // Decodes an obfuscated string by reading the table backwards through the given indices.
        private fun decryptString(bytes: ByteArray, seed: Int, indexArray: CharArray?, intArray: IntArray?): String {
            // DecodeState.length and DecodeState.index are shared fields used as loop variables,
            // so without the lock two threads decoding at once would overwrite each other's
            // positions.
            synchronized(DecodeState.lock) {
                var sBox = charTable
                var key = charTableKey
                when {
                    useDirectByteMode -> {
                        DecodeState.length = bytes.size
                        var workChars = CharArray(DecodeState.length)
                        DecodeState.index = 0
                        while(DecodeState.index < DecodeState.length) {
                            // Output position k reads input position length-1-k, so the input is
                            // consumed back to front; input byte plus seed indexes charTable, and
                            // that char minus key is the output, e.g. byte 3 with seed 127 reads
                            // charTable[130].
                            var adjusted = bytes[DecodeState.length - 1 - DecodeState.index] + seed
                            var charCode = sBox[adjusted].toInt()
                            workChars[DecodeState.index] = (charCode - key).toChar ()
                            DecodeState.index ++
                        }
                        return String (workChars)
                    }
                    useIndexedCharTable -> {
                        DecodeState.length = indexArray!!.size
                        var workChars = CharArray(DecodeState.length)
                        DecodeState.index = 0
                        while(DecodeState.index < DecodeState.length) {
                            // Same back-to-front walk, but the seed is subtracted from each index
                            // char's code instead of added.
                            var adjusted = indexArray[DecodeState.length - 1 - DecodeState.index].code - seed
                            var charCode = sBox[adjusted].toInt()
                            workChars[DecodeState.index] = (charCode - key).toChar ()
                            DecodeState.index ++
                        }
                        return String (workChars)
                    }
                    else -> {
                        DecodeState.length = intArray!!.size
                        var workChars = CharArray(DecodeState.length)
                        DecodeState.index = 0
                        while(DecodeState.index < DecodeState.length) {
                            // Same walk over int values, again subtracting the seed.
                            var adjusted = intArray[DecodeState.length - 1 - DecodeState.index] - seed
                            var charCode = sBox[adjusted].toInt()
                            workChars[DecodeState.index] = (charCode - key).toChar ()
                            DecodeState.index ++
                        }
                        return String (workChars)
                    }
                }
            }
        }
    }

    override fun getProviderConfigMap(): Map<String, List<String>> {
        var i = callCounter + 71
        stateIndex = i % 128

        // Both seeds are 127 minus a platform value that is 0 for these arguments (resolveSize
        // with an unspecified spec returns the size 0, green of 0 is 0), so key and single list
        // element both decode with seed 127.
        val map = super.getProviderConfigMap().plus(mapOf(decryptString(byteArrayOf(), 127 - View.resolveSize(0, 0), null, null).intern() to listOf(decryptString(byteArrayOf(), 127 - Color.green(0), null, null).intern())))
        i = callCounter + 81
        stateIndex = i % 128
        return map
    }

    override fun getRemoteValue(): String? {
        // getMaxKeyCode is well below 65536, so shifting right by 16 gives 0 and the seed is 127;
        // the second flag is checked only when this one is off.
        if (SessionUtil.isFeatureEnabled(decryptString(byteArrayOf(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 127, null, null).intern())) {
            // Parity of i1 picks the seed for the RemoteBundle key: odd gives argb(0,1,1,1)*20 =
            // 65793*20 = 1315860, even gives 127; right after class init stateIndex is 33, so i1
            // is 142 and the seed is 127.
            val i1 = stateIndex + 109
            callCounter = i1 % 128
            return RemoteBundle.getString((if (i1 % 2 != 0) decryptString(byteArrayOf(), Color.argb(0, 1, 1, 1) * 20, null, null) else decryptString(byteArrayOf(), Color.argb(0, 0, 0, 0) + 127, null, null)).intern(), null)
        } else if (SessionUtil.isFeatureEnabled(decryptString(byteArrayOf(), 127 - KeyEvent.normalizeMetaState(0), null, null).intern())){
            val i1 = callCounter + 101
            stateIndex = i1 % 128
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // The sign test turns the packed position into -1, 0 or 1, so the seed is 127, 128 or
            // 129; null is passed as the second argument to RemoteBundle.getString.
            return RemoteBundle.getString(decryptString(byteArrayOf(), (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 128, null, null).intern(), null)
        }
        // Reached only when neither flag is enabled, so callers must handle a null value.
        return null
    }

    // The chat's toggle is the remote value; its extra headers are the provider config.
    override fun getChatToggleKey(): String? = getRemoteValue()

    override fun getExtraHeaders(): Map<String, List<String>> = getProviderConfigMap()
}
