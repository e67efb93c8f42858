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
