/*
 * Bottom sheet from dialog_cnpj_not_allowed that offers three exits, all wired once the view
 * exists. The primary button logs the session out and opens OnboardDocumentActivity with one
 * extra. The secondary button restarts into home as a fresh task, and the icon button only
 * dismisses. The host activity is cached in onCreate so the click handlers can build intents from
 * it. The extra's key comes from decryptString, which works under the shared CipherState2 lock.
 */
package br.com.daldadex.it.features.authentication.login.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.extensions.configureAccessibility
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity
import o.CipherState2

class CnpjNotAllowedDialog() : BaseBottomSheetDialogFragment() {

    constructor(context: Activity) : this()

    /**
     * Set in onCreate from requireActivity(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = requireActivity()
        setLayoutResId(R.layout.dialog_cnpj_not_allowed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only attaches the three click listeners, and it calls requireView(), so it has to run
        // after the view is created.
        expandBottomSheet()

        requireView().findViewById<TextView>(R.id.tvCNPJNotAllowedTitle).apply {
            configureAccessibility(true)
        }
    }

    private fun expandBottomSheet() {
        requireView().findViewById<Button>(R.id.btnCNPJNotAllowedPrimary).setOnClickListener {
            SessionUtil.logout()
            // The dialog is not dismissed here; only the onboarding activity is started, from the
            // cached host.
            openOnboardDocument(activity)
        }
        requireView().findViewById<Button>(R.id.btnCNPJNotAllowedSecondary).setOnClickListener {
            openHomeRouter()
        }
        requireView().findViewById<ButtonIcon>(R.id.btnDismissCNPJNotAllowed).setOnClickListener {
            this@CnpjNotAllowedDialog.dismiss()
        }
    }

    private fun openHomeRouter() {
        val authenticatedRouter = ModularizationRouterImpl().getHomeIntent(activity)
        // CLEAR_TASK acts only alongside NEW_TASK, so home starts in a cleared task and Back
        // cannot return here.
        authenticatedRouter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        authenticatedRouter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(authenticatedRouter)
    }

    private fun openOnboardDocument(activity: Activity) {
        Intent(activity, OnboardDocumentActivity::class.java).apply {
            // The key string is built at run time and interned; the value is the Double 0.05.
            putExtra(decryptString(15 - TextUtils.indexOf("", ""), intArrayOf()).intern(), 0.05)
        }.also { activity.startActivity(it) }
    }

    companion object {
        /**
         * Each call clones this array, so reorderKeys only ever changes the copy.
         */
        private var cipherKeys: IntArray = intArrayOf()

        // Decodes an encrypted string constant; two ints of data yield four chars.
        private fun decryptString(length: Int, data: IntArray): String {
            // Index, left and right live in CipherState2's shared fields, so the lock keeps
            // concurrent calls from interleaving on them.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Output length is data.size * 2; for example, 6 ints give 12 chars, which length
                // then trims.
                val result = CharArray(data.size shl 1)
                val keys = cipherKeys.clone()
                CipherState2.index = 0
                // Steps two ints per block; each int splits into its high and low 16-bit halves,
                // so 0x00410042 becomes 0x0041 and 0x0042.
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.reorderKeys(keys)
                    // Each of the 16 rounds XORs left with keys[round], folds roundFunction(left)
                    // into right, then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the last round's swap, then XORs keys[16] and keys[17] into the
                    // halves, so keys needs at least 18 entries.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    // ushr unpacks each half without carrying the sign bit into the high char.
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
                // Only the first length chars are returned, which drops any padding left in the
                // last block.
                return String(result, 0, length)
            }
        }
    }
}
