/*
 * Groups partner-parameter support under one name and adds no members.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust.services.interfaces

interface IParceiro : IParametroDeEventoDeParceiro
