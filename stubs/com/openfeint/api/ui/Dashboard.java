// Stand-in for the SDK's dashboard: starts an Intent naming the page; the SDK's screens are not rebuilt.
package com.openfeint.api.ui;

import android.content.Intent;

import com.openfeint.api.OpenFeint;

public class Dashboard {
	public static void open() {
		open("dashboard", null);
	}

	public static void openLeaderboards() {
		open("leaderboards", null);
	}

	public static void openAchievements() {
		open("achievements", null);
	}

	public static void openLeaderboard(String id) {
		open("leaderboard", id);
	}

	private static void open(String page, String leaderboardId) {
		Intent intent = new Intent("com.openfeint.DASHBOARD").putExtra("page", page).putExtra("leaderboard_id", leaderboardId)
				.putExtra("RequestedOrientation", (Integer) OpenFeint.settings.settings.get("RequestedOrientation"));
		OpenFeint.context.startActivity(intent);
	}
}
