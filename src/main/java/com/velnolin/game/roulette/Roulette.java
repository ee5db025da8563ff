/*
 * Runs the roulette game as an AndEngine activity and wires ad networks, Facebook sharing and
 * Google Play Games around it. The engine hooks build the cameras, load the splash texture and
 * stored settings, and start on a splash scene; setScene and onKeyDown then switch between the
 * menu (id 1) and game (id 3) scenes. onSetContentView puts the render surface and two banners in
 * one FrameLayout and starts two timers. Every 25 seconds ads are cached, and every second a task
 * polls static flags in Constants to show ads, Play Games screens, achievement updates and
 * leaderboard submits, clearing each flag after it acts. The share, rating and rewarded-video
 * rewards all go through addChips, which credits mContainer at most once per 15 minutes.
 */
package com.velnolin.game.roulette;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBImpressionError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.google.example.games.basegameutils.GameHelper;
import com.velnolin.game.roulette.common.Constants;
import com.velnolin.game.roulette.game.Container;
import com.velnolin.game.roulette.manager.AudioManager;
import com.velnolin.game.roulette.manager.DataManager;
import com.velnolin.game.roulette.manager.GameManager;
import com.velnolin.game.roulette.manager.TextureManager;
import com.velnolin.game.roulette.scenes.BaseScene;
import com.velnolin.game.roulette.scenes.GameScene;
import com.velnolin.game.roulette.scenes.MenuScene;
import com.velnolin.game.roulette.scenes.SplashScene;

