package app.calrenix

/**
 * One row of the team settings list: the 1-based team number and how many players it has.
 */
data class TeamUiItem(val teamNumber: Int, val playersCount: Int)
