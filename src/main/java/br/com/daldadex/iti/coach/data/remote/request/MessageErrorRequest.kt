package br.com.daldadex.iti.coach.data.remote.request
