/*
 * Draws an animated weather backdrop: the view holds a layered WeatherScene, draws it each frame
 * with a parallax shift taken from device tilt, and asks for the next frame while animation is on.
 * WeatherStyles builds each scene from randomized clouds, gradients, sun, rain and snow entities,
 * and setWeatherStyle swaps them in, cross-fading from the old scene when animation is on.
 * Attaching to a window registers the view with FrameDriver for frame and tilt callbacks, and
 * detaching unregisters it. In blur mode the scene is rendered once into a bitmap, passed through
 * BitmapBlur and drawn as a still image. Alpha changes cascade from scene to layer to entity, and
 * each entity caps its own opacity at the inherited value.
 */
package app.media.ui.widget.render.player.view.display;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

import app.media.util.BitmapBlur;
import app.media.util.ResourceUtils;
import app.media.ui.widget.render.player.view.display.FrameDriver;
import app.media.ui.widget.render.player.view.display.ProgressAnimator;
import app.media.ui.widget.render.player.view.display.TextRenderer;
import app.main.core.feature.module.res.CustomStyleables;

import app.notify.DensityUtils;
import app.notify.StringLookup;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gets tilt through onTiltChanged once setAnimationEnable(true) has registered it with
 * FrameDriver; tilt only changes what onDraw draws after the next invalidate.
 */
