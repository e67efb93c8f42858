/*
 * Routes the onboarding feature's exit, help, home, next-step and restart requests to the app's
 * routers. Exit-style callbacks end in the modular router's exit navigation. Step requests resolve
 * a screen id through GetNextScreenUseCase and hand the result to OnboardRouter, falling back to
 * an INVALID screen on any error. The home route is decoded from a packed int array by a companion
 * helper that works under a shared lock.
 */
package br.com.daldadex.it.sdkinitializer.features.onboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultScreen
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import crypto.CipherState2
import crypto.StringCipherState
import javax.inject.Inject

/**
 * Holds only its four injected collaborators; every override delegates to one of them or to a
 * helper below.
 */
class OnboardExternalRouteImpl @Inject constructor(
    private val router: ModularizationRouter,
    private val onboardRouter: OnboardRouter,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val clearOnboardSessionUseCase: ClearOnboardSessionUseCase,
) : OnboardExternalRoutes {

    companion object {
        /**
         * decryptIntString reads keys[16] and keys[17], so this table needs at least 18 entries.
         */
        private var keyTable = intArrayOf()
        /**
         * In decryptCharString, tweakB and tweakE feed the update of the second char, and tweakA
         * and tweakC feed the update of the first.
         */
        @JvmStatic
        private var tweakE = '\u79bb'
        @JvmStatic
        private var tweakA = '\u611e'
        @JvmStatic
        private var tweakB = '\uac86'
        @JvmStatic
        private var tweakC = '\ucacd'

        // Decodes pairs of chars with 16 reverse TEA-style rounds and returns the first [count] chars.
        @JvmStatic
        private fun decryptCharString(count: Int, chunk: CharArray): String
        {
            // StringCipherState.index is a shared field used as the loop cursor, so concurrent
            // callers would move each other's position without this lock.
            synchronized(StringCipherState.lock) {
                val data = CharArray(chunk.size)
                StringCipherState.index = 0
                val vector = CharArray(2)
                // Each step reads index + 1, so chunk.size must be even or the last read goes out
                // of bounds.
                while (StringCipherState.index < chunk.size)
                {
                    vector[0] = chunk[StringCipherState.index]
                    vector[1] = chunk[StringCipherState.index + 1]
                    // sum starts at a fixed value and is shifted by delta after each of the 16
                    // rounds, so every round mixes in a different sum.
                    var sum = 58224
                    val delta = -40503
                    var round = 0
                    while (round < 16)
                    {
                        // The second char loses a mix of the first char and the sum, then the
                        // first char loses a mix of the updated second char; toChar keeps only the
                        // low 16 bits.
                        vector[1] = (vector[1].code - (vector[0].code + sum xor ((vector[0].code shl 4) + tweakB.code) xor ((vector[0].code ushr 5) + tweakE.code))).toChar()
                        vector[0] = (vector[0].code - (vector[1].code + sum xor ((vector[1].code shl 4) + tweakA.code) xor ((vector[1].code ushr 5) + tweakC.code))).toChar()
                        sum += delta
                        round += 1
                    }
                    data[StringCipherState.index] = vector[0]
                    data[StringCipherState.index + 1] = vector[1]
                    StringCipherState.index += 2
                }
                // count must not exceed chunk.size. For example, a 6-char chunk with count 5
                // decodes three pairs and drops the last char.
                return String(data, 0, count)
            }
        }

        // Decodes pairs of ints with a 16-round Feistel network and returns the first [count] chars.
        @JvmStatic
        private fun decryptIntString(count: Int, data: IntArray): String
        {
            // CipherState2's index, left and right are shared fields, so the whole block loop runs
            // under its lock.
            synchronized(CipherState2.lock) {
                val buffer = CharArray(4)
                // Each input int yields two chars, so output is twice data.size.
                val output = CharArray(data.size shl 1)
                // scheduleKeys gets this local copy rather than keyTable itself.
                val keys = keyTable.copyOf()
                CipherState2.index = 0
                while (CipherState2.index < data.size)
                {
                    // Each int is split into its high and low 16 bits and rejoined into 32-bit
                    // halves. For example, 0x00410042 becomes the chars 'A' and 'B'.
                    buffer[0] = (data[CipherState2.index] shr 16).toChar()
                    buffer[1] = data[CipherState2.index].toChar()
                    buffer[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    buffer[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (buffer[0].code shl 16) + buffer[1].code
                    CipherState2.right = (buffer[2].code shl 16) + buffer[3].code
                    CipherState2.scheduleKeys(keys)
                    for (round in 0 until 16)
                    {
                        // Each round XORs a key into left, adds roundFunction(left) into right,
                        // then swaps the two halves.
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val temp = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = temp
                    }
                    // The swap from the final round is undone before the closing XOR with keys 16
                    // and 17.
                    val temp = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = temp
                    CipherState2.right = CipherState2.right xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    buffer[0] = (CipherState2.left ushr 16).toChar()
                    buffer[1] = CipherState2.left.toChar()
                    buffer[2] = (CipherState2.right ushr 16).toChar()
                    buffer[3] = CipherState2.right.toChar()
                    CipherState2.scheduleKeys(keys)
                    output[CipherState2.index shl 1] = buffer[0]
                    output[(CipherState2.index shl 1) + 1] = buffer[1]
                    output[(CipherState2.index shl 1) + 2] = buffer[2]
                    output[(CipherState2.index shl 1) + 3] = buffer[3]
                    // One block uses two ints and writes four chars at index shl 1.
                    CipherState2.index += 2
                }
                // count must not exceed data.size * 2.
                return String(output, 0, count)
            }
        }
    }

    /**
     * exitFlow, exitOnboarding, navigateAfterClose and openRejected all end in the same exit
     * navigation.
     */
    override fun exitFlow(activity: Activity) = router.navigateOnExit(activity)

    override fun exitOnboarding(activity: Activity) = router.navigateOnExit(activity)

    override fun navigateAfterClose(activity: Activity) = router.navigateOnExit(activity)

    override fun getHelpIntent(context: Context): Intent = router.helpIntent(context)

    override fun getHomeScreenIntent(activity: Activity) = openHome(activity)

    override fun openExternal(context: Context) = context.startActivity(router.linkIntent(context))

    /**
     * The parameters string is used directly as the screen id, the same path startFlow takes.
     */
    override fun openNextStep(source: Activity, parameters: String) = navigateToScreen(source, parameters)

    override fun openRejected(activity: Activity) = router.navigateOnExit(activity)

    override fun redirectToLogin(activity: Activity) = activity.startActivity(router.entryIntent(activity))

    override fun startFlow(activity: Activity, screenKey: String) = navigateToScreen(activity, screenKey)

    fun createOnboardIntent(context: Context): Intent =
        router.buildOnboardIntent(context)

    fun navigateToScreen(activity: Activity, screen: String?) {
        // A null screen id falls back to defaultScreen().
        val screenValue = screen ?: defaultScreen()
        // ScreenType.fromId maps the id. A result goes to handleScreenSuccess, and an error goes
        // to handleScreenError.
        getNextScreenUseCase.execute(ScreenType.fromId(screenValue))
            .subscribe(
                { screenBO ->
                    handleScreenSuccess(activity, screenBO)
                },
                { error ->
                    handleScreenError(activity, error)
                },
            )
            .dispose()
    }

    fun openHome(
        activity: Activity,
    ) {
        // The route string comes from decryptIntString rather than from a literal.
        ItiNavigation.navigate(
            context = activity,
            route = decryptIntString(
                15 - TextUtils.getCapsMode("", 0, 0),
                intArrayOf(),
            ),
        )
    }

    fun restartOnboarding(activity: Activity) {
        // The onboarding session is cleared before the restart activity is launched.
        clearOnboardSessionUseCase.execute(null)
        activity.startActivity(
            router.buildRestartIntent(
                context = activity,
            ).addFlags(0),
        )
    }

    private fun handleScreenSuccess(
        activity: Activity,
        screenBO: OnboardFlowBO.OnboardScreenBO,
    ) {
        onboardRouter.startOnboardScreen(
            activity,
            screenBO,
        )
    }

    /**
     * Any error, whatever its type, opens OnboardRouter's INVALID screen instead of propagating.
     */
    private fun handleScreenError(
        activity: Activity,
        error: Throwable,
    ) {
        onboardRouter.startOnboardScreen(
            activity,
            OnboardFlowBO.OnboardScreenBO(ScreenType.INVALID),
        )
    }
}
