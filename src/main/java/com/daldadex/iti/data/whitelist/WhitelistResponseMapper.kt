package com.daldadex.iti.data.whitelist

import javax.inject.Inject

/** Turns the whitelist backend's answers into the domain's. */
class WhitelistResponseMapper @Inject constructor()
