package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status
