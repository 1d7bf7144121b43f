/*
 * Runs a portrait treadmill game on AndEngine. It sets up a 480 by 800 camera and shows a progress
 * scene while only the logo is loaded, then registers a one-shot timer whose delay depends on
 * whether a consent choice is stored. The rest of the loading is exposed as separate steps.
 * loadTexturesAndFonts must run before initGameObjects, because the static tile-batch pool it
 * builds is what getPoolItem draws from. Run statistics, records and the consent mode are shared
 * state in the activity's fields, restored by loadPreferences and written by savePreferences.
 * Analytics events go both to Firebase and to the application's cached Google Analytics tracker.
 */
package com.privanex.treadmill;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appbrain.j_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MainActivity extends BaseGameActivity
{
MenuScene mainMenuScene;
GameScene runningScene;
LoadingScene loadingScene;
public ITextureRegion logoRegion;
public ITextureRegion menuRegion;
ITextureRegion adSignTextureRegion;
ITextureRegion infoRegion;
public ITextureRegion floorRegion;
public ITextureRegion bodyRegion;
public ITextureRegion lowerLayerRegion;
public ITextureRegion facebookRegion;
public ITextureRegion instagramRegion;
public ITextureRegion rateRegion;
public ITextureRegion moreRegion;
ITexture lowerLayerTexture;
ITextureRegion yesRegion;
ITextureRegion noRegion;
/**
 * Static so the static getPoolItem can reach it; it stays null until loadTexturesAndFonts builds
 * it from the lower-layer region.
 */
static ScrollingTileBatchPool spritePool;
// Rows of tiles in each pooled belt batch.
int tileRowCount = 2;
// The running screen's top banner; none is loaded, so it stays empty.
ITextureRegion bannerTexture;
float bannerWidth = 0;
float bannerHeight = 0;


IFont smallFont;
IFont largeFont;
VertexBufferObjectManager vertexBufferManager;
private SharedPreferences prefs;
Random random = new Random();
private SmoothCamera camera;
HomeAdsScene adsHelper;

private ProgressScene progressScene;
private EngineOptions engineOptions;
BaseGameActivity activity;
/**
 * Set by onPause and cleared by onResume; showInterstitialAd does nothing while it is true.
 */
private boolean paused = false;
private boolean gameStarted = false;

/**
 * Scene names; currentScene holds one of them, and onBackPressed compares against them to decide
 * what the back key does.
 */
private String startSceneName = "startScene";
private String gameSceneName = "gameScene";
private String optionsSceneName = "optionsScene";
private String mainMenuSceneName = "mainMenuScene";
private String levelSceneName = "levelScene";
private String resultSceneName = "resultScene";
private String loadingSceneName = "loadingScene";
private String infoSceneName = "infoScene";
private String promoSceneName = "promoScene";
private String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
private String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
private com.appbrain.ab appBrainAds;


FirebaseAnalytics analytics;
com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
int adCounter = 0;

int alertShown = 0;
boolean feedbackShown = false;
private boolean unusedFlagX = false;

String appPackage = "com.privanex.illusion"; 
private String appName = "treadmill"; 
/**
 * showMainMenu and onBackPressed update this, and it has to match the scene actually set on the
 * engine, or back is routed as if another scene were showing.
 */
String currentScene = startSceneName;
private IEaseFunction backOutEase = EaseBackOut.getInstance();
IEaseFunction cubicEase = EaseCubicOut.getInstance();
private int fontColor;

float offsetX = 0;



/**
 * Height of the world view in units; the belt sizes in the constructor are derived from it.
 */
float baseHeight = 800; 
float beltWidth;
float beltLength;
float beltHeight;



int timeLimit = 5000;
private int screenWidth = 800;
private int screenHeight = 480;
float scaleRatio = 1.0f;

float speedDelta = 0;
private boolean unusedFlagY = false;

float density = 1f;

float coefficient = 0;
float bestDistance = 0;

long lastResumeTime = 0;
long lastPauseTime = 0;

long decayIntervalMs = 250;
long tickIntervalMs = 50;

long startTime = 0;
boolean soundEnabled = true;
/**
 * Ten slots, filled in index order by loadTexturesAndFonts.
 */
Sound sounds[] = new Sound[10];
private ArrayList soundList= new ArrayList();
private boolean listReady = true;


long ticks = 0;
long targetTime = 590;

float totalDistance = 0;
long totalTime = 0;
float totalCalories = 0;
/**
 * Large starting value so that any real ten-meter time is lower; loadPreferences uses the same
 * default.
 */
long bestTimeTenMeters = 999999;

boolean tenMetersRecorded = false;
float highestSpeed = 0;
float speed = 0;
// The current run: distance in meters, calories and elapsed time in ms, and the values already
// added to the totals.
float distance = 0;
float calories = 0;
long elapsedTime = 0;
float lastDistance = 0;
float lastCalories = 0;
float sessionOffset = 0;
long lastTickTime = 0;
long lastDecayTime = 0;
long lastBeepTime = 0;
long lastInteractionTime = 0;
boolean useMetric = true;
int storeVariant = 0;
int sceneState = 0;
String gradeCode = "G"; 
long lastAdTime = 0;
float pace = 0;
boolean resultShared = false;
boolean sevenDaysUnlocked = false;
// the local day of the last run, counted from 1970
int lastRunDay = 1;
int daysRunning = 0;

long adTimestamp = 0;
long adDelay = 5000;
/**
 * While this is still 0, the first showAdIfDue call finds the interval already passed.
 */
long lastAdShownTime = 0;
long adInterval = 30000; // 30 seconds
private String loadingInGameSceneName = "loadingInGameScene";
private String homeAdsSceneName = "homeAdsScene";
/**
 * onPopulateScene treats 0 as no choice made yet. 1 shows the personalized status and the withdraw
 * link, and 2 shows the give-consent link. Values below 3 allow the AppBrain call in
 * showInterstitialAd.
 */
int consentMode = 0;
private boolean feedbackPending = false;
private String alertDialogSceneName = "alertDialogScene";
private String appBrainId = "YOUR_APPBRAIN_ID";
private float screenWidthCm;
private float screenHeightCm;
private boolean adsLoaded = false;
/**
 * When set, back in the main menu shows the promo ad instead of leaving, if one is ready.
 */
boolean exitArmed = false;
int retryCount = 0;
public MainActivity()
{
    this.fontColor = Color.parseColor("#ff7cf10e"); 
    // From baseHeight 800: width 800 × 0.60 = 480, length 480 × 0.86 = 412.8, height 800 × 0.86 =
    // 688.
    this.beltWidth = this.baseHeight * 0.60f;
    this.beltLength = this.beltWidth * 0.86f;
    this.beltHeight = this.baseHeight * 0.86f;
    
} // End of constructor 

@Override
public EngineOptions onCreateEngineOptions() 
{
// Kept as a BaseGameActivity reference; the consent dialog code reaches it as
// dialog.activity.activity.
activity = this;

// Portrait camera over a 480 by 800 world; the very large velocity limits let the smooth camera
// reach a new position almost at once.
this.camera = new SmoothCamera(0, 0, 480, 800, 500000, 50000, 100); 
// World view 480 x 800 

this.engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), this.camera);
this.engineOptions.getAudioOptions().setNeedsMusic(true);
this.engineOptions.getAudioOptions().setNeedsSound(true);
this.engineOptions.getTouchOptions().setNeedsMultiTouch(true);

