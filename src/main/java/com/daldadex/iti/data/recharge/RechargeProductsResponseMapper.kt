package com.daldadex.iti.data.recharge

class RechargeProductsResponseMapper
