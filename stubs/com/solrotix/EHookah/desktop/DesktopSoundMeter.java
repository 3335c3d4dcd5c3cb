package com.solrotix.EHookah.desktop;

import com.solrotix.EHookah.SoundMeterInterface;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the phone's microphone, which is not rebuilt on a desktop. It plays a 16-bit PCM
 * WAV file through in real time from its creation and reports the loudest sample that played since
 * the previous call; 0 with no file or past its end.
 */
public class DesktopSoundMeter implements SoundMeterInterface {
    AudioInputStream wav;
    long StartTime = System.nanoTime();
    long FramesPlayed = 0;

    public DesktopSoundMeter(String sFile) {
        if (sFile == null) return;
        try {
            wav = AudioSystem.getAudioInputStream(new File(sFile));
        } catch (Exception e) {
            System.out.println("Microphone stand-in: cannot open " + sFile + ": " + e.getMessage());
        }
    }

    @Override
    public synchronized int getAmplitude() {
        if (wav == null) return 0;
        AudioFormat format = wav.getFormat();
        long due = (long) ((System.nanoTime() - StartTime) / 1e9 * format.getFrameRate());
        byte[] bytes = new byte[(int) (due - FramesPlayed) * format.getFrameSize()];
        FramesPlayed = due;
        int read = 0, n;
        try {
            while (read < bytes.length && (n = wav.read(bytes, read, bytes.length - read)) > 0) read += n;
        } catch (IOException e) {
            return 0;
        }
        int amplitude = 0;
        for (int i = 0; i + 1 < read; i += 2) {
            int sample = format.isBigEndian() ? (bytes[i] << 8) | (bytes[i + 1] & 0xff) : (bytes[i + 1] << 8) | (bytes[i] & 0xff);
            amplitude = Math.max(amplitude, Math.min(Math.abs(sample), 32767));
        }
        return amplitude;
    }

    @Override
    public synchronized void stop() {
        try {
            if (wav != null) wav.close();
        } catch (IOException e) {
            System.out.println("Microphone stand-in: " + e.getMessage());
        }
        wav = null;
    }
}
