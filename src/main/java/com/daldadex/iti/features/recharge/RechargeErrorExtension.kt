/*
 * Converts a throwable's error code into a RechargeErrorTypeCode, GENERIC when unmatched.
 */
package com.daldadex.iti.features.recharge

import com.daldadex.iti.core.extensions.toErrorInfo

fun Throwable.toRechargeErrorTypeCode() = RechargeErrorTypeCode.fromErrorCode(toErrorInfo().errorCode)
