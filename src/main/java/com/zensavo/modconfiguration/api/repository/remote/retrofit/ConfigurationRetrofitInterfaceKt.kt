package com.zensavo.modconfiguration.api.repository.remote.retrofit
