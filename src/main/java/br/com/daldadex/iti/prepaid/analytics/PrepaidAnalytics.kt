/*
 * Builds analytics page states, click actions and events for the prepaid card screens, each tagged
 * with the current user key. Every builder ends in createPageState or createAction, and each of
 * those fetches the session provider from Koin, so Koin must hold a PrepaidSessionProvider before
 * any of them runs. Card type picks the page names. The welcome flow pairs a page with an optional
 * event. Error states carry one attached data entry whose key comes from decryptString, which runs
 * under the shared CipherState lock.
 */
package br.com.daldadex.iti.prepaid.analytics

import android.view.KeyEvent
import android.widget.ExpandableListView
import br.com.daldadex.iti.prepaid.di.PrepaidKoinComponent
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.init.PrepaidSessionProvider
import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toDomainError
import cipher.CipherState

object PrepaidAnalytics : PrepaidKoinComponent {

    private const val XOR_INT = 0
    private const val XOR_CHAR = '\uf023'
    private const val XOR_LONG = 0L

    fun getCashbackCampaignState(): State = createPageState("campanhaDeIncentivoCashback")

    /**
     * Only PLASTIC maps to the physical-card home; every other card type, RECURRING included, gets
     * the virtual-card home.
     */
    fun getHomeCardState(cardType: PrepaidCardType): State =
        if (cardType == PrepaidCardType.PLASTIC) {
            createPageState("HomeCartaoFisico")
        } else {
            createPageState("HomeCartaoVirtual")
        }

    fun getStateByTag(tag: String): State = createPageState(tag)

    fun getDeleteVirtualCardState(): State = createPageState("ExcluirCartaoVirtual")

    fun getDeletedCardState(isPhysical: Boolean): State =
        if (isPhysical) {
            createPageState("CF_Excluido")
        } else {
            createPageState("CartaoVirtualExcluido")
        }

    /**
     * For example, RECURRING with tag 1 gives the state CartaoPP/BoasVindas1 followed by an event.
     * Tag 2 gives only the state, because buildEvent returns null there and listOfNotNull drops
     * it. Any other card type gets a one-element list holding just the state.
     */
    fun getAnalyticsModels(
        analyticsTag: Int,
        cardType: PrepaidCardType
    ): List<ItauAnalyticsModel> =
        if (cardType == PrepaidCardType.RECURRING) {
            loadModelPair(analyticsTag)
        } else {
            loadModelList(analyticsTag)
        }

    private fun loadModelList(analyticsTag: Int): List<ItauAnalyticsModel> =
        listOf(
            createPageState(
                welcomeForIndex(analyticsTag).first.let { state ->
                    "$state"
                }
            )
        )

    private fun loadModelPair(analyticsTag: Int): List<ItauAnalyticsModel> {
        val tagPair = welcomeForIndex(analyticsTag)
        return listOfNotNull(
            createPageState("${tagPair.first}"),
            buildEvent(tagPair.second)
        )
    }

    /**
     * Only indices 1 and 3 produce an event; every other index yields null, which the caller
     * filters out.
     */
    private fun buildEvent(index: Int): Event? =
        when (index) {
            1 -> createEvent("")
            3 -> createEvent("")
            else -> null
        }

    private fun getCardPrefix(cardType: PrepaidCardType): String =
        if (cardType == PrepaidCardType.RECURRING) {
            ""
        } else {
            ""
        }

    fun getCashbackAction(): Action =
        createAction(
            "cardIncentivoCashback",
            createPageState("HomeCartaoPP")
        )

    fun getUseVirtualCashbackAction(): Action =
        createAction(
            "cashbackUsarCartaoVirtual",
            createPageState("campanhaDeIncentivoCashback")
        )

    fun getHomeCardPpState(): State = createPageState("HomeCartaoPP")

    fun getEmptyAction(): Action = createAction("", createPageState("HomeCartaoPP"))

    fun getTimelineButtonAction(): Action =
        createAction("TimelineHubBotao", createPageState("HomeCartaoPP"))

    fun getTimelineArrowAction(): Action =
        createAction("TimelineHubSeta", createPageState("HomeCartaoPP"))

    fun getBlockedCardState(cardType: PrepaidCardType): State =
        createPageState("${getCardPrefix(cardType)}Bloqueado")

    /**
     * RECURRING yields action "CVBloqTemporario" on page CartaoPP/HomeCartaoVirtual; any other
     * type yields "CFBloqTemp" on CartaoPP/HomeCartaoFisico.
     */
    fun getCardAction(cardType: PrepaidCardType): Action {
        val tagPair = getCardPageNames(cardType)
        return createAction(
            valueKeyId = tagPair.second,
            pageName = createPageState(tagPair.first)
        )
    }

