/*
 * Walks through every facade call once and prints what the stubs record instead of asserting. With
 * the stubs' ordering, the scores print as 3400 "3400 coins", 1200 "1200" and 800 "800",
 * achievement 1 as unlocked and 2 as not.
 */
package com.obtarix.openfeint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Score;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Does Unity's part: starts the game's activity and calls the facade as a game's script would. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		OpenFeintFacade.Init(activity, new OpenFeintSettings(), 1);

		OpenFeintFacade.InitGameFeed(true, true);
		ViewGroup content = activity.findViewById(android.R.id.content);
		View feed = content.getChildAt(content.getChildCount() - 1);
		OpenFeintFacade.ShowGameFeed();
		// isShown checks that the view and every parent are visible, so this prints true, then
		// false after the hide.
		System.out.print("feed shown: " + feed.isShown());
		OpenFeintFacade.HideGameFeed();
		System.out.println(", after hide: " + feed.isShown());

		OpenFeintFacade.SubmitScore("level1", 1200);
		OpenFeintFacade.SubmitHighScore(3400, "3400 coins", "level1", false);
		OpenFeintFacade.SubmitHighScore(800, "", "level1", true);
		for (Score s : OpenFeintFacade.GetHighScoresFromLeaderBoardId("level1"))
			System.out.println("score " + s.score + " \"" + s.displayText + "\"");

		OpenFeintFacade.UnlockAchievement(1);
		OpenFeintFacade.UpdateAchievement(2, 40, true);
		for (Achievement a : OpenFeintFacade.GetAchievements())
			System.out.println("achievement " + a.resourceID + " unlocked: " + a.isUnlocked);
		// 3 was never unlocked or updated, so its load fails and it prints false, as the facade
		// test expects for an untouched id.
		System.out.println("achievement 3 loaded, unlocked: " + OpenFeintFacade.GetAchievementById("3").isUnlocked);
		OpenFeintFacade.InGameNotification("Bonus round", "bonus.png");
		System.out.println(ShadowToast.shownToastCount() + " toasts, the last: " + ShadowToast.getTextOfLatestToast());

		OpenFeintFacade.LaunchDashboard();
		OpenFeintFacade.LaunchLeaderboards();
		OpenFeintFacade.LaunchAchievements();
		OpenFeintFacade.LaunchDashboardWithLeaderboardID("level1");
		// Drains the started Intents in launch order: dashboard, leaderboards, achievements, then
		// leaderboard with level1; only the last carries an id.
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null;)
			System.out.println("dashboard page " + i.getStringExtra("page") + " " + i.getStringExtra("leaderboard_id"));
	}
}
