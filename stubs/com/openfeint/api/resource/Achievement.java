// Stand-in for the SDK's achievement: unlocks are kept in memory; each unlock or progress shows a notification.
package com.openfeint.api.resource;

import com.openfeint.internal.notifications.AchievementNotification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Achievement {
	private static final Map<String, Achievement> kept = new LinkedHashMap<String, Achievement>();
	public String resourceID;
	public boolean isUnlocked;

	public Achievement(String id) {
		resourceID = id;
	}

	public static abstract class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);
		public abstract void onFailure(String exceptionMessage);
	}

	public static abstract class UpdateProgressionCB {
		public abstract void onSuccess(boolean newUnlock);
		public void onFailure(String exceptionMessage) {
		}
	}

	public static abstract class ListCB {
		public abstract void onSuccess(List<Achievement> achievements);
		public abstract void onFailure(String exceptionMessage);
	}

	public static abstract class LoadCB {
		public abstract void onSuccess();
		public abstract void onFailure(String exceptionMessage);
	}

	/**
	 * State lives only in this process's memory, unlike the SDK, which keeps it on its server, and
	 * callbacks run at once.
	 */
	private boolean progress(float percent) {
		Achievement a = kept.get(resourceID);
		if (a == null)
			kept.put(resourceID, a = new Achievement(resourceID));
		boolean newUnlock = !a.isUnlocked && percent >= 100;
		a.isUnlocked |= newUnlock;
		new AchievementNotification(a).show();
		return newUnlock;
	}

	public void unlock(UnlockCB cb) {
		cb.onSuccess(progress(100));
	}

	public void updateProgression(float percent, UpdateProgressionCB cb) {
		cb.onSuccess(progress(percent));
	}

	public static void list(ListCB cb) {
		cb.onSuccess(new ArrayList<Achievement>(kept.values()));
	}

	public void load(LoadCB cb) {
		Achievement a = kept.get(resourceID);
		if (a == null)
			cb.onFailure("No achievement " + resourceID);
		else {
			isUnlocked = a.isUnlocked;
			cb.onSuccess();
		}
	}
}
