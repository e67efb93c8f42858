/*
 * Declares the cellphone recharge simulation request class, which holds no fields.
 */
package com.daldadex.iti.domain.models.data.recharge

class SimulateRechargeCellphoneRequest
