package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep
