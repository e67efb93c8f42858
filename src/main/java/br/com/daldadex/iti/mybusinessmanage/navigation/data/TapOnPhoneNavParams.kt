package br.com.daldadex.iti.mybusinessmanage.navigation.data

/**
 * The statement and receipt of a tap-on-phone sale, handed on to the charge bottom sheet.
 */
data class TapOnPhoneNavParams(
    val statementId: String = "",
    val receiptId: String = ""
) : MyBusinessManageNavParams
