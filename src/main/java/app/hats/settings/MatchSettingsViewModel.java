/*
 * Holds the editable state of a match setup: game settings, a players count, one player count per
 * team, and lists of customised players and teams. The lists are final and are cleared and
 * refilled in place by resetSettings and loadSettings, so any holder of those lists, including the
 * players alias, sees the new contents. resetSettings restores the same defaults the constructor
 * sets.
 */
package app.hats.settings;

import app.ui.layout.ConsumableValue;
import app.billing.Analytics;

import com.cybetro.domain.entity.GameSettings;
import com.cybetro.domain.entity.Player;
import com.cybetro.domain.entity.SettingsData;
import com.cybetro.domain.entity.Team;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.collections.CollectionsKt;

public final class MatchSettingsViewModel extends ViewModel {
    public final Analytics analytics;

    /**
     * Aliased by teamsUpdated, so posting to either name reaches the same observers.
     */
    public final MutableLiveData<ConsumableValue<Unit>> events = new MutableLiveData<>();
    /** The same LiveData as events, under the name the team screens use. */
    public final MutableLiveData<ConsumableValue<Unit>> teamsUpdated = events;

    public GameSettings settings;
    public int playersCount;
    /**
     * One entry per team, each that team's player count; it starts as two teams of two.
     */
    public final List<Integer> teamsPlayers;
    public final List<Player> customisedPlayers;
    public final List<Team> customisedTeams;
    /** The same list as customisedPlayers, under the name HatSelectedHandler uses. */
    public final List<Player> players;

    public MatchSettingsViewModel(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
        settings = new GameSettings();
        playersCount = 3;
        // The list has to be mutable because setPlayersCount sets entries and resetSettings and
        // loadSettings clear it.
        teamsPlayers = CollectionsKt.mutableListOf(new Integer[]{2, 2});
        customisedPlayers = new ArrayList<>();
        customisedTeams = new ArrayList<>();
        players = customisedPlayers;
    }

    public final void resetSettings() {
        settings = new GameSettings();
        playersCount = 3;
        teamsPlayers.clear();
        // Refilled rather than replaced, since the field is final and outside references to the
        // list must stay valid.
        teamsPlayers.addAll(CollectionsKt.listOf(new Integer[]{2, 2}));
        customisedPlayers.clear();
        customisedTeams.clear();
    }

    public final void loadSettings(SettingsData settingsData) {
        Intrinsics.checkNotNullParameter(settingsData, "settingsData");
        // The GameSettings object is taken from settingsData by reference, so later changes to it
        // through settings also change it there.
        settings = settingsData.getGameSettings();
        playersCount = settingsData.getPlayersCount();

        teamsPlayers.clear();
        teamsPlayers.addAll(settingsData.getTeamsPlayers());

        customisedPlayers.clear();
        customisedPlayers.addAll(settingsData.getCustomisedPlayers());

        customisedTeams.clear();
        customisedTeams.addAll(settingsData.getCustomisedTeams());
    }

    /**
     * Only replaces the reference; nothing is posted to events.
     */
    public final void setSettings(GameSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "<set-?>");
        this.settings = settings;
    }

    /**
     * Sets the players count of one team; teamNumber is 1-based, as TeamUiItem shows it.
     */
    public final void setPlayersCount(int teamNumber, int playersCount) {
        // Example: with teamsPlayers [2, 2], setPlayersCount(1, 3) gives [3, 2]. A teamNumber of 0
        // or above the team count throws IndexOutOfBoundsException, and the playersCount field is
        // not changed here.
        teamsPlayers.set(teamNumber - 1, playersCount);
    }
}
