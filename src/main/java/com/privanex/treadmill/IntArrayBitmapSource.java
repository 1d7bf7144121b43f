/*
 * A texture atlas source that keeps a bitmap's pixels as an int array, so the texture can be
 * rebuilt from memory whenever the atlas loads. The constructor reads every pixel once.
 * onLoadBitmap and deepCopy each build a new ARGB_8888 bitmap from that array.
 */
package com.privanex.treadmill;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public final class IntArrayBitmapSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
  private final int[] pixels;

  public IntArrayBitmapSource(Bitmap bitmap) {
    super(0,0,bitmap.getWidth(),bitmap.getHeight());
    // The array is row-major: pixel (x, y) is at index x + y*width, so (2, 1) in a 4-wide image is
    // at index 6.
    this.pixels = new int[super.mTextureWidth*super.mTextureHeight];
    for ( int y = 0; y < super.mTextureHeight; y++ ){
        for ( int x = 0; x < super.mTextureWidth; x++ ){
            pixels[x + y*super.mTextureWidth] = bitmap.getPixel(x, y);
        }
    }
  }

  @Override
  public final Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
    return Bitmap.createBitmap(pixels, super.mTextureWidth, super.mTextureHeight, Bitmap.Config.ARGB_8888);
  }

  @Override
  public final IBitmapTextureAtlasSource deepCopy() {
    return new IntArrayBitmapSource(Bitmap.createBitmap(pixels, super.mTextureWidth, super.mTextureHeight, Bitmap.Config.ARGB_8888));
  }
}
