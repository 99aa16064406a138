// Stand-in for the SDK's game feed settings.
package com.openfeint.gamefeed;

public class GameFeedSettings {
	public enum AlignmentType { TOP, BOTTOM }
}
