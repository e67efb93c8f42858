package br.com.daldadex.iti.mybusinessmanage.domain.exceptions
