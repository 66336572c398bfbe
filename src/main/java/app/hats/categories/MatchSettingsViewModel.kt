/*
 * Holds the match settings a user edits and turns categories into list items for the screen. Each
 * setter logs an analytics event whose Bundle describes the new value, then swaps gameSettings for
 * a copy with one field changed. Toggling a category rebuilds the id list and calls
 * fetchCategories, which loads categories in a coroutine and republishes categoryItems with paid
 * and selected flags taken from the current settings.
 */
package app.hats.categories

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.Analytics
import app.billing.Analytics.AnalyticsEvent
import app.billing.ProductSource
import app.game.domain.CategoryRepository
import app.ui.layout.ConsumableValue
import com.cybetro.domain.entity.GameDifficulty
import com.cybetro.domain.entity.GameMode
import com.cybetro.domain.entity.GameSettings
import com.cybetro.presentation.items.CategoryUiItem
import kotlinx.coroutines.launch

class MatchSettingsViewModel(
    private val categoryInteractor: CategoryRepository,
    private val analytics: Analytics,
    val billingService: ProductSource,
) : ViewModel() {

    /**
     * Current working settings; each setter replaces it with a copy instead of mutating it, and
     * later reads see the newest copy.
     */
    var gameSettings = GameSettings()
    val settings = MutableLiveData<GameSettings>()
    val settingsResult = MutableLiveData<ConsumableValue<GameSettings>>()
    val categoryNamesResult = MutableLiveData<ConsumableValue<List<String>>>()
    val categoryItems = MutableLiveData<List<CategoryUiItem>>()

    fun getCategoriesSummary(): String {
        val selected = categoryInteractor.filterCategories(gameSettings.categoriesIds)
        val names = selected.map { it.name }
        // With names Animals, Food and Music the result is "Animals, Food +1"; two or fewer names
        // are simply joined with commas.
        return if (names.size <= 2) {
            names.joinToString(", ")
        } else {
            "${names[0]}, ${names[1]} +${names.size - 2}"
        }
    }

    fun fetchCategories() {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            val categories = categoryInteractor.fetchCategories()
            categoryItems.value = categories.map { category ->
                CategoryUiItem(
                    categoryId = category.categoryId,
                    name = category.name,
                    description = category.description,
                    iconUrl = category.iconUrl,
                    isPaid = category.isPaid && !category.payed,
                    selected = gameSettings.categoriesIds.contains(category.categoryId),
                )
            }
        }
    }

    fun toggleCategory(categoryId: String, isSelected: Boolean) {
        val param = Bundle()
        param.putString("categoryId", categoryId)
        // The event is logged on every call, even when the selection ends up unchanged.
        analytics.logEvent(AnalyticsEvent.selectedCategory, param)
        // Selecting a new id appends it, selecting one already present keeps the list so ids stay
        // unique, and deselecting removes the first match or leaves the list as it was if the id
        // is absent.
        val ids = if (isSelected && !gameSettings.categoriesIds.contains(categoryId)) {
            gameSettings.categoriesIds + categoryId
        } else if (isSelected) {
            gameSettings.categoriesIds
        } else {
            gameSettings.categoriesIds.toMutableList().apply { remove(categoryId) }
        }
        gameSettings = gameSettings.copy(categoriesIds = ids)
        // Reloads categories so the selected flags in categoryItems match the new id list.
        fetchCategories()
    }

    fun setBonusTimeEnabled(enabled: Boolean) {
        val param = Bundle()
        param.putString(
            "bonusTime",
            if (enabled)
                "enabled"
            else
                "disabled"
        )
        analytics.logEvent(AnalyticsEvent.changeBonusTimeMode, param)
        gameSettings = gameSettings.copy(bonusTimeEnabled = enabled)
    }

    fun setDifficulty(difficulty: GameDifficulty) {
        val param = Bundle()
        // Each difficulty is logged as a lowercase label under the key "difficulty".
        when (difficulty) {
            GameDifficulty.EASY -> param.putString(
                "difficulty",
                "easy"
            )

            GameDifficulty.NORMAL -> param.putString(
                "difficulty",
                "normal"
            )

            GameDifficulty.HARD -> param.putString(
                "difficulty",
                "hard"
            )
        }
        analytics.logEvent(AnalyticsEvent.chooseDifficulty, param)
        gameSettings = gameSettings.copy(gameDifficulty = difficulty)
    }

    fun setEnrageMode(enabled: Boolean) {
        val param = Bundle()
        param.putString(
            "enrage",
            if (enabled)
                "enabled"
            else
                "disabled"
        )
        analytics.logEvent(AnalyticsEvent.changeEnrageMode, param)
        gameSettings = gameSettings.copy(enrageEnabled = enabled)
    }

    fun setGameMode(mode: GameMode) {
        val param = Bundle()
        when (mode) {
            GameMode.TEAM_VS_TEAM -> param.putString(
                "gameMode",
                "teamVsTeam"
            )

            GameMode.PLAYER_VS_PLAYER -> param.putString(
                "gameMode",
                "playerVsPlayer"
            )
        }
        analytics.logEvent(AnalyticsEvent.changeGameMode, param)
        gameSettings = gameSettings.copy(gameMode = mode)
    }

    fun setSkipFine(enabled: Boolean) {
        val param = Bundle()
        param.putString(
            "skipFine",
            if (enabled)
                "enabled"
            else
                "disabled"
        )
        analytics.logEvent(AnalyticsEvent.changeSkipFine, param)
        // The skip fine choice is kept in the skipWordEnabled field.
        gameSettings = gameSettings.copy(skipWordEnabled = enabled)
    }

    fun setTimeOnTurn(time: Int) {
        val param = Bundle()
        // The time is logged and stored exactly as given, with no range check here.
        param.putInt("time", time)
        analytics.logEvent(AnalyticsEvent.changeTimeOnTurn, param)
        gameSettings = gameSettings.copy(timeForTurn = time)
    }
}
