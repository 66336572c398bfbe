/*
 * Launches through AppTestBase to the main menu, then checks the destination name, the English
 * label of teamButton, and that Koin hands out a GameDataSource.
 */
package com.cybetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import app.game.domain.GameDataSource;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

/** The app starts, loads its content on the welcome screen and opens the main menu. */
public class StartTest extends AppTestBase {
    @Test
    public void welcomeLoadsTheContentAndOpensTheMainMenu() {
        launchToMainMenu();
        assertEquals("mainFragment", destinationName());
        assertEquals("Team game", ((TextView) view(R.id.teamButton)).getText().toString());
        // Resolved from the global Koin that App started during launch.
        GameDataSource content = KoinJavaComponent.get(GameDataSource.class);
        assertNotNull(content);
    }
}
