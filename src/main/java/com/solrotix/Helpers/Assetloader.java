/*
 * Holds every shared asset as static state. The constructor picks a phone or tablet target size
 * from the screen height, derives the scale factors and builds the fonts. Callers then queue one
 * atlas set on the AssetManager with loadLargeAssets or loadSmallAssets. Once loading finishes,
 * they call the matching loadLargeTextures or loadSmallTextures, which fills the sprite maps and
 * sound fields that other classes read directly. dispose frees the atlases only if a texture step
 * ran, then frees the manager and the fonts.
 */
package com.solrotix.Helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.HashMap;
import java.util.Map;

public class Assetloader {
	private static boolean bIsLoaded = false;

	public static boolean bMuteOption = false;
	public static boolean bVibrateOption = false;

	public static TextureAtlas MainAtlas;
	public static TextureAtlas BGAtlas;

	public static BitmapFont MainFont;
	public static BitmapFont ConfirmPopUpFont;
	public static BitmapFont ItemButtonNameFont;
	public static BitmapFont ItemButtonDescripFont;
	public static BitmapFont CurrencyFont;

	public static Map<String, Sprite> allSpritesMap = new HashMap<String, Sprite>();
	public static Map<String, Sprite> allBGMap = new HashMap<String, Sprite>();

	public static AssetManager manager;

	FreeTypeFontGenerator.FreeTypeFontParameter parameter;
	public static FreeTypeFontGenerator fontgenerator;

	/**
	 * Read once when the class initializes, so Gdx.graphics must already exist by then. Later
	 * resizes do not change these values.
	 */
	public static final float screenWidth = Gdx.graphics.getWidth();
	public static final float screenHeight = Gdx.graphics.getHeight();

	//original
	public static float gameWidthol;
	public static float gameHeightol;
	public static float gameScaleYol;
	public static float gameScaleXol;

	//normal
	public static float gameWidth;
	public static float gameHeight;
	public static float gameScaleY;
	public static float gameScaleX;

	//MusicNSound
	public static Music gurgle;
	public static Sound buttonclick;

	//sets up scaling and generates fonts before the assets are loaded
	public Assetloader(AssetManager assetManager) {
		//tablet check
		if(Assetloader.screenHeight>=1280) {
			//tablet Assets
			gameWidth = 1600;
			gameHeight = 2560; 
		}else{
			//Smart Phone Assets
			gameWidth = 800;
			gameHeight = 1280;
		}

		gameScaleY = screenHeight/gameHeight;
		gameScaleX = screenWidth/gameWidth;

		// A fixed reference size, independent of the tablet check. On a 720-wide screen
		// gameScaleXol is 720/133 ≈ 5.41.
		gameWidthol = 133f;
		gameHeightol = 213f;
		gameScaleYol = screenHeight/gameHeightol;
		gameScaleXol = screenWidth/gameWidthol;

		manager = assetManager;
		parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		fontgenerator = new FreeTypeFontGenerator(Gdx.files.internal("data/Fonts/pizzabot.ttf"));

		// Font sizes follow the screen. For example, MainFont on a 720-wide screen asks for
		// 720/10.66 ≈ 67.5, which CreateFont rounds up to 68 px.
		MainFont = CreateFont(screenWidth/10.66f, Color.BLACK);
		ConfirmPopUpFont = CreateFont(screenHeight/27.5f, Color.BLACK);
		ItemButtonNameFont = CreateFont(screenHeight/23.27f, Color.BLACK);
		ItemButtonDescripFont = CreateFont(screenHeight/37.64f, Color.BLACK);
		CurrencyFont = CreateFont(screenHeight/20f, Color.BLACK);

		// The generator is freed here, so CreateFont only works inside this constructor.
		fontgenerator.dispose();
	}

	/**
	 * Only queues the files, which load as the manager is updated. The two sound files are the
	 * same ones the small set queues.
	 */
	public static void loadLargeAssets() {
		//queues the tablet resolution assets
		manager.load("data/Large Atlas/EHookahLarge.atlas", TextureAtlas.class);
		manager.load("data/Large Atlas/EHookahLarge.png", Texture.class);
		manager.load("data/Large Atlas/BG/EHookahBGLarge.atlas", TextureAtlas.class);
		manager.load("data/Large Atlas/BG/EHookahBGLarge.png", Texture.class);
		manager.load("data/SoundFX/buttonclick.ogg", Sound.class);
		manager.load("data/SoundFX/EHookahGurgle.ogg", Music.class);
	}

