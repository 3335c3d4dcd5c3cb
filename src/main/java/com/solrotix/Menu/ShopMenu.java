/*
 * Shop popup built on MenuBase. shopCategories holds up to ten rows of item buttons: addCategory
 * allocates the next row, and addShopButtonColor appends an item to the row that CategorySelected
 * names. PopulateMenu copies that row into the ten UsedMenuButtons slots, stacks them down the
 * screen and adds the fixed close and scroll buttons. Releasing an item hands that button to the
 * shared GameWorld.confirmPopup with a buy or equip prompt. The currency total is drawn above the
 * panel and scrolls with it.
 */
package com.solrotix.Menu;

import com.badlogic.gdx.ai.fsm.StateMachine;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.solrotix.GameWorld.GameWorld;
import com.solrotix.GameWorld.GameWorldState;
import com.solrotix.Helpers.Assetloader;
import com.solrotix.UserInterface.ConfirmPopup;
import com.solrotix.UserInterface.GameButton;
import com.solrotix.UserInterface.ShopButton;
import com.solrotix.UserInterface.ShopButtonColor;

public class ShopMenu extends MenuBase{
	public ShopButton BuyCarrot;
	public ShopButton[][] shopCategories = new ShopButton[10][];
	public ShopButton[]  shopButtons = new ShopButton[20];
	public ConfirmPopup confirmPopup;
	public static StateMachine<ShopMenu> state;
	public GameButton ScrollButtonDown;
	public GameButton ScrollButtonUp;
	public GameButton CloseButton;

	/**
	 * Starts at -1 so the first addCategory call makes it 0.
	 */
	public int iCategory = -1;

	public int iCategoryButtons = 1;
	public int CategorySelected = 0;

	public int CategoryPaddingY = 100;
	float CategoryButtonY;
	float FirstCategoryY = Assetloader.screenHeight / 1.49f;

	public ShopButton TempButton;

	public int Money = 0;
	/**
	 * Centred on the width of the text for the starting Money value, measured once when the menu
	 * is built.
	 */
	float currencyX = (Assetloader.screenWidth / 2) - (Assetloader.CurrencyFont.getBounds(Integer.toString(Money)).width / 2);
	float currencyY = Assetloader.screenHeight / 1.151f;

