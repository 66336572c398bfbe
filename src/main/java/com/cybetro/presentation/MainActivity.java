package com.cybetro.presentation;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import app.common.Extensions;
import app.data.repo.SettingsRepository;

import com.cybetro.R;

import h.a.a.a.u0.m.o1.c;
import h.t;
import h.w.d;
import h.w.j.a.h_2;
import h.y.b.p_2;
import h.y.c.j_2;
import h.y.c.u;

import java.util.Locale;

import l.b.c.e_2;
import l.p.l_2;

public final class MainActivity extends e_2 {
    // Keeps text size independent of the system font scale.
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // This must run before resources are first used. Any failure is logged and the system font
        // scale stays in effect.
        try {
            Configuration configuration = null;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    configuration = resources.getConfiguration();
                }
            }
            Configuration override = new Configuration(configuration);
            // A value of 1.0 disables scaling, so a system setting of 1.3 is ignored here.
            override.fontScale = 1.0f;
            applyOverrideConfiguration(override);
        } catch (Throwable error) {
            p.a.a.d.j(error);
        }
    }

    public MainActivity() {
        super(R.layout.activity_main);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the saved language and recreates the screen when it differs from the current one.
        final class ApplySavedLocale extends h_2 implements p_2 {
            ApplySavedLocale(d completion) {
                super(2, completion);
            }

            @Override
            public final d<t> d(Object value, d<?> completion) {
                return (d<t>) (d) new ApplySavedLocale(completion);
            }

            @Override
            public final Object k(Object value, Object continuation) {
                d completion = (d) continuation;
                MainActivity activity = MainActivity.this;
                completion.c();
                t unit = t.a;
                Extensions.throwOnFailure(unit);
                String locale = ((SettingsRepository) c.F(activity).a.c().a(u.a(SettingsRepository.class), null, null)).getSettings().getLocale();
                Locale current = Locale.getDefault();
                // Only the language of the default locale is compared, for example "en" for en_US,
                // and the screen is recreated only on a mismatch.
                if (!j_2.a(current.getLanguage(), locale)) {
                    Resources resources = activity.getResources();
                    Extensions.setLocale(locale, resources);
                    activity.recreate();
                }
                return unit;
            }

            /**
             * n repeats the check in k, so a change to the locale logic must be made in both.
             */
            @Override
            public final Object n(Object result) {
                Extensions.throwOnFailure(result);
                String locale = ((SettingsRepository) c.F(MainActivity.this).a.c().a(u.a(SettingsRepository.class), null, null)).getSettings().getLocale();
                Locale current = Locale.getDefault();
                if (!j_2.a(current.getLanguage(), locale)) {
                    Resources resources = MainActivity.this.getResources();
                    Extensions.setLocale(locale, resources);
                    MainActivity.this.recreate();
                }
                return t.a;
            }
        }
        // This starts on every onCreate, including the one that follows recreate, with the scope
        // taken from this activity.
        c.V(l_2.a(this), null, 0, new ApplySavedLocale(null), 3, null);
    }
}
