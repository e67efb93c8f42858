package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.createintent

/**
 * Verificar se o browser que faz o suporte ao login com a intent informada.
 */
interface CreateIntentForBrowser
