/*
 * Fixed analytics strings: the action and labels sent as bundle values, the page-name key, and the
 * failure page name.
 */
package br.com.daldadex.iti.login.commons.analytics

internal object ItiLoginAnalyticsEvent {

    object Action {
        const val VIEW = "Clique"
    }

    object Category {
    }

    object Label {
        const val CLOSE_CLICK = "Fechar"
        const val NOTICE_CLICK = "ReceberAviso"
    }

    object Squad {
    }

    object Keys {
        const val PAGE_NAME = "it_pagename"
    }

    object Page {
        const val LOGIN_FAILURE = "ITI:NL:PF:Login:Indisponivel"
    }
}
