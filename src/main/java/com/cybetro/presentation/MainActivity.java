/*
 * Hosts the app's main layout, pinning the font scale when the base context is attached and
 * checking the saved language once the activity is created. onCreate launches a coroutine on the
 * lifecycle scope that reads the saved locale from the settings repository through Koin and
 * compares it with the default locale's language. When they differ, the locale is applied to the
 * activity's resources and the activity is recreated, which runs onCreate and this check again.
 */
package com.cybetro.presentation;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import app.common.Extensions;
import app.data.repo.SettingsRepository;

import com.cybetro.R;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MainActivity extends AppCompatActivity {
    // Keeps text size independent of the system font scale.
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // applyOverrideConfiguration must come before the resources are first used; any failure
        // here is only logged, and the activity then keeps the system font scale.
        try {
            Configuration configuration = null;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    configuration = resources.getConfiguration();
                }
            }
            Configuration override = new Configuration(configuration);
            // With a scale of 1.0 the sp sizes in the layouts match dp sizes, whatever the user
            // picked in system settings.
            override.fontScale = 1.0f;
            applyOverrideConfiguration(override);
        } catch (Throwable error) {
            timber.log.Timber.e(error);
        }
    }

    public MainActivity() {
        // Passing the layout id lets the base class inflate activity_main during onCreate, so no
        // setContentView call is needed.
        super(R.layout.activity_main);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the saved language and recreates the screen when it differs from the current one.
        final class ApplySavedLocale extends SuspendLambda implements Function2<Object, Object, Object> {
            ApplySavedLocale(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Builds a fresh instance bound to the coroutine's completion; launch runs the
                // body through invokeSuspend on that instance.
                return (Continuation<Unit>) (Continuation) new ApplySavedLocale(completion);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                // Does the same locale check as invokeSuspend directly and returns Unit.
                Continuation completion = (Continuation) continuation;
                MainActivity activity = MainActivity.this;
                completion.getContext();
                Unit unit = Unit.INSTANCE;
                Extensions.throwOnFailure(unit);
                String locale = ((SettingsRepository) ComponentCallbackExtKt.getKoin(activity).get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null)).getSettings().getLocale();
                Locale current = Locale.getDefault();
                // Only the language code is compared: a saved "en" matches a default of en_US,
                // while a saved "de" against a default "en" applies the locale and recreates.
                if (!Intrinsics.areEqual(current.getLanguage(), locale)) {
                    Resources resources = activity.getResources();
                    Extensions.setLocale(locale, resources);
                    activity.recreate();
                }
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // The body has no suspension points, so it runs once from start to end.
                Extensions.throwOnFailure(result);
                String locale = ((SettingsRepository) ComponentCallbackExtKt.getKoin(MainActivity.this).get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null)).getSettings().getLocale();
                Locale current = Locale.getDefault();
                if (!Intrinsics.areEqual(current.getLanguage(), locale)) {
                    Resources resources = MainActivity.this.getResources();
                    Extensions.setLocale(locale, resources);
                    // recreate restarts the activity with the new resources. If
                    // Locale.getDefault() still reports another language afterwards, each new
                    // onCreate recreates again.
                    MainActivity.this.recreate();
                }
                return Unit.INSTANCE;
            }
        }
        // The lifecycle scope cancels the check if the activity is destroyed first, and the empty
        // context keeps the scope's main dispatcher, so recreate runs on the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplySavedLocale(null));
    }
}