return this.engineOptions;
} // end of onCreateEngineOptions 

//--- console log for debug ---------------------------------

public static void logDebug( String message )
{
   // All debug output uses the MYLOG tag, so filtering logcat on it shows only these lines.
   Log.d( "MYLOG", message );
}   // End logDebug

@Override
public void onCreate(Bundle savedInstanceState) 
{
super.onCreate(savedInstanceState);

// If reading the display metrics fails, the initial values stay in place: 800 x 480 and a
// scale ratio of 1.
try {
	DisplayMetrics dm = new DisplayMetrics();
	this.getWindowManager().getDefaultDisplay().getMetrics(dm);
	screenWidth = dm.widthPixels;
	screenHeight = dm.heightPixels;
	logDebug(Float.toString(screenWidth) + "  " + Float.toString(screenHeight));
	// Ratio of world height to screen height: a 1600-pixel-high screen gives 800 / 1600 = 0.5.
	scaleRatio = 800f / screenHeight;
	logDebug(Float.toString(scaleRatio)); 

	// densityDpi is dots per inch, so pixels / dpi gives inches, and the factor 2.55 turns that
	// into roughly centimeters; 1080 pixels at 420 dpi give about 6.56.
	density = dm.densityDpi;
	// screen size in centimeters
	screenWidthCm = screenWidth / density * 2.55f;
	screenHeightCm = screenHeight / density * 2.55f;
	logDebug(Float.toString(screenWidthCm)+ " sm"); 
	logDebug(Float.toString(screenHeightCm)+ " sm");
} catch (Exception ex){};
	
	// Requesting the app tracker here makes the application create and cache it before any event
	// is sent.
	MyApplication application = (MyApplication) getApplication();
    application.getTracker(TrackerType.APP_TRACKER);
}

