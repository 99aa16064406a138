/*
 * Checks OpenFeintFacade under Robolectric against the in-memory stubs: each test calls the facade
 * as a game would, then reads back started Intents, added views, Toasts and kept scores and
 * achievements. Those stubs keep data in static maps, so each test uses ids of its own.
 */
package com.obtarix.openfeint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Score;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenFeintFacadeTest {

	private Activity activity;

	@Before
	public void init() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		OpenFeintFacade.Init(activity, new OpenFeintSettings(), 7);
	}

	/**
	 * Pops the oldest started Intent, so each Launch call must be read once and in order.
	 */
	private String page(String extra) {
		return shadowOf(activity).getNextStartedActivity().getStringExtra(extra);
	}

	@Test
	public void dashboardPagesCarryTheOrientation() {
		OpenFeintFacade.LaunchDashboard();
		// Passes only if Init stored the 7 in the settings map that the Dashboard stub copies; a
		// missing extra reads as 0.
		assertEquals(7, shadowOf(activity).getNextStartedActivity().getIntExtra("RequestedOrientation", 0));
		OpenFeintFacade.LaunchLeaderboards();
		assertEquals("leaderboards", page("page"));
		OpenFeintFacade.LaunchAchievements();
		assertEquals("achievements", page("page"));
		OpenFeintFacade.LaunchDashboardWithLeaderboardID("board");
		assertEquals("board", page("leaderboard_id"));
	}

	/**
	 * The feed is taken as the content's last child, so this relies on InitGameFeed appending it;
	 * each call adds another feed.
	 */
	private int feedGravity(boolean top, boolean animate) {
		OpenFeintFacade.InitGameFeed(top, animate);
		ViewGroup content = activity.findViewById(android.R.id.content);
		View feed = content.getChildAt(content.getChildCount() - 1);
		assertEquals(View.GONE, feed.getVisibility());
		OpenFeintFacade.ShowGameFeed();
		assertEquals(View.VISIBLE, feed.getVisibility());
		assertEquals(animate, feed.getAnimation() != null);
		OpenFeintFacade.HideGameFeed();
		assertEquals(View.GONE, feed.getVisibility());
		return ((FrameLayout.LayoutParams) feed.getLayoutParams()).gravity;
	}

	@Test
	public void gameFeedIsPlacedAndAnimatedAsAsked() {
		assertEquals(Gravity.BOTTOM, feedGravity(false, true));
		assertEquals(Gravity.TOP, feedGravity(true, false));
	}

	@Test
	public void scoresComeBackHighestFirst() {
		// Each score goes before the first lower one: 20, then 50 ahead of it, then 30 between
		// them.
		OpenFeintFacade.SubmitScore("ranked", 20);
		OpenFeintFacade.SubmitScore("ranked", 50);
		OpenFeintFacade.SubmitScore("ranked", 30);
		String order = "";
		for (Score s : OpenFeintFacade.GetHighScoresFromLeaderBoardId("ranked"))
			order += s.score + " ";
		assertEquals("50 30 20 ", order);
		// An unknown board makes getScores fail, which should come back as null.
		assertNull(OpenFeintFacade.GetHighScoresFromLeaderBoardId("never"));
	}

	@Test
	public void notificationsAndHighScoreText() {
		OpenFeintFacade.SubmitHighScore(900, "900 points", "high", false);
		assertEquals("900 points", ShadowToast.getTextOfLatestToast());
		// With the last argument true no Toast is added, and the empty text leaves the default
		// display text, the number.
		OpenFeintFacade.SubmitHighScore(100, "", "high", true);
		assertEquals(1, ShadowToast.shownToastCount());
		List<Score> scores = OpenFeintFacade.GetHighScoresFromLeaderBoardId("high");
		assertEquals("900 points", scores.get(0).displayText);
		assertEquals("100", scores.get(1).displayText);
		OpenFeintFacade.InGameNotification("plain", "");
		assertEquals("plain", ShadowToast.getTextOfLatestToast());
		OpenFeintFacade.InGameNotification("pictured", "star.png");
		assertEquals("pictured", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void achievementsUnlockAndOnlyUnlockedOnesNotify() {
		OpenFeintFacade.UnlockAchievement(42);
		assertTrue(OpenFeintFacade.GetAchievementById("42").isUnlocked);
		// At 50 percent 43 stays locked and its notification is held back, so the one Toast is
		// 42's.
		OpenFeintFacade.UpdateAchievement(43, 50, true);
		assertFalse(OpenFeintFacade.GetAchievementById("43").isUnlocked);
		assertEquals(1, ShadowToast.shownToastCount());
		OpenFeintFacade.UpdateAchievement(43, 100, true);
		assertTrue(OpenFeintFacade.GetAchievementById("43").isUnlocked);
		assertEquals(2, ShadowToast.shownToastCount());
		String listed = "";
		for (Achievement a : OpenFeintFacade.GetAchievements())
			listed += a.resourceID + a.isUnlocked + " ";
		// Listed in the order first touched; contains allows for other entries.
		assertTrue(listed.contains("42true 43true "));
		assertFalse(OpenFeintFacade.GetAchievementById("untouched").isUnlocked);
	}
}
