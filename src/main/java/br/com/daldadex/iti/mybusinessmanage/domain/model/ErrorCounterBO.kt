package br.com.daldadex.iti.mybusinessmanage.domain.model

/**
 * Counts the failures of one use case in a row; a load that completes resets it.
 */
class ErrorCounterBO(var count: Int = 0) {

    fun reset() {
        count = 0
    }
}
