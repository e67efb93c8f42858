package br.com.daldadex.iti.setup.domain.common.error.model
