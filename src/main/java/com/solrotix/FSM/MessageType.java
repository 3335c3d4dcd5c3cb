/*
 * Integer message codes passed through the shared MessageDispatcher: GameWorldState sends one when
 * most of its states are entered, and GameRendererState switches to its state of the same name.
 */
package com.solrotix.FSM;

public class MessageType {
    public static final int MAINMENU = 0;
    public static final int GAMEMODE = 1;
    public static final int LEVELSELECT = 2;
    public static final int TUTORIAL = 3;
    public static final int PLAYING = 4;
    public static final int PAUSED = 5;
    public static final int NEXTLEVEL = 6;
    public static final int GAMEOVER = 7;
    public static final int SHOP = 8;
    public static final int IAB = 9;
    public static final int EARN = 10;
    public static final int EXITING = 11;

    /**
     * INVENTORY is 12, after EXITING; GameRenderer.dispose removes codes 0 through 12 in one loop,
     * so the codes must stay contiguous.
     */
    public static final int INVENTORY = 12;

}
