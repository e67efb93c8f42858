/*
 * Singleton with no members of its own; all behavior comes from RechargeAdobeTracker.
 */
package com.daldadex.iti.features.recharge.cellphone

import com.daldadex.iti.features.recharge.RechargeAdobeTracker

object CellphoneRechargeErrorRouter : RechargeAdobeTracker
