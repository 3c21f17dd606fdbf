package com.fw.tzthree.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;

/**
 * 代码生成的按钮、进度条背景
 */
public final class DrawableFactory {

	private DrawableFactory() {
	}

	/**
	 * 文字颜色：普通状态和按下状态
	 */
	public static ColorStateList createTextColorStateList(int normalColor, int pressedColor) {
		return new ColorStateList(new int[][] { { android.R.attr.state_pressed }, {} },
				new int[] { pressedColor, normalColor });
	}

	/**
	 * 背景选择器：按下状态和普通状态
	 */
	public static StateListDrawable createSelector(Drawable pressed, Drawable normal) {
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
		selector.addState(new int[] {}, normal);
		return selector;
	}

	/**
	 * 圆角矩形
	 * 
	 * @param stroke 是否描灰色边框
	 */
	public static GradientDrawable createRoundRectDrawable(int color, int radius, boolean stroke) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setColor(color);
		drawable.setCornerRadius(radius);
		if (stroke) {
			drawable.setStroke(1, Color.LTGRAY);
		}
		return drawable;
	}

	/**
	 * 进度条的进度图层
	 */
	public static Drawable createProgressDrawable(int color) {
		GradientDrawable background = createRoundRectDrawable(Color.WHITE, 8, false);
		ClipDrawable progress = new ClipDrawable(createRoundRectDrawable(color, 8, false), Gravity.LEFT,
				ClipDrawable.HORIZONTAL);
		LayerDrawable layers = new LayerDrawable(new Drawable[] { background, progress });
		layers.setId(0, android.R.id.background);
		layers.setId(1, android.R.id.progress);
		return layers;
	}
}
