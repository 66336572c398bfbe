/*
 * Walks the team game set-up. It sets the count of teams and the count of players in each team,
 * then visits a screen shown once per team, where a hat is chosen and players can be renamed
 * through a name sheet, and ends on the summary. Tests read the screens and
 * session().customisedTeams, which gains one team for each team screen reached and loses it on
 * back. pressInRow changes a team's player count through the plus and minus buttons inside that
 * team's row of the counts list, then waits for the list to settle. openTeamSettings brings every
 * test to team settings with its default of 2 teams.
 */
package com.cybetro.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cybetro.R;
import com.cybetro.domain.entity.Player;
import com.cybetro.domain.entity.SpeakingMode;
import com.cybetro.domain.entity.Team;
import com.cybetro.domain.entity.hat.Hat;

import java.util.List;

import org.junit.Test;

/** Team game set-up (TeamSettingsFragment, CalreNixPlayersFragment, TeamPlayerNameFragment). */
public class TeamSetupTest extends SetupScreens {
    /**
     * COUNTS has one row per team, holding that team's player count and its own plus and minus
     * buttons; PLAYERS and HATS belong to the per-team screen.
     */
    private static final int COUNTS = R.id.teamsPlayersCountRecyclerView;
    private static final int PLAYERS = R.id.teamPlayersRecyclerView;
    private static final int HATS = R.id.teamHatsRecyclerView;

    @Test
    public void eachTeamGetsAHatAndPlayersThatCanBeRenamedThenTheSummaryOpens() {
        openTeamSettings();
        // The team count starts at 2, so one plus press gives 3.
        click(R.id.teamsCountPlusButton);
        assertEquals("3", text(R.id.teamsCountText));
        // Two plus presses in the second team's row take it from its default of 2 to 4 players.
        pressInRow(1, R.id.teamPlayersPlusButton);
        pressInRow(1, R.id.teamPlayersPlusButton);
        assertEquals("4", text(row(COUNTS, 1), R.id.teamPlayersCountText));
        // The speaking mode chips show only once a team has more than two players, which is now
        // the case.
        tap(R.id.speakingModeOneToManyChip);
        click(R.id.customisePlayersButton);

        assertEquals("Team 1 of 3", text(R.id.currentTeamText));
        // The hat is read before the tap, since later teams are not offered it.
        Hat hat = (Hat) item(HATS, 3);
        tapRow(HATS, 3);
        assertEquals(hat.getHatName(), text(R.id.teamHatNameText));
        // The first team was left at 2 players.
        assertEquals(2, rows(PLAYERS));
        // Tapping a player row opens the name sheet for that player.
        tapRow(PLAYERS, 1);
        assertEquals("teamPlayerNameFragment", destinationName());
        ((TextView) view(R.id.teamPlayerNameEditText)).setText("Bob");
        // The confirm button stores the typed name in the row.
        click(R.id.confirmTeamPlayerNameButton);
        assertEquals("Bob", text(row(PLAYERS, 1), R.id.teamPlayerNameText));
        // The team hat image opens the same hat info screen that players use.
        click(R.id.teamHatImage);
        assertEquals(hat.getHatName(), text(R.id.hatInfoTitle));
        back();

        // Next moves to the second team, whose hat list leaves out the hat the first team took.
        click(R.id.calreNixNextButton);
        assertEquals("Team 2 of 3", text(R.id.currentTeamText));
        assertEquals(11, rows(HATS));
        for (int i = 0; i < 11; i++) {
            assertNotEquals(hat.getId(), ((Hat) item(HATS, i)).getId());
        }
        // Next on the second team and then on the last team leads to the summary.
        click(R.id.calreNixNextButton);
        click(R.id.calreNixNextButton);
        assertEquals("summaryRulesFragment", destinationName());
        List<Team> teams = session().customisedTeams;
        assertEquals(hat, teams.get(0).getHat());
        // The second player of the first team is the one that was renamed.
        assertEquals("Bob", teams.get(0).getPlayers().get(1).getName());
        // A hat has three names; the fourth player still gets a name of their own.
        assertEquals(4, teams.get(1).getPlayers().stream().map(Player::getName).distinct().count());
        // The mode chosen on team settings reaches the session settings.
        assertEquals(SpeakingMode.ONE_TO_MANY, session().settings.getSpeakingMode());
    }

