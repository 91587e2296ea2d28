/*
 * An ImageView drawn through its own Matrix that the user can drag with one finger, and pinch-zoom
 * and rotate with two. On each gesture start it copies the current matrix into savedMatrix. Each
 * move event rebuilds the matrix from that copy plus the total offset, scale or angle since the
 * gesture began. touchMode drives this: 0 is idle, 1 is drag, 2 is zoom. The matrix is reapplied
 * after every event.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

	Context context;
	Matrix imageMatrix;

	public TouchImageView(Context context) {
		super(context);
		init(context);

	}

	public TouchImageView(Context context, AttributeSet set) {
		super(context, set);
		init(context);
	}

	/**
	 * A snapshot of imageMatrix taken when a gesture starts. Drag and zoom steps start from it, so
	 * their changes do not compound across move events.
	 */
	public Matrix savedMatrix = new Matrix();
	float[] matrixValues;
	float oldDist = 1f;
	private float scaleRatio = 0f;
	private float newDist = 0f;
	private float oldRotation = 0f;
	private float newRotation = 0f;
	public float lastPointerCoords[] = null;
	private PointF midPoint = new PointF();
	/**
	 * Set to 1 on first finger down, to 2 when a second finger lands at least 5 px away, and back
	 * to 0 when any finger lifts.
	 */
	int touchMode = 0;
	String logTag = "error";
	PointF tempPoint = new PointF();
	PointF lastTouch = new PointF();

	float minScale = 1f;
	float maxScale = 3f;
	float saveScale = 1f;

	private void init(Context context) {
		super.setClickable(true);
		this.context = context;
		imageMatrix = new Matrix();
		matrixValues = new float[9];
		setImageMatrix(imageMatrix);
		// MATRIX scale type makes the view draw with imageMatrix, which is what lets the touch
		// handler move the image.
		setScaleType(ScaleType.MATRIX);

		setOnTouchListener(new OnTouchListener() {

			// Distance between the first two pointers. For example, fingers at (0,0) and (30,40)
			// give 50. The method requires at least two pointers in the event.
			private float spacing(MotionEvent event) {
				float x = event.getX(0) - event.getX(1);
				float y = event.getY(0) - event.getY(1);
				return (float) Math.sqrt(x * x + y * y);
			}

			private void midPoint(PointF point, MotionEvent event) {
				float x = event.getX(0) + event.getX(1);
				float y = event.getY(0) + event.getY(1);
				point.set(x / 2, y / 2);
			}

			// Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180. A
			// horizontal offset (100,0) gives 0; a vertical one (0,100) gives 90.
			private float rotation(MotionEvent event) {
				double delta_x = (event.getX(0) - event.getX(1));
				double delta_y = (event.getY(0) - event.getY(1));
				double radians = Math.atan2(delta_y, delta_x);
				return (float) Math.toDegrees(radians);
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_DOWN:
						savedMatrix.set(imageMatrix);
						lastTouch.set(event.getX(), event.getY());
						Log.d(logTag, "mode=DRAG");
						touchMode = 1;
						lastPointerCoords = null;
						break;

					case MotionEvent.ACTION_POINTER_DOWN:
						// Spacing of 5 px or less does not enter zoom mode. This keeps newDist /
						// oldDist from dividing by a near-zero distance. The rotation baseline
						// below is recorded either way.
						oldDist = spacing(event);
						Log.d(logTag, "oldDist=" + oldDist);
						if (oldDist > 5f) {
							savedMatrix.set(imageMatrix);
							midPoint(midPoint, event);
							touchMode = 2;
							Log.d(logTag, "mode=ZOOM");
						}
						lastPointerCoords = new float[4];
						lastPointerCoords[0] = event.getX(0);
						lastPointerCoords[1] = event.getX(1);
						lastPointerCoords[2] = event.getY(0);
						lastPointerCoords[3] = event.getY(1);
						oldRotation = rotation(event);
						break;
					case MotionEvent.ACTION_UP:
					// Lifting any finger ends the gesture. If one finger stays down, nothing moves
					// until a new down event sets a fresh snapshot.
					case MotionEvent.ACTION_POINTER_UP:
						touchMode = 0;
						Log.d(logTag, "mode=NONE");
						break;

					case MotionEvent.ACTION_MOVE:
						if (touchMode == 1) {
							// The offset is measured from the original down point, not the
							// previous move. Dragging 40 px right over several events yields a
							// single 40 px translation.
							imageMatrix.set(savedMatrix);
							if (TouchImageView.this.getLeft() >= -392) {

								imageMatrix.postTranslate(event.getX()
										- lastTouch.x, event.getY()
										- lastTouch.y);
							}
						}
						// Move with 2 finger
						else if (touchMode == 2) {
							newDist = spacing(event);
							Log.d(logTag, "newDist=" + newDist);
							if (newDist > 5f) {
								imageMatrix.set(savedMatrix);

								// The scale is the current finger spread over the spread at
								// gesture start, applied around the midpoint recorded then. Going
								// from 100 px to 150 px apart gives 1.5.
								scaleRatio = newDist / oldDist;
								imageMatrix.postScale(scaleRatio, scaleRatio,
										midPoint.x, midPoint.y);
								Log.e(logTag, "ScaleValue" + scaleRatio
										+ "\t\tMidX-" + midPoint.x + "\t\tMidy-"
										+ midPoint.y);
							}

							if (lastPointerCoords != null
									&& event.getPointerCount() == 2) {
								newRotation = rotation(event);
								// This delta is taken against the angle at gesture start. For
								// example, turning the fingers from 0 to 90 degrees rotates by 90.
								float rotationDelta = (newRotation - oldRotation);
								float matrixValues[] = new float[9];
								imageMatrix.getValues(matrixValues);
								float tx = matrixValues[Matrix.MTRANS_X];
								float ty = matrixValues[Matrix.MTRANS_Y];
								float sx = matrixValues[Matrix.MSCALE_X];
								// The pivot is the matrix translation plus half the view size
								// times the x scale. This pivot approximates the image centre
								// after scaling.
								float xc = (getWidth() / 2) * sx;
								float yc = (getHeight() / 2) * sx;
								imageMatrix.postRotate(rotationDelta, tx + xc,
										ty + yc);
							}
						}
						break;
				}

				// important for the movement
				setImageMatrix(imageMatrix);
				// Consuming every event, including ACTION_DOWN, is what keeps the later move and
				// pointer events coming to this listener.
				return true;

			}
		});

	}
}
