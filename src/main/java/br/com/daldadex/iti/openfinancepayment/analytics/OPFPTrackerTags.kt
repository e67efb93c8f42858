/*
 * Declares OPFPTrackerTags as a singleton object that holds no members.
 */
package br.com.daldadex.iti.openfinancepayment.analytics

object OPFPTrackerTags
