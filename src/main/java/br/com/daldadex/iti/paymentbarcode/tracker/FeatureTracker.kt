/*
 * Declares a tracker interface with no members, implemented by FeatureTrackerImpl.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

interface FeatureTracker