    private fun getCardPageNames(cardType: PrepaidCardType): Pair<String, String> =
        if (cardType == PrepaidCardType.RECURRING) {
            Pair("HomeCartaoVirtual", "CVBloqTemporario")
        } else {
            Pair("HomeCartaoFisico", "CFBloqTemp")
        }

    /**
     * The throwable is turned into a domain error, and only its code string is kept and passed to
     * createCartaoPPState.
     */
    fun getErrorState(error: Throwable): State =
        createCartaoPPState(error.toDomainError().code())

    fun getPageState(pageName: String): State = createPageState(pageName)

    fun getZeroBalanceState(): State = createPageState("saldoZerado")
    /**
     * Both zero-balance actions build a fresh saldoZerado state, so they carry the user key
     * current at call time.
     */
    fun getAccessCardAction(): Action =
        createAction("acessarCartao", getZeroBalanceState())

    fun getAddBalanceAction(): Action =
        createAction("colocarSaldo", getZeroBalanceState())

    fun getVirtualAddMoneyAction(): Action =
        createAction("detalhesVirtualColocarDinheiro", createPageState("HomeCartaoVirtual"))

    fun getVirtualCopyCvvAction(): Action =
        createAction("detalhesVirtualCopiarCVV", createPageState("HomeCartaoVirtual"))

    fun getActionByTagId(tagId: String): Action =
        createAction(tagId, createPageState("HomeCartaoVirtual"))

    private fun createEvent(value: String): Event = Event(value)

    /** The welcome page tagged [index] and the index of its event. */
    private fun welcomeForIndex(index: Int): Pair<String, Int> = Pair("BoasVindas$index", index)

    fun createAction(valueKeyId: String, pageName: State): Action =
        Action(valueKeyId, resolveSessionProvider().getUserKey(), pageName)

    /**
     * The path always has two parts, "CartaoPP" and then the given name; for example,
     * getZeroBalanceState gives ["CartaoPP", "saldoZerado"].
     */
    fun createPageState(pageName: String): State =
        State(listOf("CartaoPP", pageName), resolveSessionProvider().getUserKey())

    /**
     * Resolved on every call rather than cached, so the user key reflects whatever provider Koin
     * returns at that moment.
     */
    private fun resolveSessionProvider(): PrepaidSessionProvider =
        getKoin().get<PrepaidSessionProvider>()

    /**
     * Unlike createPageState, the path here is the bare "CartaoPP" with no page name, and the
     * error detail travels as one key/value entry instead.
     */
    fun createCartaoPPState(errorCode: String): State {
        val state = State("CartaoPP", resolveSessionProvider().getUserKey())
        // The key string is rebuilt on each call from a seed and an offset computed by platform
        // calls; intern() returns the canonical shared instance of it.
        state.attachData(
            mapOf(
                decryptString(
                    (3834 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionType(0L)
                ).intern() to errorCode.getErrorLabel()
            )
        )
        return state
    }

    // Decodes an obfuscated string literal using a shared, synchronized cipher state.
    private fun decryptString(
        seed: Char,
        keys: CharArray,
        state: CharArray,
        data: CharArray,
        offset: Int
    ): String =
        synchronized(CipherState.lock) {
            // Working on clones leaves the caller's arrays untouched, so the same inputs give the
            // same output on every call.
            val keyCopy = keys.clone()
            val stateCopy = state.clone()
            keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
            stateCopy[2] = (stateCopy[2].code + offset).toChar()
            val length = data.size
            val result = CharArray(length)
            // index and value live in the shared CipherState, which is why the whole loop runs
            // inside the lock; a concurrent call would otherwise reset or advance the same
            // counter.
            CipherState.index = 0
            while (CipherState.index < length) {
                // Keys and state are read only at positions 0 to 3. For index 0, next is 2 and
                // target is 3; for index 1, next is 3 and target is 0, so each step rotates
                // through the four slots.
                val next = (CipherState.index + 2) % 4
                val target = (CipherState.index + 3) % 4
                // Each step multiplies a key slot by 32718 and adds a state slot. The remainder
                // modulo 65535 becomes the new key value, and the quotient is carried into the
                // state slot for later steps.
                CipherState.value =
                    ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[next].code) % 65535).toChar()
                stateCopy[target] =
                    ((keyCopy[target].code * 32718 + stateCopy[next].code) / 65535).toChar()
                keyCopy[target] = CipherState.value
                val position = CipherState.index
                val encoded = data[CipherState.index]
                // The output char is the freshly updated key value XORed with the input char and
                // the constant masks, so the result has exactly as many chars as data.
                result[position] = (keyCopy[target].code.toLong() xor encoded.code.toLong() xor
                    XOR_LONG xor XOR_INT.toLong() xor XOR_CHAR.code.toLong()).toInt().toChar()
                CipherState.index++
            }
            String(result)
        }

}