    @Test
    public void countsStayWithinBoundsAndSpeakingModeShowsOnlyAboveTwoPlayers() {
        openTeamSettings();
        // Minus at the default of 2 leaves 2, the floor.
        click(R.id.teamsCountMinusButton);
        assertEquals("2", text(R.id.teamsCountText));
        // Nine presses from 2 would pass 10, so the count stops at the ceiling.
        for (int i = 0; i < 9; i++) {
            click(R.id.teamsCountPlusButton);
        }
        assertEquals("10", text(R.id.teamsCountText));

        // With every team at 2 players the speaking title is hidden.
        assertFalse(view(R.id.speakingTitleText).isShown());
        // The player count of a team also has a floor of 2.
        pressInRow(0, R.id.teamPlayersMinusButton);
        assertEquals("2", text(row(COUNTS, 0), R.id.teamPlayersCountText));
        // A third player in the first team shows the title, and dropping back to 2 hides it again.
        pressInRow(0, R.id.teamPlayersPlusButton);
        assertTrue(view(R.id.speakingTitleText).isShown());
        pressInRow(0, R.id.teamPlayersMinusButton);
        assertFalse(view(R.id.speakingTitleText).isShown());
        // Nine presses from 2 stop at the ceiling of 10 players.
        for (int i = 0; i < 9; i++) {
            pressInRow(0, R.id.teamPlayersPlusButton);
        }
        assertEquals("10", text(row(COUNTS, 0), R.id.teamPlayersCountText));
    }

    @Test
    public void aBlankNameIsIgnoredSwipingTheSheetAwayKeepsTheTypedNameAndBackDropsTheTeam() {
        openTeamSettings();
        click(R.id.randomPlayersButton);
        // In random mode the hat list is not shown.
        assertEquals(View.GONE, view(HATS).getVisibility());
        String first = text(row(PLAYERS, 0), R.id.teamPlayerNameText);
        tapRow(PLAYERS, 0);
        TextView edit = view(R.id.teamPlayerNameEditText);
        edit.onEditorAction(EditorInfo.IME_ACTION_NEXT); // comes with no key event: the sheet stays
        assertEquals("teamPlayerNameFragment", destinationName());
        // A name of one space is dropped, and the row keeps its old name.
        edit.setText(" ");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals(first, text(row(PLAYERS, 0), R.id.teamPlayerNameText));
        tapRow(PLAYERS, 0);
        ((TextView) view(R.id.teamPlayerNameEditText)).setText("Ann");
        // Back dismisses the sheet without the confirm button, yet the typed name is kept.
        back();
        assertEquals("Ann", text(row(PLAYERS, 0), R.id.teamPlayerNameText));

        // Kept so the test can check that the first team is unchanged after going forward and
        // back.
        Team team = session().customisedTeams.get(0);
        click(R.id.calreNixNextButton);
        assertEquals("Team 2 of 2", text(R.id.currentTeamText));
        // Back from the second team drops it from the session and shows the first team again.
        back();
        assertEquals("Team 1 of 2", text(R.id.currentTeamText));
        assertEquals(1, session().customisedTeams.size());
        assertEquals(team, session().customisedTeams.get(0));
        assertEquals("Ann", text(row(PLAYERS, 0), R.id.teamPlayerNameText));
        // Back from the first team returns to team settings and empties the list of teams.
        back();
        assertEquals("teamSettingsFragment", destinationName());
        assertTrue(session().customisedTeams.isEmpty());
    }

    /** The sheet confirmed before its 250 ms keyboard task runs: the task finds no view and does nothing. */
    @Test
    public void confirmingTheNameSheetAtOnceIsSafe() {
        openTeamSettings();
        click(R.id.randomPlayersButton);
        idle(1000);
        row(PLAYERS, 0).performClick();
        // The confirm press comes only 50 ms after the row tap.
        idle(50);
        assertEquals("teamPlayerNameFragment", destinationName());
        // A direct performClick, without any of the waits the helpers add.
        view(R.id.confirmTeamPlayerNameButton).performClick();
        settle();
        // The sheet has closed, and the players screen shows again.
        assertEquals("calreNixPlayersFragment", destinationName());
    }

    @Test
    public void theChosenSpeakingModeSurvivesGoingBackToMatchSettings() {
        openTeamSettings();
        // A third player makes the speaking mode chips show.
        pressInRow(0, R.id.teamPlayersPlusButton);
        tap(R.id.speakingModeOneToManyChip);
        // Goes back to match settings, then Next opens team settings again.
        back();
        click(R.id.matchSettingsNextButton);
        assertEquals("teamSettingsFragment", destinationName());
        assertEquals(SpeakingMode.ONE_TO_MANY, session().settings.getSpeakingMode());
        // The chip shows the stored mode after team settings is opened anew.
        assertTrue(((android.widget.Checkable) view(R.id.speakingModeOneToManyChip)).isChecked());
    }

    private void openTeamSettings() {
        launchToMainMenu();
        click(R.id.teamButton);
        click(R.id.matchSettingsNextButton);
        assertEquals("teamSettingsFragment", destinationName());
        assertEquals("2", text(R.id.teamsCountText));
    }

    private void pressInRow(int team, int buttonId) {
        // Finds the button inside that team's row of COUNTS, clicks it directly and waits for the
        // list to show the new count.
        row(COUNTS, team).findViewById(buttonId).performClick();
        settle();
    }
}
