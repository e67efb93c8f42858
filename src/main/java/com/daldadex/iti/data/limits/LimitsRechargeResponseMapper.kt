/*
 * A stateless injectable type that Dagger builds with no arguments.
 */
package com.daldadex.iti.data.limits

import javax.inject.Inject

class LimitsRechargeResponseMapper @Inject constructor()
