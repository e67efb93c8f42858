package com.daldadex.iti.data.recharge.cellphone

class PhoneCarrierResponseMapper
