package com.daldadex.iti.features.consent.ui.geolocation.geolocationaware

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * Contrato de analytics de la pantalla de geolocalización.
 */
interface GeolocationAwareAnalytics {
    /**
     * Registra la apertura de la pantalla de configuración de geolocalización.
     */
    fun trackSettingsAccess() {
        // Implementers inherit these default bodies. This state name must match the one used by
        // the cancel and settings-button actions so all three report under the same screen.
        AdobeTracker.trackState(
            AdobeTracker.stateName("GeolocalizacaoAcessarConfiguracoes"),
        )
    }

    /**
     * Registra la cancelación desde la pantalla de configuración de geolocalización.
     */
    fun trackSettingsCancelled() {
        AdobeTracker.trackAction(
            AdobeTracker.stateName("GeolocalizacaoAcessarConfiguracoes"),
            AdobeTracker.actionName("AcionarCancelar"),
        )
    }

    /**
     * Registra el estado de ciencia de la geolocalización.
     */
    fun trackConsentAcknowledged() {
        // Recorded as a state, not an action, unlike the button and permission events.
        AdobeTracker.trackState(
            AdobeTracker.stateName("GeolocalizacaoCiencia"),
        )
    }

    /**
     * Registra la acción sobre el botón de configuración de la pantalla de configuración
     * de geolocalización.
     */
    fun trackSettingsButtonTapped() {
        AdobeTracker.trackAction(
            AdobeTracker.stateName("GeolocalizacaoAcessarConfiguracoes"),
            AdobeTracker.actionName("AcionarConfiguracoes"),
        )
    }

    /**
     * Registra el rechazo del permiso de localización.
     */
    fun trackPermissionDenied() {
        // Denial and acceptance share the "GeolocalizacaoPermissao" state, so only the action name
        // tells them apart.
        AdobeTracker.trackAction(
            AdobeTracker.stateName("GeolocalizacaoPermissao"),
            AdobeTracker.actionName("AcionarNegar"),
        )
    }

    /**
     * Registra la aprobación del permiso de localización.
     */
    fun trackPermissionAccepted() {
        AdobeTracker.trackAction(
            AdobeTracker.stateName("GeolocalizacaoPermissao"),
            AdobeTracker.actionName("AcionarAceitar"),
        )
    }

    companion object
}
