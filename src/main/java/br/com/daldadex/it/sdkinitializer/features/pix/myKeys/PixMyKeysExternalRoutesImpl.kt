/*
 * Provides the external navigation that the Pix my-keys feature needs: opening a web URL, opening
 * an in-app deep link, and opening the login document screen. The login intent carries a boolean
 * extra whose name comes from the companion's decryptString. That function uses the same XOR
 * scheme and DecodeState2 lock as the deep-link resolver.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.myKeys

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberActivity
import br.com.daldadex.iti.pix.keys.routes.PixMyKeysExternalRoutes
import android.net.Uri
import br.com.daldadex.iti.sdk.itiktxcore.extensions.openUrl
import crypto.DecodeState2

class PixMyKeysExternalRoutesImpl : PixMyKeysExternalRoutes {

    companion object {
        private var xorKey: Long = 6810988857004396159L
        private var encryptedChars: CharArray = "".toCharArray()

        // Decodes charCount chars of encryptedChars, starting at jumpUnits, with xorKey and jumpValue.
        @JvmStatic
        private fun decryptString(charCount: Int, jumpUnits: Int, jumpValue: Char): String {
            synchronized(DecodeState2.lock) {
                val decodedChars = CharArray(charCount)
                DecodeState2.index = 0
                while (DecodeState2.index < charCount) {
                    decodedChars[DecodeState2.index] = (encryptedChars[DecodeState2.index + jumpUnits].toLong() xor (DecodeState2.index * xorKey) xor jumpValue.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                val returnValue = String(decodedChars)
                return returnValue
            }
        }
    }

    override fun openUrl(context: Context, url: String) {
        context.openUrl(url)
    }

    override fun openDeepLink(context: Context, deepLink: String) {
        // setPackage limits the ACTION_VIEW intent to this app, so no other installed app can
        // handle the link.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName))
    }

    override fun openLoginDocument(context: Context) {
        val intent = Intent(context, LoginDocNumberActivity::class.java)
        // The sign of the packed position, reduced to -1, 0 or 1, shifts the start offset that is
        // passed to decryptString.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        intent.putExtra(
            decryptString(
                View.MeasureSpec.getSize(0) + 20,
                15 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                (-1 - TextUtils.indexOf("", '0', 0)).toChar()
            ).intern(),
            true
        )
        // NEW_TASK together with CLEAR_TASK clears the existing task, so login starts as the only
        // activity in a fresh task. NEW_TASK also allows the start from a context that is not an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

}
