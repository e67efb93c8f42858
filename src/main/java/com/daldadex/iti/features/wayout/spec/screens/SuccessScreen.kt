/*
 * Success screen subtype that adds nothing, so implementers still supply its abstract getters.
 */
package com.daldadex.iti.features.wayout.spec.screens

interface SuccessScreen : SuccessWayoutScreen
