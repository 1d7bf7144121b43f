/*
 * The scene that holds the house-ad overlay: a root sprite with the ad image, a store button, a
 * close button and a corner badge, plus the slide-in and slide-out modifiers. loadAdList starts a
 * background load that fetches the weighted list once; pickAdPackage then picks a package, and
 * HomeAdImageTask installs its image. showHomeAd slides the overlay in from the right, and
 * hideHomeAd slides it out to the left, after which the main menu shows and the next ad loads. In
 * the promo scene, hiding finishes the activity instead. The tasks, threads and buttons share
 * these fields by reading and writing them directly.
 */
package com.privanex.treadmill;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public final class HomeAdsScene extends LoadingScene {

    final MainActivity activity;

    /**
     * The image name for the current orientation: adPackage in portrait, or adPackage followed by
     * _hor in landscape.
     */
    String targetPackage = "";
    /**
     * The package picked from packageList. It is passed to HomeAdImageTask, which copies it into
     * currentPackage once the image is installed.
     */
    String adPackage = "";
    
    Sprite root;
    
    /**
     * Cleared by loadAdList before each load and set by HomeAdImageTask once a new image is
     * installed.
     */
    boolean adReady = false;
    Sprite adSprite;
    BitmapTextureAtlas atlas;
    TextureRegion region;
    InputStream imageStream;
    /**
     * adBitmap, imageStream and imageUrl are written by HomeAdImageTask's background download.
     */
    Bitmap adBitmap = null;
    IntArrayBitmapSource textureSource;
    String imageUrl;

    private Sprite closeButton;
    /**
     * The length in seconds of both the show slide and the hide slide.
     */
    private float slideDuration = 0.5f;
    private MoveModifier showModifier;
    private MoveModifier hideModifier;

    // Base URL of the house-ads list and images; runs may point it at another server.
    static String adBaseUrl = "https://ads.example/ads/";
    /**
     * The package used by the store button and by tracking events. It starts as the app's own
     * package and changes only when an image is installed.
     */
    String currentPackage;
    
    boolean listLoaded = false;
    /**
     * Each package appears once per unit of its weight, so a uniform random pick from the list is
     * a weighted pick.
     */
    protected ArrayList packageList = new ArrayList();
    
    /**
     * Set to true by loadAdList and to false by HomeAdImageTask when a fresh image is installed.
     */
    boolean shown = false;
    
    /**
     * Called when the hide slide ends. It marks the ad as not ready and hands the fetch to a
     * background thread, so the caller returns at once.
     */
    public final void loadAdList(){
        try{
            adReady = false;
            shown = true;
            
            new HomeAdsLoadThread(this).start();
        } catch(Exception e){
        }
    }
    
    /**
     * Picks a weighted random package and starts loading its image. An empty list makes nextInt
     * throw, so the fixed fallback package is used. This app's own package is taken out of the
     * list first, so a list that names only this app gives the fallback too.
     */
    public final void pickAdPackage(){
        // never pick this app itself
        if(packageList!=null) packageList.removeAll(Collections.singleton("com.privanex.treadmill"));
        do{
            if(packageList!=null){
                try{
                    // For example, the list [x, x, y] picks x with a chance of two in three.
                    adPackage = (String) packageList.get(activity.random.nextInt(packageList.size()));
                }catch(Exception e){
                    adPackage = "com.privanex.illusion";
                }
                // Portrait loads pkg.png and landscape loads pkg_hor.png. Any other orientation
                // keeps the previous targetPackage.
                if(activity.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){//portrait
                    targetPackage = adPackage;
                } else if(activity.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//landscape
                    targetPackage = adPackage + "_hor";
                }
            }
        }while(adPackage.equals("com.privanex.treadmill"));
        // The image load goes through a new thread, which posts the task start to the UI thread.
        new HomeAdImageThread(this).start();
    }

    public final void showHomeAd(){
        // Both modifiers are unregistered first, so a slide that is still running cannot compete
        // with the new one.
        root.unregisterEntityModifier(showModifier);
        root.unregisterEntityModifier(hideModifier);

        // root starts transparent and off the right edge at x=480, then slides to x=0 over
        // slideDuration (0.5) seconds.
        root.setAlpha(0);
        root.setX(480);
        
        showModifier.reset(slideDuration, 480, 0, 0, 0);

        root.registerEntityModifier(showModifier);
        // currentScene is the value HomeAdImageTask checks, so no new image is installed while
        // this overlay is shown.
        activity.mEngine.setScene(activity.adsHelper);
        activity.currentScene="homeAdsScene";
        activity.sceneState = 0;
        
        activity.trackEvent("Home ad showed", currentPackage);
    }

    public final void hideHomeAd(){
    	// The promo scene has no slide. Closing it finishes the activity through a thread that
    	// posts finish to the UI thread.
    	if(activity.currentScene.equals("promoScene")){
        	//exit
        	new ExitThread(this).start();
        } else {
        	root.unregisterEntityModifier(showModifier);
            root.unregisterEntityModifier(hideModifier);

            // The slide starts from root's current x, so hiding during the show slide continues
            // from that partial position. Reaching -480 triggers HomeAdMoveModifier's finish
            // handler.
            hideModifier.reset(slideDuration, root.getX(), -480, 0, 0);

            root.registerEntityModifier(hideModifier);
        }
    }

    /**
     * Unlike showHomeAd, this places root at x=0 with no slide and leaves sceneState unchanged.
     */
    public final void showPromoAd(){
        root.unregisterEntityModifier(showModifier);
        root.unregisterEntityModifier(hideModifier);

        root.setAlpha(0);
        root.setX(0);
        
        activity.mEngine.setScene(activity.adsHelper);
        activity.currentScene="promoScene";
        
        activity.trackEvent("Home ad showed", currentPackage);
    }

    /**
     * Builds the overlay under root at z-index 20: the backdrop at 21, and both buttons and the
     * badge at 22. The sortChildren calls at the end make those indices take effect.
     */
    public HomeAdsScene(final MainActivity activity) {
        super(activity);

        this.activity = activity;
        currentPackage = activity.appPackage;
        
        root = new Sprite(0, 0, 480, 800, activity.logoRegion, activity.vertexBufferManager);
        attachChild(root);
        root.setZIndex(20);
        
        adSprite = new HomeAdsBackdrop(this, 0, 0, 480, 800, activity.logoRegion, activity.vertexBufferManager, activity);
        Sprite adMarketButton = new HomeAdMarketButton(this, 0, 0, 5, 5, activity.yesRegion, activity.vertexBufferManager, activity);
        Sprite adCloseButton = new HomeAdCloseButton(this, 0, 0, 5, 5, activity.noRegion, activity.vertexBufferManager, activity);

        root.attachChild(adSprite);
        adSprite.setZIndex(21);
        
        adMarketButton.setSize(100, 100);
        adMarketButton.setZIndex(22);
        // The buttons are 100x100 and inset by 10 from the bottom corners. On the 800-high
        // backdrop, the store button sits at (10, 690) and the close button at (480-100-10, 690),
        // which is (370, 690).
        adMarketButton.setPosition(10, adSprite.getHeight() - adMarketButton.getHeight() - 10);
        root.attachChild(adMarketButton);
        // Only the two buttons are registered as touch areas here; the badge sprite is not.
        registerTouchArea(adMarketButton);
        
        adCloseButton.setSize(100, 100);
        adCloseButton.setPosition(adSprite.getWidth() - adCloseButton.getWidth() - 10, adSprite.getHeight() - adCloseButton.getHeight() - 10);
        adCloseButton.setZIndex(22);
        root.attachChild(adCloseButton);
        registerTouchArea(adCloseButton);

        // Placed at the top-right corner: x 431 plus a width of 49 reaches the 480 edge.
        closeButton = new Sprite(431, 0, 49, 40, activity.adSignTextureRegion, activity.vertexBufferManager);
        root.attachChild(closeButton);
        closeButton.setZIndex(22);

        // These are placeholder values; showHomeAd resets the modifier with the real slide before
        // registering it.
        showModifier = new MoveModifier(1, 1, 1, 1, 1, activity.cubicEase);

        hideModifier = new HomeAdMoveModifier(this, 1, 1, 1, 1, 1, activity.cubicEase, activity);

        root.sortChildren();
        sortChildren();
    }
	
    /**
     * Returns the shown flag, which loadAdList sets and a finished image install clears.
     */
    public final boolean isShown() {
    	return this.shown;
    }

}
