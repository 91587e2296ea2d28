/*
 * Holds one sticker image that the user drags with one finger and scales and rotates with two.
 * Touch handling is a small state machine in mode: 0 is none, 1 is drag and 2 is zoom. A first
 * touch saves the current matrix and the touch point. A second finger records the spacing,
 * midpoint and angle between the fingers. Each move rebuilds matrix from savedMatrix plus the
 * change since the gesture began, and then sets it as the image matrix. frozen is static, so
 * setFreeze on any instance stops or resumes gestures on every StickerView. setColor tints the
 * image and stores the color in its tag.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class StickerView extends RelativeLayout {

	static boolean frozen = false;
	float baseScale = 1f;
	Context context;
	Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	float oldScale = 1f;
	private float distance = 0f;
	
	private float oldAngle = 0f;
	private float newAngle = 0f;
	public float[] pointerCoords = null;
	private PointF midPoint = new PointF();
	int mode = 0;
	String tag = "error";

	PointF startPoint = new PointF();
	PointF lastTouch = new PointF();
	public LayoutInflater inflater;
	float minScale = 1f;
	float maxScale = 3f;
	float[] values = new float[9];
	float scaleFactor = 1f;
	int spareA, spareB, spareJ, spareK;
	/**
	 * Each StickerView's own image and layout, so touches and the accessors act on this sticker.
	 */
	ImageView imageView;

	RelativeLayout stickerLayout;

	RelativeLayout.LayoutParams layoutParams;
	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	public StickerView(final Context context, Drawable drawable) {
		super(context);
		this.context = context;
		stickerLayout = this;
		spareA = 0;
		spareB = 0;
		spareJ = 0;
		spareK = 0;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.clipart, this, true);


		layoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		stickerLayout.setLayoutParams(layoutParams);

		imageView = findViewById(R.id.clipart);
		imageView.setImageDrawable(drawable);
		// The tag starts at 0 and holds the last color once setColor has run.
		imageView.setTag(0);
		setOnTouchListener(new OnTouchListener() {

            // The detector is fed only ACTION_DOWN events, and its double-tap handler returns
            // false.
            final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }
            });
			@SuppressLint({"ClickableViewAccessibility", "NewApi"})
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (!frozen) {

					// The MATRIX scale type is needed for setImageMatrix to affect drawing.
					imageView.setScaleType(ImageView.ScaleType.MATRIX);
					// Masking removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match
					// whichever finger caused them.
					switch (event.getAction() & MotionEvent.ACTION_MASK) {

					case MotionEvent.ACTION_DOWN:
                        gestureDetector.onTouchEvent(event);

						// Moves are applied to this snapshot rather than to the live matrix, so
						// each drag offset is measured from the start of the gesture and does not
						// build up.
						savedMatrix.set(matrix);

						lastTouch.set(event.getX(), event.getY());
						Log.d(tag, "mode=DRAG");
						mode = 1;
						// Clearing pointerCoords turns off rotation until a second finger comes
						// down.
						pointerCoords = null;

						break;

					case MotionEvent.ACTION_UP:

					// UP falls through to POINTER_UP, so lifting any finger ends the gesture. A
					// finger left on the screen doesn't drag until a new ACTION_DOWN.
					case MotionEvent.ACTION_POINTER_UP:
						mode = 0;
						Log.d(tag, "mode=NONE");

						break;

					case MotionEvent.ACTION_POINTER_DOWN:
						oldScale = spacing(event);

						// Zoom starts only when the fingers are more than 5px apart, which keeps
						// oldScale well above zero for the later division.
						if (oldScale > 5f) {
							savedMatrix.set(matrix);
							midpoint(midPoint, event);
							mode = 2;
						}

						pointerCoords = new float[4];
						pointerCoords[0] = event.getX(0);
						pointerCoords[1] = event.getX(1);
						pointerCoords[2] = event.getY(0);
						pointerCoords[3] = event.getY(1);
						// This angle is the baseline that rotation during the move is measured
						// against.
						oldAngle = rotationAngle(event);

						break;
					case MotionEvent.ACTION_MOVE:
						if (mode == 1) {

							matrix.set(savedMatrix);

							if (imageView.getLeft() >= -392) {
								matrix.postTranslate(event.getX()
										- lastTouch.x, event.getY()
										- lastTouch.y);

							}
						} else if (mode == 2) { // ZOOM MODE
							distance = spacing(event);
							if (distance > 5f) {
								matrix.set(savedMatrix);
								// The scale is the current spacing divided by the spacing at
								// finger-down. Fingers 100px apart that spread to 150px give 1.5,
								// applied around the saved midpoint.
								float scale = distance / oldScale;
								matrix.postScale(scale, scale,
										midPoint.x, midPoint.y);
							}

							if (pointerCoords != null && event.getPointerCount() == 2) {
								newAngle = rotationAngle(event);

								// Because matrix was reset to savedMatrix, the full angle change
								// since finger-down is applied on each move. A baseline of 30° and
								// a current angle of 45° rotate the image by 15°.
								float dAngle = newAngle - oldAngle;
								float[] values = new float[9];
								matrix.getValues(values);
								float tx = values[Matrix.MTRANS_X];
								float ty = values[Matrix.MTRANS_Y];


								float sx = values[Matrix.MSCALE_X];

								// The pivot is the translation plus half the view size times the x
								// scale, using MSCALE_X for both axes. A width of 200 at a scale
								// of 1.5 gives an xc of 150.
								float xc = (imageView.getWidth()/2) * sx;
								float yc = (imageView.getHeight()/2) * sx;


								matrix.postRotate(dAngle, tx + xc, ty + yc);

							}
						}
						break;

					}
					// The matrix is set on every event, including down and up, which leave it
					// unchanged.
					imageView.setImageMatrix(matrix);

				}

				// All events are consumed, even while frozen, so this view keeps receiving the
				// rest of the gesture.
				return true;
			}

		});

	}

	@SuppressLint("FloatMath")
	private float spacing(MotionEvent event) {
		// This is the straight-line distance between pointers 0 and 1, so it needs at least two
		// pointers down.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void midpoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	@SuppressWarnings("deprecation")
    private float rotationAngle(MotionEvent event) {

        // atan2 of the vector from pointer 1 to pointer 0 gives an angle in degrees between -180
        // and 180.
        double dX = event.getX(0) - event.getX(1);
        double dY = event.getY(0) - event.getY(1);
        double rad = Math.atan2(dY, dX);
        return (float) Math.toDegrees(rad);
    }

	public ImageView getImageView() {
		return imageView;
	}
		
	@SuppressLint("NewApi")
	public float getOpacity(){
		
		// The view's alpha ranges from 0 for fully transparent to 1 for fully opaque.
		return imageView.getAlpha();

	}
	
	public void setColor(int color){
		
		imageView.getDrawable().setColorFilter(null);
		
		// Each output channel is 0.33 times (r+g+b) plus that channel of color, and alpha is kept.
		// A gray pixel (90,90,90) gives 89.1 plus the color's red value, so a red of 200 clamps to
		// 255.
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(new float[]{
		        0.33f,0.33f,0.33f,0,Color.red(color),
		        0.33f,0.33f,0.33f,0,Color.green(color),
		        0.33f,0.33f,0.33f,0,Color.blue(color),
		        0f,0f,0f,1f,0});

		imageView.getDrawable().setColorFilter(filter);
		imageView.setTag(color);
		// This fires any long-click listener set on this layout, for example so that code can read
		// the new tag.
		stickerLayout.performLongClick();
		
		
		
	}
	public void setFreeze(boolean freeze){
		// Because frozen is static, this change applies to every sticker at once.
		frozen = freeze;
	}

	
	
}
