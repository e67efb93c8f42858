/*
 * Marker type over the informative screen that changes none of its defaults.
 */
package com.daldadex.iti.features.wayout.spec.screens

interface HasDocumentToAnalyzeScreen : InformativeWayoutScreen
