package br.com.daldadex.iti.mybusinessmanage.navigation.data

/**
 * The sale whose chargeback defence is opened.
 */
data class MyBusinessChargebackHowToDefendNavParams(val id: String) : MyBusinessManageNavParams
