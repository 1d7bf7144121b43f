/*
 * Downloads one home-ad image in the background, then installs it in the ads overlay on the UI
 * thread. downloadBitmap builds the URL from adBaseUrl and the target package, decodes the stream
 * into a Bitmap and records the ad package. onPostExecute copies the pixels into an
 * IntArrayBitmapSource, rebuilds the texture atlas and region, replaces the overlay's ad sprite,
 * and sets adReady. It does this only while neither the home-ad scene nor the promo scene is
 * current.
 */
package com.privanex.treadmill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegionFactory;

final class HomeAdImageTask extends AsyncTask {
    private HomeAdsScene homeAds;
    /**
     * The package the ad leads to. downloadBitmap replaces it with its second argument, and a
     * successful install copies it into currentPackage.
     */
    private String packageName = "com.privanex.illusion";

    @Override
    protected final Object doInBackground(Object[] arg0) {
        return downloadBitmap((String[])arg0);
    }

    @Override
    protected final void onPostExecute(Object aResult) {
        Bitmap b = (Bitmap)aResult;
        // A null bitmap means the download or decode failed. The scene check keeps the image from
        // changing while the overlay is on screen.
        if(b!=null && !homeAds.activity.currentScene.equals("homeAdsScene") && !homeAds.activity.currentScene.equals("promoScene")){
            try{
                homeAds.textureSource = new IntArrayBitmapSource(b);
                // The previous atlas is unloaded before a new one sized to the bitmap replaces it,
                // so each install frees the old texture.
                if(homeAds.atlas!=null){
                    homeAds.atlas.unload();
                    homeAds.atlas = null;
                }
                homeAds.atlas = new BitmapTextureAtlas(homeAds.activity.mEngine.getTextureManager(), b.getWidth(), b.getHeight());
                homeAds.atlas.addTextureAtlasSource(homeAds.textureSource, 0, 0);
                homeAds.atlas.load();
                homeAds.region = TextureRegionFactory.createFromSource(homeAds.atlas, homeAds.textureSource, 0, 0);
                Log.d("MYLOG", "home ads loaded");

                // The old sprite is detached and disposed of first. The new one goes in at z-index
                // 21, below the buttons at 22, and sortChildren applies that order.
                homeAds.activity.adsHelper.adSprite.detachSelf();
                homeAds.activity.adsHelper.adSprite.dispose();
                homeAds.activity.adsHelper.adSprite = new HomeAdImageSprite(this, 0, 0, 480, 800, homeAds.region, homeAds.activity.vertexBufferManager);
                homeAds.activity.adsHelper.root.attachChild(homeAds.activity.adsHelper.adSprite);
                homeAds.activity.adsHelper.adSprite.setZIndex(21);
                homeAds.activity.adsHelper.root.sortChildren();
                
                homeAds.currentPackage = this.packageName;
                
                // The new image is ready but has not been displayed yet.
                homeAds.adReady = true;
                homeAds.shown = false;
                
            }catch(Exception e){
            }
        }
    }

	public HomeAdImageTask(HomeAdsScene homeAds) {
		this.homeAds = homeAds;
	}

	@Override
    protected final void onPreExecute() {
    }

    private Bitmap downloadBitmap(String... args) {
        // For example, a target of pkg_hor produces adBaseUrl followed by pkg_hor.png.
        homeAds.imageUrl= HomeAdsScene.adBaseUrl + args[0] + ".png";
        packageName = args[1];
        
        // Cleared first so that a failed download returns null and onPostExecute skips the
        // install.
        homeAds.adBitmap = null;
        try{
            homeAds.imageStream = new URL(homeAds.imageUrl).openStream();
            homeAds.adBitmap = BitmapFactory.decodeStream(homeAds.imageStream);
            homeAds.imageStream.close();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return homeAds.adBitmap;
    }
}