	public ShopMenu(ConfirmPopup confirmPopup) {
		this.confirmPopup = confirmPopup;
		ScrollButtonDown = new GameButton(Assetloader.screenWidth / 1.12f, Assetloader.screenHeight / 311.28f, Assetloader.allSpritesMap.get("ScrollButtonDown"), null, Assetloader.buttonclick, false);

		ScrollButtonDown.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				ScrollButtonDown.Pushed();
				// The flag stays set while the button is held, so update moves the menu one step
				// per call until release clears it.
				bScrollDown = true;
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				ScrollButtonDown.pushed = false;
				bScrollDown = false;
			}
		});

		ScrollButtonUp = new GameButton(Assetloader.screenWidth / 1.12f, Assetloader.screenHeight / 1.23f, Assetloader.allSpritesMap.get("ScrollButtonUp"), null, Assetloader.buttonclick, false);

		ScrollButtonUp.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				ScrollButtonUp.Pushed();
				bScrollUp = true;
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				ScrollButtonUp.pushed = false;
				bScrollUp = false;
			}
		});

		CloseButton = new GameButton(Assetloader.screenWidth / 1.12f, Assetloader.screenHeight / 1.075f, Assetloader.allSpritesMap.get("CloseButton"), null, Assetloader.buttonclick, false);

		CloseButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				CloseButton.Pushed();
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				CloseButton.pushed = false;
				// Returns to play. Reverting would lead back into IAB when the shop was reached from it.
				GameWorld.state.changeState(GameWorldState.PLAYING);

			}
		});

		// The scroll arrows stay in place. The close button is also listed as movable, so it
		// scrolls with the panel.
		MenuGUI = new GameButton[]{CloseButton, ScrollButtonUp, ScrollButtonDown};
		MoveAbleGUIButtons = new GameButton[]{CloseButton};
		// The ten slots cap how many items PopulateMenu shows at once.
		UsedMenuButtons = new ShopButton[10];
	}

	public void PopulateMenu() {
		ButtonY = FirstButtonY;
		// MenuBase.clear removes all actors and empties every slot, so the fill below starts at
		// slot 0.
		this.clear();

		// Requires addCategory to have created the selected row. A null entry leaves its slot free
		// for the next entry, so row [A, null, B] fills slots 0 and 1 with A and B. Entries beyond
		// the ten slots are dropped.
		for(int i = 0; i < shopButtons.length; i++) {
			for(int y = 0; y < UsedMenuButtons.length; y++) {
				if(UsedMenuButtons[y] == null) {
					//assigning basic pointers into the first free slot
					UsedMenuButtons[y] = shopCategories[CategorySelected][i];
					// Setting y to the length ends the inner scan after the first free slot.
					y = UsedMenuButtons.length;
				}
			}
		}

		// Buttons stack downward from FirstButtonY, one YPadding apart. On a 1280-high screen the
		// first sits near 859. The first empty slot ends the pass.
		for(int i = 0; i < UsedMenuButtons.length; i++) {
			if(UsedMenuButtons[i] != null) {
				//loads GUI for popup shop
				UsedMenuButtons[i].setY(ButtonY);
				this.addActor(UsedMenuButtons[i]);
				//After loading button it adds additional padding
				ButtonY -= YPadding;
			}else {
				i = UsedMenuButtons.length;
			}
		}	

		// The close and scroll buttons are added last, so scene2d draws them over the items.
		super.PopulateMenu();
	}

	public void update() {
		//moves the currency display along with the scrolling menu
		if(bScrollUp && MenuPopUpY > Assetloader.screenHeight) {
			currencyY -= Assetloader.screenHeight / 32;
		}else if(bScrollDown && MenuPopUpY < YPadding * ButtonCount + 100 * Assetloader.gameScaleY) {
			currencyY += Assetloader.screenHeight / 32;
		}
		super.update();
	}

	//draws the currency icon and total on top of the menu
	public void draw(Batch batch) {
		//Draws Popup menu background
		super.draw(batch);
		//batch has begin and end on both itself and its super
		batch.begin();
		// The icon sits left of currencyX by its scaled width, and its Y is offset by its unscaled
		// height divided by 2.8.
		batch.draw(Assetloader.allSpritesMap.get("CurrencyImage"), currencyX - Assetloader.allSpritesMap.get("CurrencyImage").getWidth() * Assetloader.gameScaleX, currencyY - Assetloader.allSpritesMap.get("CurrencyImage").getHeight()/2.8f, Assetloader.allSpritesMap.get("CurrencyImage").getWidth() * Assetloader.gameScaleX, Assetloader.allSpritesMap.get("CurrencyImage").getHeight() * Assetloader.gameScaleY);
		//Draws Currency total
		Assetloader.CurrencyFont.draw(batch, Integer.toString(Money), currencyX, currencyY);
		batch.end();
	}

	public void addShopButtonColor(Sprite ItemImage, Color ItemImageColor, String sName, String sDescrip, int Price, final ShopButton[][] shopCategories) {
		// Writes into the passed array's selected row. The new button goes into the first null
		// slot and starts at y 0 until PopulateMenu places it.
		for (int i = 0; i < shopCategories[CategorySelected].length; i++) {
			if (shopCategories[CategorySelected][i] == null) {
				// These copies let the listener keep reading the slot it was made for after
				// CategorySelected changes.
				final int buttonIndex = i;
				final int categorySelected = CategorySelected;
				shopCategories[CategorySelected][i] = new ShopButtonColor(XPadding, 0, Assetloader.allSpritesMap.get("ShopButtonBG"), ItemImage, sName, sDescrip, Price, ItemImageColor, Assetloader.buttonclick, false);

				shopCategories[CategorySelected][i].addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						shopCategories[categorySelected][buttonIndex].Pushed();
						return true;
					}

					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						shopCategories[categorySelected][buttonIndex].pushed = false;
						// Unpurchased items prompt to buy and purchased ones prompt to equip.
						// Either way, the popup receives this button to act on.
						if (shopCategories[categorySelected][buttonIndex].Purchased == false) {
							GameWorld.confirmPopup.setStrings("Would you like to ", "buy?");
							GameWorld.confirmPopup.setConfirmDeny(shopCategories[categorySelected][buttonIndex]);
							GameWorld.confirmPopup.ShowConfirmMenu();
						} else {
							GameWorld.confirmPopup.setStrings("Would you like to ", "equip?");
							GameWorld.confirmPopup.setConfirmDeny(shopCategories[categorySelected][buttonIndex]);
							GameWorld.confirmPopup.ShowConfirmMenu();
						}
					}
				});

				// ButtonCount counts items across all categories. Each added item grows the panel
				// height and the scroll limit by one YPadding.
				ButtonCount++;
				// Ends the scan. The row length equals shopButtons.length when addCategory built
				// the row.
				i = shopButtons.length;
			}
		}
	}

	//use tabs to switch shoppping category
	public void addCategory(final ShopButton[][] shopCategories) {
		// Incremented even when every row is already allocated.
		iCategory++;
		for (int i = 0; i < shopCategories.length; i++) {
			if (shopCategories[i] == null) {
				// Sized by shopButtons.length, the bound that PopulateMenu reads each row with.
				shopCategories[i] = new ShopButton[shopButtons.length];
				// A tab is created only in a null slot of MenuGUI, and only the first such slot is
				// used.
				for (int y = 0; y < MenuGUI.length; y++) {
					if (MenuGUI[y] == null) {
						final int buttonIndex = y;
						// Copied at creation, so each tab keeps the category it was added for.
						final int categoryIndex = iCategory;
						// Tabs stack upward in unscaled steps of CategoryPaddingY: the first at
						// 100, the second at 200.
						CategoryButtonY = CategoryPaddingY * iCategoryButtons;
						MenuGUI[y] = new GameButton(Assetloader.screenWidth / 1.12f, CategoryButtonY, Assetloader.allSpritesMap.get("CloseButton"), null, Assetloader.buttonclick, false);

						MenuGUI[y].addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								MenuGUI[buttonIndex].Pushed();
								return true;
							}

							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

								MenuGUI[buttonIndex].pushed = false;
								// Only changes which row later adds and PopulateMenu use. It does
								// not refill the menu.
								CategorySelected = categoryIndex;
							}
						});
						y = MenuGUI.length;
					}
				}
				iCategoryButtons++;
				i = shopCategories.length;
			}
		}
	}

	public void resetMenuPos() {
		super.resetMenuPos();

		// Returns the currency to its starting height, matching the panel reset.
		currencyY = Assetloader.screenHeight / 1.151f;
	}

}
