package br.com.daldadex.iti.setup.domain.accountcard.common
