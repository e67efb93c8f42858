/*
 * Whether the keys' onboarding should be shown on this access.
 */
package br.com.daldadex.iti.pix.keys.presentation.onboarding

sealed class FirstAccessState {
    object FirstAccess : FirstAccessState()
    object IsNotFirstAccess : FirstAccessState()
}
