/*
 * A shop card whose item image is tinted with a chosen color and whose purchase sets that color on
 * the level's hookah pen. It draws like ShopButton apart from the tint. Its Confirm repeats the
 * parent's purchase check instead of calling it, and adds the color change on both the buy path
 * and the already-owned path.
 */
package com.solrotix.UserInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.Helpers.Assetloader;

public class ShopButtonColor extends ShopButton {
    Color itemimageColor;

    public ShopButtonColor(float X, float Y, Sprite BackGround, Sprite ItemImage, String sName, String sDescrip, int Cost, Color itemimagecolor, Sound sound, Boolean Togglable) {
        super(X,Y,BackGround,ItemImage,sName,sDescrip,Cost,sound,Togglable);
        itemimageColor=itemimagecolor;
    }

    @Override
    public void draw(Batch batch, float alpha) {

        sQuantity = "x"+Integer.toString(Quantity);
        imageY = Y + ((BackGround.getHeight() - ItemImage.getHeight()) / 2) * Assetloader.gameScaleY;
        batch.draw(BackGround, X, Y, this.BackGround.getWidth() * Assetloader.gameScaleX, this.BackGround.getHeight() * Assetloader.gameScaleY);
        // The tint applies only to the item image; the batch goes back to white so the texts and
        // later actors draw untinted.
        batch.setColor(itemimageColor);
        batch.draw(ItemImage, imageX, imageY, this.ItemImage.getWidth() * Assetloader.gameScaleX, this.ItemImage.getHeight() * Assetloader.gameScaleY);
        batch.setColor(Color.WHITE);
        Assetloader.ItemButtonNameFont.draw(batch, sName, NameX, NameY);
        if (Quantity>=1){
        Assetloader.ItemButtonNameFont.draw(batch, sQuantity, QuantityX, QuantityY);}
        Assetloader.ItemButtonDescripFont.draw(batch, sDescrip, DescripX, DescripY);

        setBounds(X, Y, BackGround.getWidth() * Assetloader.gameScaleX, BackGround.getHeight() * Assetloader.gameScaleY);


    }
    @Override
    public void Confirm(){
        if (!Purchased) {
            // The first affordable confirm applies the color, marks the item bought and deducts
            // the cost; an unaffordable one changes nothing.
            if (GameWorld.shopmenu.Money>=Cost){
                GameWorld.level.hookahPen.setColor(itemimageColor);
                Purchased=true;
                GameWorld.shopmenu.Money-=Cost;

            }
            else{System.out.println("Error, not enough money!");}
        }
        else{   GameWorld.level.hookahPen.setColor(itemimageColor);}
        Gdx.input.setInputProcessor(GameWorld.shopmenu);
    }
}