/**
 * Returns false when there is no active network, and true while one is connected or still
 * connecting.
 */
public final boolean isNetworkConnected() {
    ConnectivityManager cm =
        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    return netInfo != null && netInfo.isConnectedOrConnecting();
}

@Override
protected void onStart() {
  super.onStart();
  // Paired with reportActivityStop in onStop so Google Analytics sees when the activity becomes
  // visible and stops being visible.
  com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).
        reportActivityStart(this);
}

@Override
protected void onStop() {
  super.onStop();
  com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).
        reportActivityStop(this);
}

@Override
public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) 
{
	// Only the logo is loaded at this stage; the other textures, the fonts and the sounds come
	// from loadTexturesAndFonts.
	try
    {
	// Logo, splash screen ---------
  	ITexture logoTexture = new BitmapTexture(this.getTextureManager(), new LogoStreamOpener(this));
		logoTexture.load();
		this.logoRegion = TextureRegionFactory.extractFromTexture(logoTexture);
    } // end of try
        catch (final IOException ex)
        {
            Debug.e(ex);
        }

    // Called even when the logo failed to load, in which case logoRegion stays null.
    pOnCreateResourcesCallback.onCreateResourcesFinished();
    
}

@Override
public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) 
{
// Centers the camera on the middle of the 480 by 800 world.
this.camera.setCenterDirect(240, 400);
vertexBufferManager = this.getVertexBufferObjectManager();
    // The progress scene is the first one the engine shows.
    progressScene = new ProgressScene(this);
pOnCreateSceneCallback.onCreateSceneFinished(progressScene); 
}
 



@Override
public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
{
	// Only the consent mode is read here; the other stored values come from loadPreferences.
	prefs =  getPreferences(MODE_PRIVATE);
	consentMode = prefs.getInt("consentMode", 0);

	new StartupThread(this).start();
	float timeDelay;
    // With no stored choice the timer waits 1 second. With a stored choice the progress animation
    // starts now and the timer waits 3 seconds.
    if (consentMode == 0) timeDelay = 1f;
    else 
    { // consent already chosen
    	progressScene.startProgress();
    	timeDelay = 3f;
    }
		// This two-argument TimerHandler does not reset, so ActivityHolder is called once after
		// the delay.
		mEngine.registerUpdateHandler(new TimerHandler(timeDelay, new ActivityHolder(this))); // first parameter time in seconds
		
    pOnPopulateSceneCallback.onPopulateSceneFinished();
}


