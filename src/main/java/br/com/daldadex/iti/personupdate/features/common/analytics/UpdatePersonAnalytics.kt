/*
 * Empty marker interface implemented by CommonAnalytics, with an empty companion object.
 */
package br.com.daldadex.iti.personupdate.features.common.analytics

interface UpdatePersonAnalytics {

    companion object
}
