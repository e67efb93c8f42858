/*
 * Builds Android Intents for credit-profile navigation. Most builders delegate to the injected
 * ModularizationRouter, the about screen comes from CreditCardFeature routes, and the flow intent
 * targets CreditCardLoadingActivity. The flow intent's action string comes from a private
 * companion decoder, which maps source values through a character table under a lock shared with
 * DecodeState. Route checks consult SessionUtil feature flags.
 */
package br.com.daldadex.it.sdkinitializer.features.creditprofile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import br.com.daldadex.iti.creditprofile.routes.CreditProfileExternalRoutes

import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.ui.views.loading.CreditCardLoadingActivity

import crypto.DecodeState

class CreditProfileExternalRoutesImpl(private val router: ModularizationRouter) : CreditProfileExternalRoutes {
    private companion object {
           /**
            * Subtracted from the code of every character looked up in charTable.
            */
           private var tableOffset: Int = 230

           /**
            * Lookup table indexed by each source value shifted by characterOffset.
            */
           private var charTable: CharArray = charArrayOf()

           /**
            * This flag is checked first, then useCharSource, and the int source is the fallback.
            * Both flags start true and nothing shown changes them, so the byte branch is the one
            * taken.
            */
           private var useByteSource = true

           private var useCharSource = true

           // Decodes a string by reading the source array backwards and looking each entry up in the character table
           @JvmStatic
           private fun decodeString(byteSource: ByteArray?, characterOffset: Int, charSource: CharArray?, intSource: IntArray?): String {
               // DecodeState.length and DecodeState.index are shared counters, so concurrent calls
               // would overwrite each other's loop position without this lock.
               synchronized(DecodeState.lock) {
                   val table = charTable

                   val offset = tableOffset

                   if (useByteSource) {
                       // The non-null assertion throws NullPointerException if the chosen source
                       // is null.
                       DecodeState.length = byteSource!!.size
                       val str = CharArray(DecodeState.length)
                       DecodeState.index = 0
                       while (DecodeState.index < DecodeState.length) {
                           // Output i reads the source from the end. For example, source [5, 9]
                           // with characterOffset 1 gives output[0] = table[10] - offset and
                           // output[1] = table[6] - offset.
                           str[DecodeState.index] = (table[byteSource[DecodeState.length - 1 - DecodeState.index] + characterOffset].code - offset).toChar()
                           DecodeState.index = DecodeState.index + 1
                       }
                       val value = String(str)
                       return value
                   } else if (useCharSource) {
                       DecodeState.length = charSource!!.size
                       val str = CharArray(DecodeState.length)
                       DecodeState.index = 0
                       while (DecodeState.index < DecodeState.length) {
                           // Unlike the byte branch, the char and int branches subtract
                           // characterOffset.
                           str[DecodeState.index] = (table[charSource[DecodeState.length - 1 - DecodeState.index].code - characterOffset].code - offset).toChar()
                           DecodeState.index = DecodeState.index + 1
                       }
                       val value = String(str)
                       return value
                   } else {
                       DecodeState.length = intSource!!.size
                       val str = CharArray(DecodeState.length)

                       DecodeState.index = 0
                       while (DecodeState.index < DecodeState.length) {
                           str[DecodeState.index] = (table[intSource[DecodeState.length - 1 - DecodeState.index] - characterOffset].code - offset).toChar()
                           DecodeState.index = DecodeState.index + 1
                       }
                       val value = String(str)
                       return value
                   }
               }
           }

       }

    /**
     * Sets the decoded action, data parsed from flow, and an explicit component,
     * CreditCardLoadingActivity.
     */
    override fun getProfileIntentForFlow(context: Context, flow: String): Intent =
        Intent(decodeString(byteArrayOf(), 127 - TextUtils.indexOf("", "", 0), null, null).intern(), Uri.parse(flow), context, CreditCardLoadingActivity::class.java)

    override fun getProfileIntent(context: Context): Intent = router.getProfileIntent(context)

    /**
     * The router takes intent first and card second; context is unused.
     */
    override fun getHubIntent(context: Context, card: Boolean, intent: Boolean): Intent =
        router.getHubIntent(intent, card)

    /**
     * Uses the same router call as getHubIntent, with clearTop in card's position.
     */
    override fun getHubIntentWithFlags(context: Context, intent: Boolean, clearTop: Boolean): Intent =
        router.getHubIntent(intent, clearTop)

    // An empty route is always treated as enabled
    override fun isRouteEnabled(stringRoute: String): Boolean = SessionUtil.isFeatureEnabled(stringRoute).let {
        // isFeatureEnabled has already run, even for an empty route.
        when (stringRoute.isNullOrEmpty()) {
            true -> true
            false -> it
        }
    }

    /**
     * Ignores context and bypasses the router.
     */
    override fun getAboutIntent(context: Context) = CreditCardFeature.routes.getHomeScreenIntent()

    override fun getActionIntent(context: Context): Intent = router.getModularizationIntent(context)
}
