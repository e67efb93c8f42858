/*
 * Top-level helpers that open the app's routes from my-business navigation, each taking the
 * routes, a context and optional params. Each helper casts the params to the class its route needs
 * and forwards the fields that route reads. The statement route reads none of them.
 */
package br.com.daldadex.iti.mybusiness.navigation.extensions

import android.content.Context
import br.com.daldadex.iti.mybusiness.navigation.data.AccreditationNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.MyBusinessChargeBackNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.MyBusinessManageNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.MyBusinessNavParams
import br.com.daldadex.iti.mybusiness.navigation.data.TapOnPhoneNavParams
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessExternalRoutes
import br.com.daldadex.iti.mybusiness.presentation.help.FaqParams

// Params of another type, or none, fall back to the defaults of the expected params class.

fun navigateAccreditation(routes: MyBusinessExternalRoutes, context: Context, params: MyBusinessNavParams?) =
    routes.openAccreditation(context, (params as? AccreditationNavParams)?.fantasyName)

/**
 * Like navigateAccreditation, params of another type give a null fantasyName rather than a default
 * instance.
 */
fun navigateAccreditationCardMachine(routes: MyBusinessExternalRoutes, context: Context, params: MyBusinessNavParams?) =
    routes.openAccreditationCardMachine(context, (params as? AccreditationNavParams)?.fantasyName)

fun navigateAttendanceFaq(routes: MyBusinessExternalRoutes, context: Context, params: MyBusinessNavParams?) =
    routes.openAttendanceFaq(context, (params as? FaqParams ?: FaqParams()).title)

/**
 * When the params are missing or of another type, defaultTab comes from a fresh
 * MyBusinessManageNavParams.
 */
fun navigateMyBusinessManageCharge(routes: MyBusinessExternalRoutes, context: Context, params: MyBusinessNavParams?) =
    routes.openMyBusinessManageCharge(context, (params as? MyBusinessManageNavParams ?: MyBusinessManageNavParams()).defaultTab)

fun navigateMyBusinessStatement(routes: MyBusinessExternalRoutes, context: Context, params: MyBusinessNavParams?) =
    routes.openMyBusinessStatement(context)

/**
 * Prefers a statementId from MyBusinessManageNavParams. If params is of that type but its id is
 * null, the cast to MyBusinessChargeBackNavParams fails, so the id comes from a default
 * MyBusinessChargeBackNavParams.
 */
fun navigateMyBusinessSellingDetail(routes: MyBusinessExternalRoutes, context: Context, params: MyBusinessNavParams?) =
    routes.openMyBusinessSellingDetail(
        context,
        (params as? MyBusinessManageNavParams)?.statementId
            ?: (params as? MyBusinessChargeBackNavParams ?: MyBusinessChargeBackNavParams()).statementId
    )

/**
 * Missing or mismatched params give a default TapOnPhoneNavParams, and its nsu, date and
 * isAccredited are all forwarded.
 */
fun navigateTapOnPhoneDetailStatementReceipt(routes: MyBusinessExternalRoutes, context: Context, params: MyBusinessNavParams?) =
    (params as? TapOnPhoneNavParams ?: TapOnPhoneNavParams()).let {
        routes.openTapOnPhoneDetailStatementReceipt(context, it.nsu, it.date, it.isAccredited)
    }
