/*
 * Base for popup menus drawn over a stage: a background panel anchored at MenuPopUpY, fixed GUI
 * buttons in MenuGUI, and content buttons in UsedMenuButtons. While bScrollUp or bScrollDown is
 * set, each update call shifts the panel, the content buttons and MoveAbleGUIButtons by the same
 * step. resetMenuPos puts them all back. Subclasses must assign UsedMenuButtons and
 * MoveAbleGUIButtons before update, resetMenuPos or clear run.
 */
package com.solrotix.Menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solrotix.Helpers.Assetloader;
import com.solrotix.UserInterface.GameButton;

public class MenuBase extends Stage {
	InputListener touchlistener;
	public GameButton[] MoveAbleGUIButtons;
	//each menu will have several buttons making up the menu
	float ButtonY;
	public int ButtonCount = 1;
	public GameButton[] UsedMenuButtons;
	float FirstButtonY = Assetloader.screenHeight / 1.49f;
	/**
	 * Centres a ShopButtonBG horizontally: with width 800, sprite width 700 and scale 1, this
	 * gives 400 - 350 = 50. These initializers read Assetloader's maps, so the textures must be
	 * loaded before any menu is built.
	 */
	public float XPadding = (Assetloader.screenWidth / 2) - Assetloader.allSpritesMap.get("ShopButtonBG").getWidth() * Assetloader.gameScaleX / 2;
	/**
	 * Vertical step between content buttons, equal to one and a half scaled button heights.
	 */
	public float YPadding = Assetloader.allSpritesMap.get("ShopButtonBG").getHeight() * Assetloader.gameScaleY * 1.5f;
	public float MenuPopUpX = (Assetloader.screenWidth / 2) - Assetloader.allBGMap.get("ShopMenuBG").getWidth() * Assetloader.gameScaleX / 2;
	public float MenuPopUpY = Assetloader.screenHeight / 1.03f;
	float DeltaY;
	//needs boolean to smooth out scrolling
	public boolean bScrollUp = false;
	public boolean bScrollDown = false;
	//stores each actor the menu uses
	public GameButton[] MenuGUI = new GameButton[0];

	//adds static actors to stage
	public void PopulateMenu() {
		for (int i = 0; i < MenuGUI.length; i++) {
			this.addActor(MenuGUI[i]);
		}
	}

	//resets ui posX,posY after leaving menu
	public void resetMenuPos() {
		//Actual Menu container
		MenuPopUpY = Assetloader.screenHeight / 1.03f;

		//closeutton,buttonup,buttondown
		for (int i = 0; i < MenuGUI.length; i++) {
			MenuGUI[i].resetPos();
		}

		for (int i = 0; i < UsedMenuButtons.length; i++) {
			if(UsedMenuButtons[i] != null) {
				UsedMenuButtons[i].resetPos();
			}
		}
	}

	//updates ui & button positions for scrolling
	public void update() {
		// The step is a thirty-second of the screen height per call, 40 px on a 1280-high screen.
		// bScrollUp lowers the panel only while its top is above the screen. bScrollDown raises it
		// only until its top equals the panel height, which puts its bottom at y = 0.
		if(bScrollUp && MenuPopUpY > Assetloader.screenHeight) {
			MenuPopUpY -= Assetloader.screenHeight / 32;

			for (int i = 0; i < UsedMenuButtons.length; i++) {
				if(UsedMenuButtons[i] != null) {
					UsedMenuButtons[i].addY(-Assetloader.screenHeight / 32);
				}
			}
			for (int i = 0; i < MoveAbleGUIButtons.length;i++) {
				MoveAbleGUIButtons[i].addY(-Assetloader.screenHeight / 32);
			}

		} else if(bScrollDown && MenuPopUpY < YPadding * ButtonCount + 100 * Assetloader.gameScaleY) {
			MenuPopUpY += Assetloader.screenHeight / 32;
			for (int i = 0; i < UsedMenuButtons.length; i++) {
				if(UsedMenuButtons[i] != null) {
					UsedMenuButtons[i].addY(Assetloader.screenHeight / 32);
				}
			}
			for (int i = 0; i < MoveAbleGUIButtons.length;i++) {
				MoveAbleGUIButtons[i].addY(Assetloader.screenHeight / 32);
			}
		}
	}

	//draws popup Background
	public void draw(Batch batch) {
		batch.begin();

		// The negative height draws the panel downward from MenuPopUpY: one YPadding per counted
		// button plus a margin of 100 scaled by gameScaleY.
		batch.draw(Assetloader.allBGMap.get("ShopMenuBG"), MenuPopUpX, MenuPopUpY, Assetloader.allBGMap.get("ShopMenuBG").getWidth() * Assetloader.gameScaleX, -(YPadding * ButtonCount) - 100 * Assetloader.gameScaleY);

		batch.end();
		// The passed batch is ended first, because super.draw() begins and ends the stage's own
		// batch for the actors.
		super.draw();
	}

	public void clear() {
		super.clear();
		// Emptying every slot lets a subclass refill the content starting from slot 0.
		for (int i = 0; i < UsedMenuButtons.length; i++) {
			UsedMenuButtons[i] = null;
		}

	}
}
