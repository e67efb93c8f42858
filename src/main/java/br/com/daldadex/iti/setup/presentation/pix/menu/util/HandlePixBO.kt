/*
 * Builds the configuration for the PIX setup flow from an optional backend model, filling every
 * blank or missing piece with text read from Android resources and with fixed illustration and
 * icon ids. buildConfig is the entry point: it falls back to defaultConfig as a whole when the
 * model or its config is null, and otherwise routes the advantage and finish-screen lists through
 * mapAdvantages and mapFinishScreens. Finish-screen fields are resolved per FinishScreenType by
 * the three resolveFinish helpers, which both the mapping path and the default list share. A
 * companion decryptString routine, guarded by the shared CipherState lock, produces one
 * finish-screen label at runtime.
 */
package br.com.daldadex.iti.setup.presentation.pix.menu.util

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.domain.pix.model.AdvantagesBO
import br.com.daldadex.iti.setup.domain.pix.model.ConfigPixBO
import br.com.daldadex.iti.setup.domain.pix.model.FinishScreenType
import br.com.daldadex.iti.setup.domain.pix.model.FinishScreensBO
import br.com.daldadex.iti.setup.domain.pix.model.PixBO
import crypto.CipherState

/**
 * Mapear dados do PIX para o modelo renderizado no fluxo do PIX.
 */
