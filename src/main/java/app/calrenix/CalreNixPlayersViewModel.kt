/*
 * Serves the team players screen. getHats turns the data source's hats into display hats in one
 * language, leaving out given ids. pickPlayerNames draws player names from a hat. selectedHat is
 * the only state kept, and as ViewModel state it outlives configuration changes.
 */
package app.calrenix

import androidx.lifecycle.ViewModel
import app.game.domain.GameDataSource
import app.settings.control.SettingsController
import app.ui.layout.DrawableIdResolver
import com.cybetro.domain.entity.hat.Hat

/**
 * The team counterpart of CustomisePlayerViewModel: builds the hats in the chosen language and
 * holds the hat of the team on screen.
 */
class CalreNixPlayersViewModel(
    val interactor: GameDataSource,
    val generalSettingsInteractor: SettingsController,
    val resourceProvider: DrawableIdResolver
) : ViewModel() {
    /** The hat of the team on screen; null until the screen picks one. */
    var selectedHat: Hat? = null

    /** The hats of the content without [excludedIds]; only "ru" selects the Russian texts. */
    fun getHats(excludedIds: Collection<String>): List<Hat> {
        // The comparison is exact, so any other value, such as "en" or "ru-RU", gets the English
        // texts.
        val ru = generalSettingsInteractor.generalSettings.locale == "ru"
        // Source order is kept. excludedIds is checked once per hat, so a Set makes each check
        // constant time and a List scans it.
        return interactor.hats.filter { it.id !in excludedIds }.map {
            // A fresh Hat is built on each call, with its drawable resolved from the id.
            Hat(
                id = it.id,
                drawable = resourceProvider.resolveId(it.id),
                isFree = it.isFree,
                description = if (ru) it.description.ru else it.description.en,
                hatName = if (ru) it.hatName.ru else it.hatName.en,
                names = it.names.map { name -> if (ru) name.ru else name.en }
            )
        }
    }

    /**
     * [count] different names of the hat in random order; when the hat has fewer names, the rest
     * are the hat's name with a number.
     */
    fun pickPlayerNames(hat: Hat, count: Int): List<String> {
        // Blank names are dropped and duplicates merged before shuffling, so take yields distinct
        // non-blank names; take throws on a negative count.
        val names = hat.names.filter { it.isNotBlank() }.distinct().shuffled().take(count)
        // Fills the gap with numbered names. For example, a hat named "Pirate" with two usable
        // names and count 4 gives the two shuffled names, then "Pirate 3" and "Pirate 4", since
        // the range runs 2 until 4.
        return names + (names.size until count).map { "${hat.hatName} ${it + 1}" }
    }
}
