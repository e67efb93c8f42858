/*
 * Handles the help feature's request to open onboarding through OnboardRouter. It maps the
 * selected flow string to a FlowType and starts that flow only from an Activity context; for any
 * other context it logs an error through Timber instead.
 */
package br.com.daldadex.it.sdkinitializer.features.help

import android.app.Activity
import android.content.Context
import br.com.daldadex.iti.help.routes.HelpExternalRoutes
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import javax.inject.Inject
import timber.log.Timber

class HelpExternalRouteImpl @Inject constructor(private val router: OnboardRouter) : HelpExternalRoutes {

    companion object {
        private val cipherChars: CharArray = charArrayOf()
        private const val cipherSeed: Long = 3145149500005898475L

        // Decodes an obfuscated string: each char is XORed with its index times the seed and with the key.
        private fun decrypt(length: Int, offset: Int, key: Char): String {
            val chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = (cipherChars[index + offset].code.toLong() xor (index.toLong() * cipherSeed) xor key.code.toLong())
                    .toInt().toChar()
            }
            return String(chars)
        }
    }

    override fun openOnboarding(activityContext: Context, selectedFlow: String, onboardingMethodology: String?) {
        // Matches against the toString form of each FlowType. Any string that matches neither PF
        // nor PJ, such as an unknown value, starts PF_STEP_ON_PJ_FLOW.
        val flow = when (selectedFlow) {
            FlowType.PF.toString() -> FlowType.PF
            FlowType.PJ.toString() -> FlowType.PJ
            else -> FlowType.PF_STEP_ON_PJ_FLOW
        }
        // startOnboardFlow needs an Activity, so an application or service context is not routed
        // and only produces the log entry below.
        if (activityContext is Activity) {
            router.startOnboardFlow(
                activityContext,
                flow
            )
        } else {
            Timber.e(decrypt(25, 21, '\u0000'))
        }
    }
}
