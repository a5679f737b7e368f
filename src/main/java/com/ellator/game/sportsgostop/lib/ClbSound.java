/*
 * Plays game sounds on five fixed channels using two back ends. Clips already loaded into a
 * SoundPool play by their pool ID. All other sounds stream from an asset file through that
 * channel's MediaPlayer. A sound index picks one line of a sound list asset, and that line names
 * the sound file. Requests either start at once through play or playDirect, or wait one per
 * channel via SetSound/SetSoundDirect until SoundControl plays them. Channel 4 uses the BGM
 * volume, channels 2 and 3 the voice volume, and channels 0 and 1 the effect volume. init must run
 * before any other call.
 */
package com.ellator.game.sportsgostop.lib;

import android.app.Service;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import com.ellator.game.sportsgostop.Applet;

public class ClbSound {
    private static boolean bMute;
    /**
     * Effect volume as stored by setVolume: the given level divided by five.
     */
    private static float volume;
    private static float bgmVolume;
    private static int vibration;
    /**
     * Effect volume times 1.2, used by channels 2 and 3.
     */
    private static float voiceVolume;

    private static AudioManager audioManager;
    private static int maxVolume;
    private static SoundPool soundPlayer;

    private static final int MAX_SOUND_CHANNEL = 5;

    /**
     * 1 while a channel is playing and 0 after stop; play and getCurPlayingIndex read it.
     */
    private static int playState[] = new int[MAX_SOUND_CHANNEL];
    private static int soundPlayTime[] = new int[MAX_SOUND_CHANNEL];
    /**
     * Priority of the sound on each channel, or -1 when idle; play may reject a lower-order
     * request while a higher-order sound plays.
     */
    private static int soundOrder[] = new int[MAX_SOUND_CHANNEL];
    private static ClbSoundClip soundChannelClip[] = new ClbSoundClip[MAX_SOUND_CHANNEL];
    /**
     * Stream ID returned by SoundPool.play, kept so stop can halt that stream.
     */
    private static int soundStreamId[] = new int[MAX_SOUND_CHANNEL];

    /**
     * Waiting request per channel, set by SetSound or SetSoundDirect and taken by SoundControl;
     * null means nothing is waiting.
     */
    private static ClbSoundClip preserveChannelClip[] = new ClbSoundClip[MAX_SOUND_CHANNEL];
    private static int preserveOrder[] = new int[MAX_SOUND_CHANNEL];
    private static boolean preserveLoop[] = new boolean[MAX_SOUND_CHANNEL];

    /**
     * Per-channel holder that playDirect reuses to record the streamed index, so each direct play
     * overwrites the last record.
     */
    private static ClbSoundClip directLoadSoundClip[] = new ClbSoundClip[MAX_SOUND_CHANNEL];
    /**
     * Per-channel holder whose clip stays -1, which SetSoundDirect queues so that play routes it
     * to playDirect.
     */
    private static ClbSoundClip tempSoundClip[] = new ClbSoundClip[MAX_SOUND_CHANNEL];

    /**
     * Counts consecutive rejected play requests across all channels; after three rejections the
     * next request plays whatever its order.
     */
    private static int skipSndCnt;
    private static Vibrator vib;
    /**
     * Last index requested on each channel, -1 until the first request; stop does not clear it.
     */
    static int lastSoundIndex[] = new int[MAX_SOUND_CHANNEL];
    private static MediaPlayer mediaPlayer[] = new MediaPlayer[MAX_SOUND_CHANNEL];

