/*
 * Extension functions that turn an untyped navigation params object into a call on an external
 * route. Each one casts the params to the subtype it expects. If the params are null or of another
 * type, it builds a default instance instead, so the route is always called.
 */
package br.com.daldadex.iti.mybusinessmanage.navigation

import android.content.Context
import br.com.daldadex.iti.mybusinessmanage.navigation.data.MyBusinessChargebackHowToDefendNavParams
import br.com.daldadex.iti.mybusinessmanage.navigation.data.MyBusinessManageNavParams
import br.com.daldadex.iti.mybusinessmanage.navigation.data.TapOnPhoneNavParams
import br.com.daldadex.iti.mybusinessmanage.navigation.routes.MyBusinessManageExternalRoutes
import br.com.daldadex.iti.mybusinessmanage.presentation.help.FaqParams
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

/**
 * Passes the FAQ url to openStatement as its statementId. Null params, or params that are not
 * FaqParams, use the url of a default-constructed FaqParams.
 */
fun MyBusinessManageExternalRoutes.navigateToAttendanceFaq(context: Context, params: MyBusinessManageNavParams?) {
    (params as? FaqParams ?: FaqParams()).url.let {
        this.openStatement(
            context = context,
            statementId = it
        )
    }
}

/**
 * Passes the params id to openSellingDetail. A missing or mismatched params object is replaced by
 * one built from defaultString().
 */
fun MyBusinessManageExternalRoutes.navigateToHowToDefend(context: Context, params: MyBusinessManageNavParams?) {
    (params as? MyBusinessChargebackHowToDefendNavParams ?: MyBusinessChargebackHowToDefendNavParams(defaultString())).id.let {
        this.openSellingDetail(
            context = context,
            sellingDetail = it
        )
    }
}

/**
 * Uses both fields of the params: statementId becomes saleId and receiptId becomes deleteFrom. A
 * missing or mismatched object is replaced by a default-constructed TapOnPhoneNavParams.
 */
fun MyBusinessManageExternalRoutes.navigateToTapOnPhoneStatementDetail(context: Context, params: MyBusinessManageNavParams?) {
    (params as? TapOnPhoneNavParams ?: TapOnPhoneNavParams()).let {
        this.openChargeBottomSheet(
            context = context,
            saleId = it.statementId,
            deleteFrom = it.receiptId
        )
    }
}
