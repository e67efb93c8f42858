package com.daldadex.iti.data.limits

class LimitsRechargeResponseMapper
