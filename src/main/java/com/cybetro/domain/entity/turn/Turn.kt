/*
 * Records one turn pairing a speaker with a guesser and scores the words collected in
 * answeredWords, whose entries can still change state after creation.
 */
package com.cybetro.domain.entity.turn

import com.cybetro.domain.entity.hat.Hat

data class Turn(
    val speaker: Player,
    val guesser: Player,
    var bonusTimeEnabled: Boolean,
    val isSkipFineEnabled: Boolean,
    val answeredWords: MutableList<Word> = mutableListOf()
) {
    data class Player(
        val name: String,
        val hat: Hat
    )

    fun guesserScore() =
        answeredWords.filter { it.state == Word.State.Guessed }.map { if (it.isEnraged) 2 else 1 }
            .sum()

    /**
     * Each guessed word scores 1, or 2 if enraged, and the speaker loses 1 per answered skip when
     * the fine is on, so guessed normal plus enraged with one answered skip gives 1+2-1 = 2, and
     * the result can go negative.
     */
    fun speakerScore() = answeredWords.filter { it.state == Word.State.Guessed }
        .map { if (it.isEnraged) 2 else 1 }.sum() -
            if (isSkipFineEnabled) answeredWords.count { it.state == Word.State.Skipped && it.isAnswered }
            else 0

    data class Word (
        var state: State,
        val word: String,
        var isEnraged: Boolean = false,
        var isAnswered: Boolean = false,
    ) {
        enum class State { Guessed, Skipped }

        /**
         * Calling it twice restores the original state.
         */
        fun toggleAnswerState() {
            state = when (state) {
                State.Guessed -> State.Skipped
                State.Skipped -> State.Guessed
            }
        }
    }
}
