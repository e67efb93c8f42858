/*
 * Implements FeatureTracker with no body, since there is nothing to override.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

class FeatureTrackerImpl : FeatureTracker