import java.io.IOException;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Roulette extends SimpleBaseGameActivity implements 
					InterstitialAdListener, RewardedVideoAdListener {
	private TextureManager mTextureManager;
	private AudioManager mAudioManager;
	private DataManager mDataManager;
	private BaseScene mScene;
	private Camera mCamera;
	/**
	 * Second camera handed to the split-screen engine in onCreateEngine; mCamera is the one passed
	 * in the engine options.
	 */
	private Camera mChasingCamera;	
	private AdView bannerAd_ADMOB;
	private RewardedVideoAd rewardedVideo;
	private InterstitialAd interstitialAd_ADMOB;
	private com.facebook.ads.InterstitialAd interstitialAd_FB;
	private com.facebook.ads.AdView bannerAd_FB;
	
	/**
	 * One request code serves both the achievements and the leaderboard screens; their results are
	 * forwarded to gameHelper in onActivityResult.
	 */
	private static final int GAMES_UI_REQUEST_CODE = 1;

	private SharedPreferences sharedPreferences;
	private CallbackManager callbackManager;
	
	/**
	 * Static handle to the running activity, set in onCreate; the Watch Video button in buyCoin
	 * reaches the UI thread through it.
	 */
	public static Roulette self;
	/**
	 * Static, so the 15-minute reward window in addChips is shared by every reward path and starts
	 * at 0, which lets the first grant through.
	 */
	private static long lastTime = 0;
	/**
	 * Target of addChips, set by shareFacebookWall, giveRating and buyCoin when they get a
	 * non-null container; while it is null no chips are granted.
	 */
	public Container mContainer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.i("test2", "onCreate called");
		
		Roulette.self = this;
		// Only the last Facebook share time is kept here; sound, timer and review settings go
		// through DataManager.
		sharedPreferences = getSharedPreferences("AmericanRoulette", Context.MODE_PRIVATE);

		
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		// The bounded camera covers 10% of the camera width on each side and is limited to the
		// full camera area, from 0 to CAMERA_WIDTH and from 0 to CAMERA_HEIGHT.
		this.mChasingCamera = new BoundCamera(0, 0, Constants.CAMERA_WIDTH * 0.1f, 
				Constants.CAMERA_WIDTH * 0.1f, 0, 
				Constants.CAMERA_WIDTH, 0, Constants.CAMERA_HEIGHT);
		Display display = getWindowManager().getDefaultDisplay();
		// The ratio policy takes the real display size, so the fixed camera area is letterboxed to
		// the screen's aspect ratio; orientation is locked to landscape.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, 
				new RatioResolutionPolicy(display.getWidth(), display.getHeight()), mCamera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;
	}
	
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
	    return new SingleSceneSplitScreenEngine(pEngineOptions, this.mChasingCamera);
	}

	@Override
	protected void onCreateResources() throws IOException {
		mTextureManager = new TextureManager(this);
		// The splash texture must be loaded here because onCreateScene builds the SplashScene from
		// it right after this method.
		mTextureManager.loadSplashTexture();
		
		// AUDIO MANAGER
		mAudioManager = new AudioManager(this);
		
		// DATAMANAGER - GET THE SETTINGS ON THE DEVICE INTO THE APP
		mDataManager = new DataManager(mAudioManager, this);
		// Copies the stored settings into GameManager's static fields, which onResume and onPause
		// read for the background music.
		GameManager.isSoundEnable = mDataManager.isSoundEnable();
		GameManager.isTimeEnable = mDataManager.isTimerEnable();
		GameManager.hasGivenReview = mDataManager.hasGivenReview();
	}
	


	@Override
	protected Scene onCreateScene() {
		this.mScene = new SplashScene(mTextureManager, this);
		
		return this.mScene;
	}
	
	@Override
	protected void onDestroy() {
	    if (interstitialAd_FB != null) {
	        interstitialAd_FB.destroy();
	    }
	    if (bannerAd_FB != null) {
	        bannerAd_FB.destroy();
	    }
		
		System.exit(0);
		super.onDestroy();
		Chartboost.onDestroy( this );
	}

	@Override
	public void onStart() {
		super.onStart();
		// gameHelper is created by initGooglePlay from onSetContentView, which the AndEngine base
		// activity calls inside super.onCreate, so it exists before onStart.
		gameHelper.onStart(this);
		Chartboost.onStart( this );
	}
	@Override
	public void onStop() {
		super.onStop();
		gameHelper.onStop();
		Chartboost.onStop( this );
	}
	
	@Override
	public void onBackPressed()
	{
		// Chartboost gets the back press first; when it returns true, for example by closing its
		// own screen, the activity does not handle the press.
		if ( Chartboost.onBackPressed() )
			return;
		else
			super.onBackPressed();
	}
	
	
	
	/**
	 * Clears the current scene before building the new one. Id 1 makes a MenuScene and id 3 makes
	 * a GameScene; any other id keeps the current scene object, which is then set on the engine
	 * again.
	 */
	public void setScene(int sceneId) {
		this.mScene.clearScene();
		switch(sceneId) {
			case 1 : // menu
				this.mScene = new MenuScene(mTextureManager, mAudioManager, mDataManager, this);
				break;
			case 3 : // game
				this.mScene = new GameScene(mTextureManager, mAudioManager, mDataManager, this);
				break;
			default :
				break;
		}
		
		this.getEngine().setScene(mScene);
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean processed = false;
		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			processed = true;

			// The scene's user data holds its id as text and is parsed with the same ids as
			// setScene; returning true consumes every back key down, whatever the scene.
			switch(Integer.parseInt(mScene.getUserData().toString())) {
				case 1 : // menu
					this.finish();
					setScene(1);
					break;
				case 3 : // game
					setScene(1);
					break;
				default :
					break;
				
			}
		}
		
		return processed;
	
}
	private GameHelper gameHelper;
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
		// The Facebook SDK and callbackManager are set up before any share dialog can run, and
		// sharePost registers its callback on that manager.
		FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();

		// init google play services
		initGooglePlay();
		
		// init Admob
		interstitialAd_ADMOB = new InterstitialAd(this);
		// Ad unit ids come from string resources; the AdMob interstitial is only loaded later by
		// the 25-second timer.
		interstitialAd_ADMOB.setAdUnitId(getString(R.string.admob_interstitial));
		bannerAd_ADMOB = new AdView(this);
		bannerAd_ADMOB.setAdUnitId(getString(R.string.admob_banner));
		
		// init Admob rewarded video
		rewardedVideo = MobileAds.getRewardedVideoAdInstance(this);
        // The activity listens for AdMob rewarded video events, but the video that is cached and
        // shown is Chartboost's, through cacheRewardedVideoAd and showRewardedVideoAd.
        rewardedVideo.setRewardedVideoAdListener(this);
		
		// init Facebook ads
		interstitialAd_FB = new com.facebook.ads.InterstitialAd(this, 
				getString(R.string.facebook_interstitial));
		interstitialAd_FB.setAdListener(this);
		bannerAd_FB = new com.facebook.ads.AdView(this, 
				getString(R.string.facebook_banner), AdSize.BANNER_320_50);
		
		// init Chartboost
		Chartboost.startWithAppId(this, getString(R.string.chartboost_AppID), getString(R.string.chartboost_AppSig));
        Chartboost.onCreate( this );
        // The only Chartboost callbacks handled are for rewarded video, placed under the "Game
        // Screen" location used by cacheRewardedVideoAd and showRewardedVideoAd.
        ChartboostDelegate chartboostDelegateRewardedVideoObject = new ChartboostDelegate() {
        	
            @Override
            public void didCompleteRewardedVideo(String location, int reward) {
        		super.didCompleteRewardedVideo(location, reward);
        		Log.i("test", "user watched rewarded video!");
        		// Requests the next video at once so another is ready; the 500 chips still go
        		// through addChips, so a second grant within 15 minutes is dropped.
        		cacheRewardedVideoAd();
        		// give user 500$
        		addChips(500);
            }

            @Override
            public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
        		// lets the 25-second timer request it again
        		Constants.IS_REWARDED_VIDEO_LOADING = false;
            }
            
          };
        Chartboost.setDelegate(chartboostDelegateRewardedVideoObject);
		
		Log.i("test2", "onSetContentView called");
		// intializing layouts for game and ad
		FrameLayout frameLayout = new FrameLayout(this);
		// layout for game
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.FILL);
		// layout for ad
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		
		 //setting width of ad view
         adViewLayoutParams.width = (int) (320 * getResources().getDisplayMetrics().density);
         // The Facebook banner stays hidden until it loads; its listener then picks which banner
         // is visible, with AdMob as the fallback when Facebook errors.
         bannerAd_FB.setVisibility(View.GONE);
         // set ad listener to check if add loaded.
         bannerAd_FB.setAdListener(new AdListener() {
             @Override
             public void onError(Ad ad, AdError error) {
            	 bannerAd_FB.setVisibility(View.GONE);
            	 bannerAd_ADMOB.setVisibility(View.VISIBLE);
             }

             @Override
             public void onAdLoaded(Ad ad) {
            	 bannerAd_FB.setVisibility(View.VISIBLE);
            	 bannerAd_ADMOB.setVisibility(View.GONE);
             }

             @Override
             public void onAdClicked(Ad ad) {
                 
             }
         });
         
         bannerAd_ADMOB.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
         bannerAd_ADMOB.setVisibility(View.GONE);
         // A fully transparent background, so the game shows through around the banner.
         bannerAd_ADMOB.setBackgroundColor(0x00000000);
         bannerAd_ADMOB.setAdListener(new com.google.android.gms.ads.AdListener(){
        	 
        	 @Override
        	public void onAdLoaded() {
        		super.onAdLoaded();
        		runOnUiThread(new Runnable(){
        			@Override
        			public void run(){
        			}});
        	}
         });
         bannerAd_ADMOB.refreshDrawableState();
        
         //check if the device is a tablet
         boolean tabletSize = getResources().getBoolean(R.bool.isTablet);  
         // Tablets always request an AdMob banner; phones request one only when either side of the
         // screen is over 900 px, for example 1280x720 loads and 800x480 does not.
         if (tabletSize) {
        	// Initiate a generic request to load ads
        	AdRequest adRequest = new AdRequest.Builder().build();
             bannerAd_ADMOB.loadAd(adRequest);
             // Software layer rendering is only set on API levels above 10, where
             // View.setLayerType is available.
             if (Build.VERSION.SDK_INT > 10)
					bannerAd_ADMOB.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
         } else {
        	 DisplayMetrics metrics = new DisplayMetrics(); 
        	 getWindowManager().getDefaultDisplay().getMetrics(metrics); 
        	 int height = metrics.heightPixels;
        	 int width = metrics.widthPixels;
        	 float density = metrics.density;
        	 int densityDpi = metrics.densityDpi;
        	 Log.i("dev_roulette","height pixels:" + height);
        	 Log.i("dev_roulette","width pixels:" + width);
        	 Log.i("dev_roulette","density:" + density);
        	 Log.i("dev_roulette","densityDpi:" + densityDpi);
        	 
        	 //phones only load the banner on large screens
        	 if(width > 900 || height > 900){
                 AdRequest adRequest = new AdRequest.Builder().build();
                 bannerAd_ADMOB.loadAd(adRequest);
                 if (Build.VERSION.SDK_INT > 10)
 					bannerAd_ADMOB.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        	 }
         }

		// AndEngine's default content view is replaced: the engine's render surface is made here
		// and wired to the engine's renderer.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// the ads are placed over the game view, at the top left
		frameLayout.addView(bannerAd_ADMOB, adViewLayoutParams);
		frameLayout.addView(bannerAd_FB, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);
		// The Facebook banner load starts only after both banners are in the layout, because its
		// listener changes their visibility.
		this.bannerAd_FB.loadAd();
		
		// start a timer to cache interstitalAd
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				cacheInterstitialAd();
				cacheRewardedVideoAd();
			}
		}, 0, 25 * 1000); // 25 sec

		// start a timer to show interstitalAd after cache
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				// show interstitial and rewarded video
				showInterstitialAd();
				showRewardedVideoAd();
				
				//Check for ACHIEVMENT UI
				if(Constants.SHOULD_SHOW_ACHIEVMENTS_UI){
					showAchievementUI();
					Constants.SHOULD_SHOW_ACHIEVMENTS_UI = false;
				}
				
				//Check for LEADERBOARD UI
				if(Constants.SHOULD_SHOW_LEADERBOARD_UI){
					showLeaderBoardUI();
					Constants.SHOULD_SHOW_LEADERBOARD_UI = false;
				}
				
				//Check for UNLOCK ACHIEVMENTS
				if(Constants.SHOULD_UNLOCK_ACHIEVMENTS){
					// The unlock flag is cleared whether or not the last game was a win, so a loss
					// does not leave an unlock pending for a later win.
					if(Constants.LAST_GAME_WAS_A_WIN) //if the game was a win - unlock ACHIEVMENTS
						unlockAchievements();
					Constants.SHOULD_UNLOCK_ACHIEVMENTS = false; //if game was a loss dont unlock
				}
				
				//Check for NUMOVERALLCHIPS
				if(Constants.SHOULD_SUBMIT_OVERALLCHIPS){
					submitOverAllChips();
					Constants.SHOULD_SUBMIT_OVERALLCHIPS = false;
				}
	}
	}, 0, 1 * 1000); // 1 sec
			}


	
	private void admobInterstitial() {
	}
	

	/**
	 * Grants chips only when a container is set and more than 15 minutes (900,000 ms) have passed
	 * since the last grant; a call 10 minutes after a grant (600,000 ms) is ignored and lastTime
	 * is not moved.
	 */
	public void addChips(long money) {
		if(mContainer != null) {
			long currTime = System.currentTimeMillis();
			if(currTime - lastTime > 15 * 60 * 1000) { // 15 min
				mContainer.addChips(money);
				lastTime = currTime;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mScene is only set after onCreateResources has built mAudioManager, so this check also
		// keeps the music calls from running before the audio manager exists.
		if(mScene != null) {
			if(GameManager.isTimeEnable) {
				mAudioManager.gameBgMusic.seekTo(0);
				mAudioManager.gameBgMusic.play();
			}
		}
		 Chartboost.onResume( this );

	}

	@Override
	protected void onPause() {
		super.onPause();
		if(mScene != null) {
			if(GameManager.isTimeEnable) {
				mAudioManager.gameBgMusic.pause();
			}
		}
		 Chartboost.onPause( this );

	}
	
	/**
	 * Stores the container that a later share reward credits, then asks the user before starting
	 * the share.
	 */
	public void shareFacebookWall(Container container) {
		if(container != null)
			mContainer = container;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	       // Add the buttons
	       builder.setMessage("Share this Game to Facebook NOW and Get the chance to get $500 Free!")
	       		.setPositiveButton("Share Now!", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   sharePost();
	               }
	           })
	           .setNegativeButton("Maybe Later", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   dialog.cancel();
	               }
	           });

	    builder.show();
	}
    
	public void sharePost(){
		
        // The default 0 means no share yet, so the first check passes.
        long lastShareTime = sharedPreferences.getLong("LastFaceBookShareTime", 0);
        Log.i("test", "lastShareTime = " + lastShareTime + ", calc = " + (System.currentTimeMillis() - lastShareTime));
        if(System.currentTimeMillis() - lastShareTime >= (24 * 60 * 60 * 1000)){ // at most one share a day
        	Log.i("test", "can share.");
        	ShareLinkContent content = new ShareLinkContent.Builder()
	        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.velnolin.game.roulette"))
	        .setContentDescription("Download American Roulette NOW and Play with Me! BEAT MY SCORE!")
	        .setContentTitle("American Roulette")
	        .setImageUrl(Uri.parse("http://i61.tinypic.com/if3i2e.png"))
	        .build();
	        ShareDialog shareDialog = new ShareDialog(this);
	        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
	        // Share results arrive through callbackManager, which onActivityResult feeds; the
	        // share time is stored only on success, so a cancel or error allows another try right
	        // away.
	        shareDialog.registerCallback(
	                callbackManager,
	                new FacebookCallback<Sharer.Result>() {
	                    @Override
	                    public void onSuccess(Sharer.Result result) {
	                    	Log.i("test5", "user shared the post!!!");
	                    	addChips(500);
	                        sharedPreferences.edit().putLong("LastFaceBookShareTime", System.currentTimeMillis()).apply();
	                    }

	                    @Override
	                    public void onCancel() {
	                    	
	                    }

	                    @Override
	                    public void onError(FacebookException error) {                        
	                    	Log.i("test5", "error!!!");
	                    }
	                });
        }else{
        	Log.i("test", "cano not share.");
        }
	}
	

	public void giveRating(Container container) {
		if(container != null)
			mContainer = container;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	       // Add the buttons
	       builder.setMessage("Give Us 5 Stars Rating NOW and Get the chance to get $500 Free!")
	       		.setPositiveButton("Give Rating!", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   Log.i("dev_roulette","Has Given Review:" + mDataManager.hasGivenReview());
	            	   // The 500 chips are tied to the stored review flag, so they are offered
	            	   // only once; the flag is set even when addChips drops the grant because of
	            	   // its 15-minute window.
	            	   if(!mDataManager.hasGivenReview()) {
		            	   addChips(500);
		            	   mDataManager.setGiveReviews(true);
	            	   }
		            	
	      			   // The store page opens on every positive click, whether or not chips were
	      			   // granted.
	      			   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Roulette.this.getPackageName())));
	            	   
	            	   
	               }
	           })
	           .setNegativeButton("Maybe Later", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   dialog.cancel();
	               }
	           });

	    builder.show();
	}
            

		public void buyCoin(Container container) {
		if(container != null)
			mContainer = container;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	       // Add the buttons
	       builder.setMessage("Get the chance to get $500 FREE by Sharing to Facebook, or Watching the Video!");
	       // The first message is replaced, and the Give Rating button added, only while no review
	       // is stored, so after a review the dialog offers just Watch Video and Share Now.
	       if(!mDataManager.hasGivenReview())
		       builder.setMessage("Get the chance to get $500 FREE by Giving Us 5 Stars, Share to Facebook, or Watch the Video!")
		   		.setPositiveButton("Give Rating!", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
			            	   Log.i("dev_roulette","Has Given Review:" + mDataManager.hasGivenReview());
			            	   if(!mDataManager.hasGivenReview()) {
				            	   addChips(500);
				            	   mDataManager.setGiveReviews(true);
			            	   }
		            	
		            	    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Roulette.this.getPackageName())));
			            	   
			            	   
		           }
		       });
	        builder.setNeutralButton("Watch Video", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int which) {
	        	   Roulette.self.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// Only raises the flag; the 1-second timer then calls showRewardedVideoAd,
						// which shows the video once Chartboost has one cached.
						Constants.SHOULD_SHOW_REWARDED_AD = true;
					}
				});
	              }
	          });
	           
	        builder.setNegativeButton("Share Now", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	            	   sharePost();
	               }
	           });

	    builder.show();
	}
	
	    @Override
	    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent){
	        super.onActivityResult(requestCode, resultCode, intent);
	        // Both the Facebook share callback and the Play Games sign-in flow rely on getting
	        // activity results forwarded here.
	        callbackManager.onActivityResult(requestCode, resultCode, intent);
	        gameHelper.onActivityResult(requestCode, resultCode, intent);
	    }

	/**
	 * IS_REWARDED_VIDEO_LOADING limits caching to one request at a time. It is reset in
	 * showRewardedVideoAd after a video is shown, and when a request fails.
	 */
	public void cacheRewardedVideoAd(){

		if(!Constants.IS_REWARDED_VIDEO_LOADING){
			Chartboost.cacheRewardedVideo("Game Screen");
			Constants.IS_REWARDED_VIDEO_LOADING = true;
			Log.i("test9", "caching rewarded Video!");
			
		}

	}
	
	public void showRewardedVideoAd() {
	if(Constants.SHOULD_SHOW_REWARDED_AD){
		Log.i("test9", "showRewardedVideoAd() called");
		// If no video is cached the flag stays set, so the 1-second timer tries again on every
		// tick until one is available.
		if (Chartboost.hasRewardedVideo( "Game Screen" )) {
			Chartboost.showRewardedVideo( "Game Screen" );
			Constants.SHOULD_SHOW_REWARDED_AD = false;
			// Clearing the loading flag lets the next 25-second tick cache a fresh video.
			Constants.IS_REWARDED_VIDEO_LOADING = false;
			Log.i("test9", "hasRewardedVideo -> show()");
		} else {
			Log.i("test9", "DOES NOT have RewardedVideo!");
			
		}
	}
				}	
	
	
	
	// ==================== interstitial ad ====================
	public void cacheInterstitialAd() {
		// facebook interstitial
		if(!interstitialAd_FB.isAdLoaded()) {
			cacheInterstitialAd_FB();
		}
		// admob interstital
    	try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(!interstitialAd_ADMOB.isLoaded()) {
						cacheInterstitialAd_ADMOB();
					}
				}
			});
    	} catch(Exception ex) {
    		
    	}
	}
	
	public void showInterstitialAd() {
		// Shows only when the shared flag equals SHOW_INTERSTITIAL_AD; Facebook is preferred and
		// AdMob is the fallback. After a show the flag is set to -1, so the 1-second timer does
		// not show another until the flag is set again.
		if(Constants.SHOULD_SHOW_INTERSTITIAL_AD 
				== Constants.SHOW_INTERSTITIAL_AD) {
			if(interstitialAd_FB.isAdLoaded()) {
				showInterstitialAd_FB();
			} else {
				showInterstitialAd_ADMOB();
			}
		} 
	}

	// ==================== Admob ====================
	
	private void cacheInterstitialAd_ADMOB() {
		Log.i("test", "cacheInterstitalAD_ADMOB called");
    	try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(!interstitialAd_ADMOB.isLoaded()) {
						Log.i("test", "-> Ad not cached/loaded -> load called");
						AdRequest interstitialRequest = new AdRequest.Builder().build();
						interstitialAd_ADMOB.loadAd(interstitialRequest);		        			
					}
				}
			});
    	} catch(Exception ex) {
    		
    	}
	}

	private void showInterstitialAd_ADMOB() {
		Log.i("test", "showInterstitalAD_ADMOB called");
    	try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The loaded check and the flag reset both happen on the UI thread, so the
					// flag stays set if AdMob has nothing loaded and the next tick tries again.
					if(interstitialAd_ADMOB.isLoaded()) {
						Log.i("test", "-> Ad cached/loaded -> show called");
						interstitialAd_ADMOB.show();
						Constants.SHOULD_SHOW_INTERSTITIAL_AD = -1;
					}
				}
			});
    	} catch(Exception ex) {
    		
    	}
	}

	private void cacheInterstitialAd_FB() {
		Log.i("test", "cacheInterstitalAD_FB called");
    	
		if(!interstitialAd_FB.isAdLoaded()) {
			Log.i("test", "-> Ad not cached/loaded -> load called");
	    	try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// No new load is requested while a Facebook interstitial is on screen;
						// onInterstitialDisplayed and onInterstitialDismissed set and clear this
						// flag.
						if(!Constants.IS_FACEBOOK_INTERSTITIAL_AD_SHOWING)
							interstitialAd_FB.loadAd();
					}
				});
	    	} catch(Exception ex) {
	    		
	    	}
		}
	}

	private void showInterstitialAd_FB() {
		Log.i("test", "showInterstitalAD_FB called");
		if(interstitialAd_FB.isAdLoaded()) {
			Log.i("test", "-> Ad cached/loaded -> show called");
	    	try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						interstitialAd_FB.show();
					}
				});
	    	} catch(Exception ex) {
	    		
	    	}
			// This reset runs on the timer thread right after the show is posted, so it happens
			// before the posted show runs on the UI thread.
			Constants.SHOULD_SHOW_INTERSTITIAL_AD = -1;
		}
	}




	@Override
	public void onError(Ad ad, AdError error) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		// Blocks cacheInterstitialAd_FB from loading a new ad until onInterstitialDismissed clears
		// the flag.
		Constants.IS_FACEBOOK_INTERSTITIAL_AD_SHOWING = true;
		Log.i("test", "FB ad is now displaying!");
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		Constants.IS_FACEBOOK_INTERSTITIAL_AD_SHOWING = false;
		
	}

	@Override
	public void onAdClicked(Ad ad) {
		
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		Log.i("test", "rewardedVideoAd finished loading!");
		
	}

	@Override
	public void onRewardedVideoAdOpened() {
		Log.i("test", "rewardedVideoAd Shownnn!");
		
	}

	@Override
	public void onRewardedVideoStarted() {

		
	}

	@Override
	public void onRewardedVideoAdClosed() {
		// The AdMob rewarded callbacks only log; chips for a watched video are granted in the
		// Chartboost delegate's didCompleteRewardedVideo.
		Log.i("test", "Rewarded Video closed -> Give user 500$!");
		
	}

	@Override
	public void onRewarded(RewardItem rewardItem) {
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

		
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		Log.i("test", "Error loading rewardedVideo = " + errorCode);
	}

	// ==================== Google Play ====================
	
	// intialize Google play
	private void initGooglePlay() {
		// Set up for the games client only; the listener does nothing, so sign-in results have no
		// effect beyond what isSignedIn reports.
		gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		gameHelper.enableDebugLog(false);
		
		GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {
			@Override
			public void onSignInFailed() {
			}
			@Override
			public void onSignInSucceeded() {
			}
		};
		
		gameHelper.setup(gameHelperListener);
	}

	// show the Google Play Games sign-in flow
	public void signIn() {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					// Sign-in and sign-out are posted to the UI thread because the 1-second timer
					// can reach them through showAchievementUI and showLeaderBoardUI.
					gameHelper.beginUserInitiatedSignIn();
				}
			});
		} catch (final Exception ex) {
		}
	}

	public void signOut() {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					gameHelper.signOut();
				}
			});
		} catch (final Exception ex) {
		}
	}

	public void unlockAchievements() {
		// The result is handled by the AchievementUpdater class below.
		if(isSignedIn())
			Games.Achievements.load(gameHelper.getApiClient(), false) //don't force reload
					.setResultCallback(new AchievementUpdater());
	}
	
	public void submitOverAllChips(){
		if(isSignedIn()){
			// Submits Constants.NUM_OVERALL_CHIPS to the most-chips leaderboard; when signed out
			// nothing is sent, and the timer still clears its flag.
			Games.Leaderboards.submitScore(
					gameHelper.getApiClient(),
                    getString(R.string.leaderboard_most_chips), Constants.NUM_OVERALL_CHIPS);
		}
	}

	public void showAchievementUI() {
		if (isSignedIn()) {
			// When signed out, sign-in starts instead of the screen, and the timer has already
			// cleared the request flag, so the user has to ask for the screen again after signing
			// in.
			this.startActivityForResult(
					Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()), GAMES_UI_REQUEST_CODE);
		} else {
			signIn();
		}
	}

	public void showLeaderBoardUI() {
		if (isSignedIn()) {
			this.startActivityForResult(
					Games.Leaderboards.getAllLeaderboardsIntent(gameHelper.getApiClient()), GAMES_UI_REQUEST_CODE);
		} else {
			signIn();
		}
	}

	public boolean isSignedIn() {
		return gameHelper.isSignedIn();
	}
	
	// called after a won game to unlock or increment the achievements
	class AchievementUpdater implements ResultCallback<Achievements.LoadAchievementsResult> {

		
		@Override
		public void onResult(Achievements.LoadAchievementsResult result) {
			// Checks each loaded achievement against the ids in string resources. First win
			// unlocks on any win, amateur and fanatic go up by 1 per win, and lucky and impossible
			// unlock at streaks of 3 and 10. For example, a streak of 5 unlocks lucky but not
			// impossible.
			AchievementBuffer aBuffer = result.getAchievements();
			Iterator<Achievement> aIterator = aBuffer.iterator();
				while (aIterator.hasNext()) {
					Achievement ach = aIterator.next();
					if(getString(R.string.achievement_first_win).equals(ach.getAchievementId())){
						if (ach.getState() != Achievement.STATE_UNLOCKED) { //only one win is needed to unlock this
				            Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_first_win));
						}
					} else if (getString(R.string.achievement_amateur).equals(ach.getAchievementId())) {
						if (ach.getState() != Achievement.STATE_UNLOCKED) 
							Games.Achievements.increment(gameHelper.getApiClient(), getString(R.string.achievement_amateur), 1);
					} else if (getString(R.string.achievement_fanatic).equals(ach.getAchievementId())) {
						if (ach.getState() != Achievement.STATE_UNLOCKED) 
							Games.Achievements.increment(gameHelper.getApiClient(), getString(R.string.achievement_fanatic), 1);
					} else if(getString(R.string.achievement_impossible).equals(ach.getAchievementId())){
						if (ach.getState() != Achievement.STATE_UNLOCKED) {
							if(Constants.CURRENT_STREAK_LENGHT >= 10)
								Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_impossible));
						}
					} else if(getString(R.string.achievement_lucky).equals(ach.getAchievementId())){
						if (ach.getState() != Achievement.STATE_UNLOCKED) {
							if(Constants.CURRENT_STREAK_LENGHT >= 3)
								Games.Achievements.unlock(gameHelper.getApiClient(), getString(R.string.achievement_lucky));
						}
					}
				}
				// The achievement buffer is closed after the loop to release the loaded data.
				aBuffer.close();
		}
		
	}

}
