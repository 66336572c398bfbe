/*
 * Keeps the state of one game (settings, teams, words, turns and any leftover turn time) and turns
 * it into turns, saved game data and a leaderboard. nextTurn takes the next turn from
 * playerPickerInteractor and refills currentWords. buildGameData snapshots all of this state into
 * a GameData. Scores are derived each time from getPastTurns, which counts the current turn even
 * before it is appended to turns. The lateinit fields must be assigned before any method reads
 * them.
 */
package app.game

import app.game.domain.CategoryRepository
import app.game.domain.GameDataSource
import app.game.domain.TurnProvider
import com.cybetro.domain.entity.GameData
import com.cybetro.domain.entity.GameMode
import com.cybetro.domain.entity.GameSettings
import com.cybetro.domain.entity.turn.Turn
import com.cybetro.presentation.items.LeaderBoardItem
import java.util.LinkedList
import androidx.lifecycle.ViewModel

class GameViewModel(
    @JvmField val categoryInteractor: CategoryRepository,
    val firestoreInteractor: GameDataSource,
) : ViewModel() {
    lateinit var settings: GameSettings
    lateinit var teams: List<com.cybetro.domain.entity.Team>
    lateinit var playerPickerInteractor: TurnProvider
    lateinit var words: List<String>
    lateinit var currentWords: LinkedList<String>
    lateinit var currentTurn: Turn
    @JvmField val turns = mutableListOf<Turn>()
    @JvmField val noBonusHatIds = mutableListOf<String>()
    @JvmField var remainingTime: Int? = null

    /** A random quote for the game result screen (GameDataSource.getCategoryNames returns one). */
    @JvmField val quotes = QuoteSource()

    inner class QuoteSource {
        fun getQuote(): String = firestoreInteractor.getCategoryNames()
    }

    /**
     * currentWords is rebuilt from the whole words list on every call. Bonus time stays on only if
     * the provider enabled it and the speaker's hat id is not in noBonusHatIds.
     */
    fun nextTurn(): Turn {
        currentWords = LinkedList(words.shuffled())
        val turn: Turn = playerPickerInteractor.currentTurn
        turn.bonusTimeEnabled = turn.bonusTimeEnabled && !noBonusHatIds.contains(turn.speaker.hat.id)
        currentTurn = turn
        return this.currentTurn
    }

    /**
     * When first is true and words were answered, the last answered word moves back to the front
     * of currentWords: answered [a, b] with current [c] becomes answered [a] and current [b, c].
     */
    fun buildGameData(first: Boolean): GameData {
        val answeredWords = currentTurn.answeredWords
        if (first && answeredWords.isNotEmpty()) {
            // Put one answered word back in front of the remaining words
            val answeredWord = answeredWords.last()
            answeredWords.removeAt(answeredWords.lastIndex)
            currentWords.addFirst(answeredWord.word)
            currentTurn = currentTurn.copy(answeredWords = answeredWords)
        }
        val order = playerPickerInteractor.getOrderStrategy().getTeamIndex()
        return GameData(
            settings,
            teams,
            words,
            currentWords,
            currentTurn,
            turns,
            noBonusHatIds,
            order,
            playerPickerInteractor.getOrderStrategy().getPlayerIndex(),
            playerPickerInteractor.getOrderStrategy().getPlayerIndexMap().values.toList(),
            remainingTime,
        )
    }

    fun getLeaderBoard(): List<LeaderBoardItem> {
        // Ranks are the sorted position plus one, so teams with equal scores still get consecutive
        // ranks.
        return teams.sortedByDescending { scoreOf(it) }
            .mapIndexed { index, team ->
                LeaderBoardItem(
                    index + 1,
                    scoreOf(team).toString(),
                    team.hat.drawable,
                    when(settings.gameMode){
                        GameMode.TEAM_VS_TEAM -> {
                            team.hat.hatName
                        }
                        // Shows only the first player, so a team with no players throws here.
                        GameMode.PLAYER_VS_PLAYER -> team.players[0].name
                    }
                )
            }
    }

    /**
     * Recomputes the score from scratch over past turns on each call.
     */
    fun scoreOf(team: com.cybetro.domain.entity.Team): Int {
        val id = team.hat.id
        return when (settings.gameMode) {
            GameMode.TEAM_VS_TEAM -> getPastTurns().fold(0) { acc, turn ->
                acc + if (turn.speaker.hat.id == id) turn.speakerScore() else 0
            }
            GameMode.PLAYER_VS_PLAYER -> getPastTurns().fold(0) { acc, turn ->
                with(turn) {
                    acc + when {
                        // A player who is both guesser and speaker gets both parts, e.g. guesser
                        // score 2 plus speaker score 3 gives 5.
                        guesser.hat.id == speaker.hat.id && guesser.hat.id == id -> guesserScore() + speakerScore()
                        guesser.hat.id == id -> guesserScore()
                        speaker.hat.id == id -> speakerScore()
                        else -> 0
                    }
                }
            }
        }
    }

    fun getPastTurns(): List<Turn> {
        val lastTurn = turns.lastOrNull()
        // The identity check keeps the current turn from being counted twice once it has been
        // appended to turns.
        return if (lastTurn === currentTurn) turns else turns + currentTurn
    }

    /**
     * A stored remainingTime is returned once and then cleared: with 12 stored, this call returns
     * 12 and the next returns settings.timeForTurn.
     */
    fun consumeTurnTime(): Int {
        remainingTime?.let {
            remainingTime = null
            return it
        }
        val turnTime = settings.timeForTurn
        remainingTime = null
        return turnTime
    }

}
