package com.daldadex.iti.features.prepaid
