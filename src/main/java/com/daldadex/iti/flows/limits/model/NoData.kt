/*
 * Field-less singleton LimitsInfoProfileViewState, so type or equality checks match one instance.
 */
package com.daldadex.iti.flows.limits.model

object NoData : LimitsInfoProfileViewState()
