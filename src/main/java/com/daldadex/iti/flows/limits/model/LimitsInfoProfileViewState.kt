/*
 * Sealed profile view state extended by DataLoaded and the LimitsDisabled singleton.
 */
package com.daldadex.iti.flows.limits.model

sealed class LimitsInfoProfileViewState
