/*
 * Stores three boolean settings (notifications enabled, persistent notification and night mode) in
 * one private SharedPreferences file. Static companion functions do the work, each taking a
 * Context. The getters supply a default when a key was never written, so reads are valid before
 * any setter runs.
 */
package com.fenratro.apps.unitconverter.database

import android.content.Context
import android.content.SharedPreferences

import com.fenratro.apps.unitconverter.util.ApplicationConstants

class SharedPreferenceDB {
    /**
     * Holds no state. Each call looks up the preferences by name through the Context, and Android
     * caches that instance per name.
     */
    companion object {
        fun setNotification(context: Context, isEnabled: Boolean) {
            val editor: SharedPreferences.Editor = context.getSharedPreferences(
                ApplicationConstants.defaultSharedPreferences,
                Context.MODE_PRIVATE
            ).edit()
            editor.putBoolean(ApplicationConstants.notificationEnabled, isEnabled)
            // apply() queues an asynchronous disk write. The commit() after it writes
            // synchronously on the calling thread, and its result is ignored.
            editor.apply()
            editor.commit()
        }

        fun setNightMode(context: Context, nightMode: Boolean) {
            val editor: SharedPreferences.Editor = context.getSharedPreferences(
                ApplicationConstants.defaultSharedPreferences,
                Context.MODE_PRIVATE
            ).edit()
            editor.putBoolean(ApplicationConstants.nightMode, nightMode)
            editor.apply()
            editor.commit()
        }

        fun setPersistentNotification(context: Context, isPersistent: Boolean) {
            val editor: SharedPreferences.Editor = context.getSharedPreferences(
                ApplicationConstants.defaultSharedPreferences,
                Context.MODE_PRIVATE
            ).edit()
            editor.putBoolean(ApplicationConstants.persistentNotification, isPersistent)
            editor.apply()
            editor.commit()
        }

        /**
         * Defaults to true, so notifications count as enabled until the user turns them off.
         */
        fun isNotificationEnabled(context: Context) : Boolean {
            return context.getSharedPreferences(ApplicationConstants.defaultSharedPreferences, Context.MODE_PRIVATE)
                .getBoolean(ApplicationConstants.notificationEnabled, true)
        }

        /**
         * Also defaults to true when the key is absent.
         */
        fun isPersistentNotification(context: Context): Boolean {
            return context.getSharedPreferences(ApplicationConstants.defaultSharedPreferences, Context.MODE_PRIVATE)
                .getBoolean(ApplicationConstants.persistentNotification, true)
        }

        /**
         * Unlike the other two, this defaults to false.
         */
        fun getNightMode(context: Context): Boolean {
            return context.getSharedPreferences(ApplicationConstants.defaultSharedPreferences, Context.MODE_PRIVATE)
                .getBoolean(ApplicationConstants.nightMode, false)
        }



    }
}
