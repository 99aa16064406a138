// Stand-in for the SDK's text notification; the image is the SDK's art and is not shown.
package com.openfeint.internal.notifications;

import com.openfeint.api.Notification;

public class SimpleNotification extends Notification {
	SimpleNotification(String text) {
		super(text);
	}

	public static void show(String text, Category category, Type type) {
		new SimpleNotification(text).show();
	}

	public static void show(String text, String imageName, Category category, Type type) {
		show(text, category, type);
	}
}