public class WeatherView extends View
		implements FrameDriver.TiltListener {

	/**
	 * Bitmap for blur effect
	 **/
	private Bitmap blurBitmap;

	/**
	 * Source Rect for blur bitmap
	 **/
	private Rect bitmapSrcRect;

	/**
	 * Destination Rect to draw the blur bitmap
	 **/
	private Rect srcRect;

	/**
	 * Paint for drawing blur bitmap
	 **/
	private Paint paint;

	/**
	 * Accumulated horizontal tilt
	 **/
	private double tiltX;

	/**
	 * Vertical tilt
	 **/
	private double tiltY;

	/**
	 * Maximum allowed tilt range
	 **/
	private double maxTilt = 1.570796;

	/**
	 * Base size for parallax offset and cloud travel margin
	 **/
	private static double baseSize = DensityUtils.dp2px(100.0F);

	/**
	 * Current weather scene
	 **/
	private WeatherScene currentScene;

	/**
	 * Previous weather scene
	 **/
	private WeatherScene previousScene;

	/**
	 * Tilt offset used for parallax effect
	 **/
	private float[] tiltOffset = new float[2];

	/**
	 * Animator for scene transitions
	 **/
	private ValueAnimator transitionAnimator;

	/**
	 * Flag to allow changing to same weather style
	 **/
	private boolean sameChangeEnabled = false;

	/**
	 * Flag to draw a blurred snapshot instead of the animated scene
	 **/
	private boolean blurEnabled = false;

	/**
	 * Factory for weather scenes
	 **/
	private final WeatherStyles styles = new WeatherStyles();

	/**
	 * Flag to enable frame animation updates
	 **/
	private boolean animationEnabled = false;

	/**
	 * Each constructor ends in applyDefaultStyle, so a new view always holds a sunny scene before
	 * its first draw.
	 */
	public WeatherView(Context context) {
		super(context);
		applyDefaultStyle();
	}

	public WeatherView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		applyDefaultStyle();
	}

	public WeatherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyDefaultStyle();
	}

	/**
	 * Reports the flag that setAnimationEnable last stored; in blur mode this stays false even
	 * after a request for true.
	 */
	public boolean isAnimationEnabled() {
		return this.animationEnabled;
	}

	/**
	 * Attaching turns animation on, so a view shown in a window starts redrawing every frame and
	 * taking tilt without any call from its owner.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Register for tilt events
		setAnimationEnable(true);
	}

	/**
	 * Turning animation off here also stops the per-frame postInvalidateOnAnimation loop in
	 * onDraw, which checks the same flag.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unregister tilt listener
		setAnimationEnable(false);
	}

	/**
	 * Blur mode draws only the stored bitmap, stretched from bitmapSrcRect onto srcRect, and does
	 * nothing while that bitmap is still being built.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (blurEnabled) {
			if (this.blurBitmap != null) {
				canvas.drawBitmap(this.blurBitmap, this.bitmapSrcRect, this.srcRect,
						getPaint());
			}
		} else {
			// The parallax shift is tilt times baseSize; with tiltX 0.5 and baseSize at 200 px
			// this gives 100 px, which WeatherScene.draw then scales per layer, for example to 35
			// px on LAYER_1.
			tiltOffset[0] = (float) (tiltX * baseSize);
			tiltOffset[1] = (float) (tiltY * baseSize);
			// The old scene is drawn first so the new one, fading in through transitionTo, is
			// painted over it.
			if (this.previousScene != null) {
				if (this.previousScene instanceof WeatherScene) {
					this.previousScene.setOffset(this.tiltOffset[0], this.tiltOffset[1]);
				}
				this.previousScene.draw(this, canvas);
			}
			if (this.currentScene != null) {
				if (this.currentScene instanceof WeatherScene) {
					this.currentScene.setOffset(this.tiltOffset[0], this.tiltOffset[1]);
				}
				this.currentScene.draw(this, canvas);
			}
			// Only posts the next frame while a scene exists and animation is on, which keeps
			// cloud drift, rain and snow moving; without it the view would redraw only on outside
			// invalidation.
			if (this.previousScene != null || this.currentScene != null) {
				if (isAnimationEnabled()) {
					ViewCompat.postInvalidateOnAnimation(this);
				}
			}
		}
	}

	/**
	 * Registers or unregisters the animation frame driver.
	 * <p>
	 * If blur effect is enabled, animation will always be disabled regardless of
	 * the input value.
	 *
	 * @param enable flag to enable or disable animation (frame updates and tilt
	 * forwarding).
	 */
	public void setAnimationEnable(boolean enable) {
		// Returning early on an unchanged flag keeps register and unregister calls paired for the
		// FrameDriver singleton.
		if (animationEnabled == enable) {
			return;
		}
		// Forcing false here means a request to enable during blur mode still unregisters and
		// leaves the flag false.
		if (blurEnabled) {
			enable = false; // blur disables animation
		}
		if (enable) {
			FrameDriver.getInstance().register(this);
		} else {
			FrameDriver.getInstance().unregister(this);
		}
		this.animationEnabled = enable;
		ViewCompat.postInvalidateOnAnimation(this);
	}

	/**
	 * Enable or disable blur effect
	 */
	public void setBlurEnable(boolean enable) {
		// Turning blur on does not build a bitmap; that happens on the next setWeatherStyle.
		// Turning it off drops the bitmap and redraws the live scene.
		this.blurEnabled = enable;
		if (!enable) {
			recycleBlurBitmap();
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	/**
	 * Allow or disallow setting same weather style
	 */
	public void setSameChangeEnable(boolean enable) {
		this.sameChangeEnabled = enable;
	}

	/**
	 * Returns a value between the two bounds in either order; the upper bound is effectively
	 * excluded since Math.random() is below 1, so randomInt(100, 230) yields 100 to 229 and
	 * randomInt(0, 8) yields 0 to 7. The clamp only keeps the result inside the bounds.
	 */
	public static final int randomInt(int start, int end) {
		return start == end ? end
				: end > start
						? MathUtils.clamp((int) (Math.random() * (end - start)) + start, start, end)
						: MathUtils.clamp((int) (Math.random() * (start - end)) + end, end, start);
	}

	/**
	 * Float version of randomInt: randomFloat(-0.12F, -0.25F) takes the second branch and returns
	 * -0.25 plus up to 0.13, so reversed bounds work the same as ordered ones.
	 */
	public static final float randomFloat(float start, float end) {
		return start == end ? end
				: end > start
						? MathUtils.clamp((float) (Math.random() * (end - start)) + start, start, end)
						: MathUtils.clamp((float) (Math.random() * (start - end)) + end, end, start);
	}

	/**
	 * Builds a fresh scene for a TYPE_ id and hands it to setWeatherStyle(WeatherScene). The check
	 * skips building when the id matches the current scene unless sameChangeEnabled is set.
	 */
	public void setWeatherStyle(int weatherstyle) {
		if (this.sameChangeEnabled || this.currentScene == null ||
				(this.currentScene != null && this.currentScene.getType() != weatherstyle)) {
			switch (weatherstyle) {
				case WeatherStyles.TYPE_RAIN:
					setWeatherStyle(styles.rainStyle());
					break;
				case WeatherStyles.TYPE_SUNNY:
					setWeatherStyle(styles.sunnyStyle());
					break;
				case WeatherStyles.TYPE_CLOUDY:
					setWeatherStyle(styles.cloudyStyle());
					break;
				case WeatherStyles.TYPE_OVERCAST:
					setWeatherStyle(styles.overcastStyle());
					break;
				case WeatherStyles.TYPE_SUN_SPARKLE:
					setWeatherStyle(styles.sunSparkleStyle());
					break;
				case WeatherStyles.TYPE_SUN_HALO:
					setWeatherStyle(styles.sunHaloStyle());
					break;
				case WeatherStyles.TYPE_MIST:
					setWeatherStyle(styles.mistStyle());
					break;
				case WeatherStyles.TYPE_LIGHT_MIST:
					setWeatherStyle(styles.lightMistStyle());
					break;
				case WeatherStyles.TYPE_SLEET:
					setWeatherStyle(styles.sleetStyle());
					break;
				case WeatherStyles.TYPE_SNOW:
					setWeatherStyle(styles.snowStyle());
					break;
				case WeatherStyles.TYPE_STORM:
					setWeatherStyle(styles.stormStyle());
					break;
				// Ids outside the TYPE_ constants are ignored and leave the current scene in
				// place; brightSnowStyle has no id of its own here.
				default:
					break;
			}
		}
	}

	/**
	 * Set a new weather style with transition or apply blurred effect.
	 * Handles animation and layout updates.
	 */
	public void setWeatherStyle(WeatherScene weather) {
		// With sameChangeEnabled off, a scene of the same type as the current one is dropped, so
		// repeated calls do not restart the scene or its random layout.
		if (!this.sameChangeEnabled && this.currentScene != null && weather != null
				&& this.currentScene.getType() == weather.getType()) {
			return;
		}

		// In blur mode the scene becomes current but is never drawn live; only its blurred
		// snapshot is shown.
		if (blurEnabled) {
			// Blur mode
			recycleBlurBitmap();

			if (weather == null) {
				return;
			}

			this.currentScene = weather;
			// Deferred with post so the snapshot is taken later on the UI thread; blurScene reads
			// getWidth and getHeight, and Bitmap.createBitmap rejects a zero size, so the view
			// must be laid out by then.
			this.post(() -> WeatherView.blurSceneOf(this, weather));

		} else {

			// Only a non-sunny current scene gets a cross-fade; leaving the sunny default,
			// including the one set in the constructor, swaps at once.
			if (this.currentScene != null && this.currentScene.getType() != WeatherStyles.TYPE_SUNNY) {
				if (isAnimationEnabled()) {
					transitionTo(weather);
				} else {
					// Without animation no transition frames would run, so the new scene replaces
					// the old one directly and the old one is released.
					this.currentScene = weather;
					this.previousScene = null;
				}
				ViewCompat.postInvalidateOnAnimation(this);
			} else {
				// Clearing previousScene keeps onDraw from painting a stale scene under the new
				// one.
				this.currentScene = weather;
				this.previousScene = null;
				ViewCompat.postInvalidateOnAnimation(this);
			}
		}
	}

	/**
	 * Recycle the bitmap for blur effect to free memory
	 */
	private void recycleBlurBitmap() {
		// Recycles the bitmap before dropping it, and clears both rects so nothing in onDraw
		// refers to a freed bitmap.
		if (this.blurBitmap != null) {
			this.blurBitmap.recycle();
			this.blurBitmap = null;
		}

		this.bitmapSrcRect = null;
		this.srcRect = null;
	}

	/**
	 * Handle device tilt rotation
	 */
	@Override
	public void onTiltChanged(double rotation, double tilt) {
		// Only the tilt value is used; changes within ±0.01 are ignored as noise, and rotation is
		// not read.
		if (tilt < -0.01 || tilt > 0.01) {
			// Tilt adds up over calls, so the offset follows the total movement, and the clamp to
			// ±maxTilt bounds the offset at maxTilt times baseSize.
			tiltX += tilt;
			tiltX = MathUtils.clamp(tiltX, -maxTilt, maxTilt);
		}
	}

	/**
	 * Apply default weather style (sunny)
	 */
	public void applyDefaultStyle() {
		// Runs from every constructor; at that point currentScene is null, so setWeatherStyle
		// takes the direct-assignment branch and no fade runs.
		setWeatherStyle(styles.sunnyStyle());
	}

	public String getDoubledSimpleName() {
		getDoubledSimpleNameR();
		final String NAME = this.getClass().getSimpleName();
		return NAME.isEmpty() ? NAME : NAME + NAME;
	}

	public String getDoubledSimpleNameF() {
		getDoubledSimpleNameI();
		final String NAME = this.getClass().getSimpleName();
		return NAME.isEmpty() ? NAME : NAME + NAME;
	}

	public String getDoubledSimpleNameR() {
		getDoubledSimpleNameB();
		final String NAME = this.getClass().getSimpleName();
		return NAME.isEmpty() ? NAME : NAME + NAME;
	}

	public String getDoubledSimpleNameB() {
		getDoubledSimpleNameF();
		final String NAME = this.getClass().getSimpleName();
		return NAME.isEmpty() ? NAME : NAME + NAME;
	}

	public String getDoubledSimpleNameI() {
		final String NAME = this.getClass().getSimpleName();
		return NAME.isEmpty() ? NAME : NAME + NAME;
	}

	public void runEmptyLoop() {
		for (int i = 0; i < 67; i++) {}
	}

	public void runShortEmptyLoop() {
		for (int i = 0; i < 17; i++) {}
	}

	/**
	 * Start a smooth animation transition between previous and current scene.
	 * The new scene fades in over 382 ms.
	 *
	 * @param newScene The new scene to transition to
	 */
	private void transitionTo(final WeatherScene newScene) {
		// The animator is built once and reused; its listeners look up the current scene on every
		// callback, so each later transition fades whatever scene is current at that moment.
		if (this.transitionAnimator == null) {
			// The fade runs from 0.15 to 1.0, so on the first update the new scene jumps from the
			// 0 set below to 0.15.
			this.transitionAnimator = ValueAnimator.ofFloat(0.15F, 1.0F);
			this.transitionAnimator.setDuration(382L);
			this.transitionAnimator.setRepeatCount(0);
			this.transitionAnimator.setRepeatMode(ValueAnimator.RESTART);
			// At the end the new scene is set to full opacity and the old one is dropped, so
			// onDraw stops drawing both.
			this.transitionAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationCancel(Animator animation) {
					super.onAnimationCancel(animation);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					WeatherView.getCurrentScene(WeatherView.this).setAlpha(1.0F);
					WeatherView.setPreviousScene(WeatherView.this, null);
				}

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
				}
			});
			this.transitionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// Each frame sets the current scene's alpha, which cascades through its layers
					// into every entity's paint.
					final float SCALE_VALUE = (Float) animation.getAnimatedValue();
					if (WeatherView.getCurrentScene(WeatherView.this) != null) {
						WeatherView.getCurrentScene(WeatherView.this).setAlpha(SCALE_VALUE);
					}
				}
			});
		}

		// previousScene stays at alpha 1 underneath while the new scene fades in over it, so the
		// background never shows through.
		previousScene = currentScene;
		currentScene = newScene;

		// Set alpha values
		newScene.setAlpha(0.0F);
		previousScene.setAlpha(1.0F);

		// Start the fade
		transitionAnimator.start();
	}

	/**
	 * Reuse paint or create a new one
	 */
	private Paint getPaint() {
		// Reuses one Paint for the blur bitmap and resets it on each call, so no earlier settings
		// carry into the draw.
		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		} else {
			paint.reset();
		}
		return this.paint;
	}

	private static final ProgressAnimator createAnimator() {
		return new ProgressAnimator();
	}

	/**
	 * Entity classes get their ProgressAnimator through this static method.
	 */
	public static ProgressAnimator obtainAnimator() {
		return WeatherView.createAnimator();
	}

	public static double getBaseSize() {
		return baseSize;
	}

	/**
	 * Static accessor used by the transition listeners to read the outer view's current scene.
	 */
	public static WeatherScene getCurrentScene(WeatherView view) {
		return view.currentScene;
	}

	/**
	 * Returns the scene it was given; onAnimationEnd passes null to end the cross-fade.
	 */
	public static WeatherScene setPreviousScene(WeatherView view, WeatherScene scene) {
		view.previousScene = scene;
		return scene;
	}

	/**
	 * Draws the scene once onto an ARGB_8888 bitmap the size of the view, then hands the
	 * BitmapBlur result to setBlurBitmap, which blurs it again and recycles it because the last
	 * argument is true.
	 */
	private void blurScene(WeatherScene weather) {
		Bitmap mResult = Bitmap.createBitmap(this.getWidth(), this.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(mResult);
		weather.draw(this, mCanvas);
		this.setBlurBitmap(BitmapBlur.renderScriptBlur(this.getContext(),
				mResult), this.getWidth(), this.getHeight(), true);
	}

	/**
	 * Stores the BitmapBlur result of bitmap as blurBitmap; bitmapSrcRect covers that result and
	 * srcRect covers the given width and height, so onDraw stretches the blurred image to the
	 * view.
	 */
	private void setBlurBitmap(Bitmap bitmap, int width, int height, boolean isrecycle) {
		this.blurBitmap = BitmapBlur.renderScriptBlur(this.getContext(),
				bitmap);
		// Source rect comes from the blurred bitmap itself, so a result smaller or larger than the
		// view is still scaled to fill it.
		this.bitmapSrcRect = new Rect(0, 0, this.blurBitmap.getWidth(), this.blurBitmap.getHeight());
		this.srcRect = new Rect(0, 0, width, height);
		if (isrecycle) {
			bitmap.recycle();
		}

		ViewCompat.postInvalidateOnAnimation(this);
	}

	/**
	 * Static bridge so the lambda posted in setWeatherStyle can call the private blurScene.
	 */
	public static void blurSceneOf(WeatherView view, WeatherScene scene) {
		view.blurScene(scene);
	}

	/**
	 * Builds the weather scenes
	 */
	public static final class WeatherStyles {
		/**
		 * Ids run consecutively from 0xA00 to 0xA0A; WeatherScene.getType returns them, and
		 * setWeatherStyle compares them to skip unchanged styles.
		 */
		public static final int TYPE_SUNNY = 0xA00;
		public static final int TYPE_CLOUDY = 0xA01;
		public static final int TYPE_OVERCAST = 0xA02;
		public static final int TYPE_SUN_SPARKLE = 0xA03;
		public static final int TYPE_SUN_HALO = 0xA04;
		public static final int TYPE_MIST = 0xA05;
		public static final int TYPE_LIGHT_MIST = 0xA06;
		public static final int TYPE_RAIN = 0xA07;
		public static final int TYPE_SNOW = 0xA08;
		public static final int TYPE_STORM = 0xA09;
		public static final int TYPE_SLEET = 0xA0A;

		/**
		 * Drawable id lists for cloud bitmaps; the back lists hold the same ids as the front lists
		 * in separate arrays.
		 */
		private static final int[] dayClouds;
		private static final int[] nightClouds;
		private static final int[] dayBackClouds;
		private static final int[] nightBackClouds;

		/**
		 * Each WeatherStyles instance owns its own cache, so scenes built by the static styleA to
		 * styleL methods do not share it with the view's styles field.
		 */
		private ResourceUtils.BitmapCache sourceRules = ResourceUtils.createBitmapCache();

		static {
			dayClouds = new int[]{CustomStyleables.drawable.cloud_day_1,
					CustomStyleables.drawable.cloud_day_2,
					CustomStyleables.drawable.cloud_day_3,
					CustomStyleables.drawable.cloud_day_4,
					CustomStyleables.drawable.cloud_day_5,
					CustomStyleables.drawable.cloud_day_6,
					CustomStyleables.drawable.cloud_day_7,
					CustomStyleables.drawable.cloud_day_8};

			nightClouds = new int[]{CustomStyleables.drawable.cloud_night_1,
					CustomStyleables.drawable.cloud_night_2,
					CustomStyleables.drawable.cloud_night_3,
					CustomStyleables.drawable.cloud_night_4,
					CustomStyleables.drawable.cloud_night_5,
					CustomStyleables.drawable.cloud_night_6,
					CustomStyleables.drawable.cloud_night_7,
					CustomStyleables.drawable.cloud_night_8};

			dayBackClouds = new int[]{dayClouds[0], dayClouds[1], dayClouds[2],
					dayClouds[3], dayClouds[4], dayClouds[5], dayClouds[6],
					dayClouds[7]};

			nightBackClouds = new int[]{nightClouds[0], nightClouds[1], nightClouds[2],
					nightClouds[3], nightClouds[4], nightClouds[5], nightClouds[6],
					nightClouds[7]};
		}

		/**
		 * Picks a random index from 0 to source.length - 1, since randomInt never reaches its
		 * upper bound.
		 */
		private static final int pickDrawable(int[] source) {
			return source[randomInt(0, source.length)];
		}

		/**
		 * Picks random drawables until the given number of distinct ones is reached
		 */
		private static final Integer[] pickDistinctDrawables(int[] source, int size) {
			// Loops until size distinct ids are collected, so size must not exceed the number of
			// distinct ids in source (8 for the cloud lists) or the loop never ends. The order of
			// the result follows HashSet iteration, not pick order.
			Set<Integer> set = new HashSet<>();
			do {
				set.add(pickDrawable(source));
			} while (set.size() < size);
			Integer[] integers = new Integer[set.size()];
			set.toArray(integers);
			return integers;
		}

		/**
		 * Builds the shared daytime cloud layout: three back clouds on LAYER_1, two on LAYER_2,
		 * two on LAYER_3 and two on LAYER_4. The calling style adds the gradient and type.
		 */
		private final WeatherScene buildCloudScene() {
			final WeatherScene weather = new WeatherScene();

			// Background clouds
			Integer[] backCloudNos = pickDistinctDrawables(dayBackClouds, 3);
			// Values stored in final locals are shared by several clouds, while each ValueSupplier
			// call draws a new random value per cloud.
			final float cloudX = randomFloat(0.0F, 0.4F);
			final float cloudY = randomFloat(-0.35F, -0.25F);
			ValueSupplier<Float> backAlpha = () -> randomFloat(0.0F, 0.2F) + 0.8F;
			ValueSupplier<Float> backScale = () -> randomFloat(0.0F, 1.5F) + 1.5F;
			ValueSupplier<Float> backY = () -> randomFloat(0.1F, 0.18F);
			// The second constructor argument is the per-frame speed, so the first and third back
			// clouds drift at -0.12 and the middle one at cloudY, between -0.35 and -0.25; the
			// negative values move them left.
			weather.addEntity(WeatherScene.LAYER_1, new CloudEntity(sourceRules.getBitmap(backCloudNos[0]),
					-0.12F, cloudX,
					backY.call(), backAlpha.call(), backScale.call()));
			weather.addEntity(WeatherScene.LAYER_1, new CloudEntity(sourceRules.getBitmap(backCloudNos[1]),
					cloudY, cloudX,
					backY.call(), backAlpha.call(), backScale.call()));
			weather.addEntity(WeatherScene.LAYER_1, new CloudEntity(sourceRules.getBitmap(backCloudNos[2]),
					-0.12F, 0.5F + cloudX,
					backY.call(), backAlpha.call(), backScale.call()));
			// Cloud Layer 1
			Integer[] cloudNos = pickDistinctDrawables(dayClouds, 6);
			ValueSupplier<Float> cloudSpeed = () -> randomFloat(-0.3F, -0.15F);
			ValueSupplier<Float> leftX = () -> randomFloat(0.2F, 0.4F);
			ValueSupplier<Float> rightX = () -> randomFloat(0.7F, 0.9F);
			ValueSupplier<Float> layer2Y = () -> randomFloat(0.16F, 0.31F);
			ValueSupplier<Float> layer3Y = () -> randomFloat(0.07F, 0.19F);
			ValueSupplier<Float> layer4Y = () -> randomFloat(0.21F, 0.33F);
			ValueSupplier<Float> layer2Alpha = () -> randomFloat(-0.05F, 0.05F) + 0.72F;
			ValueSupplier<Float> layer3Alpha = () -> randomFloat(0.0F, 0.2F) + 0.75F;
			ValueSupplier<Float> layer4Alpha = () -> randomFloat(0.0F, 0.2F) + 0.7F;
			ValueSupplier<Float> layer2Scale = () -> randomFloat(0.0F, 1.5F) + 2.0F;
			ValueSupplier<Float> layer3Scale = () -> randomFloat(2.0F, 3.5F);
			ValueSupplier<Float> layer4Scale = () -> randomFloat(0.0F, 1.0F) + 1.0F;
			// Both LAYER_2 clouds use this one speed with start ratios 0 and 0.5, so they stay
			// half a travel range apart as they wrap.
			final float speed = cloudSpeed.call();
			weather.addEntity(WeatherScene.LAYER_2, new CloudEntity(
					sourceRules.getBitmap(cloudNos[0]),
					speed, 0.0F,
					layer2Y.call(), layer2Alpha.call(), layer2Scale.call()));
			weather.addEntity(WeatherScene.LAYER_2, new CloudEntity(
					sourceRules.getBitmap(cloudNos[1]),
					speed, 0.5F,
					layer2Y.call(), layer2Alpha.call(), layer2Scale.call()));
			// Cloud Layer 2
			weather.addEntity(WeatherScene.LAYER_3, new CloudEntity(
					sourceRules.getBitmap(cloudNos[2]),
					cloudSpeed.call(), leftX.call(),
					layer3Y.call(), layer3Alpha.call(), layer3Scale.call()));
			weather.addEntity(WeatherScene.LAYER_3, new CloudEntity(
					sourceRules.getBitmap(cloudNos[3]),
					cloudSpeed.call(), rightX.call(),
					layer3Y.call(), layer3Alpha.call(), layer3Scale.call()));
			weather.addEntity(WeatherScene.LAYER_4, new CloudEntity(
					sourceRules.getBitmap(cloudNos[4]),
					cloudSpeed.call(), rightX.call(),
					layer4Y.call(), layer4Alpha.call(), layer4Scale.call()));
			weather.addEntity(WeatherScene.LAYER_4, new CloudEntity(
					sourceRules.getBitmap(cloudNos[5]),
					cloudSpeed.call(), leftX.call(),
					layer4Y.call(), layer4Alpha.call(), layer4Scale.call()));

			return weather;
		}

		private final CloudEntity createCloudEntity() {
			int[] source = dayClouds;
			int drawable = source[randomInt(0, source.length - 1)];
			return new CloudEntity(
					sourceRules.getBitmap(drawable),
					randomFloat(-0.1F, -4.0F),
					randomFloat(-0.8F, 0.0F),
					randomFloat(0.1F, 0.5F),
					randomFloat(0.2F, 0.8F),
					randomFloat(1.0F, 3.0F));
		}

		/**
		 * Same layout and value ranges as buildCloudScene, but takes its bitmaps from the night
		 * cloud lists.
		 */
		private final WeatherScene buildOvercastScene() {
			final WeatherScene weather = new WeatherScene();

			// Background clouds
			Integer[] backCloudNos = pickDistinctDrawables(nightBackClouds, 3);
			final float cloudX = randomFloat(0.0F, 0.4F);
			final float cloudY = randomFloat(-0.35F, -0.25F);
			ValueSupplier<Float> backAlpha = () -> randomFloat(0.0F, 0.2F) + 0.8F;
			ValueSupplier<Float> backScale = () -> randomFloat(0.0F, 1.5F) + 1.5F;
			ValueSupplier<Float> backY = () -> randomFloat(0.1F, 0.18F);
			weather.addEntity(WeatherScene.LAYER_1, new CloudEntity(sourceRules.getBitmap(backCloudNos[0]),
					-0.12F, cloudX,
					backY.call(), backAlpha.call(), backScale.call()));
			weather.addEntity(WeatherScene.LAYER_1, new CloudEntity(sourceRules.getBitmap(backCloudNos[1]),
					cloudY, cloudX,
					backY.call(), backAlpha.call(), backScale.call()));
			weather.addEntity(WeatherScene.LAYER_1, new CloudEntity(sourceRules.getBitmap(backCloudNos[2]),
					-0.12F, 0.5F + cloudX,
					backY.call(), backAlpha.call(), backScale.call()));
			// Cloud Layer 1
			Integer[] cloudNos = pickDistinctDrawables(nightClouds, 6);
			ValueSupplier<Float> cloudSpeed = () -> randomFloat(-0.3F, -0.15F);
			ValueSupplier<Float> leftX = () -> randomFloat(0.2F, 0.4F);
			ValueSupplier<Float> rightX = () -> randomFloat(0.7F, 0.9F);
			ValueSupplier<Float> layer2Y = () -> randomFloat(0.16F, 0.31F);
			ValueSupplier<Float> layer3Y = () -> randomFloat(0.07F, 0.19F);
			ValueSupplier<Float> layer4Y = () -> randomFloat(0.21F, 0.33F);
			ValueSupplier<Float> layer2Alpha = () -> randomFloat(-0.05F, 0.05F) + 0.72F;
			ValueSupplier<Float> layer3Alpha = () -> randomFloat(0.0F, 0.2F) + 0.75F;
			ValueSupplier<Float> layer4Alpha = () -> randomFloat(0.0F, 0.2F) + 0.7F;
			ValueSupplier<Float> layer2Scale = () -> randomFloat(0.0F, 1.5F) + 2.0F;
			ValueSupplier<Float> layer3Scale = () -> randomFloat(2.0F, 3.5F);
			ValueSupplier<Float> layer4Scale = () -> randomFloat(0.0F, 1.0F) + 1.0F;
			final float speed = cloudSpeed.call();
			weather.addEntity(WeatherScene.LAYER_2, new CloudEntity(
					sourceRules.getBitmap(cloudNos[0]),
					speed, 0.0F,
					layer2Y.call(), layer2Alpha.call(), layer2Scale.call()));
			weather.addEntity(WeatherScene.LAYER_2, new CloudEntity(
					sourceRules.getBitmap(cloudNos[1]),
					speed, 0.5F,
					layer2Y.call(), layer2Alpha.call(), layer2Scale.call()));
			// Cloud Layer 2
			weather.addEntity(WeatherScene.LAYER_3, new CloudEntity(
					sourceRules.getBitmap(cloudNos[2]),
					cloudSpeed.call(), leftX.call(),
					layer3Y.call(), layer3Alpha.call(), layer3Scale.call()));
			weather.addEntity(WeatherScene.LAYER_3, new CloudEntity(
					sourceRules.getBitmap(cloudNos[3]),
					cloudSpeed.call(), rightX.call(),
					layer3Y.call(), layer3Alpha.call(), layer3Scale.call()));
			weather.addEntity(WeatherScene.LAYER_4, new CloudEntity(
					sourceRules.getBitmap(cloudNos[4]),
					cloudSpeed.call(), rightX.call(),
					layer4Y.call(), layer4Alpha.call(), layer4Scale.call()));
			weather.addEntity(WeatherScene.LAYER_4, new CloudEntity(
					sourceRules.getBitmap(cloudNos[5]),
					cloudSpeed.call(), leftX.call(),
					layer4Y.call(), layer4Alpha.call(), layer4Scale.call()));

			return weather;
		}

		/**
		 * Same cloud layout and gradient as sunnyStyle; only the type differs, so switching
		 * between the two still counts as a change.
		 */
		public final WeatherScene cloudyStyle() {
			WeatherScene weather = buildCloudScene().setType(TYPE_CLOUDY);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFF1074CA, 0xFF51A3E6));
			return weather;
		}

		public final WeatherScene overcastStyle() {
			WeatherScene weather = buildOvercastScene().setType(TYPE_OVERCAST);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFF002038, 0xFF305076));
			return weather;
		}

		/**
		 * LAYER_0 gets the gradient, and it is drawn first of the six layers, so clouds added
		 * earlier on higher layers still appear over it.
		 */
		public final WeatherScene sunnyStyle() {
			WeatherScene weather = buildCloudScene().setType(TYPE_SUNNY);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFF1074CA, 0xFF51A3E6));
			return weather;
		}

		/**
		 * The sun sits at 26% of the width and 15% of the height at four times its bitmap size, on
		 * LAYER_1 with the back clouds.
		 */
		public final WeatherScene sunSparkleStyle() {
			WeatherScene weather = buildCloudScene().setType(TYPE_SUN_SPARKLE);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFF2391F0, 0xFF41A8FB));
			weather.addEntity(WeatherScene.LAYER_1, new SunEntity(sourceRules.getBitmap(CustomStyleables.drawable.sun),
					0.26F, 0.15F, 4.0F));
			return weather;
		}

		/**
		 * Uses the night cloud layout with the moon bitmap at 76% of the width, 1.2 times its
		 * size, capped at 0.85 opacity through withOpacity.
		 */
		public final WeatherScene sunHaloStyle() {
			final WeatherScene scene = buildOvercastScene().setType(TYPE_SUN_HALO);
			scene.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFF002038, 0xFF305076));
			scene.addEntity(WeatherScene.LAYER_1, new SunEntity(sourceRules.getBitmap(
					CustomStyleables.drawable.moon), 0.76F, 0.15F, 1.2F).withOpacity(0.85F));
			return scene;
		}

		/**
		 * Builds its own layout of five large clouds, one on each of LAYER_1 to LAYER_5, scaled 8
		 * to 11 times at about 0.4 opacity.
		 */
		public final WeatherScene stormStyle() {
			final WeatherScene weather = new WeatherScene().setType(TYPE_STORM);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFFE4C58E, 0xFFCCA25A));
			Integer[] bnos = pickDistinctDrawables(dayClouds, 5);

			final float cloudX = randomFloat(0.0F, 0.4F);
			// Used as the speed of every cloud except the LAYER_2 one; reversed bounds give a
			// value between -0.25 and -0.12.
			final float cloudX1 = randomFloat(-0.12F, -0.25F);
			final float cloudY = randomFloat(-0.35F, -0.25F);
			ValueSupplier<Float> cloudAlpha = () -> randomFloat(-0.05F, 0.05F) + 0.4F;
			ValueSupplier<Float> cloudScale = () -> randomFloat(8.0F, 11.0F);
			ValueSupplier<Float> cloudTop = () -> randomFloat(0.05F, 0.1F);
			weather.addEntity(WeatherScene.LAYER_1,
					new CloudEntity(sourceRules.getBitmap(bnos[0]),
							cloudX1, cloudX,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_2,
					new CloudEntity(sourceRules.getBitmap(bnos[1]),
							cloudY, cloudX,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_3,
					new CloudEntity(sourceRules.getBitmap(bnos[2]),
							cloudX1, 0.5F + cloudX,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_4,
					new CloudEntity(sourceRules.getBitmap(bnos[3]),
							cloudX1, 0.5F + cloudX,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[4]),
							cloudX1, 0.5F + cloudX,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));

			return weather;
		}

		/**
		 * Same five-cloud layout as stormStyle over a flat gradient, since both colors are equal.
		 */
		public final WeatherScene lightMistStyle() {
			final WeatherScene weather = new WeatherScene().setType(TYPE_LIGHT_MIST);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFF687A86, 0xFF687A86));
			Integer[] bnos = pickDistinctDrawables(dayClouds, 5);

			final float cloudX1 = randomFloat(0.0F, 0.4F);
			final float cloudX2 = randomFloat(-0.12F, -0.25F);
			final float cloudY = randomFloat(-0.35F, -0.25F);
			ValueSupplier<Float> cloudAlpha = () -> randomFloat(-0.05F, 0.05F) + 0.4F;
			ValueSupplier<Float> cloudScale = () -> randomFloat(8.0F, 11.0F);
			ValueSupplier<Float> cloudTop = () -> randomFloat(0.05F, 0.1F);
			weather.addEntity(WeatherScene.LAYER_1,
					new CloudEntity(sourceRules.getBitmap(bnos[0]),
							cloudX2, cloudX1,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_2,
					new CloudEntity(sourceRules.getBitmap(bnos[1]),
							cloudY, cloudX1,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_3,
					new CloudEntity(sourceRules.getBitmap(bnos[2]),
							cloudX2, 0.5F + cloudX1,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_4,
					new CloudEntity(sourceRules.getBitmap(bnos[3]),
							cloudX2, 0.5F + cloudX1,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[4]),
							cloudX2, 0.5F + cloudX1,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));

			return weather;
		}

		/**
		 * Starts from the night cloud layout, then adds three rain layers with 20, 38 and 8 drops
		 * and four more clouds on LAYER_5.
		 */
		public final WeatherScene rainStyle() {
			final WeatherScene weather = buildOvercastScene().setType(TYPE_RAIN);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFF000000, 0xFF8A8A8A));
			// Rain on LAYER_2 to LAYER_4 is added after that layer's clouds, so the drops are
			// drawn over them.
			weather.addEntity(WeatherScene.LAYER_2, new RainEffect(20));
			weather.addEntity(WeatherScene.LAYER_3, new RainEffect(38));
			weather.addEntity(WeatherScene.LAYER_4, new RainEffect(8));

			// LAYER_5 has a parallax factor of 0.5 but is drawn last, so these clouds cover the
			// rain.
			Integer[] bnos = pickDistinctDrawables(nightClouds, 4);
			ValueSupplier<Float> cloudSpeed = () -> randomFloat(-0.3F, -0.15F);
			ValueSupplier<Float> leftX = () -> randomFloat(0.2F, 0.4F);
			ValueSupplier<Float> rightX = () -> randomFloat(0.7F, 0.9F);
			ValueSupplier<Float> cloudTop = () -> randomFloat(0.1F, 0.15F);
			ValueSupplier<Float> cloudAlpha = () -> randomFloat(0.0F, 0.15F) + 0.6F;
			ValueSupplier<Float> cloudScale = () -> randomFloat(6.0F, 9.0F);
			final float speed = cloudSpeed.call();
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[0]), speed, 0.0F,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[1]), speed, 0.5F,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[2]), cloudSpeed.call(), leftX.call(),
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[3]), cloudSpeed.call(), rightX.call(),
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));

			return weather;
		}

		/**
		 * Uses the day cloud layout with a pale gradient and no effect entities.
		 */
		public final WeatherScene mistStyle() {
			WeatherScene weather = buildCloudScene().setType(TYPE_MIST);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFFA3B8CA, 0xFF96A8C0));
			return weather;
		}

		/**
		 * Same five-cloud layout as stormStyle with a slightly lower cloud top range, 0.08 to
		 * 0.12.
		 */
		public final WeatherScene sleetStyle() {
			WeatherScene weather = new WeatherScene().setType(TYPE_SLEET);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFF778180, 0xFF99968D));
			Integer[] bnos = pickDistinctDrawables(dayClouds, 5);
			final float cloudX = randomFloat(0.0F, 0.4F);
			final float cloudX1 = randomFloat(-0.12F, -0.25F);
			final float cloudY = randomFloat(-0.35F, -0.25F);
			ValueSupplier<Float> cloudAlpha = () -> randomFloat(-0.05F, 0.05F) + 0.4F;
			ValueSupplier<Float> cloudScale = () -> randomFloat(8.0F, 11.0F);
			ValueSupplier<Float> cloudTop = () -> randomFloat(0.08F, 0.12F);
			weather.addEntity(WeatherScene.LAYER_1,
					new CloudEntity(sourceRules.getBitmap(bnos[0]),
							cloudX1, cloudX,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_2,
					new CloudEntity(sourceRules.getBitmap(bnos[1]),
							cloudY, cloudX,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_3,
					new CloudEntity(sourceRules.getBitmap(bnos[2]),
							cloudX1, 0.5F + cloudX,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_4,
					new CloudEntity(sourceRules.getBitmap(bnos[3]),
							cloudX1, 0.5F + cloudX,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[4]),
							cloudX1, 0.5F + cloudX,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			return weather;
		}

		/**
		 * Mirrors rainStyle with snow effects and day clouds over the day cloud layout.
		 */
		public final WeatherScene snowStyle() {
			WeatherScene weather = buildCloudScene().setType(TYPE_SNOW);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFF1393F8, 0xFFCFE5F0));
			weather.addEntity(WeatherScene.LAYER_2, new SnowEffect(20));
			weather.addEntity(WeatherScene.LAYER_3, new SnowEffect(38));
			weather.addEntity(WeatherScene.LAYER_4, new SnowEffect(8));
			Integer[] bnos = pickDistinctDrawables(dayClouds, 4);
			ValueSupplier<Float> cloudSpeed = () -> randomFloat(-0.3F, -0.15F);
			ValueSupplier<Float> leftX = () -> randomFloat(0.2F, 0.4F);
			ValueSupplier<Float> rightX = () -> randomFloat(0.7F, 0.9F);
			ValueSupplier<Float> cloudTop = () -> randomFloat(0.1F, 0.18F);
			ValueSupplier<Float> cloudAlpha = () -> randomFloat(0.0F, 0.15F) + 0.7F;
			ValueSupplier<Float> cloudScale = () -> randomFloat(6.0F, 9.0F);
			final float speed = cloudSpeed.call();
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[0]), speed, 0.0F,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[1]), speed, 0.5F,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[2]), cloudSpeed.call(), leftX.call(),
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[3]), cloudSpeed.call(), rightX.call(),
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));

			return weather;
		}

		/**
		 * Shares TYPE_SNOW with snowStyle, so the two count as the same style for the same-type
		 * check; only styleL builds it in this code.
		 */
		public final WeatherScene brightSnowStyle() {
			WeatherScene weather = buildCloudScene().setType(TYPE_SNOW);
			weather.addEntity(WeatherScene.LAYER_0, new GradientEntity(0xFF57B5FF, 0xFFCFE5F0));
			weather.addEntity(WeatherScene.LAYER_2, new SnowEffect(20));
			weather.addEntity(WeatherScene.LAYER_3, new SnowEffect(38));
			weather.addEntity(WeatherScene.LAYER_4, new SnowEffect(8));
			Integer[] bnos = pickDistinctDrawables(dayClouds, 4);
			ValueSupplier<Float> cloudSpeed = () -> randomFloat(-0.3F, -0.15F);
			ValueSupplier<Float> leftX = () -> randomFloat(0.2F, 0.4F);
			ValueSupplier<Float> rightX = () -> randomFloat(0.7F, 0.9F);
			// Compared with snowStyle, these LAYER_5 clouds sit lower and are smaller and fainter,
			// at 0.3 to 0.4 opacity and 2 to 3.5 times size.
			ValueSupplier<Float> cloudTop = () -> randomFloat(0.15F, 0.28F);
			ValueSupplier<Float> cloudAlpha = () -> randomFloat(0.0F, 0.1F) + 0.3F;
			ValueSupplier<Float> cloudScale = () -> randomFloat(2.0F, 3.5F);
			final float speed = cloudSpeed.call();
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[0]), speed, 0.0F,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[1]), speed, 0.5F,
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[2]), cloudSpeed.call(), leftX.call(),
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));
			weather.addEntity(WeatherScene.LAYER_5,
					new CloudEntity(sourceRules.getBitmap(bnos[3]), cloudSpeed.call(), rightX.call(),
							cloudTop.call(), cloudAlpha.call(), cloudScale.call()));

			return weather;
		}

		// The Provider classes' targets: the value suppliers of buildCloudScene and stormStyle, in order, then the styles
		public static Float loadCache() { return randomFloat(0.0F, 0.2F) + 0.8F; }
		public static Float loadCleanup() { return randomFloat(0.0F, 1.5F) + 1.5F; }
		public static Float loadFlush() { return randomFloat(0.1F, 0.18F); }
		public static Float loadInit() { return randomFloat(-0.3F, -0.15F); }
		public static Float loadProbe() { return randomFloat(0.2F, 0.4F); }
		public static Float loadScan() { return randomFloat(0.7F, 0.9F); }
		public static Float loadSync() { return randomFloat(0.16F, 0.31F); }
		public static Float sceneForWaitTaskA() { return randomFloat(0.07F, 0.19F); }
		public static Float sceneForWaitTaskB() { return randomFloat(0.21F, 0.33F); }
		public static Float sceneForWaitTaskC() { return randomFloat(-0.05F, 0.05F) + 0.72F; }
		public static Float sceneForWaitTaskD() { return randomFloat(0.0F, 0.2F) + 0.75F; }
		public static Float sceneForWaitTaskE() { return randomFloat(0.0F, 0.2F) + 0.7F; }
		public static Float sceneForWaitTaskF() { return randomFloat(0.0F, 1.5F) + 2.0F; }
		public static Float sceneForWaitTaskG() { return randomFloat(2.0F, 3.5F); }
		public static Float sceneForWaitTaskH() { return randomFloat(0.0F, 1.0F) + 1.0F; }
		public static Float sceneForWaitTaskI() { return randomFloat(-0.05F, 0.05F) + 0.4F; }
		public static Float sceneForWaitTaskJ() { return randomFloat(8.0F, 11.0F); }
		public static Float loadWarmup() { return randomFloat(0.05F, 0.1F); }
		/**
		 * Each static style method builds a new WeatherStyles, so every call gets a fresh cache as
		 * well as a fresh scene.
		 */
		public static WeatherScene styleA() { return new WeatherStyles().cloudyStyle(); }
		public static WeatherScene styleB() { return new WeatherStyles().overcastStyle(); }
		public static WeatherScene styleC() { return new WeatherStyles().sunnyStyle(); }
		public static WeatherScene styleD() { return new WeatherStyles().sunSparkleStyle(); }
		public static WeatherScene styleE() { return new WeatherStyles().sunHaloStyle(); }
		public static WeatherScene styleF() { return new WeatherStyles().stormStyle(); }
		public static WeatherScene styleG() { return new WeatherStyles().lightMistStyle(); }
		public static WeatherScene styleH() { return new WeatherStyles().rainStyle(); }
		public static WeatherScene styleI() { return new WeatherStyles().mistStyle(); }
		public static WeatherScene styleJ() { return new WeatherStyles().sleetStyle(); }
		public static WeatherScene styleK() { return new WeatherStyles().snowStyle(); }
		public static WeatherScene styleL() { return new WeatherStyles().brightSnowStyle(); }
	}

	/**
	 * Supplies a freshly generated value on each call
	 */
	public interface ValueSupplier<R> {
		/**
		 * Called once per value needed, so a supplier used for several clouds gives each one its
		 * own random value.
		 */
		R call();
	}

	/** A supplier as the Provider classes implement it */
	public interface Provider extends ValueSupplier<Object> {
	}

	/**
	 * Base Entity For Rendering view container
	 */
	public static abstract class BaseEntity implements Entity {

		/**
		 * Opacity alpha
		 */
		private float alpha = 1.0f;

		/**
		 * Opacity alpha as 0-255
		 */
		private int alphaInt = 255;

		/**
		 * The private constructor means only classes nested in WeatherView can extend BaseEntity.
		 */
		private BaseEntity() {
		}

		/**
		 * Opacity alpha
		 */
		@Override
		public void setAlpha(float alpha) {
			// Keeps the float and a truncated 0 to 255 copy; 0.15 becomes 38 because 0.15 times
			// 255 is 38.25.
			this.alpha = alpha;
			this.alphaInt = (int) (alpha * 255f);
		}

		/**
		 * Opacity alpha
		 */
		public float getAlpha() {
			return alpha;
		}

		/**
		 * Opacity alpha as 0-255
		 */
		public int getAlphaInt() {
			return alphaInt;
		}
	}

	// ==================== ENTITY SYSTEM ====================

	public interface Entity {

		/**
		 * Draw the entity
		 */
		void draw(View view, Canvas canvas);

		/**
		 * Opacity alpha
		 */
		void setAlpha(float alp);
	}

	/**
	 * Layered container for a weather scene
	 */
	public final static class WeatherScene extends BaseEntity {

		/**
		 * Layer index
		 */
		public static final int LAYER_0 = 0;

		/**
		 * Layer index
		 */
		public static final int LAYER_1 = 1;

		/**
		 * Layer index
		 */
		public static final int LAYER_2 = 2;

		/**
		 * Layer index
		 */
		public static final int LAYER_3 = 3;

		/**
		 * Layer index
		 */
		public static final int LAYER_4 = 4;

		/**
		 * Layer index
		 */
		public static final int LAYER_5 = 5;

		/**
		 * Sky layer array
		 */
		private EntityLayer[] layers = new EntityLayer[6];

		/**
		 * Parallax factor per layer
		 */
		private float[] layerFactors = new float[6];

		/**
		 * Parallax factor of the layer being drawn
		 */
		public float currentLayerFactor;

		/**
		 * Current weather style ID
		 */
		private int type;

		/**
		 * Horizontal parallax offset
		 */
		private float offsetX;

		/**
		 * Vertical parallax offset
		 */
		private float offsetY;

		/**
		 * Later layers move more with tilt, except LAYER_5, which is drawn last yet moves at half
		 * the offset.
		 */
		public WeatherScene() {
			super();
			layerFactors[LAYER_0] = 0.2f;
			layerFactors[LAYER_1] = 0.35f;
			layerFactors[LAYER_2] = 0.6f;
			// LAYER_3 and LAYER_4 step up by 0.11 from LAYER_2, giving 0.71 and 0.82.
			layerFactors[LAYER_3] = layerFactors[LAYER_2] + 0.11f;
			layerFactors[LAYER_4] = layerFactors[LAYER_3] + 0.11f;
			layerFactors[LAYER_5] = 0.5f;
		}

		/**
		 * Layers are drawn from index 0 to 5, so higher indexes paint over lower ones whatever
		 * their parallax factor.
		 */
		@Override
		public void draw(View view, Canvas canvas) {
			EntityLayer entityLayer;
			for (int i = 0, len = layers.length; i < len; i++) {
				entityLayer = layers[i];
				if (entityLayer != null) {
					// currentLayerFactor is left holding the factor of the last drawn layer once
					// the loop ends.
					currentLayerFactor = layerFactors[i];
					canvas.save();
					// Each layer is shifted by the scene offset times its own factor, and restore
					// undoes the shift before the next layer.
					canvas.translate(offsetX * currentLayerFactor,
							currentLayerFactor * offsetY);
					entityLayer.draw(view, canvas);
					canvas.restore();
				}
			}
		}

		/**
		 * Cascades the alpha to every layer, which passes it on to each entity; entities then cap
		 * their own opacity at it.
		 */
		@Override
		public void setAlpha(float alp) {
			super.setAlpha(alp);
			EntityLayer entityLayer;
			for (int i = 0, len = layers.length; i < len; i++) {
				entityLayer = layers[i];
				if (entityLayer != null) {
					entityLayer.setAlpha(alp);
				}
			}
		}

		/**
		 * Obtains the entity layer object
		 */
		public EntityLayer getLayer(int layerID) {
			// Layers are created on first use; an id outside 0 to 5 throws
			// ArrayIndexOutOfBoundsException.
			EntityLayer elayer = layers[layerID];
			if (elayer == null) {
				elayer = new EntityLayer();
				layers[layerID] = elayer;
			}
			return elayer;
		}

		/**
		 * Add entity to target layer
		 */
		public void addEntity(int layerID, Entity entity) {
			// Entities in a layer are drawn in the order they are added.
			getLayer(layerID).entities.add(entity);
		}

		/**
		 * Sets weather layer type
		 */
		public WeatherScene setType(int famous) {
			// Returns this so a style can chain it after building a scene.
			this.type = famous;
			return this;
		}

		/**
		 * Sets the parallax offset
		 */
		public void setOffset(float w, float h) {
			// onDraw sets the offset just before each draw, so a stored offset only lasts until
			// the next frame.
			this.offsetX = w;
			this.offsetY = h;
		}

		/**
		 * Gets weather layer type
		 */
		public int getType() {
			return type;
		}
	}

	/**
	 * Has a private constructor, so layers come only from WeatherScene.getLayer.
	 */
	public static final class EntityLayer extends BaseEntity {

		/**
		 * Public mutable list; WeatherScene.addEntity appends to it directly.
		 */
		public List<Entity> entities = new ArrayList<>();

		private EntityLayer() {
			super();
		}

		@Override
		public void draw(View view, Canvas canvas) {
			for (Entity entity : entities) {
				entity.draw(view, canvas);
			}
		}

		@Override
		public void setAlpha(float alp) {
			super.setAlpha(alp);
			for (Entity entity : entities) {
				entity.setAlpha(alp);
			}
		}
	}

	/**
	 * Fills the whole view with a linear gradient by stroking one very wide line; the default
	 * ratios run it from top-center to bottom-center.
	 */
	public static final class GradientEntity extends BaseEntity {

		public float startXRatio = 0.5f;
		public float startYRatio = 0.0f;
		public float endXRatio = 0.5f;
		public float endYRatio = 1.0f;
		public int startColor;
		public int endColor;
		public int width;
		public int height;
		private Shader shader;
		private Paint paint;

		public GradientEntity(int startColor, int endColor) {
			super();
			this.paint = new Paint(
					Paint.ANTI_ALIAS_FLAG);
			this.startColor = startColor;
			this.endColor = endColor;
		}

		@Override
		public void draw(View view, Canvas canvas) {
			// Rebuilds the shader only when the size changed or setGradientPoints cleared it, so a
			// resized view gets a matching gradient.
			updateShader(view);
			// The stroke is as wide as the view's diagonal and centered on this line, so it covers
			// the whole view: at 1080 by 1920 the stroke is about 2203 px, spreading about 1101 px
			// each side of x = 540.
			canvas.drawLine(startXRatio * view.getWidth(), startYRatio * view.getHeight(),
					endXRatio * view.getWidth(),
					endYRatio * view.getHeight(), paint);
		}

		@Override
		public void setAlpha(float alp) {
			super.setAlpha(alp);
			// The paint alpha scales the opaque gradient colors during a cross-fade.
			paint.setAlpha(getAlphaInt());
		}

		public GradientEntity setGradientPoints(float startX, float startY,
				float endX,
				float endY) {
			this.startXRatio = startX;
			this.startYRatio = startY;
			this.endXRatio = endX;
			this.endYRatio = endY;
			// Clearing the shader forces updateShader to rebuild it with the new points on the
			// next draw.
			this.shader = null;
			return this;
		}

		public void updateShader(View view) {
			if (shader != null && this.width == view.getWidth()
					&& this.height == view.getHeight()) {
				return;
			}
			this.width = view.getWidth();
			this.height = view.getHeight();
			// Gradient endpoints use the same ratios as the drawn line, so the color runs along
			// the line's length.
			shader = new LinearGradient(width * startXRatio, height
					* startYRatio, endXRatio * width,
					height * endYRatio,
					new int[] { startColor, endColor },
					null,
					Shader.TileMode.REPEAT);
			paint.setShader(shader);
			// The int multiplication of width and height is done before the square root.
			paint.setStrokeWidth((float) (Math
					.sqrt(width * width + height * height)));
		}
	}

	/**
	 * Draws falling snowflakes as circles, all sharing flakePaint, inside a canvas rotated about
	 * its origin.
	 */
	public final static class SnowEffect extends BaseEntity {

		/**
		 * Each flake holds a fixed path and size and shares one of six animators with other
		 * flakes.
		 */
		public static final class Snowflake extends BaseEntity {

			public SnowEffect snow;
			public float x;
			public float startY;
			public float endY;
			public float radius;
			public int maxAlpha;
			public ProgressAnimator animator;

			public Snowflake(SnowEffect mSnow, ProgressAnimator mAnimation) {
				super();
				this.snow = mSnow;
				this.animator = mAnimation;
				// The peak opacity is between 100 and 229, so flakes differ in brightness.
				maxAlpha = randomInt(100, 230);
				// Start is above or near the top and the end is near or past the bottom, as
				// fractions of screen height that are then scaled to pixels.
				startY = randomFloat(-0.3f, 0.1f);
				endY = randomFloat(0.8f, 1.2f);
				this.startY *= DensityUtils.getScreenHeight();
				this.endY *= DensityUtils.getScreenHeight();
				// The radius is a whole number of pixels from 2 dp up to, but not including, 5 dp.
				radius = randomInt(DensityUtils.dp2px(2.0F),
						DensityUtils.dp2px(5.0F));
				// x reaches 10% past each screen edge so the rotated canvas still shows flakes
				// near both sides.
				x = randomFloat(-0.1f, 1.1f) * DensityUtils.getScreenWidth();
			}

			@Override
			public void draw(View view, Canvas canvas) {
				// The animator value moves the flake from startY at 0 to endY at 1 and also fades
				// it.
				final float alpha = (Float) animator.getAnimatedValue();
				// Opacity falls as the flake moves, from maxAlpha to 0, capped at the inherited
				// alpha: maxAlpha 200 at value 0.25 gives 150, but 38 while a fade-in sits at
				// 0.15. flakePaint is shared, so each flake must set its alpha before drawing.
				snow.flakePaint.setAlpha(
						MathUtils.clamp((int) (maxAlpha * (1 - alpha)),
								0, getAlphaInt()));
				canvas.drawCircle(x, alpha * (endY - startY) + startY,
						radius, snow.flakePaint);
			}
		}

		/**
		 * Public lists and paints, read directly by the nested flake and drop classes.
		 */
		public List<Snowflake> flakes = new ArrayList<>();
		public Paint flakePaint;
		public float rotation;

		/**
		 * The size argument is the flake count; flakes are given animators round-robin, so 20
		 * flakes put 4 on the first two animators and 3 on each of the others.
		 */
		public SnowEffect(int size) {
			super();
			flakePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			ProgressAnimator[] animations = new ProgressAnimator[6];

			for (int i = 0; i < animations.length; i++) {
				animations[i] = WeatherView.obtainAnimator();
				animations[i].setDuration(5000);
				// Offsets about 833 ms apart, plus or minus up to 208, spread the six 5000 ms
				// cycles over the whole cycle so flakes do not fall in step.
				animations[i].setStartOffset(i * 833 + WeatherView.randomInt(-208, 208));
				animations[i].setInterpolator(new DecelerateInterpolator());
			}
			for (int i = 0; i < size; i++) {
				flakes.add(new SnowEffect.Snowflake(this, animations[i % animations.length]));
			}
			flakePaint.setColor(0xffffffff);
			this.flakePaint.setStrokeWidth(DensityUtils.dp2px(1.5F));
			// The canvas rotation takes degrees, so this dp value makes the angle grow with screen
			// density.
			rotation = DensityUtils.dp2px(2.0F);
		}

		@Override
		public void draw(View view, Canvas canvas) {
			canvas.save();
			canvas.rotate(rotation, 0, 0);
			for (final Snowflake flake : flakes) {
				flake.draw(view, canvas);
			}
			canvas.restore();
		}

		@Override
		public void setAlpha(float alp) {
			super.setAlpha(alp);
			for (final Snowflake flake : flakes) {
				flake.setAlpha(alp);
			}
		}
	}

	/**
	 * Same structure as SnowEffect, with short vertical lines for drops and a faster 1000 ms
	 * cycle.
	 */
	public final static class RainEffect extends BaseEntity {

		public static final class Raindrop extends BaseEntity {

			public RainEffect rain;
			public float x;
			public float startY;
			public float endY;
			public float length;
			public int maxAlpha;
			public ProgressAnimator animator;

			public Raindrop(RainEffect mRain, ProgressAnimator mAnimation) {
				super();
				this.rain = mRain;
				this.animator = mAnimation;
				// Peak opacity is 30% to 50% of 255, giving about 76 to 127.
				maxAlpha = (int) (randomFloat(0.3f, 0.5f) * 255f);
				startY = randomFloat(-0.3f, 0.1f);
				endY = randomFloat(0.8f, 1.2f);
				this.startY *= DensityUtils.getScreenHeight();
				this.endY *= DensityUtils.getScreenHeight();
				// Drop length is a whole number of pixels from 5 dp up to, but not including, 15
				// dp.
				this.length = randomInt(DensityUtils.dp2px(5.0F),
						DensityUtils.dp2px(15.0F));
				this.x = randomFloat(-0.1f, 1.1f) * DensityUtils.getScreenWidth();
			}

			@Override
			public void draw(View view, Canvas canvas) {
				final float alpha = (Float) this.animator.getAnimatedValue();
				rain.rainPaint.setAlpha(MathUtils.clamp(
						(int) (maxAlpha * (1f - alpha)), 0,
						getAlphaInt()));
				// Each drop is drawn from its current top y down to y plus length.
				final float startPointY = alpha * (endY - startY) + startY;

				canvas.drawLine(x,
						startPointY,
						x,
						startPointY + length,
						rain.rainPaint);
			}
		}

		public List<Raindrop> drops = new ArrayList<>();
		public Paint rainPaint;
		public float rotation;

		public RainEffect(int size) {
			super();
			rainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// Six animators with offsets about 166 ms apart, plus or minus up to 41, stagger the
			// drops within the 1000 ms cycle.
			ProgressAnimator[] animations = new ProgressAnimator[6];

			for (int i = 0; i < animations.length; i++) {
				animations[i] = WeatherView.obtainAnimator();
				animations[i].setDuration(1000);
				animations[i]
						.setStartOffset(
								i * 166
										+ WeatherView.randomInt(-41,
												41));
			}
			for (int i = 0; i < size; i++) {
				drops.add(new RainEffect.Raindrop(this, animations[i % animations.length]));
			}
			rainPaint.setColor(0xffffffff);
			// When FrameDriver scaling is off the width stays at a raw 1.5 px instead of being
			// converted from dp.
			this.rainPaint.setStrokeWidth(
					FrameDriver.getInstance().isScaleEnabled()
							? DensityUtils.dp2px(1.5F)
							: 1.5F);
			// Rotated about the origin by this dp value in degrees, more than the snow's 2 dp, so
			// the drops fall at a steeper slant.
			rotation = DensityUtils.dp2px(5.0F);
		}

		@Override
		public void draw(View view, Canvas canvas) {
			canvas.save();
			canvas.rotate(rotation, 0, 0);
			for (Raindrop drop : drops) {
				drop.draw(view, canvas);
			}
			canvas.restore();
		}

		@Override
		public void setAlpha(float alp) {
			super.setAlpha(alp);
			for (final Raindrop drop : drops) {
				drop.setAlpha(alp);
			}
		}
	}

	/**
	 * A cloud bitmap drifting sideways by a fixed step each draw, wrapping between bounds set on
	 * its first draw, at a fixed height and scale.
	 */
	public static final class CloudEntity extends BaseEntity {
		private float maxX;
		private float minX;
		private float currentX;
		private float speed;
		/**
		 * Multiplied by the screen width in the constructor, so it holds half the screen width in
		 * pixels.
		 */
		private float edgeMargin = 0.5f;
		private Bitmap bitmap;
		public Paint debugPaint;
		public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private Rect bitmapDst = null;
		private Rect bitmapSrc = null;
		private float xOffsetRatio;
		private float baseAlpha;
		/**
		 * Bounds and start position depend on the view width, so they are computed on the first
		 * draw instead of at construction.
		 */
		private boolean positioned = false;

		/**
		 * speed is the pixels added to x on each draw, x_offset is the start as a fraction of the
		 * travel range, y is the vertical center as a fraction of screen height, alp is the base
		 * opacity and scale multiplies the bitmap size.
		 */
		public CloudEntity(Bitmap souce, float speed, float x_offset, float y,
				float alp, float scale) {
			super();
			this.speed = speed;
			this.bitmap = souce;
			// The bitmap is read at construction for its size, so souce must not be null.
			this.edgeMargin *= DensityUtils.getScreenWidth();

			// Base opacity
			this.baseAlpha = alp;

			// Start position as a ratio of the horizontal travel range
			this.xOffsetRatio = x_offset;

			// Create source rect
			this.bitmapSrc = new Rect(0, 0,
					this.bitmap.getWidth(), this.bitmap.getHeight());

			// Create scaled destination rect
			this.bitmapDst = new Rect(this.bitmapSrc.left,
					this.bitmapSrc.top,
					(int) (this.bitmapSrc.right *
							scale),
					(int) (this.bitmapSrc.bottom * scale));

			// Center the bitmap vertically on the given y ratio
			this.bitmapDst.offset(0, (int) (y * DensityUtils.getScreenHeight()) -
					this.bitmapDst.height() / 2);
			// Apply alpha
			setAlpha(1f);
		}

		/**
		 * Moves by speed once per draw, so drift speed depends on frame rate; leaving either bound
		 * jumps to the other, which wraps the cloud around the screen.
		 */
		private int nextX() {
			currentX += speed;
			if (currentX > maxX) {
				currentX = minX;
			} else if (currentX < minX) {
				currentX = maxX;
			}
			return (int) currentX;
		}

		private boolean debugEnabled = false;

		/**
		 * Does nothing unless setDebug(true) was called; it then outlines the cloud's rect in red
		 * and labels its size and alpha.
		 */
		private void drawDebugOverlay(View view, Canvas canvas) {
			if (!debugEnabled) {
				return;
			}
			if (debugPaint == null) {
				debugPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			}
			// 1. Set red paint properties for visibility
			debugPaint.setColor(0xFFFF0000); // Pure red, full alpha
			debugPaint.setAlpha(150); // Semi-transparent
			debugPaint.setStyle(Paint.Style.STROKE); // Only outline
			debugPaint.setStrokeWidth(2.0f);
			canvas.drawRect(this.bitmapDst, debugPaint);

			canvas.drawLine(this.bitmapDst.left, this.bitmapDst.top,
					this.bitmapDst.right,
					this.bitmapDst.bottom, debugPaint);

			canvas.drawLine(this.bitmapDst.left, this.bitmapDst.bottom,
					this.bitmapDst.right,
					this.bitmapDst.top, debugPaint);

			TextRenderer textRenderer = TextRenderer.INSTANCE;
			textRenderer.drawText(canvas,
					MessageFormat.format(StringLookup.decode(""),
							Integer.valueOf(this.bitmapDst.width()), Integer.valueOf(this.bitmapDst.height())),
					this.bitmapDst.centerX(),
					this.bitmapDst.centerY() - debugPaint.getTextSize(),
					debugPaint);

			textRenderer.drawText(canvas,
					MessageFormat.format(StringLookup.decode(""), Integer.valueOf(this.bitmapPaint.getAlpha())),
					this.bitmapDst.centerX(),
					this.bitmapDst.centerY() + debugPaint.getTextSize(),
					debugPaint);
		}

		/**
		 * Travel runs from one bitmap width left of the view to its right edge, widened on each
		 * side by half of baseSize or half of edgeMargin, whichever is larger.
		 */
		private void resetPosition(View view) {
			positioned = true;
			minX = -bitmapDst.width();
			maxX = view.getWidth();
			// With a 1080 px screen edgeMargin is 540; if baseSize is 300 the first branch widens
			// by 270. A 300 px cloud in a 1080 px view then runs from -570 to 1350, and a start
			// ratio of 0.5 puts it at 390.
			if (WeatherView.getBaseSize() < edgeMargin) {
				minX -= edgeMargin / 2;
				maxX += edgeMargin / 2;
			} else {
				minX = (float) (minX - WeatherView.getBaseSize() / 2);
				maxX = (float) (maxX + WeatherView.getBaseSize() / 2);
			}
			currentX = xOffsetRatio * (maxX - minX) + minX;
		}

		@Override
		public void draw(View view, Canvas canvas) {
			// The bounds are set only once, so a later change in view width does not move them.
			if (!positioned) {
				resetPosition(view);
			}
			canvas.save();
			// Only x moves; the vertical position set in the constructor is kept.
			bitmapDst.offsetTo(nextX(), bitmapDst.top);
			canvas.drawBitmap(bitmap, bitmapSrc, bitmapDst, bitmapPaint);
			drawDebugOverlay(view, canvas);
			canvas.restore();
		}

		@Override
		public void setAlpha(float alp) {
			super.setAlpha(alp);
			// Opacity is the base alpha capped at the inherited alpha: base 0.85 gives 216 at full
			// alpha, but 38 while a fade sits at 0.15.
			this.bitmapPaint.setAlpha((int) (MathUtils.clamp(baseAlpha * 255f, 0f,
					getAlphaInt())));
		}

		/**
		 * Returns this for chaining; it only switches drawDebugOverlay on or off.
		 */
		public CloudEntity setDebug(boolean mDebut) {
			debugEnabled = mDebut;
			return this;
		}
	}

	/**
	 * Draws a bitmap centered at fractions of the view size, rotated back and forth by its
	 * animator value.
	 */
	public final static class SunEntity extends BaseEntity {

		public ProgressAnimator animator = WeatherView.obtainAnimator();
		public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		public float opacity = 1f;
		private Bitmap bitmap;
		public float relX;
		public float relY;
		private Rect srcRect;
		private Rect dstRect;

		public SunEntity(Bitmap mSource, float x, float y, float scale) {
			super();
			this.bitmap = mSource;
			this.relX = x;
			this.relY = y;
			this.opacity = 1f;
			// Values from 0 to 15 are used as degrees, and with REVERSE the sun swings back and
			// forth over 6000 ms each way.
			animator.setRange(0.0F, 15.0F);
			animator.setDuration(6000L);
			animator.setRepeatMode(ValueAnimator.REVERSE);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			srcRect = new Rect(0, 0, mSource.getWidth(), mSource.getHeight());
			dstRect = new Rect(srcRect.left, srcRect.top,
					(int) (srcRect.right * scale),
					(int) (srcRect.bottom * scale));
		}

		@Override
		public void draw(View view, Canvas canvas) {
			// The animator value is the rotation angle in degrees, applied about the bitmap's
			// center.
			final float value = (Float) animator.getAnimatedValue();
			canvas.save();
			float x = view.getWidth() * relX;
			float y = view.getHeight() * relY;
			// Centering is redone each draw from the current view size, so the sun follows
			// resizes.
			dstRect.offsetTo((int) (x - dstRect.width() / 2),
					(int) (y - dstRect.height() / 2));
			canvas.rotate(value, x, y);
			canvas.drawBitmap(bitmap,
					srcRect, dstRect, paint);
			canvas.restore();
		}

		@Override
		public void setAlpha(float alp) {
			super.setAlpha(alp);
			// Opacity is the opacity field capped at the inherited alpha, so the moon's 0.85 gives
			// 216 when the scene is fully shown.
			paint.setAlpha(MathUtils.clamp((int) (opacity * 255f), 0,
					getAlphaInt()));
		}

		public SunEntity withOpacity(float alp) {
			this.opacity = alp;
			// Reapplies the stored alpha so the new opacity takes effect at once instead of
			// waiting for the next cascade.
			setAlpha(getAlpha());
			return this;
		}
	}
}
