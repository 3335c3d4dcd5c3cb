/*
 * A scene2d actor drawn as one of two sprites that clicks, vibrates and can act as an on/off
 * toggle. It keeps its own X and Y and overrides Actor's position accessors; it also remembers the
 * constructor position so resetPos can undo scrolling done through addY. Listeners call Pushed()
 * to flip the pressed state, and draw picks the sprite from pushed and Toggle and resizes the hit
 * area to match. Confirm() is an empty hook for subclasses.
 */
package com.solrotix.UserInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.solrotix.Helpers.Assetloader;

public class GameButton extends Actor {
    Sprite texture;
    Sprite texture2;
    /**
     * X2 and Y2 hold where the pressed sprite was last drawn.
     */
    protected float X = 0,Y = 0,OriginalX,OriginalY,X2=0,Y2=0;

    protected Sound sound;
    public boolean pushed=false;
    public boolean go=false;
    public boolean ButtonTogglable=false;
    public boolean Toggle;
    public GameButton(float X, float Y, Sprite texture, Sprite texture2, Sound sound, Boolean Togglable) {
        this.texture = texture;
        this.texture2=texture2;
        this.X = X;
        this.OriginalX=X;
        X2=this.X;
        this.Y = Y;
        this.OriginalY=Y;
        Y2=this.Y;
        this.ButtonTogglable=Togglable;
        this.Toggle=false;
        this.sound = sound;
    }
    /**
     * Flips only when the button was built as togglable; otherwise Toggle stays false.
     */
    public void Toggle(){
        if(ButtonTogglable){
            if(Toggle){
                Toggle =false;
            }
            else if(!Toggle){
                Toggle =true;
            }
        }
    }
    public void Pushed() {

        // Both branches flip pushed and then run the same toggle, sound and vibration, so each
        // call gives feedback whether the button is being pressed or released.
        if (!pushed) {
            pushed = true;
            Toggle();
            PlaySound(sound);
            Vibrate();


        }
        else{
            pushed =false;
            Toggle();
            PlaySound(sound);
            Vibrate();
        }
    }



    private void PlaySound(Sound sound) {
        if (sound != null) {
            // Skipped when there is no sound or the mute option is set.
            if (!Assetloader.bMuteOption) {
                sound.play();
            }
        }
    }

    private void Vibrate() {
        if (Assetloader.bVibrateOption) {
            // A fixed 100 millisecond pulse, given only when the vibrate option is on.
            Gdx.input.vibrate(100);

        }
    }

    public void Confirm(){

    }

    @Override
    public float getX() {
        return X;
    }

    @Override
    public float getY() {
        return Y;
    }

    @Override
    public void setX(float X) {
        this.X = X;
    }

    @Override
    public void setY(float Y) {
        this.Y = Y;

    }

    public void addY(float Y) {
        this.Y += Y;
    }
    public void resetPos() {
        this.X = OriginalX;
        this.Y = OriginalY;
    }
    @Override
    public void draw(Batch batch, float alpha) {

        // Without a second sprite the first is always drawn; otherwise the second is shown while
        // the button is pushed or toggled on.
        if (texture2!=null) {if (!pushed && !Toggle) {
            batch.draw(texture, X, Y, this.texture.getWidth() * Assetloader.gameScaleX, this.texture.getHeight() * Assetloader.gameScaleY);
            // Bounds are reset on every draw so touch hits follow the sprite on screen; before the
            // first draw the actor keeps Actor's default size.
            setBounds(X, Y, texture.getWidth() * Assetloader.gameScaleX, texture.getHeight() * Assetloader.gameScaleY);
        } else {

                // center the wider pressed texture over the normal one
                X2 = X;
                Y2 = Y;
                // With a 120-wide pressed sprite, a 100-wide normal one and a scale of 1.5, X2
                // moves left by 10 times 1.5, or 15 pixels, keeping both centered; a narrower
                // pressed sprite keeps the same left edge.
                if (texture.getWidth() < texture2.getWidth()) {
                    X2 -= ((texture2.getWidth() - texture.getWidth()) / 2) * Assetloader.gameScaleX;
                }

                batch.draw(texture2, X2, Y2, this.texture2.getWidth() * Assetloader.gameScaleX, this.texture2.getHeight() * Assetloader.gameScaleY);
                setBounds(X2, Y2, texture2.getWidth() * Assetloader.gameScaleX, texture2.getHeight() * Assetloader.gameScaleY);

        }
        }
        else {
            batch.draw(texture, X, Y, this.texture.getWidth() * Assetloader.gameScaleX, this.texture.getHeight() * Assetloader.gameScaleY);
            setBounds(X, Y, texture.getWidth() * Assetloader.gameScaleX, texture.getHeight() * Assetloader.gameScaleY);

        }

    }

    public void dispose() {
    }
}
