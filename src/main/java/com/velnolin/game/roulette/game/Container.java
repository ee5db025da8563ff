/*
 * Builds and runs the roulette table as one entity: background, betting cells, a task bar with
 * chip buttons and action buttons, the wheel with its ball, a score box and a column of recent
 * results. Touches on the scene place a Chips object at the touch point, and dragging moves it
 * while a second camera follows. On release the chip snaps to the shared centre of the cells in
 * selectedCellList; if that list is empty, the chip is refunded and removed. A spin slides the
 * whole container sideways to show the wheel, and setSelectedNumberText receives the result and
 * feeds BetCalculation. The slide back settles totalAmount, animates won and lost chips and opens
 * the win/lose dialog, and each balance change is passed to ScoreBox, with the balance saved
 * through DataManager after a round.
 */
package com.velnolin.game.roulette.game;

import android.annotation.SuppressLint;
import android.util.Log;

import com.velnolin.game.roulette.Roulette;
import com.velnolin.game.roulette.cell.BaseCell;
import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.manager.AudioManager;
import com.velnolin.game.roulette.manager.DataManager;
import com.velnolin.game.roulette.manager.GameManager;
import com.velnolin.game.roulette.manager.TextureManager;
import com.velnolin.game.roulette.objects.Ball;
import com.velnolin.game.roulette.objects.Chips;
import com.velnolin.game.roulette.objects.Wheel;
import com.velnolin.game.roulette.scenes.BetLimitExceedsDialogBox;
import com.velnolin.game.roulette.scenes.ConfirmSpinDialogBox;
import com.velnolin.game.roulette.scenes.GameScene;
import com.velnolin.game.roulette.scenes.InsufficeintBalanceDialog;
import com.velnolin.game.roulette.scenes.SettingDialog;
import com.velnolin.game.roulette.scenes.WinLoseDialogBox;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

/**
 * Registers itself as the scene touch listener in loadInitialData, so touches that no registered
 * touch area handles arrive at onSceneTouchEvent.
 */
public class Container extends Entity implements IOnSceneTouchListener {

	// ===========================================================
	// fields
	// ===========================================================
	private Roulette roulette;
	private TextureManager mTextureManager;
	private GameScene mGameScene;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private AudioManager mAudioManager;
	private DataManager mDataManager;

	/**
	 * Cells passed to CellCategory.putCells during construction; this class does not read them
	 * again.
	 */
	private ArrayList<Cell> cellList;
	/**
	 * Guards for the two spin slides: moveLeftModifier sets its flag and only the finish of
	 * moveRightModifier clears both, so each slide starts once per round.
	 */
	private boolean isMoveLeftModifier, isMoveRightModifier;
	/**
	 * The chip being placed or last made current, set by addChips or setCurrentChips; null until
	 * the first placement, and every drag, drop and refund acts on it.
	 */
	private Chips mCurrentChips;

	/**
	 * Labels for the task-bar chip buttons, of which addTaskBarChips uses only the first five;
	 * each label is also stored as the button's user data so GameManager.getChipsBasePrice can
	 * turn it into an amount.
	 */
	private final String[] CHIPS_PRICE = new String[] { "1", "5", "10", "25",
			"100", "10K", "50K", "100K", "500K", "1M", "5M", "10M", "50M",
			"100M", "500M", "1B" };
	/**
	 * Chips on the table in placement order, so the last element is the newest, which is the one
	 * undoLastChips removes.
	 */
	private ArrayList<Chips> chipsList;
	/**
	 * Copy of chipsList taken when a spin starts, which undoLastBet uses to lay the same bet out
	 * again.
	 */
	private ArrayList<Chips> betChipsList;
	/**
	 * Groups of task-bar chip buttons; addTaskBarChips adds a single group, and limitCounter picks
	 * the group to show.
	 */
	private ArrayList<Entity> entityList;
	/**
	 * Stack-total labels drawn over chips; a label counts every chip lying within 10 pixels of it.
	 */
	private ArrayList<Text> chipsAmountTextList;
	/**
	 * Index into entityList used by resetChipsOnTotalAmount; this class never changes it from 0.
	 */
	private int limitCounter = 0;
	private Sprite tableNumberSprite;

	/**
	 * Tag of the selected task-bar chip, 0 to 4, used as the index into gameChipsRegionList for
	 * the texture of new chips, dummy chips and win animations.
	 */
	private int SELETED_CHIPS_COLOR = 0;
	/**
	 * Holds the betting cells; its mBaseCellList is walked to give each cell the current chip and
	 * to find the winning cell.
	 */
	private CellCategory mCellCategory;

	private Sprite taskBarSprite;
	private AnimatedSprite playBtnSprite, replayBtnSprite;
	/**
	 * Balance off the table, amount staked this round and the stake of the last finished round;
	 * the 500 start value is replaced by the stored balance in loadInitialData, since field
	 * initializers run before the constructor body.
	 */
	public double totalAmount = 500, betAmount = 0, lastBetAmount = 0;
	public ScoreBox mScoreBox;
	/**
	 * While isMoveCenter is true and no drag is running, onManagedUpdate calls moveChipsToCenter
	 * every frame; moveChipsToCenter sets it false once at least one cell is recorded.
	 */
	private boolean isMoveCenter = true, isAnimationRunning = false;
	/**
	 * Set by every button or chip-button press and by a task-bar release, and cleared by each
	 * scene ACTION_DOWN; while set, applyTouchDefaults and drag moves leave the current chip
	 * alone.
	 */
	private boolean isButtonDown = false;

	/**
	 * Static flags read by other classes too: isExecuteUpdate switches onManagedUpdate between
	 * pruning hidden cells during a drag and recentering the chip, and isParentSelected turns on
	 * checkForWrongCell.
	 */
	public static boolean isParentSelected = false, isExecuteUpdate = false;
	/**
	 * Cells the current chip covers; its size from 1 to 4 decides how moveChipsToCenter places the
	 * chip, and an empty list at drop time means a refund.
	 */
	public ArrayList<BaseCell> selectedCellList;
	private AnimatedSprite rebetBtnSprite;
	/**
	 * Three parallel lists of five prepared texts each, one per result row; in row i at most one
	 * of the red, green and black texts is visible.
	 */
	private ArrayList<Text> selectedNumberRedTextList,
			selectedNumberGreenTextList, selectedNumberBlackTextList;
	/**
	 * Every winning number in arrival order; this class only appends to it, so it grows by one per
	 * spin.
	 */
	private ArrayList<Integer> selectedNumberList;
	/**
	 * Result texts parallel to selectedNumberList; they are never attached, only their text and
	 * colour are copied into the prepared row texts.
	 */
	private ArrayList<Text> selectedNumberTextList;
	/**
	 * Label of the selected denomination, one of CHIPS_PRICE; starts as "1" and is given to each
	 * new chip.
	 */
	public String chipsPrice;
	/**
	 * Newest placeholder from addDummyChips, tagged DUMMY_CHIPS so clearDummyChips can find it
	 * among the children.
	 */
	private Sprite dummyChipsSprite;
	private TimerText timerText;
	/**
	 * True from the end of the left slide until the right slide finishes; while true
	 * onSceneTouchEvent ignores every touch, so no chip can be placed mid-spin.
	 */
	private boolean isBallRolling = false;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Container(ArrayList<Cell> cellList, TextureManager mTextureManager,
			AudioManager mAudioManager, DataManager mDataManager,
			Roulette roulette, GameScene gameScene) {
		this.roulette = roulette;
		this.mTextureManager = mTextureManager;
		this.mGameScene = gameScene;
		this.cellList = cellList;
		this.mAudioManager = mAudioManager;
		this.mDataManager = mDataManager;
		this.mVertexBufferObjectManager = roulette
				.getVertexBufferObjectManager();
		// loadInitialData must run first: it creates the lists the later steps fill and attaches
		// the backgrounds, which are drawn beneath every child attached after them.
		loadInitialData();
		creatInitialSelectedNumber();
		addTaskBar();
		addCellCategory();
		addWheelData();
		addScoreBox();
	}

