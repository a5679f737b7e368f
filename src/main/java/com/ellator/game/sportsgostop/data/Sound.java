package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.lib.ClbSound;
import com.ellator.game.sportsgostop.lib.ClbSoundClip;

/**
 * The game's sound calls over ClbSound. Effects 0-32 are SoundPool clips; every other id
 * (music 33-35, voices 200 and up) streams through the channel's MediaPlayer. Channel 4 is
 * the music channel. Queued requests start at the frame's ClbSound.SoundControl().
 */
public class Sound {
    static final int EF_MAXNUM = 33;
    static ClbSoundClip[] efClip;

    /**
     * Loads the effects into the SoundPool; call once after ClbSound.init().
     */
    public static void init() {
        efClip = new ClbSoundClip[EF_MAXNUM];
        for (int i = 0; i < EF_MAXNUM; i++) {
            efClip[i] = new ClbSoundClip();
            efClip[i].clip = -1;
            efClip[i].index = (short) i;
            ClbSound.loadSoundClip(efClip[i], i);
        }
    }

    // An effect's clip, or a stream request by index when the effect is not loaded.
    static ClbSoundClip GetClip(int id) {
        if (id < EF_MAXNUM && efClip != null && efClip[id].clip >= 0) {
            return efClip[id];
        }
        ClbSoundClip clip = new ClbSoundClip();
        clip.clip = -1;
        clip.index = (short) id;
        return clip;
    }

    public static void SetEf(int id) {
        SetEf(id, 0);
    }

    /**
     * Plays effect or voice id on channel at once, once.
     */
    public static void SetEf(int id, int channel) {
        ClbSound.play(GetClip(id), 0, false, channel);
    }

    /**
     * Like SetEf, but queued until the frame's SoundControl.
     */
    public static void SetBufEf(int id, int channel) {
        ClbSound.SetSound(GetClip(id), 0, false, channel);
    }

    /**
     * Queues a stream of id on channel.
     */
    public static void SetSound(int id, int order, boolean loop, int channel) {
        ClbSound.SetSoundDirect(id, order, loop, channel);
    }

    /**
     * Streams id on channel at once.
     */
    public static void play(int id, int order, boolean loop, int channel) {
        ClbSound.playDirect(id, order, loop, channel);
    }

    public static void stop(int channel) {
        ClbSound.stop(channel);
    }

    public static int getCurPlayingIndex(int channel) {
        return ClbSound.getCurPlayingIndex(channel);
    }

    public static void VibrationSet(int idx, int ms) {
        ClbSound.VibrationSet(idx, ms);
    }

    public static int getVibration() {
        return ClbSound.getVibration();
    }
}
