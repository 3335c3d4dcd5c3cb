/*
 * Builds the main play screen as a scene2d stage holding the hookah actor, its button and a shop
 * button. Releasing the shop button switches the shared GameWorld state machine to the shop.
 */
package com.solrotix.GameWorld;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solrotix.Actors.HookahPen;
import com.solrotix.Helpers.Assetloader;
import com.solrotix.UserInterface.GameButton;

public class MainStage extends Stage {
	private GameWorld world;
	public HookahPen hookahPen;
	GameButton ShopMenuButton;
	GameButton GameMenuButton;
	/**
	 * Starts horizontally centred on the screen. The other smoke coordinates start at zero.
	 */
	public float SmokeX = Assetloader.screenWidth / 2;
	public float SmokeY;
	public float SmokeX2;
	public float SmokeY2;
	public float SmokeX3;
	public float SmokeY3;
	Boolean bIsLoaded = false;


	public MainStage(GameWorld world) {
		this.world = world;
		hookahPen = new HookahPen();

		ShopMenuButton = new GameButton(Assetloader.screenWidth / 1.23f, Assetloader.screenHeight / 1.25f, Assetloader.allSpritesMap.get("OpenShop"), null, Assetloader.buttonclick, false);

		// Returning true from touchDown makes scene2d send the matching touchUp to this listener.
		// The state change therefore happens on release, not on press.
		ShopMenuButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				ShopMenuButton.Pushed();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				ShopMenuButton.pushed = false;
				GameWorld.state.changeState(GameWorldState.SHOP);
			}
		});
		addActor(hookahPen);
		addActor(hookahPen.HookahButton);
		addActor(ShopMenuButton);
	}

	public void addActors() {

	}

	@Override
	public void clear() {
		// Marks the stage as not loaded together with removing every actor.
		bIsLoaded = false;
		super.clear();
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
