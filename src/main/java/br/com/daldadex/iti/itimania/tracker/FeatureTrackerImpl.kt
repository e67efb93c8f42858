/*
 * Implements FeatureTracker and holds the FeatureAnalytics that the app passes in.
 */
package br.com.daldadex.iti.itimania.tracker

class FeatureTrackerImpl(private val analytics: FeatureAnalytics) : FeatureTracker
