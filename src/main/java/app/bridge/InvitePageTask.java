/*
 * Shows the invitation dialog on the activity, then reports a statistic that the invite page was
 * shown.
 */
package app.bridge;

import app.stats.StatisticsReporter;
import app.game.ui.InvitationDialog;

import org.cocos2dx.game.XXAppActivity;

public final class InvitePageTask implements Runnable {
	@Override
	public void run()
	{
		new InvitationDialog(XXAppActivity.mThis).show();

		StatisticsReporter.getInstance().report("展示邀请页面");
	}
}
