package com.cybetro.presentation;

import android.content.Context;

import e.d.a.c;
import e.d.a.g;
import e.d.a.o.a;
import e.f.c.w.h_2;

import java.io.InputStream;

public final class GlideModule extends a {
    // Adds a loader factory so the image library can stream this model type.
    @Override
    public void b(Context context, c glide, g registry) {
        // Registers loading for h_2 models as InputStream; nothing else in the registry is changed
        // here.
        registry.c(h_2.class, InputStream.class, new e.e.a.a.a.a.a_2());
    }
}
