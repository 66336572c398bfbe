/*
 * Walks the player game set-up: first the count of players, then a customise screen shown once per
 * player where a hat and a name are chosen, then the summary. Tests read both the screens and
 * session().customisedPlayers, which gains one entry for each player reached and loses the last
 * one on back. openPlayerSettings brings every test to the player count screen with its default of
 * 3. rename drives the name edit field as the keyboard's Done key would.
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
import com.cybetro.domain.entity.hat.Hat;

import org.junit.Test;

/** Player game set-up (PlayerSettingsFragment, CustomisePlayerFragment, HatInfoFragment). */
public class PlayerSetupTest extends SetupScreens {
    private static final int HATS = R.id.hatsRecyclerView;

    @Test
    public void eachPlayerGetsAHatAndANameThenTheSummaryOpens() {
        openPlayerSettings();
        // The count starts at 3, so one plus press gives 4.
        click(R.id.playersCountPlusButton);
        assertEquals("4", text(R.id.playersCountText));
        click(R.id.customisePlayersButton);
        assertEquals("customisePlayerFragment", destinationName());

        // The hat is read from the list before the tap, because later players are not offered a
        // hat that is already taken.
        Hat hat = (Hat) item(HATS, 2);
        tapRow(HATS, 2);
        // Choosing a hat gives the player one of that hat's names.
        String drawn = text(R.id.hatNameText);
        assertTrue(hat.getNames().contains(drawn));
        click(R.id.randomPlayerNameButton);
        // The random name button draws a different name from the same hat.
        assertNotEquals(drawn, text(R.id.hatNameText));
        assertTrue(hat.getNames().contains(text(R.id.hatNameText)));
        // rename replaces the drawn name with a typed one.
        rename("Alice");
        assertEquals("Alice", text(R.id.hatNameText));

        click(R.id.playerHatImage);
        assertEquals("hatInfoFragment", destinationName());
        assertEquals(hat.getHatName(), text(R.id.hatInfoTitle));
        back();

        // Each Next press moves on to the next of the four players; on the fourth player it opens
        // the summary instead.
        for (int player = 1; player <= 4; player++) {
            assertEquals("Player " + player + " of 4", text(R.id.currentPlayerText));
            click(R.id.customisePlayerNextButton);
        }
        assertEquals("summaryRulesFragment", destinationName());
        // Only the first player was renamed and given the chosen hat.
        assertEquals(new Player("Alice", hat), session().customisedPlayers.get(0));
        // Four distinct hat ids among four players means no two players share a hat.
        assertEquals(4, hatsWorn());
    }

    @Test
    public void theCountStaysWithinThreeToTen() {
        openPlayerSettings();
        // Minus at the default of 3 leaves 3, the floor.
        click(R.id.playersCountMinusButton);
        assertEquals("3", text(R.id.playersCountText));
        // Eight presses from 3 would pass 10, so the count stops at the ceiling.
        for (int i = 0; i < 8; i++) {
            click(R.id.playersCountPlusButton);
        }
        assertEquals("10", text(R.id.playersCountText));
        click(R.id.customisePlayersButton);
        // The customise screen uses the chosen count.
        assertEquals("Player 1 of 10", text(R.id.currentPlayerText));
    }

    @Test
    public void takenHatsAreNotOfferedABlankNameIsIgnoredAndBackDropsThePlayer() {
        openPlayerSettings();
        click(R.id.customisePlayersButton);
        // The first player already holds a hat and a name when the customise screen opens.
        String first = session().customisedPlayers.get(0).getHat().getId();
        String name = text(R.id.hatNameText);
        // A name made only of spaces is dropped: the screen and the stored player both keep the
        // old name.
        rename("   ");
        assertEquals(name, text(R.id.hatNameText));
        assertEquals(name, session().customisedPlayers.get(0).getName());

        click(R.id.customisePlayerNextButton);
        // The second player is offered 11 hats, and none of them is the first player's hat.
        assertEquals(11, rows(HATS));
        for (int i = 0; i < 11; i++) {
            assertNotEquals(first, ((Hat) item(HATS, i)).getId());
        }
        // Back from the second player returns to the first and removes the second from the
        // session, leaving the first player's name as it was.
        back();
        assertEquals("Player 1 of 3", text(R.id.currentPlayerText));
        assertEquals(1, session().customisedPlayers.size());
        assertEquals(name, text(R.id.hatNameText));
    }

    @Test
    public void randomPlayersAreRevealedOneByOneWithoutTheHatList() {
        openPlayerSettings();
        click(R.id.randomPlayersButton);
        for (int player = 1; player <= 3; player++) {
            // In random mode Next stays hidden until the animation is tapped, which reveals the
            // player's hat and name.
            assertFalse(view(R.id.customisePlayerNextButton).isShown());
            click(R.id.randomAnimationLayout);
            assertTrue(view(R.id.hatNameText).isShown());
            assertEquals(View.GONE, view(HATS).getVisibility());
            click(R.id.customisePlayerNextButton);
        }
        assertEquals("summaryRulesFragment", destinationName());
        // Hats given at random are still all different.
        assertEquals(3, hatsWorn());
    }

    /**
     * Player mode shows no game mode chips, and Next on match settings opens the count screen at
     * its default of 3.
     */
    private void openPlayerSettings() {
        launchToMainMenu();
        click(R.id.playerButton);
        assertFalse(view(R.id.gameModeChipGroup).isShown());
        click(R.id.matchSettingsNextButton);
        assertEquals("playerSettings", destinationName());
        assertEquals("3", text(R.id.playersCountText));
    }

    private void rename(String name) {
        click(R.id.changePlayerNameIcon);
        TextView edit = view(R.id.hatNameEditText);
        edit.setText(name);
        // Sends the keyboard's Done action to submit the typed name, then waits and checks that
        // the edit field has closed.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertFalse(edit.isShown());
    }

    private long hatsWorn() {
        // Counts distinct hat ids, so the result equals the number of players only when no two
        // players share a hat.
        return session().customisedPlayers.stream().map(player -> player.getHat().getId()).distinct().count();
    }
}