	/**
	 * Builds a 5 by 3 grid of hidden texts for the recent-results column: rows start at 66.5% of
	 * camera height and step 50 down, columns start at 92.5% of camera width and step 22 right.
	 * Each text holds at most 2 characters, enough for "00".
	 */
	private void creatInitialSelectedNumber() {
		float pX = Constants.CAMERA_WIDTH * 0.925f;
		float pY = Constants.CAMERA_HEIGHT * 0.665f;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				Text defaultText = new Text(pX, pY,
						mTextureManager.selectNumberFont, "0", 2,
						mVertexBufferObjectManager);
				attachChild(defaultText);
				// The first text of each row is drawn in red, the second in green and the third in
				// black.
				if (j == 0) {// red text
					selectedNumberRedTextList.add(defaultText);
					defaultText.setColor(Color.RED);
				} else if (j == 1) {
					selectedNumberGreenTextList.add(defaultText);
					defaultText.setColor(Color.GREEN);
				} else if (j == 2){
					selectedNumberBlackTextList.add(defaultText);
					defaultText.setColor(Color.BLACK);
				}

				defaultText.setVisible(false);
				// Next column of the same row, 22 to the right.
				pX += 22;
			}
			// Back to the first column and one row lower for the next older result.
			pX = Constants.CAMERA_WIDTH * 0.925f;
			pY -= 50;
		}
	}

	/**
	 * Creates the working lists, attaches the static table art, reads the stored balance and
	 * registers this container as the scene touch listener.
	 */
	private void loadInitialData() {
		entityList = new ArrayList<Entity>();
		selectedCellList = new ArrayList<BaseCell>();
		chipsList = new ArrayList<Chips>();
		betChipsList = new ArrayList<Chips>();

		attachChild(new Sprite(Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT, mTextureManager.tableBgRegion
						.deepCopy(), mVertexBufferObjectManager));

		// The wheel background is centred half a camera width left of the origin, so it stays off
		// screen until moveLeftModifier slides the container right.
		attachChild(new Sprite(-Constants.CAMERA_WIDTH * 0.5f,
				Constants.CAMERA_HEIGHT * 0.5f, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT, mTextureManager.wheelBgRegion
						.deepCopy(), mVertexBufferObjectManager));

		tableNumberSprite = new Sprite(Constants.CAMERA_WIDTH * 0.45f,
				Constants.CAMERA_HEIGHT * 0.5f,
				mTextureManager.tableNumberRegion.deepCopy(),
				mVertexBufferObjectManager);
		attachChild(tableNumberSprite);

		// selected number box
		attachChild(new Sprite(Constants.CAMERA_WIDTH
				- (mTextureManager.selectedNumberDialogRegion.getWidth() * 0.65f),
				Constants.CAMERA_HEIGHT * 0.5f,
				mTextureManager.selectedNumberDialogRegion.getWidth() * 1.25f,
				mTextureManager.selectedNumberDialogRegion.getHeight(),
				mTextureManager.selectedNumberDialogRegion.deepCopy(),
				mVertexBufferObjectManager));

		// stored total amount
		totalAmount = mDataManager.getTotalAmount();

		// register touch listener on game scene
		mGameScene.setOnSceneTouchListener(this);
		// These lists must exist before creatInitialSelectedNumber runs, because it adds to the
		// three colour lists.
		selectedNumberList = new ArrayList<Integer>();
		selectedNumberTextList = new ArrayList<Text>();
		selectedNumberRedTextList = new ArrayList<Text>();
		selectedNumberBlackTextList = new ArrayList<Text>();
		selectedNumberGreenTextList = new ArrayList<Text>();
		chipsAmountTextList = new ArrayList<Text>();
	}

	/**
	 * Only logs whether DataManager reports the timer as enabled; no state changes.
	 */
	public void enableTimer() {
		if (mDataManager.isTimerEnable()) {
			Log.i("test18", "music enabled!");
		} else {
			Log.i("test18", "music not enabled!");
		}
	}

	/**
	 * ScoreBox gets this container; every balance change in this class is followed by its
	 * setTotalAmount or setBetAmountText.
	 */
	private void addScoreBox() {
		float pX = Constants.CAMERA_WIDTH * 0.825f;
		float pY = Constants.CAMERA_HEIGHT * 0.925f;
		mScoreBox = new ScoreBox(pX, pY, mTextureManager,
				mVertexBufferObjectManager, this);
		attachChild(mScoreBox);
	}

	/**
	 * Builds the bottom bar. addTaskBarChips reads the bar's position and size, so the sprite is
	 * created first; the chip group is attached before the bar and the buttons after it.
	 */
	private void addTaskBar() {
		ITextureRegion taskBarRegion = mTextureManager.taskBarRegion;
		taskBarSprite = new Sprite(Constants.CAMERA_WIDTH * 0.5f,
				0.5f * taskBarRegion.getHeight(), taskBarRegion.deepCopy(),
				mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// A release over the bar hides the zoom camera and, unless a button press is
				// pending, finishes the current chip through decreaseChipsAmount, which refunds it
				// when no cell is recorded.
				if (pSceneTouchEvent.isActionUp()) {
					((SingleSceneSplitScreenEngine) roulette.getEngine())
							.setViewSecondCamera(false);
					if (!isButtonDown && mCurrentChips != null) {
						// Set before the call so a later applyTouchDefaults does not finish the
						// same chip a second time.
						isButtonDown = true;
						decreaseChipsAmount();
					}
				}
				return true;
			}
		};
		mGameScene.registerTouchArea(taskBarSprite);
		addTaskBarChips();
		attachChild(taskBarSprite);
		addTaskBarButtons();
	}

	private void addCellCategory() {
		mCellCategory = new CellCategory(mVertexBufferObjectManager,
				mTextureManager, this);
		mCellCategory.putCells(cellList);
	}

	/**
	 * Runs every frame. During a drag it removes at most one hidden cell from selectedCellList per
	 * frame; otherwise it keeps trying to snap the current chip while isMoveCenter is set.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (isExecuteUpdate) {
			clearInvisibleCell();
		} else {
			if (isMoveCenter) {
				moveChipsToCenter();
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Stops after one removal, because an enhanced for loop cannot go on after its own list was
	 * changed.
	 */
	private void clearInvisibleCell() {
		for (BaseCell mBaseCell : selectedCellList) {
			if (!mBaseCell.isVisible()) {
				selectedCellList.remove(mBaseCell);
				break;
			}
		}
	}

	/**
	 * Adds the play, share, rate, leaderboard and achievements buttons stepping right from the
	 * left edge, then the replay, coin, setting and rebet buttons stepping left from the right
	 * edge. Tiles are 0 idle, 1 pressed and 2 disabled; every handler except play, share and rate
	 * ignores touches while its button shows tile 2.
	 */
	private void addTaskBarButtons() {
		final ITiledTextureRegion playBtnTileRegion = mTextureManager.playBtnTileRegion;
		// The first button sits 52.5% of a play tile's width from the left edge and 60% of its
		// height up.
		float pX = playBtnTileRegion.getWidth(0) * 0.525f;
		float pY = playBtnTileRegion.getHeight(0) * 0.6f;

		playBtnSprite = new AnimatedSprite(pX, pY,
				playBtnTileRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Marks a button press so the next applyTouchDefaults does not treat the
					// current chip as dropped.
					isButtonDown = true;
					setCurrentTileIndex(1);
					if (GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					Log.i("test99", "betAmount = " + betAmount
							+ ", chipsList.size() = " + chipsList.size());
					// With a stake on the table, the first press opens the confirm dialog and sets
					// SHOW_BETCONFIRMATION_TRIGGERED; while that flag stays set, later presses
					// only play the sound.
					if (betAmount > 0 && !Constants.SHOW_BETCONFIRMATION_TRIGGERED) {
						// check for confirm bet amount
						showConfirmSpinDialog();
						Constants.SHOULD_SHOW_INTERSTITIAL_AD = -1;
						Constants.SHOW_BETCONFIRMATION_TRIGGERED = true;
					}
				} else if (pSceneTouchEvent.isActionMove()) {
					setCurrentTileIndex(0);
				} else if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex(0);
					// On release applyTouchDefaults hides the zoom camera; isButtonDown, set on
					// the press, keeps it from finishing the current chip.
					applyTouchDefaults();
				} else {
					return false;
				}
				return true;
			}
		};

		playBtnSprite.setFlippedHorizontal(true);
		mGameScene.registerTouchArea(playBtnSprite);
		attachChild(playBtnSprite);

		// facebook button
		final ITiledTextureRegion faceBookBtnTileRegion = mTextureManager.faceBookBtnTileRegion;
		// Each left-side button is placed one play-button width plus 5% to the right of the
		// previous one.
		pX = pX + playBtnSprite.getWidth() * 1.05f;

		AnimatedSprite faceBookBtnSprite = new AnimatedSprite(pX, pY,
				faceBookBtnTileRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					isButtonDown = true;
					setCurrentTileIndex(1);
					if (GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					// runOnUiThread hands the share call to the Android UI thread instead of the
					// engine thread that delivers touches.
					Roulette.self.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Roulette.self.shareFacebookWall(Container.this);
						}
					});
				} else if (pSceneTouchEvent.isActionMove()) {
					setCurrentTileIndex(0);
				} else if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex(0);
					applyTouchDefaults();
				} else {
					return false;
				}
				return true;
			}
		};
		mGameScene.registerTouchArea(faceBookBtnSprite);
		attachChild(faceBookBtnSprite);

		// rate button to the right of the facebook button
		final ITiledTextureRegion rateBtnTileRegion = mTextureManager.rateBtnTileRegion;
		// The step again uses the play button's width, not the share button's.
		pX = pX + playBtnSprite.getWidth() * 1.05f;

		AnimatedSprite rateBtnSprite = new AnimatedSprite(pX, pY,
				rateBtnTileRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					isButtonDown = true;
					setCurrentTileIndex(1);
					if (GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					Roulette.self.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Roulette.self.giveRating(Container.this);
						}
					});
				} else if (pSceneTouchEvent.isActionMove()) {
					setCurrentTileIndex(0);
				} else if (pSceneTouchEvent.isActionUp()) {
					setCurrentTileIndex(0);
					applyTouchDefaults();
				} else {
					return false;
				}
				return true;
			}
		};
		mGameScene.registerTouchArea(rateBtnSprite);
		attachChild(rateBtnSprite);

		final ITiledTextureRegion replayBtnTileRegion = mTextureManager.replayBtnTileRegion;
		// Replay mirrors the play button's offset from the right edge; coin, setting and rebet
		// then step left from it.
		pX = Constants.CAMERA_WIDTH - (playBtnTileRegion.getWidth(0) * 0.525f);
		replayBtnSprite = new AnimatedSprite(pX, pY,
				replayBtnTileRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Tile 2 marks replay as disabled: it shows whenever the table is empty, and
				// addChips switches it back to 0.
				if (pSceneTouchEvent.isActionDown()
						&& getCurrentTileIndex() != 2) {
					isButtonDown = true;
					if (GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					setCurrentTileIndex(1);
					// Takes off the newest chip, then scanOtherChips updates or drops stack
					// labels; clearHeaderTexts scans again and removes every label once no chips
					// are left.
					undoLastChips();
					scanOtherChips();
					clearHeaderTexts();
				} else if (pSceneTouchEvent.isActionMove()
						&& getCurrentTileIndex() != 2) {
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.isActionUp()
						&& getCurrentTileIndex() != 2) {
					setCurrentTileIndex(0);
					applyTouchDefaults();
				} else {
					return false;
				}
				return true;
			}
		};
		mGameScene.registerTouchArea(replayBtnSprite);
		attachChild(replayBtnSprite);
		// Starts disabled because no chips are placed yet.
		replayBtnSprite.setCurrentTileIndex(2);

		// coin buy button added to the left of replay button
		final ITiledTextureRegion coinBtnTileRegion = mTextureManager.coinBtnTileRegion;
		// The coin button sits one replay-button width plus 5% left of replay.
		pX = pX - replayBtnSprite.getWidth() * 1.05f;

		AnimatedSprite coinBtnSprite = new AnimatedSprite(pX, pY,
				coinBtnTileRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()
						&& getCurrentTileIndex() != 2) {
					isButtonDown = true;
					setCurrentTileIndex(1);
					if (GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					Roulette.self.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Roulette.self.buyCoin(Container.this);
						}
					});
				} else if (pSceneTouchEvent.isActionMove()
						&& getCurrentTileIndex() != 2) {
					setCurrentTileIndex(0);
				} else if (pSceneTouchEvent.isActionUp()
						&& getCurrentTileIndex() != 2) {
					setCurrentTileIndex(0);
					applyTouchDefaults();
				} else {
					return false;
				}
				return true;
			}
		};
		mGameScene.registerTouchArea(coinBtnSprite);
		attachChild(coinBtnSprite);

		// setting button
		final ITiledTextureRegion settingBtnTileRegion = mTextureManager.settingBtnTileRegion;
		pX = pX - replayBtnSprite.getWidth() * 1.05f;

		AnimatedSprite settingBtnSprite = new AnimatedSprite(pX, pY,
				settingBtnTileRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()
						&& getCurrentTileIndex() != 2) {
					isButtonDown = true;
					System.out.println("setting button click");
					if (GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.isActionMove()
						&& getCurrentTileIndex() != 2) {
					setCurrentTileIndex(0);
				} else if (pSceneTouchEvent.isActionUp()
						&& getCurrentTileIndex() != 2) {
					// The setting dialog opens on release, not on press.
					showPopupDialog();
					setCurrentTileIndex(0);
					applyTouchDefaults();
				} else {
					return false;
				}
				return true;
			}
		};
		mGameScene.registerTouchArea(settingBtnSprite);
		attachChild(settingBtnSprite);

		// rebet button
		final ITiledTextureRegion rebetBtnTileRegion = mTextureManager.reBetBtnTileRegion;
		pX = pX - settingBtnSprite.getWidth() * 1.05f;

		rebetBtnSprite = new AnimatedSprite(pX, pY,
				rebetBtnTileRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()
						&& getCurrentTileIndex() != 2) {
					isButtonDown = true;
					if (GameManager.isSoundEnable) {
						setCurrentTileIndex(1);
					}
				} else if (pSceneTouchEvent.isActionMove()
						&& getCurrentTileIndex() != 2) {
					setCurrentTileIndex(0);
				} else if (pSceneTouchEvent.isActionUp()
						&& getCurrentTileIndex() != 2) {
					setCurrentTileIndex(0);
					applyTouchDefaults();
				} else {
					return false;
				}
				return true;
			}
		};
		mGameScene.registerTouchArea(rebetBtnSprite);
		attachChild(rebetBtnSprite);
		rebetBtnSprite.setVisible(false);

		final ITiledTextureRegion leaderboardBtnTileRegion = mTextureManager.leaderboardBtnTileRegion;
		// Leaderboard carries the left-side row on from the rate button's position.
		pX = rateBtnSprite.getX() + rateBtnSprite.getWidth() * 1.05f;

		AnimatedSprite leaderboardBtnSprite = new AnimatedSprite(pX, pY,
				leaderboardBtnTileRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()
						&& getCurrentTileIndex() != 2) {
					isButtonDown = true;
					System.out.println("leaderboard button click");
					if (GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.isActionMove()
						&& getCurrentTileIndex() != 2) {
					setCurrentTileIndex(0);
				} else if (pSceneTouchEvent.isActionUp()
						&& getCurrentTileIndex() != 2) {
					// Only raises the shared SHOULD_SHOW_LEADERBOARD_UI flag; no screen is opened
					// here.
					Constants.SHOULD_SHOW_LEADERBOARD_UI = true;
					setCurrentTileIndex(0);
					applyTouchDefaults();
				} else {
					return false;
				}
				return true;
			}
		};
		mGameScene.registerTouchArea(leaderboardBtnSprite);
		attachChild(leaderboardBtnSprite);
		
		final ITiledTextureRegion achievmentsBtnTileRegion = mTextureManager.achievmentsBtnTileRegion;
		pX = leaderboardBtnSprite.getX() + leaderboardBtnSprite.getWidth() * 1.05f;

		AnimatedSprite achievmentsBtnSprite = new AnimatedSprite(pX, pY,
				achievmentsBtnTileRegion.deepCopy(), mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()
						&& getCurrentTileIndex() != 2) {
					isButtonDown = true;
					System.out.println("achievments button click");
					if (GameManager.isSoundEnable) {
						mAudioManager.buttonClickSound.play();
					}
					setCurrentTileIndex(1);
				} else if (pSceneTouchEvent.isActionMove()
						&& getCurrentTileIndex() != 2) {
					setCurrentTileIndex(0);
				} else if (pSceneTouchEvent.isActionUp()
						&& getCurrentTileIndex() != 2) {
					// Only raises the shared SHOULD_SHOW_ACHIEVMENTS_UI flag, in the same way as
					// the leaderboard button.
					Constants.SHOULD_SHOW_ACHIEVMENTS_UI = true;
					setCurrentTileIndex(0);
					applyTouchDefaults();
				} else {
					return false;
				}
				return true;
			}
		};
		mGameScene.registerTouchArea(achievmentsBtnSprite);
		attachChild(achievmentsBtnSprite);
	}

	/**
	 * Lays the previous bet out again from betChipsList. clearAllChips first returns the chips on
	 * the table to the balance, then each saved chip is added back while the running sum fits
	 * totalAmount. Only the accepted sum is taken from the balance and becomes betAmount. Example:
	 * with a balance of 30 and saved chips of 10 and 25, 10 is accepted, 25 is rejected with the
	 * dialog, and the balance ends at 20 with a bet of 10.
	 */
	private void undoLastBet() {
		clearAllChips();
		long totalChipsAmount = 0;
		if (GameManager.isSoundEnable) {
			mAudioManager.reloadChipsSound.play();
		}
		for (Chips mChips : betChipsList) {
			mChips.setScale(0.75f);

			totalChipsAmount += mChips.getChipsAmount();
			// Stops at the first chip that does not fit, so later, cheaper chips in the list are
			// not tried.
			if (totalChipsAmount > totalAmount) {
				totalChipsAmount = totalChipsAmount - mChips.getChipsAmount();
				mGameScene.showDialogbox();
				break;
			} else {
				mGameScene.registerTouchArea(mChips);
				chipsList.add(mChips);
				// Chips detached by clearAllChips are attached again; a chip still attached is not
				// attached twice.
				if (!mChips.hasParent())
					attachChild(mChips);
			}
		}

		totalAmount = totalAmount - totalChipsAmount;
		betAmount = totalChipsAmount;
		mScoreBox.setTotalAmount();
		mScoreBox.setBetAmountText();
	}

	/**
	 * Removes the newest chip; once it has taken its stake, its amount moves from betAmount back to
	 * totalAmount. Removing the only chip disables the replay button.
	 */
	private void undoLastChips() {
		if (GameManager.isSoundEnable) {
			mAudioManager.reloadChipsSound.play();
		}
		int totalChips = chipsList.size();
		if (totalChips > 0) {
			Chips mLastChips = chipsList.get(totalChips - 1);

			if (mLastChips.isConsumeMoney()) {
				betAmount = betAmount - mLastChips.getChipsAmount();
				totalAmount = totalAmount + mLastChips.getChipsAmount();
			}
			chipsList.remove(mLastChips);
			mGameScene.unregisterTouchArea(mLastChips);
			// The detach is queued for the update thread, so the chip can still be drawn until
			// that runs.
			safelyRemoveSprite(mLastChips);

			mScoreBox.setTotalAmount();
			mScoreBox.setBetAmountText();
			// totalChips was counted before the removal, so 1 here means the table is now empty.
			if (totalChips == 1) {
				replayBtnSprite.setCurrentTileIndex(2);
			}
		}
	}

	/**
	 * Queues detachChild through runOnUpdateThread so it runs on the engine's update thread
	 * between frames instead of inside the current callback.
	 */
	private void safelyRemoveSprite(final Sprite objectSprite) {
		roulette.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChild(objectSprite);
			}
		});
	}

	/**
	 * Takes every chip off the table and adds the amount of each one, staked or not, back to
	 * totalAmount, then sets betAmount to 0. A chip on exactly one cell also resets that cell
	 * through setInitialCellData.
	 */
	private void clearAllChips() {
		long totalChipsAmount = 0;
		for (Chips mChips : chipsList) {
			if (mChips.getSelectedCellList().size() == 1) {
				mChips.getSelectedCellList().get(0).setInitialCellData();
			}			
			mChips.clearEntityModifiers();
			totalChipsAmount += mChips.getChipsAmount();
			mGameScene.unregisterTouchArea(mChips);
			mChips.detachSelf();
		}
		betAmount = 0;
		mScoreBox.setBetAmountText();
		totalAmount = totalAmount + totalChipsAmount;
		mScoreBox.setTotalAmount();
		mScoreBox.setResultBaseAmount();
		// The balance grew, so chip buttons may become affordable again.
		resetChipsOnTotalAmount();
		// Cleared after the loop because the list cannot change while the for-each loop walks it.
		chipsList.clear();
	}

	/**
	 * Lays out five chip buttons starting 10.75% of the bar's width left of its centre, each 87.5%
	 * of a button width after the previous one, with its label text on top. All go into one
	 * entity, which becomes the single entry of entityList and is checked against the balance.
	 */
	private void addTaskBarChips() {
		float pX = taskBarSprite.getX() - (taskBarSprite.getWidth() * 0.1075f);
		Entity chipsEntity = new Entity();
		for (int i = 0; i < 5; i++) {
			final ITiledTextureRegion chipsTileRegion = mTextureManager.chipsTileRegionList
					.get(i);
			AnimatedSprite chipsSprite = new AnimatedSprite(pX,
					taskBarSprite.getY(), chipsTileRegion.deepCopy(),
					mVertexBufferObjectManager) {
				@Override
				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					// Ignores disabled buttons and buttons in a hidden group, because hiding a
					// group leaves its touch areas registered.
					if (pSceneTouchEvent.isActionDown()
							&& getCurrentTileIndex() != 2
							&& getParent().isVisible()) {
						isButtonDown = true;
						// The tag is the button index 0 to 4 and picks the texture for chips
						// placed from now on; the user data holds the price label.
						SELETED_CHIPS_COLOR = getTag();
						resetAllOtherChips();
						setCurrentTileIndex(1);
						chipsPrice = getUserData().toString();
						return true;
					}
					return false;
				}
			};
			// The first button starts pressed, which matches the starting chipsPrice of "1".
			if (i == 0) {
				chipsSprite.setCurrentTileIndex(1);
				chipsPrice = "1";
			}
			chipsSprite.setTag(i);
			chipsEntity.attachChild(chipsSprite);
			Text chipsAmount = new Text(chipsSprite.getX(),
					chipsSprite.getY(),
					mTextureManager.chipsAmountFont,
					CHIPS_PRICE[i],
					new TextOptions(HorizontalAlign.LEFT),
					mVertexBufferObjectManager);
			chipsEntity.attachChild(chipsAmount);
			chipsSprite.setUserData(CHIPS_PRICE[i]);
			pX += chipsSprite.getWidth() * 0.875f;
		}
		attachChild(chipsEntity);
		entityList.add(chipsEntity);
		// Sets tiles from the current balance and registers the touch areas of the only group.
		registerTouchForEntity(entityList.get(0));
	}

	/**
	 * Creates a chip at the touch point with the selected texture and price, registers it as a
	 * touch area, adds it as the newest entry of chipsList and gives it to every cell through
	 * setChips. When the table was empty, betAmount and the result base amount are reset first. A
	 * call with two floats selects this overload.
	 */
	private void addChips(float pX, float pY) {
		if (chipsList.isEmpty()) {
			betAmount = 0;
			mScoreBox.setBetAmountText();
			mScoreBox.setResultBaseAmount();
		}

		ITextureRegion chipsRegion = mTextureManager.gameChipsRegionList
				.get(SELETED_CHIPS_COLOR);
		mCurrentChips = new Chips(pX, pY, chipsRegion, mTextureManager,
				mVertexBufferObjectManager, roulette, this, mGameScene);
		// Marks the chip as touched down, so onSceneTouchEvent moves it with the following
		// ACTION_MOVE events.
		mCurrentChips.setTouchDown(true);

		mCurrentChips.setChipsPrice(chipsPrice);
		mGameScene.registerTouchArea(mCurrentChips);
		// A chip is on the table now, so replay becomes usable.
		replayBtnSprite.setCurrentTileIndex(0);
		attachChild(mCurrentChips);
		chipsList.add(mCurrentChips);
		for (BaseCell mBaseCell : mCellCategory.mBaseCellList) {
			mBaseCell.setChips(mCurrentChips);
		}
	}

	/**
	 * Shows the group and sets each chip button's tile from the balance: 2 when its base price is
	 * above totalAmount, 1 when it equals the selected price's base price, otherwise 0. Only the
	 * button sprites carry user data, so the label texts are skipped. Example: a button with base
	 * price 25 and a balance of 20 gets tile 2 and cannot be chosen.
	 */
	private void registerTouchForEntity(Entity entityContainer) {
		entityContainer.setVisible(true);
		for (int j = 0; j < entityContainer.getChildCount(); j++) {
			IEntity childEntity = entityContainer.getChildByIndex(j);
			if (childEntity.getUserData() != null) {
				AnimatedSprite animatedSprite = (AnimatedSprite) childEntity;
				String chipsUserData = animatedSprite.getUserData().toString();
				double chipsAmount = GameManager
						.getChipsBasePrice(chipsUserData);
				if (chipsAmount > totalAmount) {
					animatedSprite.setCurrentTileIndex(2);
				} else {
					if (chipsAmount == GameManager
							.getChipsBasePrice(chipsPrice)) {
						animatedSprite.setCurrentTileIndex(1);
					} else {
						animatedSprite.setCurrentTileIndex(0);
					}
				}
				// registered once, however often the group is shown again
				mGameScene.unregisterTouchArea(animatedSprite);
				mGameScene.registerTouchArea(animatedSprite);
			}
		}
	}

	/**
	 * Only hides every group; touch areas stay registered, which is why the chip-button handler
	 * checks its parent's visibility.
	 */
	private void unregisterTouchForEntity() {
		for (int i = 0; i < entityList.size(); i++) {
			entityList.get(i).setVisible(false);
		}
	}

	/**
	 * Recomputes the chip buttons after a balance change: all groups are hidden, then the group at
	 * limitCounter is shown again with fresh tiles.
	 */
	public void resetChipsOnTotalAmount() {
		unregisterTouchForEntity();
		registerTouchForEntity(entityList.get(limitCounter));
	}

	/**
	 * Clears the pressed tile on every usable chip button before the touched one sets tile 1;
	 * disabled buttons keep tile 2.
	 */
	private void resetAllOtherChips() {
		for (int i = 0; i < entityList.size(); i++) {
			Entity entityContainer = entityList.get(i);
			for (int j = 0; j < entityContainer.getChildCount(); j++) {
				IEntity childEntity = entityContainer.getChildByIndex(j);
				if (childEntity.getUserData() != null) {
					AnimatedSprite animatedSprite = (AnimatedSprite) childEntity;
					if (animatedSprite.getCurrentTileIndex() != 2) {
						animatedSprite.setCurrentTileIndex(0);
					}
				}
			}
		}
	}

	/**
	 * Places the wheel frame left of the origin, offset by 55.5% of its own width, then puts the
	 * turning Wheel at the same point and the Ball inside the wheel.
	 */
	private void addWheelData() {
		// ADDING CONTAINER, WHEEL AND BALL
		// FOR ADDING INITIAL WHEEL CONTAINER
		ITextureRegion wheelContainerRegion = mTextureManager.wheelContainerRegion;

		float pX = -wheelContainerRegion.getWidth() * 0.555f;
		float pY = Constants.CAMERA_HEIGHT * 0.5f;
		Sprite wheelContainerSprite = new Sprite(pX, pY,
				wheelContainerRegion.deepCopy(), mVertexBufferObjectManager);
		// The frame never changes, so it skips per-frame updates.
		wheelContainerSprite.setIgnoreUpdate(true);
		attachChild(wheelContainerSprite);

		// FOR ADDING INITIAL WHEEL
		ITextureRegion wheelRegion = mTextureManager.wheelRegion;

		mWheel = new Wheel(wheelContainerSprite.getX(),
				wheelContainerSprite.getY(), wheelRegion,
				mVertexBufferObjectManager, mAudioManager);
		attachChild(mWheel);
		addBall();
	}

	private void addBall() {
		// The ball starts at the wheel's centre in the wheel's own coordinates and, as the wheel's
		// child, turns with it.
		mBall = new Ball(mWheel.getWidthScaled() * 0.5f,
				mWheel.getHeightScaled() * 0.5f,
				mTextureManager.ballRegion, mVertexBufferObjectManager,
				mAudioManager);
		mWheel.attachChild(mBall);
	}

	/**
	 * Set during construction by addWheelData and addBall; moveLeftModifier spins them and
	 * moveRightModifier resets their rotation.
	 */
	private Wheel mWheel;
	private Ball mBall;

	/**
	 * Starts a spin. It copies chipsList into betChipsList, removes the dummy chip and the first
	 * chip that holds no stake, then slides the container over one second to x = 80% of camera
	 * width to show the wheel. Wheel and ball start turning when the slide begins, and
	 * isBallRolling is set only when it ends.
	 */
	public void moveLeftModifier() {
		if (!isMoveLeftModifier) {
			((SingleSceneSplitScreenEngine) roulette.getEngine())
					.setViewSecondCamera(false);
			isAnimationRunning = true;
			isMoveLeftModifier = true;

			betChipsList.clear();
			for (Chips mChips : chipsList) {
				betChipsList.add(mChips);
			}

			replayBtnSprite.setCurrentTileIndex(0);
			removeDummyChips();
			// Only the first chip without a stake is removed; the break is needed because the
			// for-each loop cannot go on after the removal.
			for (Chips mChips : chipsList) {
				if (!mChips.isConsumeMoney()) {
					mChips.removeChips();
					chipsList.remove(mChips);
					break;
				}
			}

			// Replay stays disabled for the whole spin.
			replayBtnSprite.setCurrentTileIndex(2);

			registerEntityModifier(new MoveXModifier(1,
					this.getX(), Constants.CAMERA_WIDTH * 0.80f,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							if(timerText != null && timerText.hasParent()){
								timerText.stopTimer();
							}
							mWheel.rotateWheel(roulette);
							mBall.rotateBall(Container.this, mWheel);
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							playBtnSprite.setCurrentTileIndex(0);
							setBallRolling(true);
							isAnimationRunning = false;
						}
					}) {
				// Each step of the slide also calls the camera's onUpdate with a fixed 0.1 s, so
				// the camera is updated while the container moves.
				@Override
				protected void onManagedUpdate(float pSecondsElapsed,
						IEntity pItem) {
					roulette.getEngine()
							.getCamera().onUpdate(0.1f);
					super.onManagedUpdate(pSecondsElapsed, pItem);
				}
			});
		}
	}

	/**
	 * Ends a spin by sliding the container back by 80% of camera width. When the slide finishes,
	 * the round is settled from BetCalculation's totals, which setSelectedNumberText filled when
	 * the result arrived.
	 */
	public void moveRightModifier() {
		if (!isMoveRightModifier) {
			isAnimationRunning = true;
			isMoveRightModifier = true;

			registerEntityModifier(new MoveXModifier(1,
					this.getX(), this.getX()
							- Constants.CAMERA_WIDTH * 0.80f,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							clearDummyChips();
							if (timerText != null && timerText.hasParent()) {
								timerText.startTimer(Container.this);
							}
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							isAnimationRunning = false;
							// Clearing both guards here is what lets the next spin start.
							isMoveRightModifier = false;
							isMoveLeftModifier = false;

							// Ball and wheel go back to rotation 0 and the wheel's modifiers are
							// cleared, so the next spin starts from rest.
							mBall.setRotation(0);
							mBall.setAnchorCenterY(-11);
							mWheel.clearEntityModifiers();
							mWheel.setRotation(0);

							setBallRolling(false);
							((SingleSceneSplitScreenEngine) roulette
									.getEngine())
									.setViewSecondCamera(false);
							final WinLoseDialogBox mWinLoseDialogBox = new WinLoseDialogBox(
									mTextureManager, Container.this,
									mGameScene, roulette);
							// A win credits the whole winTotalAmount and shows winTotalAmount
							// minus betAmount. Example: betAmount 10 and winTotalAmount 360 raise
							// totalAmount by 360 and show a win of 350.
							if (BetCalculation.winTotalAmount > BetCalculation.lossTotalAmount) {
								totalAmount += BetCalculation.winTotalAmount;
								mScoreBox.setTotalAmount();
								mScoreBox
										.setWinText(BetCalculation.winTotalAmount - betAmount);
								mWinLoseDialogBox
										.setWinText(BetCalculation.winTotalAmount - betAmount);
								Constants.CURRENT_STREAK_LENGHT++;
								Constants.LAST_GAME_WAS_A_WIN = true;
							} else {
								// Ties land here too. winTotalAmount is still credited, and the
								// dialog shows betAmount minus it. Example: a bet of 30 with
								// winTotalAmount 20 adds 20 and shows a loss of 10.
								totalAmount += BetCalculation.winTotalAmount;
								mScoreBox.setTotalAmount();
								mScoreBox.setLossText(0);
								mWinLoseDialogBox
										.setLossText(betAmount - BetCalculation.winTotalAmount);
								Constants.CURRENT_STREAK_LENGHT = 0;
								Constants.LAST_GAME_WAS_A_WIN = false;
							}

							// Taken before betAmount is set to 0 a few steps below.
							lastBetAmount = betAmount;
							// lostChipsAnimation must come first: it removes the chips that earned
							// nothing, so winChipsAnimation animates only winners and then empties
							// the list.
							lostChipsAnimation();
							winChipsAnimation();
							mGameScene.setChildScene(mWinLoseDialogBox, false,
									true, true);
							// The balance is stored as a long, so any fraction is dropped.
							mDataManager.setTotalAmount((long) totalAmount);
							resetChipsOnTotalAmount();
							betAmount = 0;
							mScoreBox.setBetAmountText();
							// Publishes the balance as an int and raises the achievement and
							// leaderboard flags for other code to act on.
							Constants.NUM_OVERALL_CHIPS = (int) totalAmount;
							Constants.SHOULD_UNLOCK_ACHIEVMENTS = true;
							Constants.SHOULD_SUBMIT_OVERALLCHIPS = true;
						}
					}) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed,
						IEntity pItem) {
					roulette.getEngine()
							.getCamera().onUpdate(0.1f);
					super.onManagedUpdate(pSecondsElapsed, pItem);
				}
			});
		}
	}

	/**
	 * Credits value to the balance, shows it and stores it at once. A long argument selects this
	 * overload rather than the placement overload that takes two floats.
	 */
	public void addChips(long value) {
		totalAmount += value;
		mScoreBox.setTotalAmount();
		mDataManager.setTotalAmount((long) totalAmount);
	}

	/**
	 * Hides the first child tagged DUMMY_CHIPS and returns; the sprite stays attached until
	 * removeDummyChips detaches it.
	 */
	private void clearDummyChips() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildByIndex(i) instanceof Sprite) {
				Sprite sprite = (Sprite) getChildByIndex(i);
				if (sprite.getUserData() != null
						&& sprite.getUserData().toString()
								.equals("DUMMY_CHIPS")) {
					sprite.setVisible(false);
					return;
				}
			}
		}
	}

	/**
	 * Removes each chip that earned nothing this round and starts its shrink animation. After a
	 * removal both i and the length step back, so the element shifted into slot i is checked next.
	 * Example: chips [win, lose, lose] end as [win].
	 */
	private void lostChipsAnimation() {
		int lenght = chipsList.size();
		for (int i = 0; i < lenght; i++) {
			Chips mChips = chipsList.get(i);
			if (!mChips.isEarnMoney()) {
				if (GameManager.isSoundEnable) {
					mAudioManager.chipsLossSound.play();
				}
				mChips.scaleDownAnimaton();
				chipsList.remove(mChips);
				lenght--;
				i--;
			}
		}
	}

	/**
	 * Draws a plain sprite with the selected chip texture at the given chip's position; the field
	 * keeps only the newest one.
	 */
	public void addDummyChips(Chips storedChips) {
		ITextureRegion chipsRegion = mTextureManager.gameChipsRegionList
				.get(SELETED_CHIPS_COLOR);
		dummyChipsSprite = new Sprite(storedChips.getX(), storedChips.getY(),
				chipsRegion.deepCopy(), mVertexBufferObjectManager);
		dummyChipsSprite.setUserData("DUMMY_CHIPS");
		attachChild(dummyChipsSprite);
	}

	/**
	 * Detaches the newest dummy on the update thread; nothing happens when there is none or it is
	 * already detached.
	 */
	public void removeDummyChips() {
		if (dummyChipsSprite != null) {
			if (dummyChipsSprite.hasParent()) {
				roulette.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						dummyChipsSprite.detachSelf();
					}
				});
			}
		}
	}

	/**
	 * For each remaining chip, a copy sprite drawn with the selected texture starts at the chip's
	 * y plus 50 and moves back to the chip's y while growing from half to full size, 0.25 s per
	 * pass for five passes. When the passes end, the copy is detached and the chip shrinks away.
	 * chipsList is emptied right after all loops are started.
	 */
	private void winChipsAnimation() {
		ITextureRegion chipsRegion = mTextureManager.gameChipsRegionList
				.get(SELETED_CHIPS_COLOR);
		for (int i = 0; i < chipsList.size(); i++) {
			final Chips mChips = chipsList.get(i);
			final Sprite chipsAnimatedSprite = new Sprite(mChips.getX(), mChips.getY() + 50,
					chipsRegion.deepCopy(), mVertexBufferObjectManager);
			attachChild(chipsAnimatedSprite);
			LoopEntityModifier entityModifier = new LoopEntityModifier(
					new ParallelEntityModifier(new MoveYModifier(0.25f,
							chipsAnimatedSprite.getY(),
							chipsAnimatedSprite.getY() - 50), new ScaleModifier(
							0.25f, 0.5f, 1f)), 5,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							if (GameManager.isSoundEnable) {
								mAudioManager.chipsWonSound.play();
							}
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							// The cleanup detaches entities, so it is queued for the update
							// thread.
							roulette.runOnUpdateThread(new Runnable() {

								@Override
								public void run() {
									chipsAnimatedSprite.clearEntityModifiers();
									chipsAnimatedSprite.detachSelf();
									mChips.scaleDownAnimaton();
									chipsList.remove(mChips);
								}
							});
						}
					});
			chipsAnimatedSprite.registerEntityModifier(entityModifier);
		}
		chipsList.clear();
		// With chipsList now empty, clearHeaderTexts removes every stack label.
		clearHeaderTexts();
	}
	
	/**
	 * First rechecks labels against the chips still present, then, only when no chips remain,
	 * removes all labels, walking from the end so the indices stay valid.
	 */
	private void clearHeaderTexts() {
		scanOtherChips();
		if (chipsList.size() == 0) {
			for (int i = chipsAmountTextList.size() - 1; i >= 0; i--) {
				safelyRemoveText(chipsAmountTextList.get(i));
				chipsAmountTextList.remove(i);
			}
			chipsAmountTextList.clear();
		}
	}
	
	/**
	 * Same deferred detach as safelyRemoveSprite, for label texts.
	 */
	private void safelyRemoveText(final Text objectText) {
		roulette.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChild(objectText);
			}
		});
	}

	/**
	 * Records a spin result and shows it. An even wheelPosition colours the number red and an odd
	 * one black, position 19 is shown as "00", and "0" or "00" is turned green. Example: 7 at an
	 * even position is drawn red, while 0 is green at any position.
	 */
	public void setSelectedNumberText(int selectedNumber, int wheelPosition) {
		float pX = Constants.CAMERA_WIDTH - 30;
		selectedNumberList.add(selectedNumber);
		int size = selectedNumberList.size();
		// pX ends at CAMERA_WIDTH - 30 - 30 × size; it only places the text that is never
		// attached.
		for (int i = 0; i < size; i++) {
			pX = pX - 30;
		}
		Text selectedNumberText = new Text(pX, Constants.CAMERA_HEIGHT - 10,
				mTextureManager.selectNumberFont, ""
						+ selectedNumberList.get(size - 1), 4,
				mVertexBufferObjectManager);
		if(wheelPosition == 19){
			selectedNumberText.setText("00");
		}
		selectedNumberTextList.add(selectedNumberText);
		if (wheelPosition % 2 == 0) {
			selectedNumberText.setColor(Color.RED);
		} else {
			selectedNumberText.setColor(Color.BLACK);
		}
		if(selectedNumberText.getText().equals("0") || selectedNumberText.getText().equals("00")){
			selectedNumberText.setColor(Color.GREEN);
		}
		
		// arranging
		// Row i shows the i-th most recent result, up to the five prepared rows. Exactly one of
		// the three texts in a row is made visible.
		for (int i = 0; i < size; i++) {
			if (i < selectedNumberBlackTextList.size()) {
				if (selectedNumberTextList.get(size - 1 - i).getColor()
						.equals(Color.RED)) {
					selectedNumberRedTextList.get(i).setText(
							selectedNumberTextList.get(size - 1 - i)
									.getText());
					selectedNumberRedTextList.get(i).setVisible(true);
					
					selectedNumberGreenTextList.get(i).setVisible(false);
					selectedNumberBlackTextList.get(i).setVisible(false);
				} else if(selectedNumberTextList.get(size - 1 - i).getColor()
						.equals(Color.BLACK)) {
					selectedNumberBlackTextList.get(i).setText(
							selectedNumberTextList.get(size - 1 - i)
									.getText());
					selectedNumberBlackTextList.get(i).setVisible(true);
					
					selectedNumberGreenTextList.get(i).setVisible(false);
					selectedNumberRedTextList.get(i).setVisible(false);
				}
				else if(selectedNumberTextList.get(size - 1 - i).getColor()
						.equals(Color.GREEN)) {
					selectedNumberGreenTextList.get(i).setText(
							selectedNumberTextList.get(size - 1 - i)
									.getText());
					selectedNumberGreenTextList.get(i).setVisible(true);
					
					selectedNumberBlackTextList.get(i).setVisible(false);
					selectedNumberRedTextList.get(i).setVisible(false);
				}
			}
		}

		// Highlights the winning cell, then BetCalculation works out the payout on chipsList;
		// moveRightModifier later reads winTotalAmount and lossTotalAmount from it.
		makeCellSelection(selectedNumber);
		BetCalculation.calculateEarningAmount(selectedNumber,
				wheelPosition, chipsList);
	}

	/**
	 * Overlays the selected-cell texture on the first cell whose user data equals the number as a
	 * string; a 5 second timer detaches it and unregisters itself. With no matching cell nothing
	 * is drawn.
	 */
	private void makeCellSelection(int selectedNumber) {
		for (BaseCell mBaseCell : mCellCategory.mBaseCellList) {
			if (mBaseCell.getUserData().equals(String.valueOf(selectedNumber))) {
				final Sprite cellSprite = new Sprite(mBaseCell.getX(),
						mBaseCell.getY(), mBaseCell.getWidth(),
						mBaseCell.getHeight(),
						mTextureManager.selectedRegion.deepCopy(),
						mVertexBufferObjectManager);
				attachChild(cellSprite);
				registerUpdateHandler(new TimerHandler(5.0f,
						new ITimerCallback() {
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								unregisterUpdateHandler(pTimerHandler);
								cellSprite.detachSelf();
							}
						}));
				break;
			}
		}

	}

	/**
	 * Handles touches no touch area took, and only while the ball is not rolling. Down places a
	 * new chip and shows the zoom camera, move drags the current chip, and up finishes it. While
	 * the chip does not report an area touch, the second camera follows the finger; once it does,
	 * the drop is finished when chip and touch point are more than 25 pixels apart.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (!isBallRolling()) {
			if (pSceneTouchEvent.isActionDown()) {
				// A new scene touch clears isButtonDown, so this drag counts as a chip placement.
				isButtonDown = false;
				((SingleSceneSplitScreenEngine) roulette.getEngine())
						.setViewSecondCamera(true);
				addChips(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				// Makes onManagedUpdate prune hidden cells instead of recentering while the chip
				// is dragged.
				isExecuteUpdate = true;
				return true;
			} else if (pSceneTouchEvent.isActionMove() && mCurrentChips != null
					&& !isButtonDown && mCurrentChips.isTouchDown()) {
				isExecuteUpdate = true;
				mCurrentChips.setScale(1f);
				mCurrentChips.setPosition(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY());
				if (!mCurrentChips.isAreaTouchDown()) {
					((SingleSceneSplitScreenEngine) roulette.getEngine()).getSecondCamera()
							.setCenter(pSceneTouchEvent.getX(),
									pSceneTouchEvent.getY());
				} else {
					float chipsMoveDistance = calculateChipsDistance(
							mCurrentChips.getX(), mCurrentChips.getY(),
							pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
					if (chipsMoveDistance > 25) {
						applyTouchDefaults();
					}
				}
				return true;
			} else if (pSceneTouchEvent.isActionUp() && mCurrentChips != null) {
				applyTouchDefaults();
				return true;
			}
		}
		// Returns false while the ball rolls, and for any event not handled above.
		return false;
	}

	/**
	 * Shows the stack total at the current chip. It adds the amounts of older chips within 10
	 * pixels to the chip's own amount, then updates each label within 10 pixels, raising it above
	 * the chip, or creates a label when none is near. The loop starts at totalChips - 2 because
	 * the current chip is taken to be the last entry. Example: stacked chips of 5 and 10 plus a
	 * new 25 give a label of 40.
	 */
	public void setChipsAmountHeader() {
		int totalChips = chipsList.size();
		int totalAmountTexts = chipsAmountTextList.size();
		boolean isCreateNew = true;
		if (mCurrentChips != null) {

			long chipsAmount = mCurrentChips.getChipsAmount();
			for (int i = totalChips - 2; i >= 0; i--) {
				float distance = calculateChipsDistance(mCurrentChips.getX(),
						mCurrentChips.getY(), chipsList.get(i).getX(),
						chipsList.get(i).getY());
				if (distance < 10) {
					chipsAmount += chipsList.get(i).getChipsAmount();
				}
			}

			if (totalAmountTexts == 0) {
				createNewChipsHeaderText(chipsAmount);
			} else {
				for (int i = 0; i < totalAmountTexts; i++) {
					float distance = calculateChipsDistance(
							mCurrentChips.getX(), mCurrentChips.getY(),
							chipsAmountTextList.get(i).getX(),
							chipsAmountTextList.get(i).getY());
					if (distance < 10) {
						isCreateNew = false;
						chipsAmountTextList.get(i).setZIndex(
								mCurrentChips.getZIndex() + 5);
						sortChildren();
						chipsAmountTextList.get(i).setText(
								String.valueOf(chipsAmount));
					}
				}
				if (isCreateNew) {
					createNewChipsHeaderText(chipsAmount);
				}
				// Other labels are rechecked only when labels already existed before this call.
				scanOtherChips();
			}
		}
	}

	/**
	 * Recounts every label from the chips within 10 pixels of it. A label with no chip near it is
	 * removed, and placeNewHeaderTexts then gives a label to each chip left without one. Walks
	 * from the end because labels are removed by index.
	 */
	private void scanOtherChips() {
		for (int i = chipsAmountTextList.size() - 1; i >= 0; i--) {
			long chipsAmount = 0;
			boolean isChipsAvailable = false;
			for (int j = 0; j < chipsList.size(); j++) {
				float distance = calculateChipsDistance(chipsList.get(j)
						.getX(), chipsList.get(j).getY(), chipsAmountTextList
						.get(i).getX(), chipsAmountTextList.get(i).getY());
				if (distance < 10) {
					isChipsAvailable = true;
					chipsAmount += chipsList.get(j).getChipsAmount();
				}
			}
			if (!isChipsAvailable) {
				safelyRemoveText(chipsAmountTextList.get(i));
				chipsAmountTextList.remove(i);
				placeNewHeaderTexts();
			} else {
				chipsAmountTextList.get(i).setText(
						String.valueOf(chipsAmount));
			}
		}
	}

	/**
	 * Creates a label for each chip that has none within 10 pixels, using that chip's own amount.
	 * Each new label joins chipsAmountTextList at once, so a later chip within 10 pixels counts as
	 * labelled; the label then shows only the first chip's amount until scanOtherChips recounts
	 * it.
	 */
	private void placeNewHeaderTexts() {
		for (int i = 0; i < chipsList.size(); i++) {
			boolean isChipsAvailable = false;
			for (int j = chipsAmountTextList.size() - 1; j >= 0; j--) {
				float distance = calculateChipsDistance(chipsList.get(i)
						.getX(), chipsList.get(i).getY(), chipsAmountTextList
						.get(j).getX(), chipsAmountTextList.get(j).getY());
				if (distance < 10) {
					isChipsAvailable = true;
					break;
				}
			}
			if (!isChipsAvailable) {
				createNewChipsHeaderText(chipsList.get(i).getChipsAmount(),
						chipsList.get(i));
			}
		}

	}

	/**
	 * Puts the label on the current chip, shifted left by 10% of its own width, drawn black and
	 * raised 5 Z levels above the chip, with room for 6 characters. sortChildren is needed because
	 * a new Z index changes draw order only after the children are sorted.
	 */
	private void createNewChipsHeaderText(long chipsAmount) {
		Text chipsText = new Text(mCurrentChips.getX(),mCurrentChips.getY(),
				mTextureManager.chipsAmountFont, String.valueOf(chipsAmount),
				6, mVertexBufferObjectManager);
		chipsText.setX(chipsText.getX() - chipsText.getWidth() * 0.1f);
		chipsText.setHorizontalAlign(HorizontalAlign.CENTER);
		chipsText.setColor(Color.BLACK);
		attachChild(chipsText);
		chipsText.setZIndex(mCurrentChips.getZIndex() + 5);
		sortChildren();
		chipsAmountTextList.add(chipsText);
	}

	/**
	 * Same as the other overload, but positioned and layered on otherChips; used for chips that
	 * lost their label.
	 */
	private void createNewChipsHeaderText(long chipsAmount, Chips otherChips) {
		Text chipsText = new Text(otherChips.getX(), otherChips.getY(),
				mTextureManager.chipsAmountFont, String.valueOf(chipsAmount),
				6, mVertexBufferObjectManager);
		chipsText.setX(chipsText.getX() - chipsText.getWidth() * 0.1f);
		chipsText.setHorizontalAlign(HorizontalAlign.CENTER);
		chipsText.setColor(Color.BLACK);
		attachChild(chipsText);
		chipsText.setZIndex(otherChips.getZIndex() + 5);
		sortChildren();
		chipsAmountTextList.add(chipsText);
	}

	/**
	 * Straight-line distance. Example: points 6 apart in x and 8 in y are exactly 10 apart, which
	 * is not below the 10-pixel stacking limit.
	 */
	private float calculateChipsDistance(float sourceX, float sourceY,
			float destX, float destY) {
		float dX = sourceX - destX;
		float dY = sourceY - destY;
		return (float) Math.sqrt((dX * dX) + (dY * dY));
	}

	/**
	 * Common end of a touch: always hides the zoom camera, and finishes the current chip only when
	 * the touch did not start on a button.
	 */
	public void applyTouchDefaults() {
		((SingleSceneSplitScreenEngine) roulette.getEngine())
				.setViewSecondCamera(false);
		if (!isButtonDown && mCurrentChips != null) {
			decreaseChipsAmount();
		}
	}

	/**
	 * Finishes a drop. moveChipsToCenter first snaps the chip and prunes inactive cells, so an
	 * empty selectedCellList afterwards means the chip landed on no cell. In that case a staked
	 * chip is refunded, and the chip is unregistered, removed from the list and shrunk; otherwise
	 * only the placing sound plays. Either way the chip stops following the finger and
	 * onManagedUpdate goes back to recentering.
	 */
	private void decreaseChipsAmount() {
		moveChipsToCenter();
		if (selectedCellList.size() == 0) {
			// chips dropped outside any cell: refund and remove it
			if (mCurrentChips.isConsumeMoney()) {
				betAmount = betAmount - mCurrentChips.getChipsAmount();
				mScoreBox.setBetAmountText();
				totalAmount = totalAmount + mCurrentChips.getChipsAmount();
				mScoreBox.setTotalAmount();
				// The balance grew, so chip buttons may become affordable again.
				resetChipsOnTotalAmount();
			}
			mGameScene.unregisterTouchArea(mCurrentChips);
			chipsList.remove(mCurrentChips);
			if (chipsList.size() == 0) {
				replayBtnSprite.setCurrentTileIndex(2);
			}
			scanOtherChips();
			mCurrentChips.scaleDownAnimaton();
		} else {
			if (GameManager.isSoundEnable) {
				mAudioManager.putChipsSound.play();
			}

		}
		mCurrentChips.setTouchDown(false);
		isExecuteUpdate = false;
	}

	/**
	 * When isParentSelected is set, drops every cell that is not activated; after a removal i and
	 * the length step back so the shifted element is checked.
	 */
	private void checkForWrongCell() {
		if (isParentSelected) {
			int lenght = selectedCellList.size();
			for (int i = 0; i < lenght; i++) {
				BaseCell mCell = selectedCellList.get(i);
				if (!mCell.isActivated()) {
					selectedCellList.remove(mCell);
					lenght--;
					i--;
				}
			}
		}
	}

	/**
	 * Animates the current chip over 0.1 s at 75% scale to the point its cells share. One cell
	 * gives that cell's centre and two cells their midpoint; three cells use the rules below. Four
	 * cells use the midpoint between the first cell and the first cell differing from it in both x
	 * and y, a diagonal pair. With no cells, isMoveCenter stays true so onManagedUpdate tries
	 * again next frame.
	 */
	public void moveChipsToCenter() {
		if (mCurrentChips != null) {
			checkForWrongCell();
			float distance = 0, angle = 0, moveToX = 0, moveToY = 0;
			if (selectedCellList.size() == 0) {
				isMoveCenter = true;
			} else {
				isMoveCenter = false;
				mCurrentChips.setSelectedCellList(selectedCellList);
				float duration = 0.1f;
				mCurrentChips.setScale(0.75f);
				if (selectedCellList.size() == 1) {
					moveToX = selectedCellList.get(0).getX();
					moveToY = selectedCellList.get(0).getY();
					mCurrentChips.moveAnimation(moveToX, moveToY, duration);
					// A chip on a single cell is also stored on that cell, which clearAllChips
					// later resets through setInitialCellData.
					selectedCellList.get(0).setHavingChips(true);
					selectedCellList.get(0).setStoredChips(mCurrentChips);
				} else if (selectedCellList.size() == 2) {
					distance = getDistanceBetweenCells(selectedCellList.get(0),
							selectedCellList.get(1));
					angle = getAngleBetweenCells(selectedCellList.get(0),
							selectedCellList.get(1));

					// Going half the distance from cell 0 along the angle of cell 0 minus cell 1
					// lands on the midpoint. Example: cells at (100,200) and (160,200) give
					// distance 60 and angle π, so x = 100 - 30 × (-1) = 130.
					moveToX = selectedCellList.get(0).getX() - 0.5f * distance
							* (float) Math.cos(angle);
					moveToY = selectedCellList.get(0).getY() - 0.5f * distance
							* (float) Math.sin(angle);
					mCurrentChips.moveAnimation(moveToX, moveToY, duration);
				} else if (selectedCellList.size() == 3) {
					// Cells exactly CELL_SIZE high are gathered first, up to three of them.
					BaseCell[] mCells = new BaseCell[3];
					int cellCount = 0;
					for (BaseCell mBaseCell : selectedCellList) {
						if (mBaseCell.getHeight() == GameScene.CELL_SIZE) {
							mCells[cellCount] = mBaseCell;
							cellCount++;
						}
					}

					// distance and angle are still 0 here, so X is simply the first such cell's x
					// moved 30.15 left.
					if (cellCount > 0)
						moveToX = mCells[0].getX() - 0.5f * distance
								* (float) Math.cos(angle) - 30.15f;
					// Fewer than three 60.3-high cells were found, so X comes from the 90.45-high
					// cells instead, and the shift goes the other way.
					if (mCells.length > cellCount) {
						BaseCell[] zeroCells = new BaseCell[2];
						cellCount = 0;
						for (BaseCell mBaseCell : selectedCellList) {
							if (mBaseCell.getHeight() == 90.45f) {
								zeroCells[cellCount] = mBaseCell;
								cellCount++;
							}
						}
						moveToX = zeroCells[0].getX() - 0.5f * distance
								* (float) Math.cos(angle) + 30.15f;
						// Two 90.45-high cells take over as the pair used for Y; otherwise the
						// CELL_SIZE cells stay.
						if (cellCount == 2) {
							mCells = zeroCells;
						}
					}

					// Y is the midpoint between two collected cells of the same height (two
					// number cells, or 0 and 00), found the same way as in the two-cell case.
					distance = getDistanceBetweenCells(mCells[0], mCells[1]);
					angle = getAngleBetweenCells(mCells[0], mCells[1]);

					moveToY = mCells[0].getY() - 0.5f * distance
							* (float) Math.sin(angle);
					mCurrentChips.moveAnimation(moveToX, moveToY, duration);
				} else if (selectedCellList.size() == 4) {
					BaseCell[] mCells = new BaseCell[2];
					mCells[0] = selectedCellList.get(0);
					for (int i = 1; i < selectedCellList.size(); i++) {
						BaseCell mBaseCell = selectedCellList.get(i);
						if (mBaseCell.getX() != mCells[0].getX()
								&& mBaseCell.getY() != mCells[0].getY()) {
							mCells[1] = mBaseCell;
							break;
						}
					}

					// If every other cell shares the first cell's x or y, no diagonal partner
					// exists and the chip does not move.
					if (mCells[1] != null) {
						distance = getDistanceBetweenCells(mCells[0], mCells[1]);
						angle = getAngleBetweenCells(mCells[0], mCells[1]);

						moveToX = mCells[0].getX() - 0.5f * distance
								* (float) Math.cos(angle);
						moveToY = mCells[0].getY() - 0.5f * distance
								* (float) Math.sin(angle);
						mCurrentChips.moveAnimation(moveToX, moveToY, duration);
					}
				}
			}
		}
	}

	@SuppressLint("FloatMath")
	private float getDistanceBetweenCells(BaseCell aCell, BaseCell bCell) {
		float dX = aCell.getX() - bCell.getX();
		float dY = aCell.getY() - bCell.getY();
		return (float) Math.sqrt((dX * dX) + (dY * dY));
	}

	/**
	 * Angle in radians of the vector from bCell to aCell, from AndEngine's MathUtils.atan2 with y
	 * passed first.
	 */
	private float getAngleBetweenCells(BaseCell aCell, BaseCell bCell) {
		float dX = aCell.getX() - bCell.getX();
		float dY = aCell.getY() - bCell.getY();
		return MathUtils.atan2(dY, dX);
	}

	public Chips getCurrentChips() {
		return mCurrentChips;
	}

	/**
	 * Makes an existing chip current: selectedCellList is refilled from that chip's own cells, and
	 * every cell is pointed at the chip.
	 */
	public void setCurrentChips(Chips mCurrentChips) {
		this.mCurrentChips = mCurrentChips;
		selectedCellList.clear();
		for (BaseCell mBaseCell : mCurrentChips.getSelectedCellList()) {
			selectedCellList.add(mBaseCell);
		}

		for (BaseCell mBaseCell : mCellCategory.mBaseCellList) {
			mBaseCell.setChips(mCurrentChips);
		}
	}

	public boolean isMoveCenter() {
		return isMoveCenter;
	}

	public void setMoveCenter(boolean isMoveCenter) {
		this.isMoveCenter = isMoveCenter;
	}

	public void setButtonDown(boolean isButtonDown) {
		this.isButtonDown = isButtonDown;
	}

	public boolean isBallRolling() {
		return isBallRolling;
	}

	public void setBallRolling(boolean isBallRolling) {
		this.isBallRolling = isBallRolling;
	}

	/**
	 * Hides the zoom camera, then opens the setting dialog; false, true, true keep the table drawn
	 * beneath it while its updates and touches stop.
	 */
	private void showPopupDialog() {
		((SingleSceneSplitScreenEngine) roulette.getEngine())
				.setViewSecondCamera(false);
		mGameScene.setChildScene(new SettingDialog(mAudioManager,
				mTextureManager, roulette, mDataManager, mGameScene, this),
				false, true, true);
	}
	
	/**
	 * Same pattern as showPopupDialog, for the bet-limit dialog.
	 */
	public void showBetLimitExeedsDialog() {
		((SingleSceneSplitScreenEngine) roulette.getEngine())
				.setViewSecondCamera(false);
		mGameScene.setChildScene(new BetLimitExceedsDialogBox(mTextureManager, mGameScene, roulette),
				false, true, true);
	}
	
	/**
	 * Same pattern as showPopupDialog, for the low-balance dialog.
	 */
	public void showInsufficeintBalanceDialog() {
		((SingleSceneSplitScreenEngine) roulette.getEngine())
				.setViewSecondCamera(false);
		mGameScene.setChildScene(new InsufficeintBalanceDialog(mTextureManager, mGameScene, roulette),
				false, true, true);
	}

	/**
	 * If the current chip has not been released, it first gets increaseChipAmountWithValidation
	 * and the drop is finished. After one second the stack label is refreshed, the chip is marked
	 * touched up and the confirm dialog opens.
	 */
	public void showConfirmSpinDialog() {
		if (mCurrentChips != null
				&& !mCurrentChips.isTouchUp()) {
			mCurrentChips.increaseChipAmountWithValidation();
			applyTouchDefaults();
		}
		// A TimerHandler built without auto-reset fires once, so the dialog opens a single time
		// per call.
		registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(mCurrentChips != null) {
					setChipsAmountHeader();
					mCurrentChips.setTouchUp(true);
				}
				((SingleSceneSplitScreenEngine) roulette.getEngine())
				.setViewSecondCamera(false);
				mGameScene.setChildScene(new ConfirmSpinDialogBox(mTextureManager, mGameScene, roulette, Container.this),
						false, true, true);
			}
		}));
	}
	
	/**
	 * Returns the field itself, so callers see and change the table's chips directly.
	 */
	public ArrayList<Chips> getChipsList() {
		return chipsList;
	}

	/**
	 * Replaces the list that every placement, undo and settlement method in this class works on.
	 */
	public void setChipsList(ArrayList<Chips> chipsList) {
		this.chipsList = chipsList;
	}
}
