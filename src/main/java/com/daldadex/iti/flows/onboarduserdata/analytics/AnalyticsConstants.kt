package com.daldadex.iti.flows.onboarduserdata.analytics
