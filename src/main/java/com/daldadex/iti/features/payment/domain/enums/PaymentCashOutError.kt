/*
 * Maps cash-out error codes to the text and follow-up action of an error screen. Each constant
 * carries three string resource ids and a PaymentCashOutAction, and codes with the same meaning
 * reuse the same resources. The companion's fromCode first removes a separator, which decode
 * rebuilds, from each constant's name and then compares the result with the incoming code. If
 * nothing matches, it falls back to APIX_0000. decode reads only from the private encodedChars
 * array and runs under DecodeState5.lock, because its loop counter lives in the shared
 * DecodeState5.index.
 */
package com.daldadex.iti.features.payment.domain.enums

import com.daldadex.iti.features.payment.R
import crypto.DecodeState5

/**
 * The constructor takes Android string resource ids for the screen's title, subtitle and button
 * label, plus the action that the button triggers.
 */
enum class PaymentCashOutError(val title: Int,
                               val subTitle: Int,
                               val labelButton: Int,
                               val action: PaymentCashOutAction
) {


  /**
   * fromCode returns this constant whenever no name matches, and that includes a null code.
   */
  APIX_0000(
      R.string.cashout_unexpected_error,
      R.string.cashout_description_retry_new_transaction,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  /**
   * This is the only constant that leads to GO_ADD_MONEY.
   */
  APIX_0006(
      R.string.cashout_check_your_balance,
      R.string.cashout_description_retry_new_transaction,
      R.string.cashout_button_add_money,
      PaymentCashOutAction.GO_ADD_MONEY),

  APIX_0007(
      R.string.cashout_unexpected_error,
      R.string.cashout_description_retry_new_transaction,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  APIX_0008(
      R.string.cashout_unexpected_error,
      R.string.cashout_description_retry_new_transaction,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  /**
   * This is the only constant that leads to PIX_LIMITS_SCREEN.
   */
  APIX_0011(
      R.string.cashout_you_reached_daily_limit,
      R.string.cashout_description_problem_limit,
      R.string.cashout_button_config_limit,
      PaymentCashOutAction.PIX_LIMITS_SCREEN),

  WSGA_9000(
     R.string.cashout_unexpected_error,
     R.string.cashout_description_retry_new_transaction,
     R.string.cashout_button_retry,
     PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  WSGA_9001(
     R.string.cashout_unexpected_error,
     R.string.cashout_description_retry_new_transaction,
     R.string.cashout_button_retry,
     PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  AG_03(
      R.string.cashout_incorrect_account_type,
      R.string.cashout_description_error_type_account,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  AC_03(
      R.string.cashout_invalid_account_number,
      R.string.cashout_description_verify_account,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  AC_06(
      R.string.cashout_invalid_account_number,
      R.string.cashout_description_verify_account,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  AC_07(
      R.string.cashout_invalid_account_number,
      R.string.cashout_description_verify_account,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  AB_03(
      R.string.cashout_problem_bank_transfer,
      R.string.cashout_description_retry,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  AB_09(
      R.string.cashout_problem_bank_transfer,
      R.string.cashout_description_retry,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  AC_14(
      R.string.cashout_incorrect_account_type,
      R.string.cashout_description_error_type_account,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  BE_01(
      R.string.cashout_incorrect_cpf_cnpj,
      R.string.cashout_description_error_cpf_cnpj,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  CH_11(
      R.string.cashout_incorrect_cpf_cnpj,
      R.string.cashout_description_error_cpf_cnpj,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  DS_04(
      R.string.cashout_problem_bank_transfer,
      R.string.cashout_description_retry,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  ED_05(
      R.string.cashout_problem_bank_transfer,
      R.string.cashout_description_retry,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN),

  RC_10(
      R.string.cashout_invalid_institution,
      R.string.cashout_description_invalid_institution,
      R.string.cashout_button_retry,
      PaymentCashOutAction.PIX_REDIRECT_SCREEN);

  companion object {
    /**
     * This array holds the source characters for decode. params[0] and params[1] index into it, so
     * start plus length must stay within its size or arraycopy throws.
     */
    private val encodedChars = charArrayOf('/')

    /** Finds the error whose name, with the decoded separator removed, equals [code]; defaults to [APIX_0000]. */
    fun fromCode(code: String?): PaymentCashOutError = values()
        .firstOrNull { it.name.replace(decode(false, intArrayOf(0, 1, 0, 1), byteArrayOf(1)).intern(), "") == code } ?: APIX_0000

    // Rebuilds an encoded string from a slice of encodedChars: delta decoding, rotation, optional reversal and shift.
    private fun decode(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
      // The loop counter is the shared DecodeState5.index and not a local, so the whole body holds
      // DecodeState5.lock, and callers that take the same lock cannot overwrite each other's
      // index.
      synchronized(DecodeState5.lock) {
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var chars = CharArray(length)
        // For fromCode's params {0, 1, 0, 1} this takes a one-character slice. Rotating an array
        // of length 1 leaves it unchanged, and a shift of 0 is skipped, so only the delta step
        // below alters it.
        System.arraycopy(encodedChars, start, chars, 0, length)
        // In the delta step each output code is twice the input code, plus one where the flag is
        // 1, minus the previous output code, starting from zero. For example, inputs 10 (flag 0)
        // and then 15 (flag 1) give 20 and then 31 - 20 = 11. flags needs at least length entries.
        if (flags != null) {
          val decoded = CharArray(length)
          DecodeState5.index = 0
          var previous = '\u0000'
          while (DecodeState5.index < length) {
            if (flags[DecodeState5.index].toInt() == 1) {
              decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
            } else {
              decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
            }
            previous = decoded[DecodeState5.index]
            DecodeState5.index++
          }
          chars = decoded
        }
        // This moves the first rotation characters to the end, so length 5 with rotation 2 turns
        // abcde into cdeab. A rotation above length makes rest negative, and arraycopy then
        // throws.
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val rest = length - rotation
          System.arraycopy(copy, 0, chars, rest, rotation)
          System.arraycopy(copy, rotation, chars, 0, rest)
        }
        // Reversal runs after rotation, and swapping the two steps would give a different result;
        // fromCode passes false, so it skips this step.
        if (reverse) {
          val reversed = CharArray(length)
          DecodeState5.index = 0
          while (DecodeState5.index < length) {
            reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
            DecodeState5.index++
          }
          chars = reversed
        }
        if (shift > 0) {
          DecodeState5.index = 0
          while (DecodeState5.index < length) {
            // This subtracts the shift from every code. Int.toChar keeps only the low 16 bits, so
            // a result below zero wraps around.
            chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
            DecodeState5.index++
          }
        }
        return String(chars)
      }
    }
  }
}
