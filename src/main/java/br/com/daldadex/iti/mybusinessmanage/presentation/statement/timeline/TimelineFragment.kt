package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline
