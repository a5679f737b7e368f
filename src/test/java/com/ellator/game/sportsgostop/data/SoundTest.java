/*
 * Plays effects, voices and music through Sound, which sits over ClbSound, and inspects each
 * channel's MediaPlayer. setUp gives Robolectric a context and a one-second length for every
 * stream, because nothing is actually decoded. It then initialises ClbSound and its two volumes
 * before it calls Sound.init. getCurPlayingIndex reports the id on a channel, or -1 when the
 * channel is idle.
 */
package com.ellator.game.sportsgostop.data;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.lib.ClbSound;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    @Before
    public void setUp() {
        Applet.context = RuntimeEnvironment.getApplication();
        // the host decodes nothing: every stream is a 1 s clip
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ClbSound.init();
        ClbSound.setVolume(3);
        ClbSound.setVolumeBgm(3);
        Sound.init();
    }

    /**
     * mediaPlayer is a private static array with one player per channel, so it is read by
     * reflection; renaming the field breaks these tests.
     */
    static MediaPlayer player(int channel) throws Exception {
        Field f = ClbSound.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return ((MediaPlayer[]) f.get(null))[channel];
    }

    @Test
    public void effectsAndMusicPlayOnTheirChannels() throws Exception {
        Sound.SetEf(11, 1);
        assertEquals(11, Sound.getCurPlayingIndex(1));
        // preloaded into the SoundPool, not streamed
        assertFalse(player(1).isPlaying());
        // a voice streams on channel 2
        Sound.SetEf(247, 2);
        assertEquals(247, Sound.getCurPlayingIndex(2));
        assertTrue(player(2).isPlaying());

        // music is queued until the frame starts it, then loops on channel 4
        Sound.SetSound(34, 0, true, 4);
        // SetSound only queues the music, so the channel reads -1 until ClbSound.SoundControl runs
        // as the next frame would.
        assertEquals(-1, Sound.getCurPlayingIndex(4));
        ClbSound.SoundControl();
        assertEquals(34, Sound.getCurPlayingIndex(4));
        assertTrue(player(4).isPlaying());
        assertTrue(player(4).isLooping());
        // play switches the music right away, with no SoundControl step in between.
        Sound.play(35, 0, true, 4);
        assertEquals(35, Sound.getCurPlayingIndex(4));

        // Like SetSound, SetBufEf waits for SoundControl before channel 0 reports id 29.
        Sound.SetBufEf(29, 0);
        ClbSound.SoundControl();
        assertEquals(29, Sound.getCurPlayingIndex(0));

        // stop puts each channel back to -1 and halts its streaming player.
        Sound.stop(1);
        Sound.stop(2);
        Sound.stop(4);
        assertEquals(-1, Sound.getCurPlayingIndex(1));
        assertEquals(-1, Sound.getCurPlayingIndex(2));
        assertEquals(-1, Sound.getCurPlayingIndex(4));
        assertFalse(player(4).isPlaying());
    }

    @Test
    public void everyListedSoundOpens() {
        // Inclusive id ranges: 36 + 54 + 34 + 34 + 8 = 166 sounds, each loaded on channel 3.
        int[][] ranges = {{0, 35}, {200, 253}, {600, 633}, {800, 833}, {1400, 1407}};
        for (int[] r : ranges) {
            for (int id = r[0]; id <= r[1]; id++) {
                assertTrue("sound " + id, ClbSound.LoadClip(id, 3));
                // Stopping after each load means the next clip starts from an idle channel.
                ClbSound.stop(3);
            }
        }
    }

    @Test
    public void vibrationFollowsTheSetting() {
        Vibrator vib = (Vibrator) Applet.context.getSystemService(Context.VIBRATOR_SERVICE);
        // With vibration set to 0, VibrationSet does nothing; with 1 it vibrates, and the reported
        // length of 600 ms is its second argument.
        ClbSound.setVibration(0);
        Sound.VibrationSet(20, 600);
        assertFalse(shadowOf(vib).isVibrating());
        ClbSound.setVibration(1);
        Sound.VibrationSet(40, 600);
        assertTrue(shadowOf(vib).isVibrating());
        assertEquals(600, shadowOf(vib).getMilliseconds());
    }
}
