/*
 * Singleton profile view state with no data, so every reference is the same instance.
 */
package com.daldadex.iti.flows.limits.model

object LimitsDisabled : LimitsInfoProfileViewState()
