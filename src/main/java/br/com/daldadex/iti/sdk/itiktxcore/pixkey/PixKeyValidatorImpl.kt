/*
 * Classifies a typed Pix key and reports progress to a PixKeyValidatorResult through PixKeyAction
 * calls. validate strips the input and sends DisableButton on every call. It then either sends the
 * default help text for empty input or routes to one of three paths: the phone validator, a
 * digits-only path that picks CPF/phone or CNPJ by length, or an email-or-random path. Masks
 * filled at construction and helper texts set through setHelperText live in two maps that are
 * handed to the lazily created sub-validators.
 */
package br.com.daldadex.iti.sdk.itiktxcore.pixkey

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import stringcipher.StringDecryptor
import kotlin.text.Regex

class PixKeyValidatorImpl : PixKeyValidator {

    /**
     * The same instance goes to each sub-validator constructor. Looking up an unset key gives
     * null, which HelpText accepts.
     */
    private val helperTexts = hashMapOf<HelpersText, String>()
    private val formats = hashMapOf<FormatsText, String>()

    /**
     * Initializers run in declaration order, so formats already exists here; this block must stay
     * below the map declarations.
     */
    init {
        initFormats()
    }

    private val phoneValidator by lazy {
        PhoneValidator(helperTexts, formats)
    }

    private val cpfOrCellValidator by lazy {
        CPFOrCellValidator(helperTexts, formats)
    }

    private val cnpjValidator by lazy {
        CNPJValidator(formats, helperTexts)
    }

    private val emailValidator: EmailValidator by lazy {
        EmailValidator(helperTexts)
    }

    private val randomKeyValidator: RandomKeyValidator by lazy {
        RandomKeyValidator(helperTexts, formats)
    }

    private fun initFormats() {
        formats[FormatsText.PHONE_NUMBER_WITHOUT_DDI] = PHONE_MASK_WITHOUT_DDI
        formats[FormatsText.PHONE_NUMBER_WITH_DDI] = PHONE_MASK_WITH_DDI
        formats[FormatsText.RANDOM] = CHAVE_RANDOMICA_MASK
        formats[FormatsText.CNPJ] = CNPJ_MASK
        formats[FormatsText.CPF] = CPF_MASK
    }

    override fun validate(key: String, pixKeyValidatorResult: PixKeyValidatorResult) {
        val cleaned = key.removeCharacters()

        pixKeyValidatorResult.onAction(PixKeyAction.DisableButton)

        if (cleaned.isEmpty()) {
            pixKeyValidatorResult.onAction(PixKeyAction.HelpText(helperTexts[HelpersText.DEFAULT]))
        } else if ("".contains(cleaned.first())) {
            pixKeyValidatorResult.onAction(PixKeyAction.Error())
        } else {
            // Primeiro checa se o usuário começou a digitar telefone
            if (cleaned.first().toString() == decode(
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1,
                    charArrayOf()
                ).intern()){
                phoneValidator.validatePhone(cleaned, pixKeyValidatorResult)
            } else {
                // Checa se usuário está inserindo telefone ou cpf
                val unformattedNumber = cleaned.removeCharactersAndPlusSign()
                // The star quantifier also accepts an empty string, so input made only of stripped
                // characters still reaches validatePhoneOrCpf.
                val regexNumberCheck = CNPJED_REGEX.toRegex()

                if (regexNumberCheck.matches(unformattedNumber)) {
                    validatePhoneOrCpf(cleaned, pixKeyValidatorResult)
                } else {
                    validateEmailOrRandom(cleaned, key, pixKeyValidatorResult)
                }
            }
        }
    }

    override fun setHelperText(text: HelpersText, helperText: String) {
        helperTexts[text] = helperText
    }

    /**
     * Sends the phone-or-CPF help text first, then picks by digit count. Up to 11 digits
     * (123.456.789-01) goes to the CPF-or-cell validator, 12 to 14 (12.345.678/0001-90) goes to
     * CNPJ, and more than 14 gets the bare digits plus an error. If the decoded token is present
     * and there are 14 digits or fewer, no branch runs.
     */
    private fun validatePhoneOrCpf(
        formatted: String,
        result: PixKeyValidatorResult
    ){
        result.onAction(PixKeyAction.HelpText(helperTexts[HelpersText.PHONE_NUMBER_OR_CPF]))

        /**
         * CPF - 11 dígitos
         * CNPJ - 14 dígitos
         */
        when {
            !formatted.contains(decode(Color.argb(0, 0, 0, 0), charArrayOf()).intern())
                    && formatted.removeCharactersAndPlusSign().length <= 11 -> {
                cpfOrCellValidator.validate(formatted, result)
            }

            (formatted.removeCharactersAndPlusSign().length in 12..14) && !formatted.contains(
                decode(
                    CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                    charArrayOf()
                ).intern()
            ) -> {
                cnpjValidator.validate(formatted, result)
            }
            formatted.removeCharactersAndPlusSign().length > 14 -> {
                // Format carries the digits with no mask applied and is sent before Error.
                result.onAction(PixKeyAction.Format(formatted.removeCharactersAndPlusSign()))
                result.onAction(PixKeyAction.Error())
            }
        }
    }

    /**
     * Input containing '@' always goes to the email validator with the original key, so characters
     * removed by removeCharacters still reach it. The random-key validator gets the stripped text.
     */
    private fun validateEmailOrRandom(
        cleaned: String,
        original: String,
        result: PixKeyValidatorResult
    ){
        if (!cleaned.contains("@") && !Regex("")
                .matches(cleaned.removeCharactersAndPlusSign())
        ) {
            randomKeyValidator.validate(cleaned, result)
        } else {
            emailValidator.validate(original, result)
        }
    }

    companion object {
        /**
         * Serves both as the key passed to expand and as the per-position multiplier in the XOR
         * loop.
         */
        private const val CIPHER_KEY = 3386473130889432636L

        // Decodifica uma string ofuscada
        private fun decode(variant: Int, data: CharArray): String {
            // index and position are shared StringDecryptor fields, so the whole pass holds its
            // lock to keep concurrent calls from interleaving.
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.expand(CIPHER_KEY, data, variant)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // The first four chars act as a repeating key. For index 5, position is 1, so
                    // the char is XORed with chars[1] and with CIPHER_KEY, keeping the low 16
                    // bits.
                    chars[StringDecryptor.index] =
                        ((chars[StringDecryptor.index].code xor chars[StringDecryptor.index % 4].code).toLong() xor
                                (StringDecryptor.position * CIPHER_KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                // expand must return at least four chars; the leading four are dropped from the
                // result.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
