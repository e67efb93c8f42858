package com.daldadex.ids.components

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface IHubProgress {

}
