// Stand-in for the SDK's leaderboard: its scores, highest first, kept in memory.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboard {
	static final Map<String, List<Score>> boards = new HashMap<String, List<Score>>();
	public String resourceID;

	public Leaderboard(String id) {
		resourceID = id;
	}

	public static abstract class GetScoresCB {
		public abstract void onSuccess(List<Score> scores);
		public abstract void onFailure(String exceptionMessage);
	}

	public void getScores(GetScoresCB cb) {
		// A board with no submitted score fails here, unlike the SDK, which fetches boards from
		// its server.
		List<Score> scores = boards.get(resourceID);
		if (scores == null)
			cb.onFailure("No leaderboard " + resourceID);
		else
			cb.onSuccess(new ArrayList<Score>(scores));
	}
}
