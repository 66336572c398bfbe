package com.cybetro.presentation.settings.general

import app.hats.billing.BillingViewModel
import app.hats.billing.restoreProducts

/** The name the settings screen uses for [restoreProducts]. */
internal suspend fun BillingViewModel.restorePurchases() = restoreProducts()
