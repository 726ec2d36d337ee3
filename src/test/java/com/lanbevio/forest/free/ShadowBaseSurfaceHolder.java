// Stands in for the device's display. Android's wallpaper host gives each engine a surface; under
// Robolectric the engine is never attached, so its holder would give no canvas and Forest would
// draw nothing. Here lockCanvas() gives a Canvas on a Bitmap of the surface frame's size, and
// unlockCanvasAndPost() counts the frames posted; frame is the last one drawn.
package com.lanbevio.forest.free;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = BaseSurfaceHolder.class, isInAndroidSdk = false)
public class ShadowBaseSurfaceHolder {
	@RealObject
	private BaseSurfaceHolder holder;
	int frames;
	Bitmap frame;

	@Implementation
	protected Canvas lockCanvas() {
		Rect size = holder.getSurfaceFrame();
		frame = Bitmap.createBitmap(size.width(), size.height(), Bitmap.Config.ARGB_8888);
		return new Canvas(frame);
	}

	@Implementation
	protected void unlockCanvasAndPost(Canvas canvas) {
		frames++;
	}
}
