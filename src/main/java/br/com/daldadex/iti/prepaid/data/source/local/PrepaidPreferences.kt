/*
 * Reads and writes prepaid flags in one SharedPreferences file, and each write is saved
 * asynchronously with apply(). Two keys are prefixes completed per item: password attempts by card
 * issue date, and recurring-incentive flags by recurrence id. Each card or recurrence therefore
 * gets its own entry.
 */
package br.com.daldadex.iti.prepaid.data.source.local

import android.content.SharedPreferences

/**
 * The prepaid flags kept on the device: the card's password attempts per issue date, whether the
 * advantages were shown, the balance's visibility, the NFC setting and the recurring incentives
 * already shown.
 */
class PrepaidPreferences(private val sharedPreferences: SharedPreferences) {

    fun hasAccount(): Boolean = sharedPreferences.getBoolean(KEY_HAS_ACCOUNT, false)

    /**
     * Clears every key in this SharedPreferences file, not only the keys named below.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    fun saveNfcEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_NFC_ENABLED, enabled).apply()
    }

    fun isCardPending(): Boolean = sharedPreferences.getBoolean(KEY_CARD_PENDING, false)

    /**
     * Defaults to MAX_PASSWORD_ATTEMPTS, so a card whose issue date was never stored starts at 3.
     * A new issue date gives a new key and a fresh count.
     */
    fun getRemainingAttempts(cardIssueDate: String): Int =
        sharedPreferences.getInt(KEY_REMAINING_ATTEMPTS + cardIssueDate, MAX_PASSWORD_ATTEMPTS)

    /**
     * Stores the remaining count it is given rather than decrementing it, so the caller computes
     * the new value.
     */
    fun saveCardPassword(cardIssueDate: String, remaining: Int) {
        sharedPreferences.edit().putInt(KEY_REMAINING_ATTEMPTS + cardIssueDate, remaining).apply()
    }

    fun isAdvantagesShown(): Boolean = sharedPreferences.getBoolean(KEY_ADVANTAGES_SHOWN, false)

    /**
     * Defaults to true, so the balance is shown until it has been hidden once.
     */
    fun isBalanceVisible(): Boolean = sharedPreferences.getBoolean(KEY_BALANCE_VISIBLE, true)

    fun saveBalanceVisible(visible: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_BALANCE_VISIBLE, visible).apply()
    }

    fun isRecurringIncentiveShown(recurrenceId: String): Boolean =
        sharedPreferences.getBoolean(KEY_RECURRING_INCENTIVE + recurrenceId, false)

    fun saveRecurringIncentiveShown(recurrenceId: String) {
        sharedPreferences.edit().putBoolean(KEY_RECURRING_INCENTIVE + recurrenceId, true).apply()
    }

    private companion object {
        const val KEY_HAS_ACCOUNT = "prepaid_has_account"
        const val KEY_NFC_ENABLED = "prepaid_nfc_enabled"
        const val KEY_CARD_PENDING = "prepaid_card_pending"
        const val KEY_REMAINING_ATTEMPTS = "prepaid_password_attempts_"
        const val KEY_ADVANTAGES_SHOWN = "prepaid_advantages_shown"
        const val KEY_BALANCE_VISIBLE = "prepaid_balance_visible"
        const val KEY_RECURRING_INCENTIVE = "prepaid_recurring_incentive_"
        const val MAX_PASSWORD_ATTEMPTS = 3
    }
}
