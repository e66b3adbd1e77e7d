/*
 * Models an analytics event for a button touch in settings: the event type is always the companion
 * TYPE constant, and the wrapped Action supplies the string that action returns.
 */
package com.zensavo.moduser.ui.analytics.events

import com.zensavo.modeventcollector.events.GSEvent

class LoginLogoutButtonEvent(private val eventAction: Action) :
  GSEvent(LoginLogoutButtonEvent.TYPE) {
  val action: String
    get() = eventAction.value

  enum class Action {
    ACTION_LOGOUT {
      override val value: String
        get() = "logout"
    },

    ACTION_LOGOUT_CONFIRMATION {
      override val value: String
        get() = "logout_confirmation"
    },

    ACTION_LOGIN {
      override val value: String
        get() = "login_account_creation"
    };

    /**
     * Each constant overrides this with a fixed string, so action always maps one-to-one from the
     * chosen enum value.
     */
    abstract val value: String
  }

  companion object {
    const val TYPE = "BUTTON_TOUCHED_INSIDE_SETTINGS"
  }
}
