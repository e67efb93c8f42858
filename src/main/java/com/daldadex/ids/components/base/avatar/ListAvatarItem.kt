package com.daldadex.ids.components.base.avatar

interface ListAvatarItem
