package com.daldadex.ids.components.animation
