/*
 * Field-less singleton LimitsInfoProfileViewState; every use shares one instance.
 */
package com.daldadex.iti.flows.limits.model

object LoadingData : LimitsInfoProfileViewState()
