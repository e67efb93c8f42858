/*
 * Shows a BottomErrorDialog from a FragmentActivity that may be null, passing the title, subtitle,
 * button text and an optional tracking name as fragment arguments; both listener callbacks dismiss
 * the dialog before running the caller's lambda. The argument keys and the default tag are built
 * at call time by decryptString, which runs a 16-round Feistel-style transform over pairs of ints
 * under a shared lock.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.BottomErrorDialog
import crypto.CipherState2

// Key for the string cipher below (placeholder)
private val cipherKey = IntArray(18)

/**
 * The dialog is created and wired even when the receiver is null; only the final show is skipped,
 * so neither callback can fire in that case.
 */
fun FragmentActivity?.bottomErrorDialog(
    title: String?,
    subtitle: String?,
    trackPageName: String?,
    stringGotIt: String,
    tag: String = decryptString(9, intArrayOf(-1681314916, 143258027, 1884632046, 877679018, -1341334805, 770890409)).intern(),
    onError: () -> Unit,
    onClose: () -> Unit
) {
    val dialog = BottomErrorDialog()

    dialog.setListener(object : BottomErrorDialog.ErrorDialogListener {

        override fun onErrorDialogButtonClick() {
            dialog.dismiss()
            onError()
        }

        override fun onCloseButtonClick() {
            dialog.dismiss()
            onClose()
        }
    })

    // Arguments are attached before show, so they are in place when the dialog is created.
    dialog.arguments = Bundle().apply {
        putString(decryptString(19, intArrayOf(457091897,-1566381335,-1880988932,-688610531,-1766580379,1922178514,1918299059,1071885549,482632727,724946728)).intern(), title)
        putString(decryptString(25, intArrayOf(457091897,-1566381335,-1880988932,-688610531,-1766580379,1922178514,729355225,910070614,-1536556111,-267342536,-1153173398,-1918375850,346617836,2043839054)).intern(), subtitle)
        putString(decryptString(20, intArrayOf(457091897,-1566381335,-1880988932,-688610531,237321182,608936006,125597797,-1177027654,1418496284,1164598620)).intern(), stringGotIt)
        // The tracking key is written only when trackPageName is non-null, so the dialog finds no
        // key at all rather than a null value.
        if (trackPageName != null) putString(decryptString(16, intArrayOf(-1578671348,807916083,672571397,92701303,-63148276,1764849141,-1498671562,-603461865)).intern(), trackPageName)    }

    if (this != null) dialog.show(supportFragmentManager, tag)
}

// Decodes an obfuscated string constant of the given length.
private fun decryptString(length: Int, data: IntArray): String {
    // Every call overwrites the shared index, left and right fields of CipherState2, so the lock
    // keeps two concurrent decodes from mixing their blocks.
    synchronized(CipherState2.lock) {
        val block = CharArray(4)
        val out = CharArray(data.size shl 1)
        // Only this working copy is passed to reverseKeys, once before and once after each pair,
        // so cipherKey itself is never handed to it.
        val keys = cipherKey.clone()
        CipherState2.index = 0
        // Each pass turns two ints into four chars, so data needs an even size or data[index + 1]
        // throws; for example, 6 ints take 3 passes and give 12 chars.
        while (CipherState2.index < data.size) {
            block[0] = (data[CipherState2.index] shr 16).toChar()
            block[1] = data[CipherState2.index].toChar()
            block[2] = (data[CipherState2.index + 1] shr 16).toChar()
            block[3] = data[CipherState2.index + 1].toChar()
            // Splitting into 16-bit chars and joining them again leaves left equal to data[index]
            // and right equal to data[index + 1].
            CipherState2.left = (block[0].code shl 16) + block[1].code
            CipherState2.right = (block[2].code shl 16) + block[3].code
            CipherState2.reverseKeys(keys)
            for (round in 0 until 16) {
                CipherState2.left = CipherState2.left xor keys[round]
                CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                val swap = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swap
            }
            // The last round's swap is undone, then keys[16] and keys[17] are mixed in, so all 18
            // key entries are used.
            val swap = CipherState2.left
            CipherState2.left = CipherState2.right
            CipherState2.right = swap
            CipherState2.right = swap xor keys[16]
            CipherState2.left = CipherState2.left xor keys[17]
            block[0] = (CipherState2.left ushr 16).toChar()
            block[1] = CipherState2.left.toChar()
            block[2] = (CipherState2.right ushr 16).toChar()
            block[3] = CipherState2.right.toChar()
            CipherState2.reverseKeys(keys)
            // Each input int yields two chars, which is why the output offset is index shifted
            // left by one.
            out[CipherState2.index shl 1] = block[0]
            out[(CipherState2.index shl 1) + 1] = block[1]
            out[(CipherState2.index shl 1) + 2] = block[2]
            out[(CipherState2.index shl 1) + 3] = block[3]
            CipherState2.index += 2
        }
        // The length argument trims the unused chars of the last block; with 6 ints and length 9,
        // only the first 9 of 12 chars are kept, and a length above twice data.size throws.
        return String(out, 0, length)
    }
}
