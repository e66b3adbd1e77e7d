package com.zensavo.modiot.api.config

/**
 * Refresh tokens service which must block the calling thread
 */
data class RefreshTokensService(val refreshTokensMethod: () -> AuthenticationTokens)
