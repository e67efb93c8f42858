package com.daldadex.iti.features.openbankinguserconsent.core.entity
