package com.daldadex.iti.features.wayout.modularization
