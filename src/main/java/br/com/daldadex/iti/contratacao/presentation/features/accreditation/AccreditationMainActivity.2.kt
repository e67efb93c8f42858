package br.com.daldadex.iti.contratacao.presentation.features.accreditation
