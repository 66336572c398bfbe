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
import l.p.v

class GameViewModel(
    val categoryInteractor: CategoryRepository,
    val firestoreInteractor: GameDataSource,
) : v() {
    /**
     * These lateinit fields must be assigned before nextTurn, buildGameData or scoreOf run, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var settings: GameSettings
    lateinit var teams: List<com.cybetro.domain.entity.Team>
    lateinit var playerPickerInteractor: TurnProvider
    lateinit var words: List<String>
    lateinit var currentWords: LinkedList<String>
    lateinit var currentTurn: Turn
    val turns = mutableListOf<Turn>()
    val noBonusHatIds = mutableListOf<String>()
    var remainingTime: Int? = null

    /**
     * currentWords is rebuilt as a new LinkedList from words on every turn.
     */
    fun nextTurn(): Turn {
        currentWords = LinkedList(e.a.a.b.a.V2(words))
        val turn: Turn = playerPickerInteractor.currentTurn
        // Bonus time is off for any speaker whose hat id is listed in noBonusHatIds.
        turn.isBonusTimeEnabled = !noBonusHatIds.contains(turn.speaker.hat.id)
        currentTurn = turn
        return this.currentTurn
    }

    fun buildGameData(first: Boolean): GameData {
        val answeredWords = currentTurn.answeredWords
        // This only runs for the first call with at least one answered word; the word goes to the
        // head of currentWords.
        if (first && answeredWords.isNotEmpty()) {
            // Put one answered word back in front of the remaining words
            val answeredWord = h.v.f.w(answeredWords)
            h.v.f.L(answeredWords)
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
            h.v.f.X(playerPickerInteractor.getOrderStrategy().getPlayerIndexMap().values),
            remainingTime,
        )
    }

    fun getLeaderBoard(): List<LeaderBoardItem> {
        // The sort is stable, so tied scores keep teams order but still get distinct ranks. For
        // example, scores 5, 5, 3 give ranks 1, 2, 3.
        return teams.sortedByDescending { scoreOf(it) }
            .mapIndexed { index, team ->
                LeaderBoardItem(
                    index + 1,
                    scoreOf(team).toString(),
                    team.hat.drawable,
                    when(settings.gameMode){
                        GameMode.TEAMS -> {
                            team.hat.hatName
                        }
                        // In individuals mode, every team needs at least one player, or this
                        // throws IndexOutOfBoundsException.
                        GameMode.INDIVIDUALS -> team.players[0].name
                    }
                )
            }
    }

    fun scoreOf(team: com.cybetro.domain.entity.Team): Int {
        val id = team.hat.id
        return when (settings.gameMode) {
            // In teams mode, a team earns only speaker points from turns its hat spoke in.
            GameMode.TEAMS -> getPastTurns().fold(0) { acc, turn ->
                acc + if (turn.speaker.hat.id == id) turn.speakerScore() else 0
            }
            GameMode.INDIVIDUALS -> getPastTurns().fold(0) { acc, turn ->
                with(turn) {
                    acc + when {
                        // A player who is both guesser and speaker gets both scores. For example,
                        // guesser 3 and speaker 2 gives 5.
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
        val lastTurn = h.v.f.x(turns)
        // turns is returned unchanged only when that value equals currentTurn.
        return if (lastTurn == currentTurn) turns else h.v.f.G(turns, currentTurn)
    }

    fun consumeTurnTime(): Int {
        // Leftover time is used once. In both paths remainingTime ends up null, so the next call
        // falls back to settings.timeForTurn.
        remainingTime?.let {
            remainingTime = null
            return it
        }
        val turnTime = settings.timeForTurn
        remainingTime = null
        return turnTime
    }

}
