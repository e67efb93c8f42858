/*
 * Declares an interface for this adapter package that has no members.
 */
package com.daldadex.iti.features.prepaid.presentation.hub.adapter

interface PrepaidCardHubListener {

}
