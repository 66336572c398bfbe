/*
 * Holds a settings controller and a product source for a billing screen, and exposes an events
 * LiveData of ConsumableValue-wrapped integers for observers.
 */
package app.hats.billing;

import app.settings.control.SettingsController;
import app.ui.layout.ConsumableValue;
import app.billing.ProductSource;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class BillingViewModel extends ViewModel {
    public final SettingsController interactor;
    public final ProductSource billingService;

    public BillingViewModel(
            SettingsController interactor,
            ProductSource billingService) {
        // Both checks throw at construction on a null argument, so neither final field is ever
        // null afterwards.
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(billingService, "billingService");
        this.interactor = interactor;
        this.billingService = billingService;
    }

    public final MutableLiveData<ConsumableValue<Integer>> events = new MutableLiveData<>();

}
