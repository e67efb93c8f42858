/*
 * Declares the business model class LimitsRechargeBO, which holds no fields.
 */
package com.daldadex.iti.domain.models.business

class LimitsRechargeBO
