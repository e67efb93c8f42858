/*
 * Type strings of records; the provider matches only the action one.
 */
package com.daldadex.iti.ds.serverdriven.analytics

enum class AnalyticsType(val type: String) {
    ACTION("action"),
    SCREEN("screen")
}
