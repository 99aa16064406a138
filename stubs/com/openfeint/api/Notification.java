// Stand-in for the SDK's notifications: one the delegate allows shows its text as a Toast.
package com.openfeint.api;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class Notification {
	public enum Category { Foreground, HighScore }
	public enum Type { Success, NewMessage }

	public interface Delegate {
		boolean canShowNotification(Notification notification);
	}

	private static Delegate delegate;
	private final Map<String, Object> userData = new HashMap<String, Object>();
	private final String text;

	protected Notification(String text) {
		this.text = text;
	}

	public static void setDelegate(Delegate d) {
		delegate = d;
	}

	public Map<String, Object> getUserData() {
		return userData;
	}

	public void show() {
		if (delegate == null || delegate.canShowNotification(this))
			Toast.makeText(OpenFeint.context, text, Toast.LENGTH_SHORT).show();
	}
}