public final void loadTexturesAndFonts()
{
// Premultiplied-alpha bilinear filtering, used for both font atlases.
TextureOptions fontOptions = TextureOptions.BILINEAR_PREMULTIPLYALPHA;

//---------------------------------------------------------

try 
{
	// The twelve textures, the pool and both fonts share one try block. An IOException from any of
	// them skips every step after it, leaving those regions, the pool and the fonts null.
	ITexture facebookLogo = new BitmapTexture(this.getTextureManager(), new FacebookLogoOpener(this));
	ITexture instagramLogo = new BitmapTexture(this.getTextureManager(), new InstagramLogoOpener(this));
	ITexture moreButton = new BitmapTexture(this.getTextureManager(), new MoreButtonOpener(this));
	ITexture rateButton = new BitmapTexture(this.getTextureManager(), new RateButtonOpener(this));
	ITexture yesButton = new BitmapTexture(this.getTextureManager(), new YesButtonOpener(this));
	ITexture noButton = new BitmapTexture(this.getTextureManager(), new NoButtonOpener(this));
	ITexture floor = new BitmapTexture(this.getTextureManager(), new FloorTextureOpener(this));
	ITexture body = new BitmapTexture(this.getTextureManager(), new BodyTextureOpener(this));
	lowerLayerTexture = new BitmapTexture(this.getTextureManager(), new LowerLayerTextureOpener(this));
	ITexture menu = new BitmapTexture(this.getTextureManager(), new MenuTextureOpener(this));
	ITexture adSign = new BitmapTexture(this.getTextureManager(), new AdSignTextureOpener(this));
	ITexture infoIcon = new BitmapTexture(this.getTextureManager(), new InfoTextureOpener(this));
	
	// Each texture is loaded into the texture manager before its region is extracted.
	facebookLogo.load();
	instagramLogo.load();
	moreButton.load();
	rateButton.load();
	yesButton.load();
	noButton.load();
	floor.load();
	body.load();
	lowerLayerTexture.load();
	menu.load();
	adSign.load();
	infoIcon.load();

	
	this.facebookRegion = TextureRegionFactory.extractFromTexture(facebookLogo);
	this.instagramRegion = TextureRegionFactory.extractFromTexture(instagramLogo);
	this.moreRegion = TextureRegionFactory.extractFromTexture(moreButton);
	this.rateRegion = TextureRegionFactory.extractFromTexture(rateButton);
	this.yesRegion = TextureRegionFactory.extractFromTexture(yesButton);
	this.noRegion = TextureRegionFactory.extractFromTexture(noButton);
	this.floorRegion = TextureRegionFactory.extractFromTexture(floor);
	this.bodyRegion = TextureRegionFactory.extractFromTexture(body);
	this.lowerLayerRegion = TextureRegionFactory.extractFromTexture(lowerLayerTexture);
	this.menuRegion = TextureRegionFactory.extractFromTexture(menu);
	this.adSignTextureRegion=  TextureRegionFactory.extractFromTexture(adSign);
	this.infoRegion=  TextureRegionFactory.extractFromTexture(infoIcon);
	
	// Built from lowerLayerRegion, so it has to come after that region is extracted; getPoolItem
	// and initGameObjects depend on it.
	spritePool = new ScrollingTileBatchPool (this, lowerLayerRegion);

//---------------------------------------------------------

	final BitmapTextureAtlas smallBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, fontOptions); 
	// Both fonts use the same TTF asset at 28 and 80 pixels, each in its own 1024 by 1024 atlas,
	// antialiased and drawn in fontColor.
	this.smallFont =  FontFactory.createFromAsset(this.getFontManager(), smallBitmapTextureAtlas, this.getAssets(), "gfx/LCD2B___.TTF", 28, true, this.fontColor );
	smallFont.load();
	final BitmapTextureAtlas largeBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, fontOptions); 
	this.largeFont =  FontFactory.createFromAsset(this.getFontManager(), largeBitmapTextureAtlas, this.getAssets(), "gfx/LCD2B___.TTF", 80, true, this.fontColor );
	largeFont.load();
}
    catch (final IOException ex)
    {
        Debug.e(ex);
    }

//------------- short sounds ------------------------------------------

