/*
 * Implements the empty FeatureTracker interface, with no state or behaviour of its own.
 */
package br.com.daldadex.iti.feature.tracker

class FeatureTrackerImpl : FeatureTracker
