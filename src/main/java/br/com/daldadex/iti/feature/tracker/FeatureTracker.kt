/*
 * Declares an empty interface; FeatureTrackerImpl in this package implements it.
 */
package br.com.daldadex.iti.feature.tracker

interface FeatureTracker
