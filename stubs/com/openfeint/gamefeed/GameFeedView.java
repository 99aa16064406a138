// Stand-in for the SDK's game feed: a plain strip, hidden until shown; the feed's content is not rebuilt.
package com.openfeint.gamefeed;

import static android.view.animation.Animation.RELATIVE_TO_SELF;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.openfeint.gamefeed.GameFeedSettings.AlignmentType;

import java.util.Map;

public class GameFeedView extends TextView {
	private final boolean top;
	private final boolean animateIn;

	public GameFeedView(Context context, Map<String, Object> settings) {
		super(context);
		top = settings.get("com.openfeint.gamebar.Alignment") == AlignmentType.TOP;
		animateIn = Boolean.TRUE.equals(settings.get("com.openfeint.gamebar.AnimateIn"));
		setText("Game feed");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setVisibility(GONE);
	}

	public void addToLayout(View root) {
		((ViewGroup) root).addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.BOTTOM));
	}

	public void show() {
		setVisibility(VISIBLE);
		if (animateIn) {
			Animation slide = new TranslateAnimation(RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, top ? -1 : 1, RELATIVE_TO_SELF, 0);
			slide.setDuration(300);
			startAnimation(slide);
		}
	}

	public void hide() {
		setVisibility(GONE);
	}
}
