/*
 * Sends the add-money flow's analytics through the injected AddMoneyAnalytics, passing SCREEN_AM
 * as the first argument of every call. Screen views go to trackScreen, taps go to trackAction with
 * a name first run through formatAction, and flow states go to trackEvent. Names are built from
 * the companion constants, some by concatenation, while a few second arguments come from the
 * private decode routine instead. Decode rebuilds text from encoded characters pair by pair under
 * a lock, because its working values live in the shared DecodeState6 fields. The copy and
 * quantity-error methods also call setContext after the tracking call.
 */
package br.com.daldadex.iti.addmoney.tracker

import decoder.DecodeState6

/**
 * Holds no state of its own beyond the analytics dependency, so one instance can serve every
 * screen of the flow.
 */
class AddMoneyTracker(private val analytics: AddMoneyAnalytics) {

    /**
     * Unlike the fixed-name methods below, the caller supplies the screen code, so its spelling is
     * not checked here.
     */
    fun trackScreen(trackCode: String) {

        analytics.trackScreen(SCREEN_AM, trackCode)
    }

    /**
     * The raw action is passed through formatAction before it is sent, so callers pass the
     * unformatted name.
     */
    fun trackScreenAction(trackCode: String, trackAction: String) {

        analytics.trackAction(SCREEN_AM, trackCode, analytics.formatAction(trackAction))
    }

    fun trackBoletoScreen() {

        analytics.trackScreen(SCREEN_AM, SCREEN_AM_BOLETO)
    }

    /**
     * The action name is built by concatenation, for example SCREEN_AM_BOLETO plus CHAT_ID gives
     * "ColocarDinheiroBoletoDuvida", which formatAction then receives.
     */
    fun trackBoletoQuestion() {

        analytics.trackAction(SCREEN_AM, SCREEN_AM_BOLETO, analytics.formatAction(SCREEN_AM_BOLETO + CHAT_ID))
    }

    fun trackBoletoBack() {

        analytics.trackAction(SCREEN_AM, SCREEN_AM_BOLETO, analytics.formatAction(SCREEN_AM_BOLETO + BACK))
    }

    fun trackBoletoCreate() {

        analytics.trackAction(SCREEN_AM, SCREEN_AM_BOLETO, analytics.formatAction(SCREEN_AM_BOLETO + CREATE))
    }

    fun trackTransferScreen() {

        analytics.trackScreen(SCREEN_AM, SCREEN_AM_TRANSFER)
    }

    fun trackTransferQuestion() {

        analytics.trackAction(SCREEN_AM, SCREEN_AM_TRANSFER, analytics.formatAction(SCREEN_AM_TRANSFER + CHAT_ID))
    }

    fun trackTransferBack() {

        analytics.trackAction(SCREEN_AM, SCREEN_AM_TRANSFER, analytics.formatAction(SCREEN_AM_TRANSFER + BACK))
    }

    /**
     * The walk methods report screens, not actions, each with its own fixed constant as the second
     * argument.
     */
    fun trackWalkOne() {

        analytics.trackScreen(SCREEN_AM, WalkUm)
    }

    fun trackWalkTwo() {

        analytics.trackScreen(SCREEN_AM, WalkDois)
    }

    fun trackWalkThree() {

        analytics.trackScreen(SCREEN_AM, WalkTres)
    }

    fun trackTransferShare() {

        analytics.trackAction(SCREEN_AM, SCREEN_AM_TRANSFER, analytics.formatAction(SCREEN_AM_TRANSFER + SHARE))
    }

    fun trackBoletoEvent() {

        // The second argument is produced by decode at run time rather than taken from a constant,
        // and intern returns the string's canonical shared instance.
        analytics.trackEvent(SCREEN_AM, decode(69, charArrayOf(), 7).intern(), BOLETO)
    }

    fun trackLimitModal() {

        analytics.trackEvent(SCREEN_AM, BOLETO, MODAL_LIMIT)
    }

    fun trackLimitValueError() {
        analytics.trackEvent(SCREEN_AM, BOLETO, ERROR_LIMIT)
    }

    fun trackQuantityError() {
        analytics.trackEvent(SCREEN_AM, BOLETO, ERROR_QUANTITY)
        // setContext runs only after the event is sent; the other error methods leave the context
        // untouched.
        analytics.setContext("")
    }

    fun trackFailure() {

        analytics.trackEvent(SCREEN_AM, BOLETO, ERROR_FAILURE)
    }

    fun trackLoadError() {

        analytics.trackEvent(SCREEN_AM, BOLETO, ERROR_LOAD)
    }

    fun trackBarcodeCopyButton() {
        val action = analytics.formatAction(COPY_BARCODE_BTN)

        // Uses the same decode call as trackBoletoEvent, so both report under the same decoded
        // second argument.
        analytics.trackAction(SCREEN_AM, decode(69, charArrayOf(), 7).intern(), action)
        analytics.setContext("")
    }

    fun trackCopyBarcodeClick() {
        val action = analytics.formatAction(COPY_BARCODE_CLK)

        analytics.trackAction(SCREEN_AM, decode(69, charArrayOf(), 7).intern(), action)
    }

    fun trackShareBoleto() {
        val action = analytics.formatAction(SHARE_BOLETO)

        analytics.trackAction(SCREEN_AM, BOLETO, action)
    }

    fun trackCopyTedBank() {
        val action = analytics.formatAction(COPY_TED_BANK)

        // The five copy methods all report under DATA_TRANSF_PATH and each then calls setContext,
        // in the same order.
        analytics.trackAction(SCREEN_AM, DATA_TRANSF_PATH, action)
        analytics.setContext("")
    }

    fun trackCopyPixBank() {
        val action = analytics.formatAction(COPY_PIX_BANK)

        analytics.trackAction(SCREEN_AM, DATA_TRANSF_PATH, action)
        analytics.setContext("")
    }

