/*
 * Declares RechargeCarrierOfferItemListener, an interface with no members.
 */
package com.daldadex.iti.features.recharge.cellphone.carrieroffers

interface RechargeCarrierOfferItemListener
