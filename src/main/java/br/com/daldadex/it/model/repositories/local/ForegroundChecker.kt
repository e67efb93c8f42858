/*
 * Reports whether a process for this app's own package is running at foreground importance. The
 * isAppInForeground getter gets the ActivityManager through a service name that decryptString
 * rebuilds from an int array at runtime, then scans the running processes. The companion's
 * isInForeground is the only outside entry point. decryptString keeps its loop index and block
 * halves in CipherState2's shared fields, so every call runs under CipherState2.lock.
 */
package br.com.daldadex.it.model.repositories.local

import android.app.ActivityManager
import android.content.Context
import android.view.ViewConfiguration
import crypto.CipherState2

class ForegroundChecker(
    private val context: Context
) {
    private val isAppInForeground: Boolean
        get() {
            val activityManager =
                context.getSystemService(decryptString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8, intArrayOf(-20564303, 275172509, 1883949922, -781966421)).intern() ) as ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            // runningAppProcesses may be null, and the getter then falls through to false.
            if (runningAppProcesses != null) {
                // Only the first match matters, since one qualifying process is enough to return
                // true.
                val result = runningAppProcesses.firstOrNull {
                    isForegroundProcess(it, context.packageName)
                }
                if (result != null) {
                    return true
                }
            }
            return false
        }
    private fun isForegroundProcess(processInfo: ActivityManager.RunningAppProcessInfo, packageName: String): Boolean {
        // Both tests must hold, so a process whose name is not exactly the package name (for
        // example one with a ':suffix') never counts, even at foreground importance.
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                processInfo.processName == packageName
    }
    companion object {
        fun isInForeground(checker: ForegroundChecker) = checker.isAppInForeground

        // Key table of the string cipher (placeholder values)
        private val keyTable = IntArray(18)

        // Decodes an encrypted string: each pair of ints is run through a 16-round Feistel cipher
        private fun decryptString(length: Int, keys: IntArray): String {
            // The lock keeps concurrent calls from overwriting each other's index, left and right
            // in CipherState2.
            synchronized(CipherState2.lock) {
                val temp = CharArray(4)
                // Each pair of ints yields four chars, so four ints give an eight-char buffer that
                // length then cuts down.
                val result = CharArray(keys.size shl 1)
                // A copy is used, so whatever updateKeys does to the schedule never reaches
                // keyTable.
                val keySchedule = keyTable.clone()
                CipherState2.index = 0
                while (CipherState2.index < keys.size) {
                    // Each int is split into high and low 16-bit chars, which are then joined back
                    // into the left and right halves.
                    temp[0] = (keys[CipherState2.index] shr 16).toChar()
                    temp[1] = keys[CipherState2.index].toChar()
                    temp[2] = (keys[CipherState2.index + 1] shr 16).toChar()
                    temp[3] = keys[CipherState2.index + 1].toChar()
                    CipherState2.left = (temp[0].code shl 16) + temp[1].code
                    CipherState2.right = (temp[2].code shl 16) + temp[3].code
                    CipherState2.updateKeys(keySchedule)
                    var roundCounter = 0
                    while (roundCounter < 16) {
                        CipherState2.left = CipherState2.left xor keySchedule[roundCounter]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                        roundCounter++
                    }
                    // The last round's swap is undone, then the two final schedule words are XORed
                    // into the halves.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keySchedule[16]
                    CipherState2.left = CipherState2.left xor keySchedule[17]
                    temp[0] = (CipherState2.left ushr 16).toChar()
                    temp[1] = CipherState2.left.toChar()
                    temp[2] = (CipherState2.right ushr 16).toChar()
                    temp[3] = CipherState2.right.toChar()
                    CipherState2.updateKeys(keySchedule)
                    result[CipherState2.index shl 1] = temp[0]
                    result[(CipherState2.index shl 1) + 1] = temp[1]
                    result[(CipherState2.index shl 1) + 2] = temp[2]
                    result[(CipherState2.index shl 1) + 3] = temp[3]
                    CipherState2.index += 2
                }
                // Chars past length are dropped.
                return String(result, 0, length)
            }
        }
    }
}