internal class HandlePixBO(
    context: Context,
) {
    /**
     * Every resource string below is read once, when the object is built, so a later change of
     * configuration or locale does not update an existing instance.
     */
    private val headerTitle = context.getString(R.string.title_header_menu_pix_setup)
    private val continueLabel = context.getString(R.string.fbl_menu_pix_continue)
    /**
     * Holds the same text as pixKeyCreateIllustrationId, but this one serves as the main header
     * illustration while the other is the finish-screen fallback.
     */
    private val pixKeyDefaultIllustrationId = "ids_illustration_hero_objectPixKey_onDark"

    /**
     * Advantage titles double as fallbacks in mapAdvantages, where they are chosen by the
     * advantage's icon id.
     */
    private val advantageKeyTitle = context.getString(R.string.title_advantage_pix_key)
    private val advantageFastSafeFreeTitle = context.getString(R.string.title_advantage_pix_fast_safe_free)
    private val advantageAnyTimeTitle = context.getString(R.string.title_advantage_pix_any_time)

    /**
     * Finish-screen titles are picked per FinishScreenType by resolveFinishTitle when the incoming
     * title is blank.
     */
    private val pixKeyCreateTitle = context.getString(R.string.title_pix_key_create)
    private val randomPixKeyCreateTitle = context.getString(R.string.title_random_pix_key_create)
    private val pendingPixKeyCreateTitle = context.getString(R.string.title_pending_pix_key_create)
    private val orderPortabilityTitle = context.getString(R.string.title_order_portability)
    private val pendingOrderPortabilityTitle = context.getString(R.string.title_pending_order_portability)
    private val orderClaimTitle = context.getString(R.string.title_order_claim)
    private val pendingOrderClaimTitle = context.getString(R.string.title_pending_order_claim)
    private val waitingBacenTitle = context.getString(R.string.title_waiting_bacen)

    /**
     * Subtitles follow the same per-type fallback scheme as the titles, through
     * resolveFinishSubtitle.
     */
    private val pixKeyCreateSubtitle = context.getString(R.string.subtitle_pix_key_create)
    private val randomPixKeyCreateSubtitle = context.getString(R.string.subtitle_random_pix_key_create)
    private val pendingPixKeyCreateSubtitle = context.getString(R.string.subtitle_pending_pix_key_create)
    private val orderPortabilitySubtitle = context.getString(R.string.subtitle_order_portability)
    private val pendingOrderPortabilitySubtitle = context.getString(R.string.subtitle_pending_order_portability)
    private val orderClaimSubtitle = context.getString(R.string.subtitle_order_claim)
    private val pendingOrderClaimSubtitle = context.getString(R.string.subtitle_pending_order_claim)
    private val waitingBacenSubtitle = context.getString(R.string.subtitle_waiting_bacen)

    /**
     * Finish-screen illustration fallbacks; resolveFinishIconId reuses pendingClaimIllustrationId
     * for all four pending types, so the two claim and portability pending screens and the waiting
     * screen share one image.
     */
    private val pixKeyCreateIllustrationId = "ids_illustration_hero_objectPixKey_onDark"
    private val pendingClaimIllustrationId = "ids_illustration_hero_objectPixKeyPendingClaimNight_onDark"
    private val sendingFeedbackIllustrationId = "ids_illustration_hero_feedbackSending_onDark"

    /**
     * These three icon ids are also the keys mapAdvantages compares against, so changing one
     * changes which incoming advantages receive a default title.
     */
    private val pixIconId = "ids_icon_pix_base"

    private val keyIconId = "ids_icon_key_base"

    private val bankCashFlowIconId = "ids_icon_bankCashFlow_base"


    /**
     * Returns a fully populated ConfigPixBO; callers never receive a null, because every missing
     * or blank input is replaced by a default.
     */
    fun buildConfig(bo: PixBO?): ConfigPixBO {
        // A null model and a model whose config is null (next line) both yield exactly what
        // defaultConfig builds.
        if (bo == null) return defaultConfig()

        val pixValue = bo.config ?: return defaultConfig()

        // ifBlank treats whitespace-only text as missing, so a title of three spaces is replaced
        // by headerTitle, while "Pix" is kept as is.
        return ConfigPixBO(
            title = pixValue.title.ifBlank { headerTitle },
            fblButtonText = pixValue.fblButtonText.ifBlank { continueLabel },
            mainIllustrationId = pixValue.mainIllustrationId.ifBlank { pixKeyDefaultIllustrationId },
            advantagesList = mapAdvantages(pixValue.advantagesList),
            finishScreenList = mapFinishScreens(pixValue.finishScreenList)
        )
    }

    /**
     * Public so callers can get the fallback configuration directly; it is also the result
     * buildConfig returns for null input.
     */
    fun defaultConfig(): ConfigPixBO {
        return ConfigPixBO(
            title = headerTitle,
            fblButtonText = continueLabel,
            mainIllustrationId = pixKeyDefaultIllustrationId,
            advantagesList = defaultAdvantages(),
            finishScreenList = defaultFinishScreens()
        )
    }

    /**
     * Keeps the incoming order and duplicates, and rebuilds each screen so blank fields get
     * per-type defaults and pixType is set from the type.
     */
    private fun mapFinishScreens(list: List<FinishScreensBO>): List<FinishScreensBO> {
        // Only an empty input falls back to the default list; the check happens before mapping, so
        // a list holding only INVALID entries returns an empty list, not the defaults.
        if (list.isEmpty()) return defaultFinishScreens()

        // mapNotNull drops the entries that map to null, which only the INVALID branch produces;
        // for example [SUCCESS_ORDER_CLAIM, INVALID] yields one screen.
        return list.mapNotNull { finishScreen ->
            when (finishScreen.type) {
                // The incoming pixType is ignored: each branch sets its own label, so the backend
                // cannot override it.
                FinishScreenType.SUCCESS_PIX_KEY_CREATE -> FinishScreensBO(
                    type = finishScreen.type,
                    title = resolveFinishTitle(finishScreen.title, finishScreen.type),
                    subtitle = resolveFinishSubtitle(finishScreen.subtitle, finishScreen.type),
                    illustrationId = resolveFinishIconId(finishScreen.illustrationId, finishScreen.type),
                    pixType = "SucessoChaveForte"
                )
                FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE -> FinishScreensBO(
                    type = finishScreen.type,
                    title = resolveFinishTitle(finishScreen.title, finishScreen.type),
                    subtitle = resolveFinishSubtitle(finishScreen.subtitle, finishScreen.type),
                    illustrationId = resolveFinishIconId(finishScreen.illustrationId, finishScreen.type),
                    pixType = "SucessoChaveAleatoria"
                )
                // This label is not a literal; it is the result of decryptString at runtime,
                // interned so equal labels share one String instance.
                FinishScreenType.SUCCESS_PENDING_PIX_CREATE -> FinishScreensBO(
                    type = finishScreen.type,
                    title = resolveFinishTitle(finishScreen.title, finishScreen.type),
                    subtitle = resolveFinishSubtitle(finishScreen.subtitle, finishScreen.type),
                    illustrationId = resolveFinishIconId(finishScreen.illustrationId, finishScreen.type),
                    pixType = decryptString(Gravity.getAbsoluteGravity(0, 0).toChar(), charArrayOf(), charArrayOf(), charArrayOf(), (ViewConfiguration.getWindowTouchSlop() shr 8) - 91364717).intern()
                )
                // The plain and pending portability screens get the same label, and so do the two
                // claim screens below; only their title, subtitle and illustration differ.
                FinishScreenType.SUCCESS_ORDER_PORTABILITY -> FinishScreensBO(
                    type = finishScreen.type,
                    title = resolveFinishTitle(finishScreen.title, finishScreen.type),
                    subtitle = resolveFinishSubtitle(finishScreen.subtitle, finishScreen.type),
                    illustrationId = resolveFinishIconId(finishScreen.illustrationId, finishScreen.type),
                    pixType = "Portabilidade"
                )
                FinishScreenType.SUCCESS_PENDING_ORDER_PORTABILITY -> FinishScreensBO(
                    type = finishScreen.type,
                    title = resolveFinishTitle(finishScreen.title, finishScreen.type),
                    subtitle = resolveFinishSubtitle(finishScreen.subtitle, finishScreen.type),
                    illustrationId = resolveFinishIconId(finishScreen.illustrationId, finishScreen.type),
                    pixType = "Portabilidade"
                )
                FinishScreenType.SUCCESS_ORDER_CLAIM -> FinishScreensBO(
                    type = finishScreen.type,
                    title = resolveFinishTitle(finishScreen.title, finishScreen.type),
                    subtitle = resolveFinishSubtitle(finishScreen.subtitle, finishScreen.type),
                    illustrationId = resolveFinishIconId(finishScreen.illustrationId, finishScreen.type),
                    pixType = "Reivindicacao"
                )
                FinishScreenType.SUCCESS_PENDING_ORDER_CLAIM -> FinishScreensBO(
                    type = finishScreen.type,
                    title = resolveFinishTitle(finishScreen.title, finishScreen.type),
                    subtitle = resolveFinishSubtitle(finishScreen.subtitle, finishScreen.type),
                    illustrationId = resolveFinishIconId(finishScreen.illustrationId, finishScreen.type),
                    pixType = "Reivindicacao"
                )
                FinishScreenType.SUCCESS_PENDING_WAITING_BACEN -> FinishScreensBO(
                    type = finishScreen.type,
                    title = resolveFinishTitle(finishScreen.title, finishScreen.type),
                    subtitle = resolveFinishSubtitle(finishScreen.subtitle, finishScreen.type),
                    illustrationId = resolveFinishIconId(finishScreen.illustrationId, finishScreen.type),
                    pixType = "AguardandoBancoCentral"
                )
                // INVALID screens are removed from the result rather than shown with empty text.
                FinishScreenType.INVALID -> null
            }
        }
    }

    /**
     * One entry per valid FinishScreenType in declaration order, each built by passing an empty
     * value to the resolvers so every field takes its resource or id default.
     */
    private fun defaultFinishScreens(): List<FinishScreensBO> = listOf(
        FinishScreensBO(
            type = FinishScreenType.SUCCESS_PIX_KEY_CREATE,
            title = resolveFinishTitle(emptyString(), FinishScreenType.SUCCESS_PIX_KEY_CREATE),
            subtitle = resolveFinishSubtitle(emptyString(), FinishScreenType.SUCCESS_PIX_KEY_CREATE),
            illustrationId = resolveFinishIconId(emptyString(), FinishScreenType.SUCCESS_PIX_KEY_CREATE),
            pixType = "SucessoChaveForte"
        ),
        FinishScreensBO(
            type = FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE,
            title = resolveFinishTitle(emptyString(), FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE),
            subtitle = resolveFinishSubtitle(emptyString(), FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE),
            illustrationId = resolveFinishIconId(emptyString(), FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE),
            pixType = "SucessoChaveAleatoria"
        ),
        FinishScreensBO(
            type = FinishScreenType.SUCCESS_PENDING_PIX_CREATE,
            title = resolveFinishTitle(emptyString(), FinishScreenType.SUCCESS_PENDING_PIX_CREATE),
            subtitle = resolveFinishSubtitle(emptyString(), FinishScreenType.SUCCESS_PENDING_PIX_CREATE),
            illustrationId = resolveFinishIconId(emptyString(), FinishScreenType.SUCCESS_PENDING_PIX_CREATE),
            pixType = decryptString(TextUtils.getOffsetBefore("", 0).toChar(), charArrayOf(), charArrayOf(), charArrayOf(), Color.rgb(0, 0, 0) - 74587501).intern()
        ),
        FinishScreensBO(
            type = FinishScreenType.SUCCESS_ORDER_PORTABILITY,
            title = resolveFinishTitle(emptyString(), FinishScreenType.SUCCESS_ORDER_PORTABILITY),
            subtitle = resolveFinishSubtitle(emptyString(), FinishScreenType.SUCCESS_ORDER_PORTABILITY),
            illustrationId = resolveFinishIconId(emptyString(), FinishScreenType.SUCCESS_ORDER_PORTABILITY),
            pixType = "Portabilidade"
        ),
        FinishScreensBO(
            type = FinishScreenType.SUCCESS_PENDING_ORDER_PORTABILITY,
            title = resolveFinishTitle(emptyString(), FinishScreenType.SUCCESS_PENDING_ORDER_PORTABILITY),
            subtitle = resolveFinishSubtitle(emptyString(), FinishScreenType.SUCCESS_PENDING_ORDER_PORTABILITY),
            illustrationId = resolveFinishIconId(emptyString(), FinishScreenType.SUCCESS_PENDING_ORDER_PORTABILITY),
            pixType = "Portabilidade"
        ),
        FinishScreensBO(
            type = FinishScreenType.SUCCESS_ORDER_CLAIM,
            title = resolveFinishTitle(emptyString(), FinishScreenType.SUCCESS_ORDER_CLAIM),
            subtitle = resolveFinishSubtitle(emptyString(), FinishScreenType.SUCCESS_ORDER_CLAIM),
            illustrationId = resolveFinishIconId(emptyString(), FinishScreenType.SUCCESS_ORDER_CLAIM),
            pixType = "Reivindicacao"
        ),
        FinishScreensBO(
            type = FinishScreenType.SUCCESS_PENDING_ORDER_CLAIM,
            title = resolveFinishTitle(emptyString(), FinishScreenType.SUCCESS_PENDING_ORDER_CLAIM),
            subtitle = resolveFinishSubtitle(emptyString(), FinishScreenType.SUCCESS_PENDING_ORDER_CLAIM),
            illustrationId = resolveFinishIconId(emptyString(), FinishScreenType.SUCCESS_PENDING_ORDER_CLAIM),
            pixType = "Reivindicacao"
        ),
        FinishScreensBO(
            type = FinishScreenType.SUCCESS_PENDING_WAITING_BACEN,
            title = resolveFinishTitle(emptyString(), FinishScreenType.SUCCESS_PENDING_WAITING_BACEN),
            subtitle = resolveFinishSubtitle(emptyString(), FinishScreenType.SUCCESS_PENDING_WAITING_BACEN),
            illustrationId = resolveFinishIconId(emptyString(), FinishScreenType.SUCCESS_PENDING_WAITING_BACEN),
            pixType = "AguardandoBancoCentral"
        ),
    )

    /**
     * Returns the given value unless it is blank, in which case the title for the given type is
     * used; the when is exhaustive over FinishScreenType, so adding a type requires a new branch
     * here.
     */
    private fun resolveFinishTitle(value: String, type: FinishScreenType): String = when (type) {
        FinishScreenType.SUCCESS_PIX_KEY_CREATE -> value.ifBlank { pixKeyCreateTitle }
        FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE -> value.ifBlank { randomPixKeyCreateTitle }
        FinishScreenType.SUCCESS_PENDING_PIX_CREATE -> value.ifBlank { pendingPixKeyCreateTitle }
        FinishScreenType.SUCCESS_ORDER_PORTABILITY -> value.ifBlank { orderPortabilityTitle }
        FinishScreenType.SUCCESS_PENDING_ORDER_PORTABILITY -> value.ifBlank { pendingOrderPortabilityTitle }
        FinishScreenType.SUCCESS_ORDER_CLAIM -> value.ifBlank { orderClaimTitle }
        FinishScreenType.SUCCESS_PENDING_ORDER_CLAIM -> value.ifBlank { pendingOrderClaimTitle }
        FinishScreenType.SUCCESS_PENDING_WAITING_BACEN -> value.ifBlank { waitingBacenTitle }
        // INVALID ignores the incoming value and always returns an empty string.
        FinishScreenType.INVALID -> emptyString()
    }

    /**
     * Mirrors resolveFinishTitle with the subtitle resources; the same blank rule and INVALID
     * behaviour apply.
     */
    private fun resolveFinishSubtitle(value: String, type: FinishScreenType): String = when (type) {
        FinishScreenType.SUCCESS_PIX_KEY_CREATE -> value.ifBlank { pixKeyCreateSubtitle }
        FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE -> value.ifBlank { randomPixKeyCreateSubtitle }
        FinishScreenType.SUCCESS_PENDING_PIX_CREATE -> value.ifBlank { pendingPixKeyCreateSubtitle }
        FinishScreenType.SUCCESS_ORDER_PORTABILITY -> value.ifBlank { orderPortabilitySubtitle }
        FinishScreenType.SUCCESS_PENDING_ORDER_PORTABILITY -> value.ifBlank { pendingOrderPortabilitySubtitle }
        FinishScreenType.SUCCESS_ORDER_CLAIM -> value.ifBlank { orderClaimSubtitle }
        FinishScreenType.SUCCESS_PENDING_ORDER_CLAIM -> value.ifBlank { pendingOrderClaimSubtitle }
        FinishScreenType.SUCCESS_PENDING_WAITING_BACEN -> value.ifBlank { waitingBacenSubtitle }
        FinishScreenType.INVALID -> emptyString()
    }

    /**
     * Unlike the title and subtitle resolvers, the fallbacks here are fixed id strings rather than
     * resource text.
     */
    private fun resolveFinishIconId(value: String, type: FinishScreenType): String = when (type) {
        FinishScreenType.SUCCESS_PIX_KEY_CREATE -> value.ifBlank { pixKeyCreateIllustrationId }
        // For the random-key screen a blank id stays empty, so its default finish screen carries
        // no illustration id.
        FinishScreenType.SUCCESS_RANDOM_PIX_KEY_CREATE -> value.ifBlank { emptyString() }
        FinishScreenType.SUCCESS_PENDING_PIX_CREATE -> value.ifBlank { pendingClaimIllustrationId }
        FinishScreenType.SUCCESS_ORDER_PORTABILITY -> value.ifBlank { sendingFeedbackIllustrationId }
        FinishScreenType.SUCCESS_PENDING_ORDER_PORTABILITY -> value.ifBlank { pendingClaimIllustrationId }
        FinishScreenType.SUCCESS_ORDER_CLAIM -> value.ifBlank { sendingFeedbackIllustrationId }
        FinishScreenType.SUCCESS_PENDING_ORDER_CLAIM -> value.ifBlank { pendingClaimIllustrationId }
        FinishScreenType.SUCCESS_PENDING_WAITING_BACEN -> value.ifBlank { pendingClaimIllustrationId }
        FinishScreenType.INVALID -> emptyString()
    }

    /**
     * Three advantages in fixed display order; each title is paired with the icon id that
     * mapAdvantages uses to find it again.
     */
    private fun defaultAdvantages(): List<AdvantagesBO> = listOf(
        AdvantagesBO(
            title = advantageFastSafeFreeTitle,
            iconId = pixIconId
        ),
        AdvantagesBO(
            title = advantageKeyTitle,
            iconId = keyIconId
        ),
        AdvantagesBO(
            title = advantageAnyTimeTitle,
            iconId = bankCashFlowIconId
        )
    )

    /**
     * Every input entry is kept: no branch returns null, so mapNotNull never drops anything, and
     * the output has the same size and order as the input.
     */
    private fun mapAdvantages(list: List<AdvantagesBO>): List<AdvantagesBO> {
        // As with finish screens, only an empty list is replaced by the three defaults.
        if (list.isEmpty()) return defaultAdvantages()

        // Matching is by exact string equality of iconId against the three known ids; a case
        // difference makes the entry fall to the else branch.
        return list.mapNotNull { advantage ->
            when (advantage.iconId) {
                // A known icon with a blank title gets the matching default title, for example
                // iconId ids_icon_key_base with title "" becomes advantageKeyTitle.
                pixIconId -> AdvantagesBO(
                    iconId = advantage.iconId,
                    title = advantage.title.ifBlank { advantageFastSafeFreeTitle }
                )
                keyIconId -> AdvantagesBO(
                    iconId = advantage.iconId,
                    title = advantage.title.ifBlank { advantageKeyTitle }
                )
                bankCashFlowIconId -> AdvantagesBO(
                    iconId = advantage.iconId,
                    title = advantage.title.ifBlank { advantageAnyTimeTitle }
                )
                else -> AdvantagesBO(
                    iconId = advantage.iconId,
                    title = advantage.title
                )
            }
        }
    }

    /**
     * Companion state is shared by all instances, so the key fields below affect every
     * decryptString call.
     */
    companion object {
        /**
         * These three values are combined by XOR into every output character of decryptString;
         * they are vars, so any change here alters all later results.
         */
        private var decryptKeyLong = 0L
        private var decryptKeyInt = 1056492630
        private var decryptKeyChar = '\u0000'


        // Decodifica uma string cifrada a partir das sementes e do deslocamento informados.
        private fun decryptString(prefix: Char, seedA: CharArray, seedB: CharArray, encrypted: CharArray, offset: Int): String = synchronized(CipherState.lock) {
            // The seeds are copied so the caller's arrays are not modified; the loop reads indices
            // up to 3 in both copies, so each seed needs at least four elements.
            val clonedStateA = seedA.copyOf()
            val clonedStateB = seedB.copyOf()
            // The prefix character is mixed into the first word of state A before any output is
            // produced, so a different prefix changes every result character that depends on it.
            clonedStateA[0] = (prefix.code xor clonedStateA[0].code).toChar()
            // The offset is added to the third word of state B; the sum is converted back to Char,
            // so only its low 16 bits are kept.
            clonedStateB[2] = (clonedStateB[2].code + offset).toChar()
            // The output always has exactly as many characters as the encrypted input; an empty
            // input gives an empty string.
            val result = CharArray(encrypted.size)
            // CipherState.index and CipherState.temp are shared fields, which is why the whole
            // routine runs inside synchronized on CipherState.lock: two concurrent calls would
            // otherwise overwrite each other's counter.
            CipherState.index = 0
            while (CipherState.index < encrypted.size) {
                // The state is a ring of four words per array: step i reads A at i mod 4 and B at
                // (i+2) mod 4, and writes A and B at (i+3) mod 4.
                val nextBIndex = (CipherState.index + 2) % 4
                val nextAIndex = (CipherState.index + 3) % 4
                // The new A word is (a * 32718 + b) mod 65535; for a = 1 and b = 2 this gives
                // 32720.
                CipherState.temp = ((clonedStateA[CipherState.index % 4].code * 32718 + clonedStateB[nextBIndex].code) % 65535).toChar()
                // B receives the matching quotient of division by 65535, acting as a carry into
                // the next step; it must be computed before the next line overwrites A at the same
                // index.
                clonedStateB[nextAIndex] = ((clonedStateA[nextAIndex].code * 32718 + clonedStateB[nextBIndex].code) / 65535).toChar()
                clonedStateA[nextAIndex] = CipherState.temp
                // The output character is the freshly written A word XORed with the encrypted
                // character and the three companion keys, computed in Long and then truncated to
                // 16 bits by toInt().toChar().
                result[CipherState.index] = (clonedStateA[nextAIndex].code.toLong() xor encrypted[CipherState.index].code.toLong() xor decryptKeyLong xor decryptKeyInt.toLong() xor decryptKeyChar.code.toLong()).toInt().toChar()
                CipherState.index++
            }
            // The lock is released when the block returns this string, after the shared index has
            // reached the input length.
            String(result)
        }
    }
}
