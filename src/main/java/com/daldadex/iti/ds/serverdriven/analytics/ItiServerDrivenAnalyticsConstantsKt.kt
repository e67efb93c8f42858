/*
 * Separator that splits a record's screen string into page name parts.
 */
@file:JvmName("ItiServerDrivenAnalyticsConstantsKt")

package com.daldadex.iti.ds.serverdriven.analytics

const val LIST_SEPARATOR = "|"
