package br.com.daldadex.iti.mybusiness.presentation.walkthrough.pixtraceability
