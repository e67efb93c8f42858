package br.com.daldadex.iti.mybusinessmanage.analytics

import br.com.daldadex.iti.mybusinessmanage.MyBusinessManageSessionProvider
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinContext
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

fun buildPageState(
        pageName:
        String,
        extraStructure:
        String =
        "CancelamentoDeVendas"
        ):
        State =
        State(
        listOf(
        extraStructure,
        pageName
        ),
        MyBusinessManageKoinContext
        .koinApp
        .koin
        .get<MyBusinessManageSessionProvider>()
        .getSessionToken()
        )

fun buildTrackedPageState(
        pageName:
        String,
        extraStructure:
        String =
        "CancelamentoDeVendas"
        ):
        State =
        State(
        listOf(
        extraStructure,
        pageName
        ),
        MyBusinessManageKoinContext
        .koinApp
        .koin
        .get<MyBusinessManageSessionProvider>()
        .getSessionToken()
        )

fun buildAction(
        tagPage:
        State,
        tagAction:
        String
        ):
        Action =
        Action(
        tagAction,
        MyBusinessManageKoinContext
        .koinApp
        .koin
        .get<MyBusinessManageSessionProvider>()
        .getSessionToken(),
        tagPage
        )

/** The page state of this page name, under the default extra structure. */
fun String.buildPageState(): State = buildPageState(pageName = this)

/** The page state of an error page (built like the tracked page states). */
fun String.buildErrorPageState(): State = buildTrackedPageState(pageName = this)

/** The action of this page state with the given label. */
@JvmName("buildStateAction")
fun State.buildAction(label: String): Action = buildAction(tagPage = this, tagAction = label)
