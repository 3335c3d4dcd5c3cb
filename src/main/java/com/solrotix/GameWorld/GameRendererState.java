/*
 * Renderer states, one per MessageType code, each drawing its screen when GameRenderer.render
 * updates the state machine. Only PLAYING and SHOP draw anything. Both draw the HookahBG
 * background scaled by the game scale factors. PLAYING then draws the level stage and the live
 * smoke rings, and SHOP draws the shop menu. All states share onMessage, which turns a telegram's
 * code into a change to the state of the same name, so the entry messages from GameWorldState keep
 * the two machines in step.
 */
package com.solrotix.GameWorld;

import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.ai.msg.Telegram;
import com.solrotix.FSM.MessageType;
import com.solrotix.Helpers.Assetloader;

public enum GameRendererState implements State<GameRenderer> {
    MAINMENU(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }
    },
    GAMEMODE(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }
    },
    LEVELSELECT(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }
    },
    TUTORIAL(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }
    },
    PLAYING(){
        @Override
        public void update(GameRenderer gameRenderer) {
            // The background goes first so later drawing lands on top. Its size is the texture
            // size times gameScaleX and gameScaleY; e.g. a 1080-pixel-wide texture at scale 0.5
            // spans 540 pixels. The batch is ended before stage.draw, which does its own begin and
            // end.
            GameRenderer.batch.begin();
                    GameRenderer.batch.draw(Assetloader.allBGMap.get("HookahBG"), 0,0,
                            Assetloader.allBGMap.get("HookahBG").getWidth() * Assetloader.gameScaleX,
                            Assetloader.allBGMap.get("HookahBG").getHeight() * Assetloader.gameScaleY);
                    GameRenderer.batch.end();


            gameRenderer.stage.draw();

            // Null slots are free and are skipped, and 1 is passed as the parent alpha. Rings are
            // drawn after the stage, so they appear over it.
            for (int i = 0; i < GameWorld.SmokeClouds.length; i++) {
                if (GameWorld.SmokeClouds[i] != null) GameWorld.SmokeClouds[i].draw(GameRenderer.batch, 1);
            }
        }
    },
    INVENTORY(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }

        @Override
        public void exit(GameRenderer gameRenderer) {

        }
    },
    PAUSED(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }
    },
    NEXTLEVEL(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }
    },
    GAMEOVER(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }
    },
    SHOP(){
        @Override
        public void update(GameRenderer gameRenderer) {
            GameRenderer.batch.begin();
            // The same scaled background as PLAYING, ended before the batch is handed to the menu.
            GameRenderer.batch.draw(Assetloader.allBGMap.get("HookahBG"), 0,0,
                    Assetloader.allBGMap.get("HookahBG").getWidth() * Assetloader.gameScaleX,
                    Assetloader.allBGMap.get("HookahBG").getHeight() * Assetloader.gameScaleY);
            GameRenderer.batch.end();

            GameWorld.shopmenu.draw(GameRenderer.batch);
        }

        @Override
        public void exit(GameRenderer gameRenderer) {
            // Leaving the shop resets the menu's position, so each visit starts from the same
            // place.
            GameWorld.shopmenu.resetMenuPos();
        }
    },
    IAB(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }
    },
    EARN(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }
    },
    EXITING(){
        @Override
        public void update(GameRenderer gameRenderer) {

        }
    };

    /**
     * No renderer state does anything on entry; the entry work lives in GameWorldState.
     */
    @Override
    public void enter(GameRenderer gameRenderer) {
    }

    @Override
    public boolean onMessage(GameRenderer gameRenderer, Telegram telegram) {
        // changeState runs the current state's exit, such as SHOP's menu reset, and then the new
        // state's enter. It does so even when the message names the state already current.
        if (telegram.message == MessageType.MAINMENU) {
            gameRenderer.state.changeState(MAINMENU);
            return true;
        }
        else if (telegram.message == MessageType.GAMEMODE) {
            gameRenderer.state.changeState(GAMEMODE);
            return true;
        }
        else if (telegram.message == MessageType.LEVELSELECT) {
            gameRenderer.state.changeState(LEVELSELECT);
            return true;
        }
        else if (telegram.message == MessageType.TUTORIAL) {
            gameRenderer.state.changeState(TUTORIAL);
            return true;
        }
        else if (telegram.message == MessageType.PLAYING) {
            gameRenderer.state.changeState(PLAYING);
            return true;
        }
        else if (telegram.message == MessageType.INVENTORY) {
            gameRenderer.state.changeState(INVENTORY);
            return true;
        }
        else if (telegram.message == MessageType.PAUSED) {
            gameRenderer.state.changeState(PAUSED);
            return true;
        }
        else if (telegram.message == MessageType.NEXTLEVEL) {
            gameRenderer.state.changeState(NEXTLEVEL);
            return true;
        }
        else if (telegram.message == MessageType.GAMEOVER) {
            gameRenderer.state.changeState(GAMEOVER);
            return true;
        }
        else if (telegram.message == MessageType.SHOP) {
            gameRenderer.state.changeState(SHOP);
            return true;
        }
        else if (telegram.message == MessageType.IAB) {
            gameRenderer.state.changeState(IAB);
            return true;
        }
        else if (telegram.message == MessageType.EARN) {
            gameRenderer.state.changeState(EARN);
            return true;
        }
        else if (telegram.message == MessageType.EXITING) {
            gameRenderer.state.changeState(EXITING);
            return true;
        }
        // Any other code is reported as unhandled.
        return false;
    }

    /**
     * A shared empty exit, which only INVENTORY and SHOP override.
     */
    @Override
    public void exit(GameRenderer gameRenderer) {

    }

}
