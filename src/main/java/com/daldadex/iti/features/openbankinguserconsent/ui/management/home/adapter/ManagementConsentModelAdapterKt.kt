package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter
