/*
 * Builds analytics tracking parameters for the onboarding flow from the state of an injected
 * OnboardSession. Caller screen tags are preceded by a client tag and an optional MENORAD tag,
 * then either formatted by AdobeTracker or joined with a decoded separator. buildProposalMap
 * copies the session's proposal into a key-value map. Lazy properties read the session once, on
 * first access. Keys and the separator come from a companion decoder whose shared CipherState3 is
 * guarded by its lock.
 */
package com.daldadex.iti.flows.onboarduserdata.analytics

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.proposal.ProductProposal
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import crypto.CipherState3
import javax.inject.Inject
import kotlin.math.sign

class AnalyticsUtils @Inject constructor(private val onboardSession: OnboardSession) {

    /**
     * Lazy, so this value is fixed at first read and later changes to the session are not seen by
     * this instance.
     */
    val isPFFlow: Boolean by lazy {
        onboardSession.isFlowStarted
    }

    val isPFStep: Boolean by lazy {
        onboardSession.isSignatureDone
    }

    /**
     * Also cached on first use, so a proposal set on the session after that is not picked up.
     */
    private val proposal: ProductProposal? by lazy {
        onboardSession.proposal
    }

    /**
     * The full list, client tag first, is passed to AdobeTracker with isActionTracker, which
     * defaults to true.
     */
    fun buildTrackingParameters(
        screenParameters: List<String>, isActionTracker: Boolean = true
    ): String {
        val parameters = buildScreenParameters(screenParameters)
        return AdobeTracker.instance.formatParameters(parameters, isActionTracker)
    }

    /**
     * The separator is decoded on every call, with a seed computed at call time.
     */
    fun joinParameters(screenParameters: List<String>): String {
        return buildScreenParameters(screenParameters)
            .joinToString(decode(SystemClock.elapsedRealtime().sign + 46750, charArrayOf()).intern())
    }

    /**
     * With no proposal the map is empty; otherwise name and id are added only when non-null, while
     * the third entry is always added.
     */
    fun buildProposalMap(): HashMap<String, Any> {
        val proposalMap: HashMap<String, Any> = hashMapOf()
        val proposal = proposal
        if (proposal != null) {
            proposal.productName?.let {
                proposalMap[decode(Color.red(0) + 4013, charArrayOf()).intern()] = it
            }
            proposal.productId?.let {
                proposalMap[decode(41386 - Process.getGidForName(""), charArrayOf()).intern()] = it
            }
            proposalMap[decode(Color.alpha(0) + 23827, charArrayOf()).intern()] =
                decode((ViewConfiguration.getTapTimeout() shr 16) + 43853, charArrayOf()).intern()
        }
        return proposalMap
    }

    /**
     * Order is client tag, then MENORAD if applicable, then the caller's tags as given.
     */
    private fun buildScreenParameters(trackingTags: List<String>): List<String> {
        val parameters = ArrayList<String>()
        parameters.add(buildClientTag())
        addMenoraTag(parameters)
        parameters.addAll(trackingTags)
        return parameters
    }

    private fun addMenoraTag(parameters: MutableList<String>) {
        // Either condition alone is enough to add the tag.
        if (onboardSession.isSessionActive || onboardSession.isPhoneVerified) {
            parameters.add("MENORAD")
        }
    }

    private fun buildClientTag(): String {
        // The suffix is appended only when the flag is on and terms are not yet accepted.
        return if (isNoClientFlowEnabled() && !onboardSession.isTermsAccepted) {
            StringBuilder(tagForPerson())
                .append(decode(46750 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern())
                .append("").toString()
        } else {
            tagForPerson()
        }
    }

    private fun isNoClientFlowEnabled(): Boolean {
        return SessionUtil.isFeatureEnabled("feat_no_client_flow")
    }

    private fun tagForPerson(): String {
        // MINOR maps to MENORINF and every other client type maps to the empty literal.
        return when (onboardSession.clientType) {
            ClientType.TOKENIST -> ""
            ClientType.NOT_TOKENIST -> ""
            ClientType.NOT_CLIENT -> ""
            ClientType.MINOR -> "MENORINF"
            ClientType.UNDEFINED -> ""
        }
    }

    companion object {
        private const val CIPHER_KEY = 3494709918301210995L

        // Decodes an obfuscated string literal using the shared cipher state.
        private fun decode(seed: Int, encoded: CharArray): String {
            // The lock keeps concurrent decode calls from overwriting the shared seed and index
            // mid-loop.
            synchronized(CipherState3.lock) {
                CipherState3.seed = seed
                val decoded = CharArray(encoded.size)
                CipherState3.index = 0
                // Each char is XORed with index times seed, then with CIPHER_KEY, and cut back to
                // a char; for example, with seed 10 at index 2 the code is XORed with 20 first.
                while (CipherState3.index < encoded.size) {
                    decoded[CipherState3.index] =
                        ((encoded[CipherState3.index].code xor (CipherState3.index * CipherState3.seed)).toLong()
                                xor CIPHER_KEY).toInt().toChar()
                    CipherState3.index++
                }
                return String(decoded)
            }
        }
    }
}