try
	{
// Ten run sounds go into sounds[0] to sounds[9] and are appended to soundList in the same order.
// The first failure stops loading, so the later slots stay null.
this.sounds[0] = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/runsound001.ogg");
this.soundList.add(this.sounds[0]);
this.sounds[1] = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/runsound002.ogg");
this.soundList.add(this.sounds[1]);
this.sounds[2] = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/runsound003.ogg");
this.soundList.add(this.sounds[2]);
this.sounds[3] = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/runsound004.ogg");
this.soundList.add(this.sounds[3]);
this.sounds[4] = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/runsound005.ogg");
this.soundList.add(this.sounds[4]);
this.sounds[5] = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/runsound006.ogg");
this.soundList.add(this.sounds[5]);
this.sounds[6] = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/runsound007.ogg");
this.soundList.add(this.sounds[6]);
this.sounds[7] = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/runsound008.ogg");
this.soundList.add(this.sounds[7]);
this.sounds[8] = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/runsound009.ogg");
this.soundList.add(this.sounds[8]);
this.sounds[9] = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/runsound010.ogg");
this.soundList.add(this.sounds[9]);
	} // end of try
	catch (final IOException ex)
	{
	// An IOException prints its stack trace; any other exception is caught below with no output.
	ex.printStackTrace();
	}
	catch (Exception ex)
	{
	};

}


public final void initGameObjects()
{
	// Must follow loadTexturesAndFonts, since getPoolItem below needs the pool it creates.
	this.mainMenuScene = new MenuScene(this);	
	this.runningScene = new GameScene(this);
	this.loadingScene = new LoadingScene(this);
	adsHelper = new HomeAdsScene(this);
	if (adsHelper != null) 
	{
	// Starts loading the home ad list unless an ad is already ready or being shown.
	if (adsHelper.adReady == false && adsHelper.isShown() == false) adsHelper.loadAdList();
	}

	// Places the first belt batch. x = 240 - 412.8 / 2 = 33.6 centers it on the 480-wide view, and
	// y is 744 minus rowCount belt heights, so rowCount 2 gives 744 - 2 × 688 = -632.
	ScrollingTileBatch poolItem = getPoolItem();	
	poolItem.setPosition(240f - this.beltLength / 2, 744f - poolItem.rowCount * this.beltHeight);
}

@Override
public void onBackPressed()
{
	// Back is ignored in the game scene and in any scene not handled below.
	if (!currentScene.equals(gameSceneName)) 
	{
			if (currentScene.equals(mainMenuSceneName)) 
			{
				// With exit armed and a home ad ready, back shows the promo ad and the activity
				// stays open.
				if (exitArmed == true) 
				{
					if (adsHelper != null && adsHelper.adReady == true) 
					{
						adsHelper.showPromoAd();
						return;
					}
				}
				// Otherwise back from the main menu falls through to the default handling.
				super.onBackPressed();
			}
			else if (currentScene.equals(resultSceneName)) 
			{
				// From the results, back returns to the main menu and updates currentScene to
				// match.
				mEngine.setScene(mainMenuScene);
				currentScene = mainMenuSceneName;
			}
			else if (currentScene.equals(promoSceneName)) 
			{					
				super.onBackPressed();
			}	
	}
}

@Override
public void onResume() 
{
// The resume time is recorded before the engine resumes.
lastResumeTime = System.currentTimeMillis();
super.onResume();
this.paused = false;
}




@Override
public void onPause()
{
super.onPause();

this.paused = true;
}

@Override
public void onDestroy() 
{
super.onDestroy();
// Statistics and settings are written when the activity is destroyed, not on pause.
savePreferences();
}

