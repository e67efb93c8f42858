package com.daldadex.iti.features.openbankinguserconsent.model.domain

interface OAuthInterface
