package com.daldadex.iti.ds.serverdriven.contracts.delagates