public static float parseHexChannel(String hex) 
{
// Turns a two-digit hex channel into 0 to 1: "ff" gives 255 / 255 = 1.0 and "80" gives 128 / 255 ≈
// 0.502. Text that is not hex throws NumberFormatException.
return Integer.parseInt(hex, 16) / 255.0f;
}

   final void savePreferences() 
   {
	    // Every key must match the one loadPreferences reads, including the spelling "alertShowen"
	    // and the key "lastDayOfYear" that holds lastRunDay. Changing either loses the stored
	    // values.
	    prefs = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putInt("alertShowen",  this.alertShown);
		editor.putBoolean("feedbackShown",  this.feedbackShown);
		editor.putFloat("totalDistance", this.totalDistance);
		editor.putLong("totalTime", this.totalTime);
		editor.putFloat("totalCalories", this.totalCalories);
		editor.putFloat("bestDistance", this.bestDistance);
		editor.putBoolean("resultShared", this.resultShared);
		editor.putBoolean("sevenDaysUnlocked", this.sevenDaysUnlocked);
		editor.putInt("lastDayOfYear", this.lastRunDay);
		editor.putInt("daysRunning", this.daysRunning);
		editor.putLong("bestTimeTenMeters", this.bestTimeTenMeters);
		editor.putFloat("highestSpeed", this.highestSpeed);
		editor.putInt("consentMode", this.consentMode);
		editor.putBoolean("useMetric", this.useMetric);
	    // commit writes synchronously, so the values are stored before the method returns.
	    editor.commit();	
	} 

    /**
     * Defaults equal the fields' initial values, so a first run starts from the same state as a
     * fresh object.
     */
    final void loadPreferences() {
	prefs = getPreferences(MODE_PRIVATE);
	this.alertShown =  this.prefs.getInt("alertShowen", 0);
	this.feedbackShown =  this.prefs.getBoolean("feedbackShown", false);
	this.totalDistance = this.prefs.getFloat("totalDistance", 0.00f);
	this.totalTime = this.prefs.getLong("totalTime", 0);
	this.totalCalories = this.prefs.getFloat("totalCalories", 0);
	this.bestDistance = this.prefs.getFloat("bestDistance", 0.00f);
	this.resultShared = this.prefs.getBoolean("resultShared", false);
	this.sevenDaysUnlocked = this.prefs.getBoolean("sevenDaysUnlocked", false);
	this.lastRunDay = this.prefs.getInt("lastDayOfYear", 1);
	this.daysRunning = this.prefs.getInt("daysRunning", 0);
	this.bestTimeTenMeters = this.prefs.getLong("bestTimeTenMeters", 999999);
	this.highestSpeed = this.prefs.getFloat("highestSpeed", 0);
	this.consentMode = this.prefs.getInt("consentMode", 0);
	this.useMetric = this.prefs.getBoolean("useMetric", true);
	} /// end of loadPreferences 

    
public final void showInterstitialAd() 
{
	try
	{
	// Nothing is shown while the activity is paused.
	if (!paused) 
	{
		// The home ad comes first; the AppBrain path is tried only when no home ad is ready.
		if (adsHelper != null && adsHelper.adReady) 
		{
			adsHelper.showHomeAd(); 
 	}
 	else
 			{
			// Skipped when appBrainAds is null or the consent mode is 3 or more. After the
			// AppBrain call, a new home ad list is requested if none is ready or showing.
			if (appBrainAds != null && this.consentMode < 3) 
 			{
           	appBrainAds.b(this);
			if (adsHelper != null)
			{	
			if (adsHelper.adReady == false && adsHelper.isShown() == false) adsHelper.loadAdList();
			}
 	      }
 		}
	}
	}
catch (Exception ex){};
	}

// shows an ad once the interval since the last one has passed, otherwise goes to the main menu
final void showAdIfDue() 
{
	long now = System.currentTimeMillis();
	long elapsed = now - this.lastAdShownTime;
	// The counter rises before the test, so its > 0 check passes from the first call.
	this.adCounter++;

	// Example: while lastAdShownTime is still 0, elapsed is the current epoch time in
	// milliseconds, far above 30000, so the first call starts AdDueThread with the current time.
	if (this.adCounter > 0 && elapsed >= this.adInterval) 
	{
    new AdDueThread(this, now).start();
	}
else
{
// Within the interval since the last ad, the menu is shown directly.
showMainMenu();
}
}

