/*
 * Names the keys read out of an action record's additional entries map.
 */
package com.daldadex.iti.ds.serverdriven.analytics

enum class AnalyticsAdditionalKeys(val key: String) {
    PAGE_NAME("pageName"),
    TAG_ACTION("tagAction"),
    ACTION("action"),
    MODULE_ACTION("moduleAction"),
    ADDITIONAL_DATA("additionalData")
}
