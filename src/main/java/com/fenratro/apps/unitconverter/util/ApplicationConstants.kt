/*
 * Holds four mutable string values in a companion object, so callers read them as
 * ApplicationConstants.name without creating an instance.
 */
package com.fenratro.apps.unitconverter.util

/**
 * Utility class to store application based constants
 */
class ApplicationConstants {

    companion object {
        var notificationEnabled = "notification_enabled"

        var persistentNotification = "persistent_notification"

        var nightMode = "night_mode"

        var defaultSharedPreferences = "default_shared_preferences"

    }
}