	public static void loadSmallAssets() {
		manager.load("data/Small Atlas/EHookahSmall.atlas", TextureAtlas.class);
		manager.load("data/Small Atlas/EHookahSmall.png", Texture.class);
		manager.load("data/Small Atlas/BG/EHookahBGSmall.atlas", TextureAtlas.class);
		manager.load("data/Small Atlas/BG/EHookahBGSmall.png", Texture.class);
		manager.load("data/SoundFX/buttonclick.ogg", Sound.class);
		manager.load("data/SoundFX/EHookahGurgle.ogg", Music.class);
	}

	public static void loadLargeTextures() {
		// Requires the large set to have finished loading, because AssetManager.get throws for an
		// asset that is not loaded.
		MainAtlas = manager.get("data/Large Atlas/EHookahLarge.atlas", TextureAtlas.class);
		BGAtlas = manager.get("data/Large Atlas/BG/EHookahBGLarge.atlas", TextureAtlas.class);
		// Each region becomes a Sprite keyed by its region name. A repeated name overwrites the
		// earlier map entry.
		for(int i = 0; i < MainAtlas.getRegions().size; i++) {
			allSpritesMap.put(MainAtlas.getRegions().get(i).name, MainAtlas.createSprite(MainAtlas.getRegions().get(i).name));
		}
		for(int i = 0; i < BGAtlas.getRegions().size; i++) {
			allBGMap.put(BGAtlas.getRegions().get(i).name, BGAtlas.createSprite(BGAtlas.getRegions().get(i).name));
		}

		gurgle = manager.get("data/SoundFX/EHookahGurgle.ogg", Music.class);
		buttonclick = manager.get("data/SoundFX/buttonclick.ogg", Sound.class);
		// Tells dispose that the atlas fields were filled.
		bIsLoaded = true;
	}

	public static void loadSmallTextures() {
		MainAtlas = manager.get("data/Small Atlas/EHookahSmall.atlas", TextureAtlas.class);
		BGAtlas = manager.get("data/Small Atlas/BG/EHookahBGSmall.atlas", TextureAtlas.class);
		for(int i = 0; i < MainAtlas.getRegions().size; i++) {
			allSpritesMap.put(MainAtlas.getRegions().get(i).name, MainAtlas.createSprite(MainAtlas.getRegions().get(i).name));
			System.out.println("Region name: " + MainAtlas.getRegions().get(i).name);
		}
		for(int i = 0; i < BGAtlas.getRegions().size; i++) {
			allBGMap.put(BGAtlas.getRegions().get(i).name, BGAtlas.createSprite(BGAtlas.getRegions().get(i).name));
		}

		gurgle = manager.get("data/SoundFX/EHookahGurgle.ogg", Music.class);
		buttonclick = manager.get("data/SoundFX/buttonclick.ogg", Sound.class);
		bIsLoaded = true;
	}


	//Creates a font
	//take in font size
	public BitmapFont CreateFont(float fFontSize, Color fontColor) {
		//sets the font size in pixels
		parameter.size = (int) Math.ceil(fFontSize);
		fontgenerator.scaleForPixelHeight((int) Math.ceil(fFontSize));
		//Font created in specific size
		BitmapFont font = fontgenerator.generateFont(parameter);
		//sets color of font
		font.setColor(fontColor);		
		//Sets filter so it is better scaled for higher resolutions
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return font;
	}

	public static void dispose() {
		// Dispose Atlas to free up memory
		if(bIsLoaded) {
			MainAtlas.dispose();
			BGAtlas.dispose();
		}
		// Frees every asset the manager loaded.
		manager.dispose();

		// Each font frees its glyph textures, and they free their pixel data.
		MainFont.dispose();
		ConfirmPopUpFont.dispose();
		ItemButtonNameFont.dispose();
		ItemButtonDescripFont.dispose();
		CurrencyFont.dispose();
	}
}
