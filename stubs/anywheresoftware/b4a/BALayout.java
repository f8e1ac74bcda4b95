// Replacement for the B4A runtime, which no registry serves: written from its callers in main.java
// and the wrappers.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A layout that places each child at the absolute pixel position and size given to addView. */
public class BALayout extends ViewGroup {
	private static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}

	public void addView(View child, int left, int top, int width, int height) {
		addView(child, new LayoutParams(left, top, width, height));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			LayoutParams p = (LayoutParams) getChildAt(i).getLayoutParams();
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(p.width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams p = (LayoutParams) child.getLayoutParams();
			child.layout(p.left, p.top, p.left + p.width, p.top + p.height);
		}
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public final int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}
