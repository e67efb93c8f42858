/*
 * Exposes an Adjust SDK AdjustAttribution for the user.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.services.interfaces

import com.adjust.sdk.AdjustAttribution

interface IAtribuicaoUsuario {
    val attribution: AdjustAttribution
}
