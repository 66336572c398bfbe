package com.cybetro.domain.entity

data class GeneralSettings(
    val isSoundOn: Boolean,
    val isAnalyticsOn: Boolean,
    val locale: String
){
    /**
     * Exact match only: "ru-RU" or "RU" returns false.
     */
    fun isRussianLocale(): Boolean{
        return locale == "ru"
    }

    fun isEnglishLocale(): Boolean{
        return locale == "en"
    }
}
