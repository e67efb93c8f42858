package com.daldadex.iti.flows.limits.mapper
