package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser

/**
 * Verifica se o browser informado pode abrir o login.
 */
interface VerifyBrowser
