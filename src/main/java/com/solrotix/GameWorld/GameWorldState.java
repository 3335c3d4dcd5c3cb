/*
 * Game logic states for GameWorld, advanced once per frame by GameWorld.update. Most states
 * announce themselves on entry by dispatching their MessageType code with no delay, which moves
 * the renderer to the state that draws that screen; MINIGAME sends GAMEMODE instead, and EXITING
 * sends nothing. Back-key navigation acts on release: holding BACK sets game.bBack, and the state
 * acts only in the frame where BACK is seen released, so one press makes one move. PLAYING drives
 * the level, spawns smoke rings from the sound meter's amplitude and starts the repeating
 * interstitial ad.
 */
package com.solrotix.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.ai.msg.MessageDispatcher;
import com.badlogic.gdx.ai.msg.Telegram;
import com.solrotix.Actors.SmokeRing;
import com.solrotix.FSM.MessageType;
import com.solrotix.Helpers.Assetloader;

import java.util.Timer;
import java.util.TimerTask;

public enum GameWorldState  implements State<GameWorld> {
    MAINMENU(){
        @Override
        public void enter(GameWorld e) {
            // Delay 0 delivers at once. The receiver is null, so the telegram goes to every
            // listener registered for the code, which includes GameRenderer.
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.MAINMENU, null);
        }

