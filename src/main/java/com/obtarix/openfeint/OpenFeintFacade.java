/*
 * Static entry points that a Unity game calls to reach the OpenFeint Android SDK. Init registers a
 * notification filter and then initializes the SDK on the UI thread. InitGameFeed builds the
 * single shared game feed view, which ShowGameFeed and HideGameFeed later toggle, and the
 * remaining methods wrap dashboard, score, achievement and notification calls. Submit, unlock and
 * update calls return at once and only log their callback outcome. The three Get methods block the
 * caller by spinning on a volatile flag until an SDK callback sets it to 1.
 */
package com.obtarix.openfeint;

import android.app.Activity;
import android.util.Log;

import com.openfeint.api.Notification;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import com.openfeint.gamefeed.GameFeedSettings.AlignmentType;
import com.openfeint.gamefeed.GameFeedView;
import com.openfeint.internal.notifications.AchievementNotification;
import com.openfeint.internal.notifications.SimpleNotification;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenFeintFacade {

	private static UnityPlayer m_UnityPlayer;
	private static boolean visible; 
	private static GameFeedView gameFeedView;
	
	public static void Init(final Activity currentActivity, final OpenFeintSettings settings, int orientation) {
		
		Log.d("OpenFeintFacade", "Init() called with orientation " + orientation);

		// The orientation goes into the settings map before the same settings object is passed to
		// OpenFeint.initialize, so the SDK receives it at startup.
		settings.settings.put("RequestedOrientation", orientation);
		
		// The filter is set before initialization so that it covers notifications raised from then
		// on.
		Notification.setDelegate(new Notification.Delegate() {
			@Override
			public boolean canShowNotification(Notification notification) {
				if (notification instanceof AchievementNotification) {
					AchievementNotification achievementNotification = (AchievementNotification) notification;
					// The achievement is read from the notification's user data under the
					// "achievement" key.
					Achievement achievement = (Achievement) achievementNotification.getUserData().get("achievement");
					// Only show achievement notifications for unlocked achievements.
					if (!achievement.isUnlocked) {
						return false;
					}
				}
				
				// Non-achievement notifications always pass, as do achievement notifications whose
				// achievement is unlocked.
				return true;
			}
		});
		
		// Initialization is posted to the activity's UI thread, so Init returns without waiting
		// for it; the delegate overrides nothing.
		currentActivity.runOnUiThread(new Runnable() { 
		    public void run() { 
		        OpenFeint.initialize(currentActivity, settings,
		                new OpenFeintDelegate() {
		        });
		    } 
		});
	}
	
	
	/**
	 * This must be called before ShowGameFeed or HideGameFeed, because only this method assigns
	 * gameFeedView, which those two dereference.
	 */
	public static void InitGameFeed(boolean top, boolean animate) {
	    Log.d("OpenFeintFacade", "gameFeed Init Called ");
	    Log.d("OpenFeintFacade","layout set");
	    
	    UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
		
		@Override
		public void run() {
		      Map<String, Object> settings = new HashMap<String, Object>();
		      	// For example, top=true gives TOP alignment and top=false gives BOTTOM.
		      	settings.put("com.openfeint.gamebar.Alignment", top ? AlignmentType.TOP : AlignmentType.BOTTOM);
		      	settings.put("com.openfeint.gamebar.AnimateIn", animate);
		       
		        gameFeedView = new GameFeedView (UnityPlayer.currentActivity, settings);
		      // The feed is attached to the activity's content view, which is found through
		      // android.R.id.content.
		      gameFeedView.addToLayout(UnityPlayer.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content));
		}
		});
	    Log.d("OpenFeintFacade", "Hidden");
	    
	   }
	
	public static void ShowGameFeed(){
		
		// runOnUiThread queues runnables in order, so a show requested after InitGameFeed runs
		// after the view has been created.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				gameFeedView.show();	
			}
		});
		
	}
	
	public static void HideGameFeed(){
		// Like ShowGameFeed, this relies on the creation runnable having been queued earlier.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				gameFeedView.hide();					
			}
		});
		
	}
	
	public static void LaunchDashboard() {
		Dashboard.open();
	}

	public static void LaunchLeaderboards() {
		Dashboard.openLeaderboards();
	}

	public static void LaunchAchievements() {
		Dashboard.openAchievements();
	}
	
	public static void LaunchDashboardWithLeaderboardID(String id) {
		Dashboard.openLeaderboard(id);
	}
	
	
	public static void SubmitScore(final String leaderboard, final int score) {
		Log.d("OpenFeintFacade", "SubmitScore("+score+") on "+leaderboard);
		final Score s = new Score(score);
		final Leaderboard l = new Leaderboard(leaderboard);
		// Only the outcome is logged, and the newHighScore flag is ignored.
		s.submitTo(l, new Score.SubmitToCB(){ 
	        @Override
	        public void onSuccess(boolean newHighScore) {
	            Log.d("OpenFeintFacade", "Leaderboard submit score: success!");
	     }
	     @Override
	     public void onFailure(String exceptionMessage) {
	            Log.d("OpenFeintFacade", "Leaderboard submit score: fail.");
	     }
		});
	}
	
	public static void SubmitHighScore(final long highscore, final String displayText, final String leaderBoardId, final boolean silent ) {
		Log.d("OpenFeintFacade", "SubmitScore("+highscore+") on "+leaderBoardId);
		final Score s = new Score(highscore);
		// A null or empty displayText leaves the Score's own displayText in place, and that value
		// is what the success notification shows.
		if (displayText != null && displayText.length() > 0) {
			s.displayText = displayText;
		}
		Leaderboard l = new Leaderboard(leaderBoardId);
		s.submitTo(l, new Score.SubmitToCB(){ 
	        @Override
	        public void onSuccess(boolean newHighScore) {
		        Log.d("OpenFeintFacade", "Leaderboard submit score: success!");
		        // silent=true suppresses the on-screen notification but keeps the log line.
		        if(!silent)
		        	SimpleNotification.show(s.displayText, Notification.Category.HighScore, Notification.Type.Success);
	        	    
	     }
	     @Override
	     public void onFailure(String exceptionMessage) {
	            Log.d("OpenFeintFacade", "Leaderboard submit score: fail.");
	     }
		});
	}
	
	public static void UnlockAchievement(int achievementID) {
		// The numeric ID becomes its decimal string, e.g. 42 becomes "42".
		Achievement achievement = new Achievement(Integer.toString(achievementID));
		achievement.unlock(new Achievement.UnlockCB(){ 
			 @Override
			 public void onSuccess(boolean newUnlock) {
			      Log.d("OpenFeintFacade", "Achievement submit: success!");
			  }
		     @Override
			 public void onFailure(String exceptionMessage) {
			      Log.d("OpenFeintFacade", "Achievement submit: fail.");
			  }
		});
	}
	
	public static void UpdateAchievement(int achievementID, float percentage, boolean showNotification) {
		
		Achievement achievement = new Achievement(Integer.toString(achievementID));
		// percentage is passed through unchanged, and only the success callback is supplied.
		achievement.updateProgression(percentage, new Achievement.UpdateProgressionCB(){

			@Override
			public void onSuccess(boolean newUnlock){
				Log.d("OpenFeintFacade", "Achievement update: success!");
			}
		});
		
	}
	
	public static void InGameNotification(String text, String imageName){
		// imageName must be non-null because equals is called on it; an empty name selects the
		// overload without an image.
		if( imageName.equals("")){
			SimpleNotification.show(text, Notification.Category.Foreground, Notification.Type.NewMessage);		
		} else {
			SimpleNotification.show(text, imageName, Notification.Category.Foreground, Notification.Type.NewMessage);		
		}		
	}

	/**
	 * This flag is reset to 0 on each call, and either callback sets it to 1 to release the wait
	 * below.
	 */
	private static volatile int  high_expect = 0;
	public static List<Score> GetHighScoresFromLeaderBoardId(String leaderBoardId) {
		Leaderboard l = new Leaderboard(leaderBoardId);	
		high_expect = 0;
		// The result is wrapped in a list because the anonymous callback cannot assign a local
		// variable; it holds one list after success and stays empty after failure.
		final List<List<Score>> result = new ArrayList<List<Score>>();

		l.getScores(new Leaderboard.GetScoresCB() {
			@Override public void onSuccess(List<Score> scores) {
				Log.d("OpenFeintFacade", "GetHighScoresFromLeaderBoardId: success!");
				result.add(scores);
				high_expect = 1;
			}
			@Override public void onFailure(String exceptionMessage) {
				Log.d("OpenFeintFacade", "GetHighScoresFromLeaderBoardId: failed! " + exceptionMessage);
				high_expect = 1;
			}
		});
		
		// Busy-wait until the callback has run.
		while(high_expect != 1){}	
		
		// An empty holder means onFailure ran, so the method returns null.
		return result.size()>0 ? result.get(0) : null;
	}
	
	private static volatile int  list_achi_expect = 0;
	public static List<Achievement> GetAchievements() {
		final List<List<Achievement>> result = new ArrayList<List<Achievement>>();
		// The flag is reset before the request so that a value of 1 left by an earlier call cannot
		// end this wait early.
		list_achi_expect = 0;
		
		Achievement.list(new Achievement.ListCB() {
			@Override public void onSuccess(List<Achievement> achievements) {
				result.add(achievements);
				list_achi_expect = 1;
			}
			@Override public void onFailure(String exceptionMessage) {
				list_achi_expect = 1;
			}
		});
		while(list_achi_expect != 1){}		
		// The method returns null when onFailure ran and the achievement list when onSuccess ran.
		return result.size()>0 ? result.get(0) : null;
	}

	private static volatile int achi_expect = 0;
	public static Achievement GetAchievementById(String achievementId) {
		Achievement achi = new Achievement(achievementId);
		
		achi_expect = 0;
		// load fills the same achi object that is returned, and it is returned whichever callback
		// fired.
		achi.load(new Achievement.LoadCB() {
			@Override public void onSuccess() {
				achi_expect = 1;
			}
			
			@Override public void onFailure(String exceptionMessage) {
				achi_expect = 1;
			}
		});
		
		while(achi_expect != 1){}
		
		return achi;
	}
}
