/*
 * Routes landing-page actions from LandingPageActivity to other screens. handleAction compares the
 * action with a string that decode builds at runtime. A match builds an intent from
 * MigrationRoutes with param, "migration_multi_account" opens the multi-account flow with data,
 * and any other action goes to navigateToAction from BaseNavigation. openVideo starts
 * VideoActivity with the given iframe string. decode keeps its working values in the shared
 * CipherState2 object and holds its lock while it runs.
 */
package br.com.daldadex.iti.migration.navigation

import android.content.Intent
import android.view.KeyEvent
import br.com.daldadex.iti.migration.domain.vo.MultiAccountVO
import br.com.daldadex.iti.migration.presentation.lps.landingpage.LandingPageActivity
import br.com.daldadex.iti.migration.presentation.video.VideoActivity
import br.com.daldadex.iti.migration.routes.MigrationRoutes
import crypto.CipherState2
import org.koin.core.component.inject

class LandingPageNavigation(private val landingPageActivity: LandingPageActivity) : BaseNavigation(landingPageActivity) {

    /**
     * Koin resolves routes lazily on first access, so MigrationRoutes must be registered before a
     * branch that uses it runs.
     */
    private val routes: MigrationRoutes by inject()

    /**
     * A null action matches neither named branch and falls through to navigateToAction; param may
     * be null and is handed to createIntent unchanged.
     */
    fun handleAction(action: String?, param: String?, data: MultiAccountVO?) {
        when (action) {
            // The branch key is rebuilt on every call; normalizeMetaState(0) yields 0, so the
            // length argument is 19.
            decode(19 - KeyEvent.normalizeMetaState(0), intArrayOf()).intern() -> {
                val intent = routes.createIntent(landingPageActivity, param)
                landingPageActivity.startActivity(intent)
            }
            "migration_multi_account" -> {
                navigateToMultiAccount(data)
            }
            else -> navigateToAction(action)
        }
    }

    private fun navigateToMultiAccount(data: MultiAccountVO?) {
        // A null data does nothing: no intent is built and no activity starts.
        data?.let {
            val intent = routes.createMultiAccountIntent(landingPageActivity, data)
            landingPageActivity.startActivity(intent)
        }
    }

    fun openVideo(iframe: String) {
        val intent = Intent(landingPageActivity, VideoActivity::class.java)
        // The receiving screen must read this same extra key; iframe is passed through without any
        // check.
        intent.putExtra("VIDEO_URL_PARAM", iframe)
        landingPageActivity.startActivity(intent)
    }

    private companion object {
        private val cipherKey = intArrayOf()

        // Decodes an obfuscated string constant with a 16-round block cipher.
        private fun decode(length: Int, data: IntArray): String {
            // The lock is needed because the loop index and both block halves live in
            // CipherState2, so two threads decoding at once would overwrite each other's values.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                val result = CharArray(data.size shl 1)
                // keys is a fresh copy of cipherKey, so whatever reorderKeys does to the array
                // stays within this call.
                val keys = cipherKey.clone()
                CipherState2.index = 0
                // Each pass consumes two ints and writes four chars starting at result[index * 2];
                // with four ints, the second pass starts at index 2 and fills result[4..7].
                while (CipherState2.index < data.size) {
                    // Each int carries two 16-bit chars, high half first; 0x00410042 gives
                    // block[0] = 0x0041 and block[1] = 0x0042.
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.reorderKeys(keys)
                    // Each round xors left with its round key, mixes feistel(left) into right,
                    // then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.feistel(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // This swap undoes the last round's swap; keys[16] and keys[17] are then xored
                    // into the two halves.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    // ushr splits each 32-bit half back into two chars, high part first.
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.reorderKeys(keys)
                    result[CipherState2.index shl 1] = block[0]
                    result[(CipherState2.index shl 1) + 1] = block[1]
                    result[(CipherState2.index shl 1) + 2] = block[2]
                    result[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Only the first length chars are returned, which drops any padding in the last
                // block.
                return String(result, 0, length)
            }
        }
    }
}
