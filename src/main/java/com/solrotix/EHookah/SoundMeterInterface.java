package com.solrotix.EHookah;

//microphone level, polled by the game
public interface SoundMeterInterface {
    /**
     * The largest absolute 16-bit sample heard since the previous call, from 0 to 32767.
     */
    public int getAmplitude();
    public void stop();
}
