/*
 * A text entity that records its starting coordinates, scales about its own center and blends by
 * alpha. It consumes touches without acting on them.
 */
package com.privanex.treadmill;

import android.opengl.GLES20;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

public class LabelText extends Text {

	private int displayMode = 1;
	/** initial coordinates of the label, set in the constructor */
	float positionX = 0, positionY = 0;
	private float scale = 1;
	private int fadeState = 0;
	private MainActivity activity;

	public LabelText( MainActivity main, float pX, float pY,
			CharSequence pText, IFont pFont) {
		// The character capacity is the length of the alphabet string resource, which caps how
		// much text this label can hold.
		super(pX, pY, pFont, pText,
				main.getResources().getString(R.string.menu_text_alphabet_ru).length(),
				main.vertexBufferManager);
		activity = main;
		
		positionX = pX; positionY = pY;
		// The scale center comes from the initial text's size and isn't recomputed later here.
		setScaleCenter(getWidth() / 2, getHeight() / 2);
		// Standard alpha blending lets transparent glyph edges mix with what lies behind them.
		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
		} else if(pSceneTouchEvent.isActionUp()) {
		}
		// Returns true for every touch, so down, up and moves are all consumed.
		return true;
	}
}
