/*
 * A shop item card made of a background, an item image, a name, an optional quantity and a
 * description, laid out from the card's position and the screen size. It passes no sprites to
 * GameButton and draws the card itself, so it reuses only the parent's position, sound and push
 * handling. Each text and image position has an original copy, so the list can scroll through addY
 * and snap back with resetPos; setY moves the card and makes the new spot its original. Confirm()
 * buys the item once from the shop's money and hands input back to the shop menu.
 */
package com.solrotix.UserInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.Helpers.Assetloader;

public class ShopButton extends GameButton {

    private ShopButton inventoryButton;
    protected float imageX = 0, imageY = 0,OriginalimageX,OriginalimageY, DescripX,OriginalDescripX, DescripY,OriginalDescripY, QuantityX,OriginalQuantityX, QuantityY,OriginalQuantityY, NameX,OriginalNameX, NameY,OriginalNameY;
    protected int Cost = 0;
    public boolean Purchased=false;
    protected Sprite BackGround, ItemImage;
    public String sName, sDescrip, sQuantity;
    public int Quantity;

    public ShopButton(float X, float Y, Sprite BackGround, Sprite ItemImage, String sName, String sDescrip,int Cost,Sound sound, Boolean Togglable) {
        super(X,Y,null,null,sound,Togglable);
        this.BackGround = BackGround;
        this.ItemImage = ItemImage;
        this.X = X;
        this.OriginalX = this.X;
        // Dividing by 0.824 puts the image at about 1.21 times X, and QuantityX below sits at
        // about 7.14 times X; for an X of 50 these come to about 60.7 and 357.1.
        this.imageX = this.X/0.824f;
        this.OriginalimageX=imageX;
        this.Cost=Cost;

        this.Y = Y;
        this.OriginalY = Y ;
        this.sName=sName;
        this.sDescrip=sDescrip;


        // The name and description are centered across the whole screen by their own font widths,
        // not inside the card.
        this.NameX = (Assetloader.screenWidth/2) - Assetloader.ItemButtonNameFont.getBounds(sName).width/2;
        this.OriginalNameX = NameX;
        this.NameY = this.Y-Assetloader.ItemButtonNameFont.getBounds(sName).height;
        this.OriginalNameY = NameY;
        this.QuantityX = this.X/(0.14f);
        this.OriginalQuantityX = QuantityX;
        this.QuantityY = Y+(Assetloader.screenHeight/7.11f);
        this.OriginalQuantityY = QuantityY;
        this.DescripX = (Assetloader.screenWidth/2) - Assetloader.ItemButtonDescripFont.getBounds(sDescrip).width/2;
        this.OriginalDescripX = DescripX;
        this.DescripY = 100*Assetloader.gameScaleY+Y;
        OriginalDescripY=DescripY;

        this.ButtonTogglable=Togglable;
        this.Toggle=false;
        this.sound = sound;

    }

    @Override
    public void draw(Batch batch, float alpha) {

        // The label is rebuilt each frame from Quantity, so setting that field is enough; it is
        // drawn only when Quantity is one or more.
        sQuantity = "x"+Integer.toString(Quantity);
        // Centers the image vertically in the card: a 200-tall background and a 120-tall image at
        // a Y scale of 2 put it 80 pixels above Y. Because it is recomputed here each frame, only
        // Y decides where the image appears.
        imageY = Y + ((BackGround.getHeight() - ItemImage.getHeight()) / 2) * Assetloader.gameScaleY;
        batch.draw(BackGround, X, Y, this.BackGround.getWidth() * Assetloader.gameScaleX, this.BackGround.getHeight() * Assetloader.gameScaleY);
        batch.draw(ItemImage, imageX, imageY, this.ItemImage.getWidth() * Assetloader.gameScaleX, this.ItemImage.getHeight() * Assetloader.gameScaleY);
        Assetloader.ItemButtonNameFont.draw(batch, sName, NameX, NameY);
        if (Quantity>=1){
        Assetloader.ItemButtonNameFont.draw(batch, sQuantity, QuantityX, QuantityY);}
        Assetloader.ItemButtonDescripFont.draw(batch, sDescrip, DescripX, DescripY);

        // The hit area covers the whole scaled background.
        setBounds(X, Y, BackGround.getWidth() * Assetloader.gameScaleX, BackGround.getHeight() * Assetloader.gameScaleY);


    }

    public void setInventoryButton(ShopButton button){
        inventoryButton=button;

    }
    public void Confirm(){
        if (!Purchased) {
            // Money equal to the cost is enough. With 500 money and a cost of 300, the item is
            // marked bought and 200 remains; later confirms charge nothing.
            if (GameWorld.shopmenu.Money>=Cost){
                Purchased=true;
                GameWorld.shopmenu.Money-=Cost;

            }
            else{System.out.println("Error, not enough money!");}
        }
        // Runs on every path, so input goes to the shop menu after the popup has restored its own
        // saved processor.
        Gdx.input.setInputProcessor(GameWorld.shopmenu);
    }

    @Override
    public void setY(float Y) {
        this.Y = Y;
        this.OriginalY = Y;
        // The offsets here are fractions of the screen height above the new Y, and the results
        // become the originals that resetPos returns to.
        NameY=(Assetloader.screenHeight/11f)+Y;
        OriginalNameY=NameY;
        QuantityY=(Assetloader.screenHeight/7.11f)+Y;
        OriginalQuantityY=QuantityY;
        DescripY=(Assetloader.screenHeight/20f)+Y;
        OriginalDescripY=DescripY;
    }


    /**
     * Shifts the card and all its text together, leaving the originals untouched for resetPos.
     */
    public void addY(float Y) {
        this.Y += Y;
        imageY += Y;
        NameY += Y;
        QuantityY += Y;
        DescripY += Y;
    }
    public void resetPos() {
        this.X = OriginalX;
        this.Y = OriginalY;
        this.imageY = OriginalimageY;

        this.NameX = OriginalNameX;
        this.NameY = OriginalNameY;
        this.QuantityX = OriginalQuantityX;
        this.QuantityY = OriginalQuantityY;
        this.DescripX = OriginalDescripX;
        this.DescripY = OriginalDescripY;


    }
    public void dispose() {
    }
}
