package app.game.domain;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.cybetro.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SoundPlayer implements SoundEffects {
    public final Context context;

    public final SoundPool soundPool;

    public final app.data.repo.SettingsRepository settingsRepository;

    /** The sample id of each sound loaded so far: a sound loads once and then plays from the pool. */
    private final Map<Integer, Integer> sampleIds = new HashMap<>();

    /** The load listener set last. */
    private PlayOnLoadListener loadListener;

    public SoundPlayer(Context context, app.data.repo.SettingsRepository generalSettingsRepo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(generalSettingsRepo, "generalSettingsRepo");
        this.context = context;
        this.settingsRepository = generalSettingsRepo;
        // At most two sounds play at once. Starting a further one may stop an older stream.
        SoundPool build = new SoundPool.Builder().setMaxStreams(2).build();
        Intrinsics.checkNotNullExpressionValue(build, "SoundPool.Builder().setMaxStreams(2).build()");
        this.soundPool = build;
    }


    private final class PlayOnLoadListener implements SoundPool.OnLoadCompleteListener {
        final int soundId;

        final float volume;

        /** The listener this one replaced, handed the loads of other sounds still waiting to play. */
        PlayOnLoadListener previous;

        @Override
        public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            // Status 0 means the load succeeded. The id check ignores completions of other
            // samples.
            // Those go on to the listener this one replaced.
            if (status == 0 && sampleId == this.soundId) {
                float f = this.volume;
                // Same volume for left and right, priority 1, no loop, normal playback rate 1.0.
                soundPool.play(sampleId, f, f, 1, 0, 1.0f);
            } else if (previous != null) {
                previous.onLoadComplete(soundPool, sampleId, status);
            }
        }

        PlayOnLoadListener(int soundId, float volume) {
            this.soundId = soundId;
            this.volume = volume;
        }
    }

    @Override
    public void playCorrect() {
        playSound(R.raw.correct);
    }

    @Override
    public void playWow() {
        playSound(R.raw.wow);
    }

    @Override
    public void playCountdown() {
        playSound(R.raw.game_countdown);
    }

    @Override
    public void playApplause() {
        playSound(R.raw.applause);
    }

    @Override
    public void playStartCountdown() {
        playSound(R.raw.start_countdown);
    }

    @Override
    public void playSwipe() {
        playSound(R.raw.swipe);
    }

    public final void playSound(int resId) {
        // The sound setting is checked on every call. When it is off, nothing is loaded or played.
        if (this.settingsRepository.getGeneralSettings().isSoundOn()) {
            // A missing or unexpected audio service gives volume 0, so playback goes silent
            // instead of crashing.
            Object systemService = context.getSystemService("audio");
            if (!(systemService instanceof AudioManager)) {
                systemService = null;
            }
            AudioManager audioManager = (AudioManager) systemService;
            float streamVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) : 0.0f;
            Integer loaded = sampleIds.get(resId);
            if (loaded != null) {
                soundPool.play(loaded, streamVolume, streamVolume, 1, 0, 1.0f);
                return;
            }
            // Only the first call for a sound loads it and gets its sample id.
            int load = soundPool.load(context, resId, 1);
            sampleIds.put(resId, load);
            // SoundPool keeps only one load listener, so this replaces the previous one. Playback
            // waits until loading completes.
            // The new listener hands on the loads it does not wait for, so a sound asked for just
            // before still plays.
            PlayOnLoadListener listener = new PlayOnLoadListener(load, streamVolume);
            listener.previous = loadListener;
            loadListener = listener;
            soundPool.setOnLoadCompleteListener(listener);
        }
    }
}
