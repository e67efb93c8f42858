package br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.pixtraceability
