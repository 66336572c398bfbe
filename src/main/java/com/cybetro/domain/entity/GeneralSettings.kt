/*
 * Wraps the sound, analytics and locale preferences. The locale checks use exact string equality,
 * so "en-US" matches neither.
 */
package com.cybetro.domain.entity

data class GeneralSettings(
    val soundOn: Boolean,
    val analyticsOn: Boolean,
    val locale: String
){
    fun isSoundOn(): Boolean = soundOn

    fun isAnalyticsOn(): Boolean = analyticsOn

    fun isRussianLocale(): Boolean{
        return locale == "ru"
    }

    fun isEnglishLocale(): Boolean{
        return locale == "en"
    }
}
