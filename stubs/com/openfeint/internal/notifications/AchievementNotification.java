// Stand-in for the SDK's achievement notification: its user data holds the achievement.
package com.openfeint.internal.notifications;

import com.openfeint.api.Notification;
import com.openfeint.api.resource.Achievement;

public class AchievementNotification extends Notification {
	public AchievementNotification(Achievement achievement) {
		super("Achievement " + achievement.resourceID);
		getUserData().put("achievement", achievement);
	}
}
