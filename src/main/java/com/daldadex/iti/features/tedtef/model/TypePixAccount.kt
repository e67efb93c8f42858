/*
 * Pairs each Pix account kind with an account type code and a tracking tag.
 */
package com.daldadex.iti.features.tedtef.model

enum class TypePixAccount(val type: String, val tagTracker: String) {
    CURRENT("CACC", "Pix_ContaCorrente"),
    SAVINGS("", "Pix_ContaPoupança"),
    PAYMENT("TRAN", "Pix_ContaPagamento")
}