public final void initAppBrain() 
{
try
{	
// Runs only on SDK level 10 and above. An exception before the instance is fetched leaves
// appBrainAds null, which showInterstitialAd checks.
if (Build.VERSION.SDK_INT >= 10) 
	{
    j_2.a(this); 
    this.appBrainAds = com.appbrain.ab.a();
    // AppBrainInitCallback is registered on the fetched instance.
    this.appBrainAds.a(new AppBrainInitCallback(this));
	}
}
catch (Exception ex){};
}

public final void showMainMenu()
{
	// Does nothing before the engine exists.
	if (this.mEngine != null)
	{
this.mEngine.setScene(this.mainMenuScene);
// currentScene changes together with the engine's scene so that onBackPressed treats back as in
// the menu.
currentScene = mainMenuSceneName;
			
	new MainMenuThread(this).start();
	}
}

public final void trackEvent(String category, String label)
{
try 
{
// Firebase and Google Analytics are sent in separate try blocks, so a failure in one does not stop
// the other.
Bundle params = new Bundle();
params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "");
// Firebase names and values get spaces replaced by underscores and are lower-cased: "Run Finished"
// becomes "run_finished".
params.putString(FirebaseAnalytics.Param.VALUE, label.replace(" ", "_").toLowerCase());
// The Firebase event is skipped while analytics is null.
if (analytics != null) analytics.logEvent(category.replace(" ", "_").toLowerCase(), params);
}catch (Exception ex){};

try 
{
MyApplication application = (MyApplication) getApplication();
com.google.android.gms.analytics.Tracker appTracker = application.getTracker(TrackerType.APP_TRACKER);

// The Google Analytics hit keeps category and label as given, under the fixed event category
// Treadmill.
com.google.android.gms.analytics.HitBuilders.EventBuilder eventBuilder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
eventBuilder.set("&ec", "Treadmill");
eventBuilder.set("&ea", category ); // action //
eventBuilder.set("&el", label); // label //

appTracker.send(eventBuilder.build());
}catch (Exception ex){};
}


final static ScrollingTileBatch getPoolItem() 
{
// Throws NullPointerException if called before loadTexturesAndFonts has built the pool.
return spritePool.obtainPoolItem();
}

// hides the item and returns it to the pool
void recyclePoolItem(ScrollingTileBatch poolItem)
{
poolItem.setVisible(false);
// Hiding the batch and ignoring updates stop it from drawing or updating while it sits in the
// pool.
poolItem.setIgnoreUpdate(true);
spritePool.recyclePoolItem(poolItem);
}




@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) 
{
	super.onActivityResult(requestCode, resultCode, data);
}

@Override
public synchronized void onResumeGame()
{
	if (this.mEngine != null)
	{
// super is called only once the engine exists.
super.onResumeGame();
	}
}

