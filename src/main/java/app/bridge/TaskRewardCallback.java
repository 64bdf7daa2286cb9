/*
 * Keeps a task's type, index and count until an ad finishes. Only state 0 claims the reward
 * through getTaskReward with the flag true; any other state does nothing and sends no reply.
 */
package app.bridge;

import app.ad.AdCallback;
import org.cocos2dx.game.XXAppActivity;

public final class TaskRewardCallback implements AdCallback {
    public final int taskType;
    public final int taskIndex;
    public final int taskCount;

    public TaskRewardCallback(int taskType,int taskIndex,int taskCount) {
        this.taskType = taskType;
        this.taskIndex = taskIndex;
        this.taskCount = taskCount;
    }

    @Override
    public void onResult(int state) {
        if (state == 0)
            XXAppActivity.getTaskReward(taskType,taskIndex,taskCount,true);
    }
}
