/*
 * Stand-in for the Galago engine layer (not served anywhere): a small replacement written on
 * jMonkeyEngine and the tween engine, with only the members the game calls.
 */
package com.solrarix.galago.resource;

import com.jme3.asset.AssetKey;
import com.jme3.audio.AudioData;
import com.jme3.audio.AudioNode;
import com.solrarix.galago.app.Base3DApplication;
import com.solrarix.galago.util.Debug;

import java.io.BufferedInputStream;
import java.util.HashMap;
import javax.sound.midi.MidiChannel;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;

/**
 * Sound effects play through jME audio; music tracks are MIDI files played through
 * javax.sound.midi, one track at a time. Without an audio renderer (headless) nothing plays.
 */
public class SoundManager {

    protected Base3DApplication application;
    protected HashMap<String, AudioNode> sounds = new HashMap<String, AudioNode>();
    protected HashMap<String, String> music = new HashMap<String, String>();
    protected HashMap<String, Float> musicVolumes = new HashMap<String, Float>();
    protected Sequencer sequencer;
    protected Synthesizer synthesizer;
    protected String currentMusic;
    protected String loadedMusic;
    protected boolean musicPaused = false;
    protected boolean musicMuted = false;
    protected boolean soundMuted = false;

    public SoundManager(Base3DApplication application) {
        this.application = application;
    }

    public void loadSoundFx(String id, String path) {
        AudioNode node = new AudioNode(application.getAssetManager(), path, AudioData.DataType.Buffer);
        node.setPositional(false);
        sounds.put(id, node);
    }

    public void setSoundVolume(String id, float volume) {
        sounds.get(id).setVolume(volume);
    }

    public void playSound(String id) {
        if (!soundMuted && application.getAudioRenderer() != null) {
            sounds.get(id).playInstance();
        }
    }

    public void loadMusic(String id, String path) {
        music.put(id, path);
    }

    public void setMusicVolume(String id, float volume) {
        musicVolumes.put(id, volume);
    }

    /**
     * Starts the track from its beginning, looping.
     */
    public void playMusic(String id) {
        currentMusic = id;
        loadedMusic = null;
        musicPaused = false;
        if (!musicMuted) {
            startMusic();
        }
    }

    public void stopMusic(String id) {
        if (id.equals(currentMusic)) {
            haltMusic();
            currentMusic = null;
        }
    }

    public void pauseMusic(String id) {
        if (id.equals(currentMusic)) {
            musicPaused = true;
            haltMusic();
        }
    }

    public void resumeMusic(String id) {
        if (id.equals(currentMusic)) {
            musicPaused = false;
            if (!musicMuted) {
                startMusic();
            }
        }
    }

    public void muteMusic(boolean mute) {
        musicMuted = mute;
        if (mute) {
            haltMusic();
        } else if (currentMusic != null && !musicPaused) {
            startMusic();
        }
    }

    public void muteSound(boolean mute) {
        soundMuted = mute;
    }

    /**
     * Plays the current track on from where it stands, loading it first when it is not loaded.
     */
    protected void startMusic() {
        if (application.getAudioRenderer() == null) {
            return;
        }
        try {
            if (sequencer == null) {
                synthesizer = MidiSystem.getSynthesizer();
                synthesizer.open();
                sequencer = MidiSystem.getSequencer(false);
                sequencer.open();
                sequencer.getTransmitter().setReceiver(synthesizer.getReceiver());
            }
            if (!currentMusic.equals(loadedMusic)) {
                String path = music.get(currentMusic);
                sequencer.setSequence(MidiSystem.getSequence(new BufferedInputStream(
                        application.getAssetManager().locateAsset(new AssetKey<Object>(path)).openStream())));
                sequencer.setLoopCount(Sequencer.LOOP_CONTINUOUSLY);
                loadedMusic = currentMusic;
            }
            sequencer.start();
            Float volume = musicVolumes.get(currentMusic);
            for (MidiChannel channel : synthesizer.getChannels()) {
                channel.controlChange(7, (int) (127 * (volume == null ? 1f : volume)));
            }
        } catch (Exception ex) {
            Debug.log("Music " + currentMusic + " is not played: " + ex.getMessage());
        }
    }

    protected void haltMusic() {
        if (sequencer != null && sequencer.isRunning()) {
            sequencer.stop();
        }
    }
}
