package com.daldadex.iti.common.data.core
