package com.daldadex.ids.components.helper