        @Override
        public void update(GameWorld game) {

            // Any touch leaves the main menu for PLAYING, whose enter runs once on the change even
            // while the touch is held.
            if (Gdx.input.isTouched()){
                game.state.changeState(GameWorldState.PLAYING);
            }
        }
    },
    MINIGAME(){
        @Override
        public void enter(GameWorld e) {
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.GAMEMODE, null);
        }

        @Override
        public void update(GameWorld game) {

            // MINIGAME clears bBack on release but moves nowhere.
            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
            }


        }



    },
    LEVELSELECT(){
        @Override
        public void enter(GameWorld e) {
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.LEVELSELECT, null);
        }

        @Override
        public void update(GameWorld game) {

            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
                // Releasing back in level select returns to MINIGAME.
                game.state.changeState(GameWorldState.MINIGAME);
            }


        }

    },
    TUTORIAL(){
        @Override
        public void enter(GameWorld e) {
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.TUTORIAL, null);
        }

        @Override
        public void update(GameWorld game) {

            // In the frame a touch begins, bTouched is set and then cleared by the justTouched
            // check below. It stays true on the following held frames and after release, until the
            // next touch begins.
            if (Gdx.input.isTouched()) {
                game.bTouched = true;
            }
            if (Gdx.input.justTouched() && game.bTouched) {
                game.bTouched = false;
            }

            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
                game.state.changeState(GameWorldState.PLAYING);
            }
        }

    },
    PLAYING(){
        @Override
        public void enter(GameWorld e) {
            // The level stage takes input here; SHOP's enter hands input to the shop menu instead.
            Gdx.input.setInputProcessor(GameWorld.level);
            if (!e.adActive){ GameWorld.platformInterface.adActive(true); e.adActive = true; }

            // The task first runs 3 s after scheduling, then every 600,000 ms (10 min), on the
            // Timer's thread. The flag is set as it is scheduled, so later entries add no second one.
            if (!GameWorld.bInterstitialShown) {
                GameWorld.bInterstitialShown = true;
                e.InterstitialTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {GameWorld.platformInterface.Interstitial(); GameWorld.bInterstitialShown = true; }
                },3000L,600000L);
            }

            // Dispatched last, so the renderer switches only after the setup above.
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.PLAYING, null);
        }

        @Override
        public void update(GameWorld game) {

            game.level.act(game.deltaTime);

            // Z opens the shop and DEL exits, with Z winning if both are held. changeState runs
            // exit and the new enter immediately, but the rest of this update still runs in the
            // same frame.
            if(Gdx.input.isKeyPressed(Input.Keys.Z)) {
                game.state.changeState(GameWorldState.SHOP);
            }

            else if(Gdx.input.isKeyPressed(Input.Keys.DEL)) {
                game.state.changeState(GameWorldState.EXITING);
            }

            // A loud enough blow spawns a smoke ring, then a short cooldown starts
            if (GameWorld.soundInterface.getAmplitude() >= 25000 && !GameWorld.isSmokeCoolDown && GameWorld.SmokeCount >= GameWorld.SmokeClouds.length/3){
                // Spawning needs an amplitude of at least 25000, no active cooldown and a
                // SmokeCount of at least 5. This loop first frees slots whose ring has risen to
                // 1.4 times the screen height, e.g. 2688 on a 1920-pixel-tall screen, so those
                // slots can be reused.
                for (int i = 0; i < GameWorld.SmokeClouds.length; i++) {
                    if (GameWorld.SmokeClouds[i] != null && GameWorld.SmokeClouds[i].SmokeY >= Assetloader.screenHeight * 1.4){
                        GameWorld.SmokeClouds[i] = null;
                    }
                }
                // Only the first free slot is filled, because setting i to the length ends the
                // loop. With all 15 slots taken no ring spawns, but the cooldown Timer below still
                // starts.
                for (int i = 0; i < GameWorld.SmokeClouds.length; i++) {
                    if (GameWorld.SmokeClouds[i] == null){
                        GameWorld.SmokeClouds[i] = new SmokeRing();
                        GameWorld.isSmokeCoolDown = true;
                        GameWorld.SmokeCount -= GameWorld.SmokeClouds.length/3;
                        game.shopmenu.Money++;
                        i = GameWorld.SmokeClouds.length;
                    }
                }
                System.out.println("MOVING!!!!#@$#$%@");
                // A new Timer is made for every spawn. Its task clears the cooldown after 500 ms
                // and cancels itself and its Timer, so it runs once and the Timer's thread ends.
                GameWorld.SmokeCoolDownTimer = new Timer();
                final Timer coolDownTimer = GameWorld.SmokeCoolDownTimer;
                GameWorld.SmokeCoolDownTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        GameWorld.isSmokeCoolDown = false;
                        this.cancel();
                        coolDownTimer.cancel();
                    }
                }, 500, 500);

            }

            // Every live ring moves each frame, including rings past the reuse height, until a
            // spawn frees their slots.
            for (int i = 0; i < GameWorld.SmokeClouds.length; i++) {
                if (GameWorld.SmokeClouds[i] != null){
                    GameWorld.SmokeClouds[i].act(game.deltaTime);
                }
            }


            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
                // Releasing back while playing goes to EXITING, which saves and quits.
                game.state.changeState(GameWorldState.EXITING);
            }
        }


    },
    INVENTORY(){
        @Override
        public void enter(GameWorld e) {
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.INVENTORY, null);
        }

        @Override
        public void update(GameWorld game) {

            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
                // Returns to whichever state was current before INVENTORY, as the machine recorded
                // it.
                game.state.revertToPreviousState();
            }
        }

    },
    PAUSED(){
        @Override
        public void enter(GameWorld e) {
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.PAUSED, null);
        }

        @Override
        public void update(GameWorld game) {

            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
                // adActive is cleared so that the next PLAYING entry sends adActive(true) again;
                // then the state returns to the main menu.
                game.adActive = false;
                game.state.changeState(GameWorldState.MAINMENU);
            }


        }

    },
    NEXTLEVEL(){
        @Override
        public void enter(GameWorld e) {
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.NEXTLEVEL, null);
        }

        @Override
        public void update(GameWorld game) {

            if (!game.adActive){
                game.adActive = true;
                switch (1){
                    case 3:
                    case 6:
                    case 9:
                    case 12:
                    case 15:
                        game.platformInterface.Interstitial();

                    default: break;
                }
            }

            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
                // Releasing back after a level returns to level select.
                game.state.changeState(GameWorldState.LEVELSELECT);
            }

        }

    },
    GAMEOVER(){
        @Override
        public void enter(GameWorld e) {
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.GAMEOVER, null);
        }

        @Override
        public void update(GameWorld game) {

            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
                // Releasing back after game over also returns to level select.
                game.state.changeState(GameWorldState.LEVELSELECT);
            }

        }

    },
    SHOP(){
        @Override
        public void enter(GameWorld e) {
            // The shop menu takes input and is repopulated on each entry, and the ad is turned off
            // while the shop is shown.
            Gdx.input.setInputProcessor(GameWorld.shopmenu);
            GameWorld.shopmenu.PopulateMenu();
            if (e.adActive){ GameWorld.platformInterface.adActive(false); e.adActive = false; }

            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.SHOP, null);
        }

        @Override
        public void update(GameWorld game) {
            // The shop updates every frame. Here bTouched follows the touch state exactly, unlike
            // in TUTORIAL.
            GameWorld.shopmenu.update();

            if (Gdx.input.isTouched()) {game.bTouched = true;}
            else game.bTouched = false;

            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
                // Returns to play, as the close button does. Reverting would lead back into IAB
                // when the shop was reached from it through back.
                game.state.changeState(GameWorldState.PLAYING);
            }

        }

    },
    IAB(){
        @Override
        public void enter(GameWorld e) {
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.IAB, null);
        }

        @Override
        public void update(GameWorld game) {

            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
                // Releasing back in IAB returns to the shop.
                game.state.changeState(GameWorldState.SHOP);
            }

        }

    },
    EARN(){
        @Override
        public void enter(GameWorld e) {
            MessageDispatcher.getInstance().dispatchMessage(0, e, null, MessageType.EARN, null);
        }

        @Override
        public void update(GameWorld game) {

            if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = true;
            }
            if(game.bBack && !Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                game.bBack = false;
                // Releasing back in EARN returns to whichever state came before it.
                game.state.revertToPreviousState();
            }

        }

    },
    EXITING() {
        @Override
        public void enter(GameWorld e) {
            // Saving runs once, on entry. update then asks the application to exit on the next
            // frame, so the save always comes before the exit request.
            e.saveLoader.Save(GameWorld.shopmenu);
        }

        @Override
        public void update(GameWorld game) {
            Gdx.app.exit();
        }
    };

    @Override
    public boolean onMessage(GameWorld agent, Telegram telegram) {
        // Shared by every state: no world state handles telegrams, so messages only flow outward
        // from this machine.
        return false;
    }

    /**
     * The shared exit does nothing, so leaving PLAYING keeps the interstitial Timer running; the
     * next state's enter is what replaces the input processor.
     */
    @Override
    public void exit(GameWorld gameWorld) {

    }

}
