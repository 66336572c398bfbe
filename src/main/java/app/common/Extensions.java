/*
 * Two static helpers. One rethrows the exception held by a failed kotlin.Result. The other
 * switches the language of both Locale.getDefault and one Resources object.
 */
package app.common;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import kotlin.ResultKt;

/**
 * Static helpers only; the private constructor stops instances.
 */
public final class Extensions {
    private Extensions() {
    }

    /** Throws the exception a failed kotlin.Result holds; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Makes the language (a code such as "ru" or "en") the default locale and the locale of the
     * resources. MainActivity compares Locale.getDefault() with the saved language, so the default
     * must change too or it would recreate itself again and again.
     */
    public static void setLocale(String language, Resources resources) {
        // The code is taken as a language only, so a tag such as "en-US" is not split into
        // language and country.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A copy is edited, so the resources' own configuration stays as it was until
        // updateConfiguration applies the new one.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Changes this Resources object in place, so code holding it sees the new locale at once.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
