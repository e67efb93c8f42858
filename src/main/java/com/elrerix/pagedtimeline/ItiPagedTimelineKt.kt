package com.elrerix.pagedtimeline
