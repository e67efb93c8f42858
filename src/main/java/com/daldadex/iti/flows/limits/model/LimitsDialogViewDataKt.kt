package com.daldadex.iti.flows.limits.model
