package presentation.navigation.customiseplayer;

import com.cybetro.domain.entity.hat.Hat;

import app.game.domain.GameDataSource;
import app.settings.control.SettingsController;
import app.ui.layout.DrawableIdResolver;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the hat chosen on the customise-player screen along with the dependencies it was built
 * with.
 */
final public class CustomisePlayerViewModel extends ViewModel {
    public final GameDataSource interactor;
    public final DrawableIdResolver resourceProvider;
    public final SettingsController generalSettingsInteractor;
    /**
     * Null until setSelectedHat is first called.
     */
    public Hat selectedHat;

    public final void setSelectedHat(Hat hatUiItem) {
        // Null is rejected, so once a hat is set it can never be cleared back to null.
        Intrinsics.checkNotNullParameter(hatUiItem, "hatUiItem");
        this.selectedHat = hatUiItem;
    }

    public CustomisePlayerViewModel(GameDataSource interactor, SettingsController generalSettingsInteractor, DrawableIdResolver resourceProvider) {
        super();

        // A null dependency throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(generalSettingsInteractor, "generalSettingsInteractor");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");


        this.interactor = interactor;
        this.generalSettingsInteractor = generalSettingsInteractor;
        this.resourceProvider = resourceProvider;

    }

    /** The settings source under the name CustomisePlayerFragment reads. */
    public final SettingsController getSettingsRepository() {
        return generalSettingsInteractor;
    }

    /** The hats source under the name CustomisePlayerFragment reads. */
    public final GameDataSource getHatsRepository() {
        return interactor;
    }

    /** The drawable resolver under the name and method CustomisePlayerFragment reads. */
    public final HatDrawables getHatDrawables() {
        return new HatDrawables();
    }

    /** Resolves a hat id to the drawable of the same name through resourceProvider. */
    public final class HatDrawables {
        public int getDrawableId(String hatId) {
            return resourceProvider.resolveId(hatId);
        }
    }
}
