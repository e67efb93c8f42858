/*
 * Picks the hub's launch intent: if a feature flag, whose name is decoded from embedded data at
 * call time, is enabled, the router's session intent is returned, otherwise its entry intent. The
 * decode routine reads the int data in pairs as 64-bit blocks, runs each through a Feistel network
 * keyed by a copy of the keys table, and writes four chars per block.
 */
package br.com.daldadex.it.sdkinitializer.features.hubengage

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import br.com.daldadex.iti.hub.routes.HubExternalRoutes
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import crypto.CipherState2

class HubEngageExternalRoutesImpl constructor(private val router: ModularizationRouter) :
    HubExternalRoutes {

    override fun buildLaunchIntent(context: Context): Intent =
        if (SessionUtil.isFeatureEnabled(decode(34 - KeyEvent.getModifierMetaStateMask().toByte(), intArrayOf()).intern())) {
            router.sessionIntent()
        } else {
            router.entryIntent(context)
        }

    companion object {
        private val keys = intArrayOf()

        // Decodes an embedded string: 64-bit blocks run through 16 Feistel rounds over the key table
        private fun decode(length: Int, data: IntArray): String {
            // index, left and right are shared fields of CipherState2, so holding its lock keeps
            // concurrent decodes from overwriting each other's progress.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int yields two chars, so the output holds twice as many chars as there are
                // ints; each block consumes two ints.
                val out = CharArray(data.size shl 1)
                // swapKeyOrder is handed this clone, so the shared keys table is never passed to
                // it; it is called once before and once after each block's rounds.
                val roundKeys = keys.clone()
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.swapKeyOrder(roundKeys)
                    // Each round XORs a round key into left, mixes roundFunction(left) into right,
                    // then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor roundKeys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the last round's swap, then XORs in roundKeys 16 and 17 as final
                    // keys.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor roundKeys[16]
                    CipherState2.left = CipherState2.left xor roundKeys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.swapKeyOrder(roundKeys)
                    out[CipherState2.index shl 1] = block[0]
                    out[(CipherState2.index shl 1) + 1] = block[1]
                    out[(CipherState2.index shl 1) + 2] = block[2]
                    out[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Only the first length chars are kept, dropping the rest of the last block.
                return String(out, 0, length)
            }
        }
    }
}
