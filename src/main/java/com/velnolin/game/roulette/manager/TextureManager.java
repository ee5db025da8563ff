/*
 * Loads every image and font into named public fields, one method per scene group (splash, menu,
 * game, dialogs), so a field stays null until its group's method has run. Each image is its own
 * texture read from gfx/<name>.png and loaded at once; a missing file is rethrown as
 * IllegalStateException. Tiled regions cut a picture into equal frames side by side. Both fonts
 * are bold and white.
 */
package com.velnolin.game.roulette.manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.velnolin.game.roulette.Roulette;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Texture regions and fonts of every scene, loaded from assets/gfx. Tiled buttons hold three
 * tiles (normal, pressed, disabled); the sound toggle two (on, off).
 */
public class TextureManager {
	/**
	 * Supplies the assets and the engine's texture and font managers.
	 */
	private Roulette roulette;

	// splash and menu
	public ITextureRegion menuBgRegion, menuPlayBtnRegion;

	// game
	public ITextureRegion tableBgRegion, wheelBgRegion, tableNumberRegion, selectedNumberDialogRegion;
	public ITextureRegion taskBarRegion, wheelContainerRegion, wheelRegion, ballRegion, selectedRegion;
	public ITiledTextureRegion playBtnTileRegion, faceBookBtnTileRegion, rateBtnTileRegion,
			replayBtnTileRegion, coinBtnTileRegion, settingBtnTileRegion, reBetBtnTileRegion,
			leaderboardBtnTileRegion, achievmentsBtnTileRegion;
	/** Task-bar chips 1, 5, 10, 25, 100, and the table chips in the same colours. */
	public ArrayList<ITiledTextureRegion> chipsTileRegionList = new ArrayList<ITiledTextureRegion>();
	/**
	 * Filled in the same order as chipsTileRegionList, so one index gives both the task-bar chip
	 * and the matching table chip.
	 */
	public ArrayList<ITextureRegion> gameChipsRegionList = new ArrayList<ITextureRegion>();
	public IFont selectNumberFont, chipsAmountFont;

	// dialogs
	public ITextureRegion dialogBg, backBtnRegion, soundLabelRegion, timerLabelRegion,
			semiTransparentBgRegion, winLblRegion, lossLblRegion, digitDisplayBoxRegion, okBtnRegion,
			yesBtnRegion, noBtnRegion;
	public ITiledTextureRegion soundBtnTileRegion;

	public TextureManager(Roulette roulette) {
		this.roulette = roulette;
	}

	public void loadSplashTexture() {
		menuBgRegion = region("menu_bg");
	}

	public void loadMenuTexture() {
		menuPlayBtnRegion = region("menu_play_btn");
	}

	/**
	 * Run before any game scene object reads these fields.
	 */
	public void loadGameTexture() {
		tableBgRegion = region("table_bg");
		wheelBgRegion = region("wheel_bg");
		tableNumberRegion = region("table_number");
		selectedNumberDialogRegion = region("selected_number_dialog");
		taskBarRegion = region("task_bar");
		playBtnTileRegion = tiled("play_btn", 3);
		faceBookBtnTileRegion = tiled("face_book_btn", 3);
		rateBtnTileRegion = tiled("rate_btn", 3);
		replayBtnTileRegion = tiled("replay_btn", 3);
		coinBtnTileRegion = tiled("coin_btn", 3);
		settingBtnTileRegion = tiled("setting_btn", 3);
		reBetBtnTileRegion = tiled("re_bet_btn", 3);
		leaderboardBtnTileRegion = tiled("leaderboard_btn", 3);
		achievmentsBtnTileRegion = tiled("achievments_btn", 3);
		// This order (1, 5, 10, 25, 100) fixes the indices of both chip lists; each call appends
		// to them, as they are never cleared.
		for (String value : new String[] { "1", "5", "10", "25", "100" }) {
			chipsTileRegionList.add(tiled("chips_" + value, 3));
			gameChipsRegionList.add(region("game_chips_" + value));
		}
		wheelContainerRegion = region("wheel_container");
		wheelRegion = region("wheel");
		ballRegion = region("ball");
		selectedRegion = region("selected");
		// The larger font is used for the selected number and dialog messages, the smaller for
		// amounts.
		selectNumberFont = font(32);
		chipsAmountFont = font(18);
	}

	public void loadDialogTextures() {
		dialogBg = region("dialog_bg");
		backBtnRegion = region("back_btn");
		soundLabelRegion = region("sound_label");
		timerLabelRegion = region("timer_label");
		// Two frames, on and off, where the game buttons have three.
		soundBtnTileRegion = tiled("sound_btn", 2);
		semiTransparentBgRegion = region("semi_transparent_bg");
		winLblRegion = region("win_lbl");
		lossLblRegion = region("loss_lbl");
		digitDisplayBoxRegion = region("digit_display_box");
		okBtnRegion = region("ok_btn");
		yesBtnRegion = region("yes_btn");
		noBtnRegion = region("no_btn");
	}

	/**
	 * The region spans the whole texture, so each image file gives exactly one region.
	 */
	private ITextureRegion region(String name) {
		return TextureRegionFactory.extractFromTexture(texture(name));
	}

	/** The picture is cut into tileColumns tiles side by side. */
	private ITiledTextureRegion tiled(String name, int tileColumns) {
		// One row of equal frames: a picture 300 px wide cut into 3 columns gives three frames 100
		// px wide.
		return TextureRegionFactory.extractTiledFromTexture(texture(name), tileColumns, 1);
	}

	private AssetBitmapTexture texture(String name) {
		try {
			AssetBitmapTexture texture = new AssetBitmapTexture(roulette.getTextureManager(), roulette.getAssets(),
					"gfx/" + name + ".png");
			// Loaded here, so a region is usable as soon as it is returned.
			texture.load();
			return texture;
		} catch (IOException e) {
			// a missing asset is a build defect
			throw new IllegalStateException(e);
		}
	}

	private IFont font(float size) {
		// Glyphs are drawn into a 256x256 texture as they are needed.
		Font font = FontFactory.create(roulette.getFontManager(), roulette.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), size, Color.WHITE);
		// Without load the font's texture never reaches the texture manager.
		font.load();
		return font;
	}
}
