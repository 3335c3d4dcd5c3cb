/*
 * Draws each frame: render clears the colour and depth buffers, runs the renderer's state machine,
 * whose current GameRendererState does the drawing, and then overlays the confirm popup when it is
 * active. The constructor registers the renderer with the shared MessageDispatcher for all
 * thirteen MessageType codes, and handleMessage hands each telegram to that machine, so the
 * messages GameWorldState sends on entry choose what is drawn. The batch, camera and machine are
 * static so the enum states reach the batch by class name. The GameWorld must be built first,
 * because its stage is taken here.
 */
package com.solrotix.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ai.Agent;
import com.badlogic.gdx.ai.fsm.DefaultStateMachine;
import com.badlogic.gdx.ai.fsm.StateMachine;
import com.badlogic.gdx.ai.msg.MessageDispatcher;
import com.badlogic.gdx.ai.msg.Telegram;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solrotix.EHookah.SoundMeterInterface;
import com.solrotix.FSM.MessageType;
import com.solrotix.Helpers.Assetloader;

public class GameRenderer implements Agent {
    public static SpriteBatch batch;
    public static OrthographicCamera cam;
    public static StateMachine<GameRenderer> state;

    public static SoundMeterInterface sound;

    float fontx; float fonty;

    /**
     * The camera centre right after setToOrtho, which is half the screen size, e.g. (540, 960) for
     * a 1080 by 1920 screen.
     */
    public static float InitCamX; public static float InitCamY;

    public Stage stage;
        public GameWorld world;
        public float deltaTime;

        public GameRenderer(GameWorld world){
            this.world = world;
            stage = world.getLevel();
            cam = new OrthographicCamera();
            cam.setToOrtho(false, Assetloader.screenWidth, Assetloader.screenHeight);
            cam.update();
            InitCamX = cam.position.x;
            InitCamY = cam.position.y;
            batch = new SpriteBatch();
            // cam.update must run before this so cam.combined holds the new projection; the batch
            // takes it only here, so a later camera move needs this call again.
            batch.setProjectionMatrix(cam.combined);

            // Starts in PLAYING on its own: GameWorld's constructor sends its PLAYING message with
            // no delay, before this renderer, which needs the world, can be listening.
            state = new DefaultStateMachine<GameRenderer>(this, GameRendererState.PLAYING);

            // Registers for each of the 13 codes; dispose removes the same range, so a new code
            // must be registered here and kept inside that loop's range.
            MessageDispatcher.getInstance().addListener(MessageType.MAINMENU,this );
            MessageDispatcher.getInstance().addListener(MessageType.GAMEMODE,this );
            MessageDispatcher.getInstance().addListener(MessageType.LEVELSELECT,this );
            MessageDispatcher.getInstance().addListener(MessageType.TUTORIAL,this );
            MessageDispatcher.getInstance().addListener(MessageType.PLAYING,this );
            MessageDispatcher.getInstance().addListener(MessageType.INVENTORY,this );
            MessageDispatcher.getInstance().addListener(MessageType.PAUSED,this );
            MessageDispatcher.getInstance().addListener(MessageType.NEXTLEVEL,this );
            MessageDispatcher.getInstance().addListener(MessageType.GAMEOVER,this );
            MessageDispatcher.getInstance().addListener(MessageType.SHOP,this );
            MessageDispatcher.getInstance().addListener(MessageType.IAB,this );
            MessageDispatcher.getInstance().addListener(MessageType.EARN,this );
            MessageDispatcher.getInstance().addListener(MessageType.EXITING,this );
        }

        public void render (float deltaTime){
            Gdx.gl.glClearColor(0.0f,0.768f,1.0f,1.0f);
            Gdx.graphics.getGL20().glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

            state.update();

            // Checked after state.update so the popup is drawn over whatever the state drew.
            if (world.confirmPopup.bActiveConfirmPopup)confirmPopupDraw();
        }
        public static void confirmPopupDraw(){
            GameWorld.confirmPopup.draw(batch);
        }

    @Override
    public boolean handleMessage(Telegram msg) {
        // Returns what the machine reports; GameRendererState.onMessage returns true for every
        // registered code after changing to the state of that name.
        return state.handleMessage(msg);
    }

    @Override
    public void update(float deltaTime) {

    }

    public void dispose() {
        batch.dispose();
        // Every code from MAINMENU (0) to INVENTORY (12) was registered in the constructor.
        for (int msg = MessageType.MAINMENU; msg <= MessageType.INVENTORY; msg++) {
            MessageDispatcher.getInstance().removeListener(msg, this);
        }
    }
}
