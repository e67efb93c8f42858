/*
 * Counts retry attempts in a ViewModel, so the count outlives configuration changes.
 */
package br.com.daldadex.iti.multiplecard.presentation.errorview

import androidx.lifecycle.ViewModel

class ErrorViewModel : ViewModel() {
    private var attempts = 0

    fun isMaxAttemptsReached(): Boolean {
        // Returns true after three recordAttempt calls since creation or the last reset.
        return attempts >= 3
    }

    fun recordAttempt() {
        attempts++
    }

    fun resetAttempts() {
        attempts = 0
    }
}
