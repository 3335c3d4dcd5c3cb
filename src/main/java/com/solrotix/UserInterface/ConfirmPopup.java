/*
 * A modal yes/no dialog drawn as its own scene2d stage. ShowConfirmMenu() saves the current input
 * processor and routes input to this stage. Yes restores that processor and calls Confirm() on the
 * button registered through setConfirmDeny; No only restores it; both clear bActiveConfirmPopup.
 * setStrings centers the two text lines, and draw paints the background and text before the stage
 * draws its buttons on top.
 */
package com.solrotix.UserInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solrotix.Helpers.Assetloader;

public  class ConfirmPopup extends Stage {
    public boolean bActiveConfirmPopup=false;
    private InputProcessor previousinput;
    /**
     * Centers the scaled popup background horizontally; Assetloader's maps must be loaded before a
     * popup is constructed.
     */
    private float PopUpX = Assetloader.screenWidth / 2f-((Assetloader.allBGMap.get("ConfirmPopup").getWidth()*Assetloader.gameScaleX)/2);
    private float PopUpY = Assetloader.screenHeight / 2.567f;
    private float FontX,FontX2;
    /**
     * On a 1280-pixel-tall screen PopUpY is about 498.6, so the question line sits near 767 and
     * the name line near 712.
     */
    private float FontY = PopUpY/0.650f;
    private float FontY2 = PopUpY/0.700f;
    /**
     * Built in a field initializer, so it depends on PopUpX and PopUpY being declared above it;
     * the Yes button goes at PopUpX/0.6 and the No button at PopUpX/0.17.
     */
    GameButton Confirm = new GameButton(PopUpX/0.600f,PopUpY/0.940f,Assetloader.allSpritesMap.get("YesButton"),null, Assetloader.buttonclick, false);
    GameButton Deny;
    public GameButton confirmDeny;
    public String sAsk,sName;
    public void setStrings(String sAsk, String sName) {
        this.sAsk=sAsk;
        this.sName=sName;
        // Each line is centered by subtracting half its rendered width from the middle of the
        // screen, so setStrings must be called again whenever the text changes.
        FontX = Gdx.graphics.getWidth()/2f-Assetloader.ConfirmPopUpFont.getBounds(sAsk).width/2f;
        FontX2 = Gdx.graphics.getWidth()/2f-Assetloader.ConfirmPopUpFont.getBounds(sName).width/2f;
    }

    public ConfirmPopup() {

        Confirm.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Confirm.Pushed();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // confirmDeny must be set before this tap, and previousinput comes from
                // ShowConfirmMenu. Input is restored before Confirm() runs, so the confirmed
                // button can replace the processor, as ShopButton does.
                Confirm.pushed = false;
                Gdx.input.setInputProcessor(previousinput);
                bActiveConfirmPopup=false;

                confirmDeny.Confirm();

            }


        });

        Deny = new GameButton(PopUpX/0.170f,PopUpY/0.940f,Assetloader.allSpritesMap.get("NoButton"),null, Assetloader.buttonclick, false);
        Deny.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Deny.Pushed();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Deny.pushed = false;
                bActiveConfirmPopup=false;

                Deny();


            }


        });
        addActor(Confirm);
        addActor(Deny);
    }

    public void draw(Batch b) {

        // The batch is ended before super.draw() so the stage can draw its own actors, which
        // leaves the buttons on top of the background and text.
        b.begin();
        TextureRegion region = Assetloader.allBGMap.get("ConfirmPopup");
        b.draw(region, PopUpX, PopUpY, region.getRegionWidth() * Assetloader.gameScaleX, region.getRegionHeight() * Assetloader.gameScaleY);


        if (sAsk!=null){
        Assetloader.ConfirmPopUpFont.draw(b, sAsk, FontX, FontY);}

        if (sName!=null){
        Assetloader.ConfirmPopUpFont.draw(b, sName, FontX2, FontY2);}

        b.end();
        super.draw();
    }


    public void ShowConfirmMenu(){
        // Saving the current processor here is what lets both buttons hand input back; calling
        // this twice before a button is tapped would save the popup itself.
        previousinput = Gdx.input.getInputProcessor();
        Gdx.input.setInputProcessor(this);
        bActiveConfirmPopup =true;
    }
    public void setConfirmDeny(GameButton button){
        confirmDeny =button;

    }

    public void Deny() {
        Gdx.input.setInputProcessor(previousinput);
    }
}
