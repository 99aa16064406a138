// Stand-in for the SDK's score: a submitted score is kept on its leaderboard, in memory.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.List;

public class Score {
	public long score;
	public String displayText;

	public Score(long score) {
		this.score = score;
		displayText = Long.toString(score);
	}

	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);
		public abstract void onFailure(String exceptionMessage);
	}

	/**
	 * The score is kept in memory only, unlike the SDK, which posts it to its server.
	 */
	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		List<Score> scores = Leaderboard.boards.get(leaderboard.resourceID);
		if (scores == null)
			Leaderboard.boards.put(leaderboard.resourceID, scores = new ArrayList<Score>());
		int i = 0;
		while (i < scores.size() && scores.get(i).score >= score)
			i++;
		scores.add(i, this);
		cb.onSuccess(i == 0);
	}
}
