package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.activityinfo

/**
 * Busca informações sobre a activity, encontrando através do pacote do browser.
 */
interface GetActivityInfo