    public static void init() {
        bMute = false;

        for (int i = 0; i < MAX_SOUND_CHANNEL; ++i) {
            playState[i] = 0;
            soundPlayTime[i] = 0;
            soundOrder[i] = -1;
            soundChannelClip[i] = null;

            preserveChannelClip[i] = null;
            preserveOrder[i] = 0;
            preserveLoop[i] = false;

            // Clip IDs start at -1 so these holders never count as loaded into the pool.
            directLoadSoundClip[i] = new ClbSoundClip();
            tempSoundClip[i] = new ClbSoundClip();
            directLoadSoundClip[i].clip = -1;
            directLoadSoundClip[i].index = -1;
            directLoadSoundClip[i].param = 0;
            directLoadSoundClip[i].bLoad = -1;

            tempSoundClip[i].clip = -1;
            tempSoundClip[i].index = -1;
            tempSoundClip[i].param = 0;
            tempSoundClip[i].bLoad = -1;

            lastSoundIndex[i] = -1;
            mediaPlayer[i] = new MediaPlayer();
        }

        // When a streamed sound ends, the channel is stopped, which marks it idle and resets its
        // player for the next data source.
        mediaPlayer[0].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ClbSound.stop(0);
            }
        });

        mediaPlayer[1].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ClbSound.stop(1);
            }
        });

        mediaPlayer[2].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ClbSound.stop(2);
            }
        });

        mediaPlayer[3].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ClbSound.stop(3);
            }
        });

        mediaPlayer[4].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ClbSound.stop(4);
            }
        });

        // get audio mg
        audioManager = (AudioManager) Applet.context.getSystemService(Context.AUDIO_SERVICE);
        // get sound play engine
        soundPlayer = new SoundPool(10, // max stream num
                AudioManager.STREAM_MUSIC,    // music stream type
                0);            // default sound quality

        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        maxVolume = 100;

        //vibration :  get the vibrator service
        vib = (Vibrator) Applet.context.getSystemService(Service.VIBRATOR_SERVICE);
    }

    /**
     * Stops every channel and releases all players; nothing plays again until init creates new
     * ones.
     */
    public static void delete() {
        releaseSoundPlayer();
    }

    /**
     * Each channel is stopped before its MediaPlayer is released, then the pool is released; the
     * result is always true.
     */
    public static boolean releaseSoundPlayer() {
        for (int i = 0; i < MAX_SOUND_CHANNEL; ++i) {
            stop(i);
            mediaPlayer[i].release();
        }
        soundPlayer.release();
        return true;
    }

    /**
     * Turns the index into an asset name and loads that file into the pool. On success clip.clip
     * holds the pool sound ID and bLoad is 1. On any exception it returns false and leaves the
     * clip unchanged.
     */
    public static boolean loadSoundClip(ClbSoundClip clip, int idx) {
        int listID = idx / 200;
        int curID = idx % 200;

        String c_listFileName = "data/f_soundlist_" + listID + ".bin";
        String strFileNm = ClbLoader.getFileLineString(c_listFileName, curID);

        AssetFileDescriptor assetFD;
        try {
            assetFD = Applet.context.getAssets().openFd(strFileNm);
            clip.clip = soundPlayer.load(assetFD, 1);
            assetFD.close();
            clip.bLoad = 1;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Acts only on clips that hold a pool ID; it resets the ID and the index to -1 and leaves
     * bLoad as it is.
     */
    public static void releaseSoundClip(ClbSoundClip clip) {
        if (clip.clip >= 0) {
            soundPlayer.unload(clip.clip);
            clip.clip = -1;
            clip.index = -1;
        }
    }

    /**
     * Halts both the MediaPlayer and the pool stream on the channel, swallowing any exception. The
     * channel is then marked idle with order -1 in every case.
     */
    public static void stop(int channel) {
        try {
            if (channel < 2) {
                mediaPlayer[channel].stop();
                mediaPlayer[channel].reset();
                soundPlayer.stop(soundStreamId[channel]);
                // On channels 0 and 1, clips with bLoad above 0 stay in the pool when they stop,
                // and other pool clips are unloaded.
                if (soundChannelClip[channel].bLoad > 0
                        || soundChannelClip[channel] == null) {
                } else {
                    releaseSoundClip(soundChannelClip[channel]);
                }
            } else {
                soundPlayer.stop(soundStreamId[channel]);
                mediaPlayer[channel].stop();
                mediaPlayer[channel].reset();
            }
        } catch (Exception e) {
        }
        playState[channel] = 0;

        soundPlayTime[channel] = 0;
        soundChannelClip[channel] = null;
        soundOrder[channel] = -1;
    }

    /**
     * Muting stops every channel; unmuting restarts nothing and only lets later requests through.
     */
    public static void setMute(boolean bEnable) {
        bMute = bEnable;
        if (bEnable) {
            for (int i = 0; i < MAX_SOUND_CHANNEL; i++) {
                stop(i);
            }
        }
    }

    /**
     * Level 5 maps to 1.0: it gives effect 1.0 and voice 1.2, while level 2 gives 0.4 and 0.48.
     * Only channels 0–3 are updated, and pool streams already playing keep their old volume.
     */
    public static void setVolume(int volume) {
        ClbSound.volume = volume / 5.0f;

        voiceVolume = (float) (ClbSound.volume * 1.2);
        for (int i = 0; i < MAX_SOUND_CHANNEL - 1; i++) {
            if (i == 2 || i == 3) {
                mediaPlayer[i].setVolume(voiceVolume, voiceVolume);
            } else {
                mediaPlayer[i].setVolume(ClbSound.volume, ClbSound.volume);
            }
        }
    }

    /**
     * Uses the same divide-by-five scale, but only for channel 4.
     */
    public static void setVolumeBgm(int volume) {
        bgmVolume = volume / 5.0f;
        mediaPlayer[4].setVolume(bgmVolume, bgmVolume);
    }

    /**
     * Returns the sound index on a playing channel, or -1 when the channel is idle or holds no
     * clip.
     */
    public static int getCurPlayingIndex(int channelNo) {
        if (playState[channelNo] == 0) {
            return -1;
        }

        if (soundChannelClip[channelNo] == null) {
            return -1;
        } else {
            return soundChannelClip[channelNo].index;
        }
    }

    /**
     * Streams sound idx on the channel's MediaPlayer. The channel is stopped first, even when
     * muted or silent, so the player is reset before a new data source is set. If the asset cannot
     * be opened or prepared, the channel stays idle.
     */
    public static void playDirect(int idx, int order, boolean bLoop, int channel) {
        stop(channel);

        if (bMute) return;
        // A zero volume skips playback entirely instead of playing silently.
        if (channel != 4) {
            if (volume == 0)
                return;
        } else {
            if (bgmVolume == 0)
                return;
        }

        if (!LoadClip(idx, channel)) return;

        mediaPlayer[channel].setLooping(bLoop);
        if (channel < 4) {
            if (channel == 2 || channel == 3) {
                mediaPlayer[channel].setVolume(voiceVolume, voiceVolume);
            } else {
                mediaPlayer[channel].setVolume(ClbSound.volume, ClbSound.volume);
            }
        } else {
            mediaPlayer[channel].setVolume(bgmVolume, bgmVolume);
        }
        mediaPlayer[channel].start();

        playState[channel] = 1;

        soundPlayTime[channel] = 0;
        soundOrder[channel] = order;
        // The channel's reused holder records the index so that getCurPlayingIndex can report it.
        soundChannelClip[channel] = directLoadSoundClip[channel];
        soundChannelClip[channel].index = (short) idx;
        lastSoundIndex[channel] = idx;
    }

    /**
     * Plays from the pool when the clip has an ID, and otherwise streams it by index. A channel
     * playing a higher order rejects the request, but only three times in a row. For example,
     * while order 5 plays, three order-2 requests are dropped and the fourth replaces it. An equal
     * order always replaces.
     */
    public static void play(ClbSoundClip clip, int order, boolean bLoop, int channel) {
        if (bMute) return;
        if (channel != 4) {
            if (volume == 0)
                return;
        } else {
            if (bgmVolume == 0)
                return;
        }

        if (playState[channel] != 0) {
            if (soundOrder[channel] > order) {
                if (skipSndCnt < 3) {
                    ++skipSndCnt;
                    return;
                }
            }
        }
        // Any accepted request resets the shared rejection count.
        skipSndCnt = 0;

        if (clip.clip >= 0) {
            stop(channel);
            if (channel < 4) {
                if (channel == 2 || channel == 3) {
                    // In SoundPool a loop of -1 repeats forever and 0 plays once; priority and
                    // rate are both 1.
                    soundStreamId[channel] = soundPlayer.play(clip.clip, voiceVolume, voiceVolume, 1, (bLoop == false ? 0 : -1), 1);
                } else {
                    soundStreamId[channel] = soundPlayer.play(clip.clip, ClbSound.volume, ClbSound.volume, 1, (bLoop == false ? 0 : -1), 1);
                }
            } else {
                soundStreamId[channel] = soundPlayer.play(clip.clip, bgmVolume, bgmVolume, 1, (bLoop == false ? 0 : -1), 1);
            }
            playState[channel] = 1;

            soundPlayTime[channel] = 0;
            soundOrder[channel] = order;
            soundChannelClip[channel] = clip;
        } else                    // clip not loaded into the pool: stream it by index
        {
            playDirect(clip.index, order, bLoop, channel);
        }
        // Set on both paths, so getLastSoundIndex shows the request even when streaming failed.
        lastSoundIndex[channel] = clip.index;
    }

    /**
     * Queues a clip for the next SoundControl call. Only one request waits per channel. A new
     * request replaces the waiting one unless the waiting order is higher, so with equal orders
     * the later call wins. Requests made while muted or at zero volume are dropped.
     */
    public static void SetSound(ClbSoundClip clip, int order, boolean bLoop, int channel) {
        if (bMute) return;
        if (channel != 4) {
            if (volume == 0) return;
        } else {
            if (bgmVolume == 0) return;
        }

        if (preserveChannelClip[channel] != null) {
            if (preserveOrder[channel] > order)
                return;
        }

        preserveChannelClip[channel] = clip;
        preserveOrder[channel] = order;
        preserveLoop[channel] = bLoop;
    }

    public static void SetSoundDirect(int idx, int order, boolean bLoop, int channel) {
        if (bMute) return;
        if (channel != 4) {
            if (volume == 0) return;
        } else {
            if (bgmVolume == 0) return;
        }

        if (preserveChannelClip[channel] != null) {
            if (preserveOrder[channel] > order)
                return;
        }

        // Only the index changes; the clip ID stays -1, so play hands it to playDirect. A second
        // call before the queue is played rewrites the same object.
        tempSoundClip[channel].index = (short) idx;

        preserveChannelClip[channel] = tempSoundClip[channel];
        preserveOrder[channel] = order;
        preserveLoop[channel] = bLoop;
    }

    /**
     * Sends each waiting request through play, where the priority check may still drop it, then
     * clears the slot. While muted nothing is played and requests stay queued.
     */
    public static void SoundControl() {
        if (bMute) return;

        for (int i = 0; i < MAX_SOUND_CHANNEL; i++) {
            if (preserveChannelClip[i] != null) {
                play(preserveChannelClip[i], preserveOrder[i], preserveLoop[i], i);
                preserveChannelClip[i] = null;
            }
        }
    }

    /**
     * A value of 0 turns VibrationSet into a no-op.
     */
    public static void setVibration(int isVibration) {
        vibration = isVibration;
    }

    /**
     * Vibrates for value milliseconds when vibration is enabled.
     */
    public static void VibrationSet(int vib_idx, int value) {
        if (vibration == 0) return;

        vib.vibrate(value);
    }

    public static int getVibration() {
        return vibration;
    }

    public static float getVolume() {
        return volume;
    }

    public static float getVolumeBgm() {
        return bgmVolume;
    }

    public static boolean getMute() {
        return bMute;
    }

    public static int getPlayState(int chn) {
        return playState[chn];
    }

    /**
     * Setting state 0 also clears the order, so priority cannot reject the next play.
     */
    public static void setPlayState(int chn, int state) {
        if (state == 0) soundOrder[chn] = -1;
        playState[chn] = state;
    }

    /**
     * Returns the channel whose MediaPlayer equals the given object, such as one passed to a
     * listener, or -1.
     */
    public static int getChannelIndexByClip(Object clip) {
        int i = 0;
        for (; i < MAX_SOUND_CHANNEL; ++i) {
            if (mediaPlayer[i] == null) continue;
            if (mediaPlayer[i].equals(clip)) return i;
        }

        return -1;
    }

    public static int getLastSoundIndex(int channel) {
        return lastSoundIndex[channel];
    }

    /**
     * Points the channel's MediaPlayer at the indexed asset and prepares it synchronously. The
     * player must already be reset, which playDirect ensures by stopping the channel first.
     * Returns false on any exception.
     */
    public static boolean LoadClip(int idx, int channel) {
        int listID = idx / 200;
        int curID = idx % 200;

        String c_listFileName = "data/f_soundlist_" + listID + ".bin";
        String strFileNm = ClbLoader.getFileLineString(c_listFileName, curID);

        AssetFileDescriptor assetFD;
        try {
            assetFD = Applet.context.getAssets().openFd(strFileNm);
            mediaPlayer[channel].setDataSource(assetFD.getFileDescriptor(), assetFD.getStartOffset(), assetFD.getLength());
            assetFD.close();
            mediaPlayer[channel].prepare();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