public final void showConsentDialog()
{
	// The holder carries the activity, and after creation the dialog itself, for the click
	// listeners built from it.
	WithdrawConsentDialog dialog = new WithdrawConsentDialog(this);
	AlertDialog.Builder builder = new AlertDialog.Builder(dialog.activity.activity);
	builder.setTitle(R.string.information);
	ScrollView scrollView = new ScrollView(dialog.activity.getApplicationContext());
	LinearLayout linearLayout = new LinearLayout(dialog.activity.getApplicationContext());
	linearLayout.setOrientation(LinearLayout.VERTICAL);
	scrollView.addView(linearLayout);	
	TextView tv = new TextView(dialog.activity.activity);
	tv.setText(R.string.description);
	linearLayout.addView(tv);
	TextView tv2 = new TextView(dialog.activity.activity);
	// Consent mode 1 reports personalized ads; every other mode, including 0, reports
	// non-personalized.
	if (dialog.activity.consentMode == 1) tv2.setText("\n"+dialog.activity.getResources().getString(R.string.ads_status)+": " + dialog.activity.getResources().getString(R.string.personalized));
	else  tv2.setText("\n"+dialog.activity.getResources().getString(R.string.ads_status)+": " + dialog.activity.getResources().getString(R.string.non_personalized));
	linearLayout.addView(tv2);
	
	{
	// Each link view is always built, but the withdraw link is added only in mode 1 and the
	// give-consent link only in mode 2. The privacy policy and EULA links always appear.
	TextView tv4 = new TextView(dialog.activity.activity);
	SpannableString content1 = new SpannableString("\nWithdraw Consent");
	content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
	tv4.setText(content1);
	tv4.setOnClickListener(new WithdrawConsentClickListener(dialog));
	if (dialog.activity.consentMode == 1) linearLayout.addView(tv4); 
	}
	
   	
	 {
		TextView tv4 = new TextView(dialog.activity.activity);
		SpannableString content1 = new SpannableString("\nGive Consent");
		content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
		tv4.setText(content1);
		tv4.setOnClickListener(new ReconsentClickListener(dialog));
		if (dialog.activity.consentMode == 2) linearLayout.addView(tv4); 
	    }
	 {
		TextView tv4 = new TextView(dialog.activity.activity);
		SpannableString content1 = new SpannableString("\nPrivacy Policy");
		content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
		tv4.setText(content1);
		tv4.setOnClickListener(new WithdrawPrivacyPolicyClickListener(dialog));
		linearLayout.addView(tv4);
	    }
	 {
			TextView tv5 = new TextView(dialog.activity.activity);
			SpannableString content2 = new SpannableString("EULA");
			content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
			tv5.setText(content2);
			tv5.setOnClickListener(new WithdrawEulaClickListener(dialog));
			linearLayout.addView(tv5);    	
	    }
	
	 	builder.setView(scrollView);
		// OK is handled by WithdrawCancelListener.
		builder.setPositiveButton("OK", new WithdrawCancelListener(dialog));
		dialog.dialog = builder.create();
		dialog.dialog.show();
}
	


public final void showStartScene()
{
	// The start-scene thread and the menu thread start on every call; only the progress animation
	// depends on the engine and the progress scene existing.
	new StartSceneThread(this).start();
	if (this.mEngine != null)
	{
	if(this.progressScene != null) progressScene.startProgress();
				}
new MenuThread(this).start();
	}


public final void savePreferencesChoice(String choosen)
{
	try
	{
	// Overwrites any earlier consentResult with one record holding the consent texts, the chosen
	// option, and the local date and time of the choice.
	this.prefs = getPreferences(MODE_PRIVATE);
	SharedPreferences.Editor editor = this.prefs.edit();
	Calendar calendar = Calendar.getInstance();
	int y = calendar.get(Calendar.YEAR);
	// Calendar.MONTH counts from 0, hence the +1. Values are not zero-padded, so day 5 of month
	// index 2 at 9:07:03 is written as 5.3 and 9:7:3.
	int m = calendar.get(Calendar.MONTH)+1;
	int d = calendar.get(Calendar.DAY_OF_MONTH);
	int h = calendar.get(Calendar.HOUR_OF_DAY);
	int min = calendar.get(Calendar.MINUTE);
	int sec = calendar.get(Calendar.SECOND);
	editor.putString("consentResult", 
			"Consent_text: " + 
			this.getResources().getString(R.string.consent_text)+ 
			
			" " + this.getResources().getString(R.string.if_you_are_under) + 
			" " + this.getResources().getString(R.string.if_you_dont_want) + 
			" " + this.getResources().getString(R.string.you_will_still) + " Ad_providers: Google, Unity, AppBrain " +

			"Consent_options: " +
			"I accept / " +
			this.getResources().getString(R.string.if_you_are_under) + " / " +
			this.getResources().getString(R.string.if_you_dont_want) + " " +

			"Chosen_option: " +
			choosen + " " +
			"Date_of_choice_dd.mm.yyyy: " + 
			Integer.toString(d) +"." + Integer.toString(m) +"." + Integer.toString(y) + " " +
			"Time_of_choice: " + 
			Integer.toString(h) +":" + Integer.toString(min) +":" + Integer.toString(sec)
		);
	
	// Any exception before this, such as a missing string resource, leaves nothing saved.
	editor.commit();	
	}
	catch (Exception ex){};
}





}
// end of MainActivity
