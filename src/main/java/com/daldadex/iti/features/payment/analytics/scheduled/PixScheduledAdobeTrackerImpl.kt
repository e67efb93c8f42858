/*
 * Reports screen views and user actions from the scheduled-payment flow to AdobeTracker. Each
 * event uses the section "Agenda" and a fixed name, except a few whose name, or in one case whose
 * section, comes from the private decode routine at call time. decode works only on the
 * companion's grid and key, which the companion's init block fills before any decode can run. The
 * two error methods first pick a name from the PaymentCashOutError value and then send one event.
 */
package com.daldadex.iti.features.payment.analytics.scheduled

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import cipher.CipherState
import com.daldadex.iti.core.extensions.exhaustive
import com.daldadex.iti.features.payment.domain.enums.PaymentCashOutError

class PixScheduledAdobeTrackerImpl : PixScheduledAdobeTracker {
    companion object {
        /**
         * Grid read in row-major order with width cipherKey.code, so a cell at row r and column c
         * sits at index r * key + c.
         */
        private lateinit var cipherTable: CharArray
        /**
         * The char code of this key is both the grid width and the divisor that splits a char code
         * into row and column.
         */
        private var cipherKey: Char = '\u0000'

        /**
         * Runs once, when the companion is first initialised, so the lateinit table and the key
         * are set before decode reads them; reading the table unset would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initCipherTables()
        }

        private fun initCipherTables() {
            cipherTable = charArrayOf()
            cipherKey = '\u0004'
        }

        // Decodes an encoded string: pairs of chars are substituted through the table, then every char is XOR-masked.
        private fun decode(shift: Byte, chars: CharArray, length: Int): String {
            // Within this method, every read and write of CipherState's shared scratch fields
            // happens while holding CipherState.lock, so two decode calls never interleave those
            // writes.
            return synchronized(CipherState.lock) {
                val table = cipherTable
                val key = cipherKey
                val result = CharArray(length)
                val pairedLength: Int
                // An odd length leaves one char with no partner; only the shift is subtracted from
                // it, and it still gets the XOR mask below.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = chars[pairedLength] - shift.toInt()
                } else {
                    pairedLength = length
                }
                // With fewer than two paired chars the substitution loop is skipped and only the
                // XOR mask applies.
                if (pairedLength > 1) {
                    CipherState.index = 0
                    while (CipherState.index < pairedLength) {
                        CipherState.first = chars[CipherState.index]
                        CipherState.second = chars[CipherState.index + 1]
                        // Two identical chars cannot be placed as two distinct cells, so both just
                        // have the shift subtracted.
                        if (CipherState.first == CipherState.second) {
                            result[CipherState.index] = CipherState.first - shift.toInt()
                            result[CipherState.index + 1] = CipherState.second - shift.toInt()
                        } else {
                            // With key code 4, char code 9 falls in row 9 / 4 = 2 and column 9 % 4
                            // = 1.
                            CipherState.firstRow = CipherState.first.code / key.code
                            CipherState.firstColumn = CipherState.first.code % key.code
                            CipherState.secondRow = CipherState.second.code / key.code
                            CipherState.secondColumn = CipherState.second.code % key.code
                            // Same column means each row moves back one and wraps. For codes 9 and
                            // 13 (rows 2 and 3, column 1), the rows become (2+3)%4 = 1 and (3+3)%4
                            // = 2, giving table indexes 5 and 9.
                            if (CipherState.firstColumn == CipherState.secondColumn) {
                                CipherState.firstRow = (CipherState.firstRow + key.code - 1) % key.code
                                CipherState.secondRow = (CipherState.secondRow + key.code - 1) % key.code
                                val firstPosition = CipherState.firstRow * key.code + CipherState.firstColumn
                                val secondPosition = CipherState.secondRow * key.code + CipherState.secondColumn
                                result[CipherState.index] = table[firstPosition]
                                result[CipherState.index + 1] = table[secondPosition]
                            } else if (CipherState.firstRow == CipherState.secondRow) {
                                CipherState.firstColumn = (CipherState.firstColumn + key.code - 1) % key.code
                                CipherState.secondColumn = (CipherState.secondColumn + key.code - 1) % key.code
                                val firstPosition = CipherState.firstRow * key.code + CipherState.firstColumn
                                val secondPosition = CipherState.secondRow * key.code + CipherState.secondColumn
                                result[CipherState.index] = table[firstPosition]
                                result[CipherState.index + 1] = table[secondPosition]
                            } else {
                                // Different row and column means the two chars swap columns and
                                // keep their rows. Codes 9 (row 2, column 1) and 6 (row 1, column
                                // 2) give indexes 2*4+2 = 10 and 1*4+1 = 5.
                                val firstPosition = CipherState.firstRow * key.code + CipherState.secondColumn
                                val secondPosition = CipherState.secondRow * key.code + CipherState.firstColumn
                                result[CipherState.index] = table[firstPosition]
                                result[CipherState.index + 1] = table[secondPosition]
                            }
                        }
                        // Moves to the next pair; pairedLength is even, so index + 1 never passes
                        // it.
                        CipherState.index += 2
                    }
                }
                // The mask runs over the full length after substitution, so the odd trailing char
                // is masked as well.
                for (position in 0 until length) {
                    result[position] = (result[position].code xor 0x359a).toChar()
                }
                String(result)
            }
        }
    }

    override fun trackScheduleDetailsOpened() {
        // Screen views go through trackScreenView and actions through trackAction; both take the
        // section first and the event name second.
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            "DetalheAgendado"
        )
    }

    override fun trackScheduleRetried() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            "DetalheAgendaCancela"
        )
    }

    override fun trackScheduleConfirmationShown() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            "SucessoCancela"
        )
    }

    /**
     * Sends the same name that trackScheduleStarted sends, but as a screen view rather than an
     * action, so the two are told apart only by the tracking call.
     */
    override fun trackScheduleSubmitted() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            "ComprovaAgendaCancela"
        )
    }

    override fun trackScheduleCloseTapped() {
        // The shift and length come from platform calls combined with constants at call time. The
        // decoded name is interned, so repeated calls share one String instance.
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            decode (
                (54 - ExpandableListView.getPackedPositionChild(0L)).toByte(), charArrayOf(),
                10 - ImageFormat.getBitsPerPixel(0)
            ).intern()
        )
    }

    override fun trackScheduleValueChanged() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            "ErroNaoEncontra"
        )
    }

    override fun trackScheduleViewed() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            "ErroHorarioLimite"
        )
    }

    override fun trackScheduleRemoved() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            "ErroAoCancelar"
        )
    }

    override fun trackScheduleDateChanged() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            "DataEmpty"
        )
    }

    override fun trackScheduleBackPressed() {
        // Same pattern as trackScheduleCloseTapped: the shift comes from resolveOpacity and the
        // length from the current thread id shifted right by 22 plus 7.
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            decode (
                (Drawable.resolveOpacity(0, 0) + 1).toByte(), charArrayOf(),
                (android.os.Process.myTid() shr 22) + 7
            ).intern()
        )
    }

    override fun trackScheduleRescheduled() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            "Agenda",
            "ErroLimiteDia"
        )
    }

    override fun trackScheduleFinished() {
        // Sent as an action, not a screen view, even though the section is the same "Agenda".
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackAction (
            "Agenda",
            "SalvarData"
        )
    }

    override fun trackScheduleEdited() {
        // The length here adds 15 to the byte value of the modifier meta-state mask, so it rests
        // on that platform constant.
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackAction (
            "Agenda",
            decode (
                (Drawable.resolveOpacity(0, 0) + 5).toByte(), charArrayOf(),
                KeyEvent.getModifierMetaStateMask().toByte() + 15
            ).intern()
        )
    }

    override fun trackScheduleDeleted() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackAction (
            "Agenda",
            "VerCancelarAgenda"
        )
    }

    override fun trackScheduleCancelled() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackAction (
            "Agenda",
            "Detalhe:VerComprovaCancela"
        )
    }

    override fun trackScheduleStarted() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackAction (
            "Agenda",
            "ComprovaAgendaCancela"
        )
    }

    override fun trackSchedulePageLoaded() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackAction (
            "Agenda",
            "SimCancelaAgenda"
        )
    }

    override fun trackScheduleShared() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackAction (
            "Agenda",
            "NaoCancelaAgenda"
        )
    }

    override fun trackScheduleHelpOpened() {
        // Shift and length are built from MeasureSpec.getSize and the key repeat delay shifted
        // right by 16; the result is interned like the other decoded names.
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackAction (
            "Agenda",
            decode (
                (View.MeasureSpec.getSize(0) + 55).toByte(), charArrayOf(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 11
            ).intern()
        )
    }

    override fun trackScheduleConfirmed() {
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackAction (
            "Agenda",
            "CompartilharComprovante"
        )
    }

    /**
     * Several codes share one name; for example, ED_05, DS_04, AB_09 and AB_03 all report
     * "DetalheEstornoBanco". So the tracked name cannot tell those errors apart.
     */
    override fun trackScheduleFailure(error: PaymentCashOutError) {
        val name: String
        // The when is used as an expression, because its result receives .exhaustive. Kotlin
        // therefore demands a branch for every PaymentCashOutError constant, which also guarantees
        // that name is assigned before use; a new constant will not compile until it is mapped
        // here.
        when ( error ) {
            PaymentCashOutError.RC_10 -> { name = "DetalheEstornInstInvalida" }
            PaymentCashOutError.ED_05 -> { name = "DetalheEstornoBanco" }
            PaymentCashOutError.DS_04 -> { name = "DetalheEstornoBanco" }
            PaymentCashOutError.CH_11 -> { name = "DetalheEstornoCPFCNPJ" }
            PaymentCashOutError.BE_01 -> { name = "DetalheEstornoCPFCNPJ" }
            PaymentCashOutError.AC_14 -> { name = "DetalheEstornoTipoConta" }
            PaymentCashOutError.AB_09 -> { name = "DetalheEstornoBanco" }
            PaymentCashOutError.AB_03 -> { name = "DetalheEstornoBanco" }
            PaymentCashOutError.AC_07 -> { name = "DetalheEstornoContaInvalida" }
            PaymentCashOutError.AC_06 -> { name = "DetalheEstornoContaInvalida" }
            PaymentCashOutError.AC_03 -> { name = "DetalheEstornoContaInvalida" }
            PaymentCashOutError.AG_03 -> { name = "DetalheEstornoTipoConta" }
            PaymentCashOutError.WSGA_9001 -> { name = "DetalheEstornoInesperado" }
            PaymentCashOutError.WSGA_9000 -> { name = "DetalheEstornoInesperado" }
            PaymentCashOutError.APIX_0011 -> { name = "DetalheEstornoLimite" }
            PaymentCashOutError.APIX_0008 -> { name = "DetalheEstornoInesperado" }
            PaymentCashOutError.APIX_0007 -> { name = "DetalheEstornoInesperado" }
            PaymentCashOutError.APIX_0006 -> { name = "DetalheEstornoSaldo" }
            PaymentCashOutError.APIX_0000 -> { name = "DetalheEstornoInesperado" }
        }.exhaustive
        // Unlike every other event here, the section comes from decode rather than the literal
        // "Agenda", and the error-specific name goes in the second argument.
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackScreenView (
            decode (
                (AndroidCharacter.getMirror('0').code + 37).toByte(), charArrayOf(),
                KeyEvent.normalizeMetaState(0) + 4
            ).intern(),
            name
        )
    }

    /**
     * Maps the error to an action path, sent as an action under "Agenda". Codes that look alike
     * can end differently: APIX_0006 maps to "Detalhe:Erro:AjudaIti" while APIX_0007 maps to
     * "Detalhe:Erro:TentarDeNovo".
     */
    override fun trackScheduleError(error: PaymentCashOutError) {
        val action: String
        // The same exhaustive-when rule as in trackScheduleFailure applies, so the two mappings
        // must gain any new error constant together.
        when ( error ) {
            PaymentCashOutError.RC_10 -> { action = "Detalhe:ErroInstInvalida:TentarDeNovo" }
            PaymentCashOutError.ED_05 -> { action = "Detalhe:ErroBanco:AjudaIti" }
            PaymentCashOutError.DS_04 -> { action = "Detalhe:ErroBanco:AjudaIti" }
            PaymentCashOutError.CH_11 -> { action = "Detalhe:ErroCPFCNPJ:AjudaIti" }
            PaymentCashOutError.BE_01 -> { action = "Detalhe:ErroCPFCNPJ:AjudaIti" }
            PaymentCashOutError.AC_14 -> { action = "Detalhe:ErroTipoConta:TentarDeNovo" }
            PaymentCashOutError.AB_09 -> { action = "Detalhe:ErroBanco:AjudaIti" }
            PaymentCashOutError.AB_03 -> { action = "Detalhe:ErroBanco:AjudaIti" }
            PaymentCashOutError.AC_07 -> { action = "Detalhe:ErroInvalida:AjudaIti" }
            PaymentCashOutError.AC_06 -> { action = "Detalhe:ErroInvalida:AjudaIti" }
            PaymentCashOutError.AC_03 -> { action = "Detalhe:ErroInvalida:AjudaIti" }
            PaymentCashOutError.AG_03 -> { action = "Detalhe:ErroTipoConta:TentarDeNovo" }
            PaymentCashOutError.WSGA_9001 -> { action = "Detalhe:Erro:TentarDeNovo" }
            PaymentCashOutError.WSGA_9000 -> { action = "Detalhe:Erro:TentarDeNovo" }
            PaymentCashOutError.APIX_0011 -> { action = "Detalhe:ErroLimite:AjudaIti" }
            PaymentCashOutError.APIX_0008 -> { action = "Detalhe:Erro:TentarDeNovo" }
            PaymentCashOutError.APIX_0007 -> { action = "Detalhe:Erro:TentarDeNovo" }
            PaymentCashOutError.APIX_0006 -> { action = "Detalhe:Erro:AjudaIti" }
            PaymentCashOutError.APIX_0000 -> { action = "Detalhe:Erro:TentarDeNovo" }
        }.exhaustive
        com.daldadex.iti.data.analytics.adobe.AdobeTracker.trackAction (
            "Agenda",
            action
        )
    }
}