    fun trackCopyCpf() {
        val action = analytics.formatAction(COPY_CPF)

        analytics.trackAction(SCREEN_AM, DATA_TRANSF_PATH, action)
        analytics.setContext("")
    }

    fun trackCopyAccount() {
        val action = analytics.formatAction(COPY_ACCOUNT)

        analytics.trackAction(SCREEN_AM, DATA_TRANSF_PATH, action)
        analytics.setContext("")
    }

    fun trackCopyAgency() {
        val action = analytics.formatAction(COPY_AGENCY)

        analytics.trackAction(SCREEN_AM, DATA_TRANSF_PATH, action)
        analytics.setContext("")
    }

    companion object {
        /**
         * Every tracking call uses this value as its first argument.
         */
        private const val SCREEN_AM = "ColocarDinheiro"
        private const val BOLETO = "Boleto"
        private const val TRANSFER = "Transf"
        /**
         * String templates in const vals are resolved at compile time, so this is
         * "ColocarDinheiroBoleto"; SCREEN_AM_TRANSFER becomes "ColocarDinheiroTransf" the same
         * way.
         */
        private const val SCREEN_AM_BOLETO = "ColocarDinheiro$BOLETO"
        private const val SCREEN_AM_TRANSFER = "ColocarDinheiro$TRANSFER"
        private const val WalkUm = "WalkUm"
        private const val WalkDois = "Walkdois"
        private const val WalkTres = "WalkTres"
        private const val DATA_TRANSF_PATH = "DadosParaTransferencia"
        private const val MODAL_LIMIT = "ModalLimite"
        private const val ERROR_LIMIT = "ErroLimiteValor"
        private const val ERROR_QUANTITY = "ErroQuantidade"
        private const val ERROR_FAILURE = "Falha"
        private const val ERROR_LOAD = "ErroCarregamento"
        private const val COPY_BARCODE_BTN = "BotaoCopiarCodigoBarras"
        private const val COPY_BARCODE_CLK = "CopiarCodigoBarrasClique"
        private const val SHARE_BOLETO = "CompartilharBoleto"
        private const val COPY_CPF = "CopiaCpf"
        private const val COPY_ACCOUNT = "CopiaConta"
        private const val COPY_AGENCY = "CopiaAgencia"
        private const val COPY_PIX_BANK = "CopiarBancoPix"
        private const val COPY_TED_BANK = "CopiarBancoTed"
        private const val CHAT_ID = "Duvida"
        private const val BACK = "Voltar"
        private const val CREATE = "Criar"
        private const val SHARE = "Compartilhar"

        private val decodeTable: CharArray = charArrayOf()
        /**
         * Width is 4, so a character code maps to row code / 4 and column code % 4 of a 4-wide
         * grid.
         */
        private val decodeWidth: Char = '\u0004'

        // Decodes an encoded string constant pair by pair over the lookup table, then xors every character.
        private fun decode(key: Byte, data: CharArray, length: Int): String {
            // Index, pair characters and row and column values are kept in the shared DecodeState6
            // fields, so the lock stops concurrent calls from overwriting each other's values
            // mid-loop.
            return synchronized(DecodeState6.lock) {
                val table = decodeTable
                val width = decodeWidth.code
                val result = CharArray(length)
                val pairedLength: Int
                // With an odd length such as 7, pairedLength becomes 6, and the last character, at
                // index 6, is only shifted down by key, since it has no partner.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (data[pairedLength].code - key).toChar()
                } else {
                    pairedLength = length
                }
                // A length of 0 or 1 skips pair decoding entirely, leaving only the key shift and
                // the xor pass.
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.first = data[DecodeState6.index]
                        DecodeState6.second = data[DecodeState6.index + 1]
                        // A pair of identical characters is not looked up in the table; each one
                        // just has key subtracted.
                        if (DecodeState6.first == DecodeState6.second) {
                            result[DecodeState6.index] = (DecodeState6.first.code - key).toChar()
                            result[DecodeState6.index + 1] = (DecodeState6.second.code - key).toChar()
                        } else {
                            // For example, code 9 gives row 2 and column 1, and code 13 gives row
                            // 3 and column 1.
                            DecodeState6.firstRow = DecodeState6.first.code / width
                            DecodeState6.firstColumn = DecodeState6.first.code % width
                            DecodeState6.secondRow = DecodeState6.second.code / width
                            DecodeState6.secondColumn = DecodeState6.second.code % width
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                // Same column: each row moves up one and wraps, using + width - 1
                                // so it never goes negative. For 9 and 13, rows 2 and 3 become 1
                                // and 2, and the table is read at positions 5 and 9.
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                result[DecodeState6.index] = table[firstPosition]
                                result[DecodeState6.index + 1] = table[secondPosition]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                // Same row: each column moves left one and wraps, so column 0
                                // becomes column 3.
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                result[DecodeState6.index] = table[firstPosition]
                                result[DecodeState6.index + 1] = table[secondPosition]
                            } else {
                                // Otherwise each character keeps its own row but takes the other's
                                // column, the two opposite corners of their rectangle. For
                                // example, 1 and 6 (rows 0 and 1, columns 1 and 2) read positions
                                // 2 and 5.
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.secondColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.firstColumn
                                result[DecodeState6.index] = table[firstPosition]
                                result[DecodeState6.index + 1] = table[secondPosition]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // The xor pass runs over all length positions, including the odd trailing
                // character and pairs that skipped the table.
                for (position in 0 until length) {
                    result[position] = (result[position].code xor 0x359a).toChar()
                }
                // The string is built inside the synchronized block, so the lock is released only
                // after result is complete.
                String(result)
            }
        }
    }
}
