/*
 * Shows the level-complete screen. parseGameOverJson fills the score, stars, gold, red packet,
 * item reward and reward flag, and onCreate builds every view from those fields, so the parse must
 * come first. A one-second PowerTimer keeps the energy readout current. showCoinFlight and
 * RewardTimer animate the new gold and red packets into the resource bar, counting the shown
 * values up to the new totals. The buttons either continue through postCallback on the game
 * handler or request a rewarded ad. dismiss cancels both timers and empties the ad container.
 */
package app.game.ui;

import app.util.DisplayUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jallatro.mermaid.mi.R;

import org.cocos2dx.game.XXAppActivity;

import app.channel.sdk.AdManager;
import app.config.GameConfig;
import app.data.PlayerData;
import app.data.PowerManager;
import app.game.ui.listener.GameOverListener;
import app.game.ui.util.DebugLog;
import app.table.PropKeyTable;
import app.stats.ActionType;
import app.stats.AdType;
import app.stats.ReportFromType;
import app.stats.StatisticsReporter;
import app.stats.TrackEvent;

public class GameOverDialog extends Dialog {


    /**
     * Created again on each showCoinFlight call that has something to fly.
     */
    public CoinFlyDialog coinDialog;
    public Activity activity;
    public GameOverListener callback;
    /**
     * Only 0 to 3 change the star images. Any other value leaves the stars as the layout defines
     * them.
     */
    public int starLevel;
    public int redPacket;
    public int gold;
    public int gameScore;
    public int gameRound;
    public int itemRewardId = 0;
    public int itemRewardNum = 0;
    /**
     * shownRedPacket and shownGold are the values currently displayed. totalRedPacket and
     * totalGold are the values they count toward. The two step fields are the amounts added on
     * each RewardTimer tick.
     */
    public int shownRedPacket = 0;
    public int totalRedPacket = 0;
    public int totalGold = 0;
    public int shownGold = 0;
    public int redPacketStep = 0;
    public int goldStep = 0;

    /**
     * Started in onCreate and cancelled in dismiss, so the energy display stops refreshing once
     * the dialog closes.
     */
    public PowerTimer powerTimer;
    public RewardTimer rewardTimer;

    /**
     * Set from isHasReward. It chooses between the reward button row and the back row.
     */
    public boolean hasReward;

    public FrameLayout adLayout;
    public ImageView guideImg;
    public ImageView guideHead;
    public FrameLayout guideLayout;
    /**
     * When true, onCreate hides the reward button, shows the back row and plays the guide
     * animation.
     */
    public boolean guideEnabled = false;


    /**
     * Reads PowerManager on every call. Infinite energy shows the infinite icon and the time left
     * on it. Otherwise the count is shown with the time until the next recovery, and the time is
     * blank when energy is full. It runs on every PowerTimer tick and once at the end of onCreate.
     */
    public void refreshPowerDisplay() {
        ConstraintLayout resourcebar = (ConstraintLayout) this.findViewById(R.id.resourcebar);
        TextView tvPowerCount = (TextView) resourcebar.findViewById(R.id.textpower);
        ImageView imagePowerInfinite = (ImageView) resourcebar.findViewById(R.id.icon_wuxian);
        TextView tvPowerTime = (TextView) resourcebar.findViewById(R.id.textpowertime);

        tvPowerCount.setText(PowerManager.getInstance().energy + "");
        if (PowerManager.getInstance().isInfinite()) {
            tvPowerCount.setVisibility(View.GONE);
            imagePowerInfinite.setVisibility(View.VISIBLE);
            tvPowerTime.setText(DisplayUtils.formatDuration(PowerManager.getInstance().getInfiniteTimeLeft()));
        } else {
            tvPowerCount.setVisibility(View.VISIBLE);
            imagePowerInfinite.setVisibility(View.GONE);
            if (PowerManager.getInstance().isFull()) {
                tvPowerTime.setText("");
            } else {
                long remainMs = PowerManager.getInstance().getEnergySurplusTime();
                Log.v("体力恢复需要的时间为", "" + remainMs);
                tvPowerTime.setText(DisplayUtils.formatDuration(remainMs));
            }
        }
    }


    /**
     * Each count is capped at its total, so a step that overshoots never shows more. For example,
     * with totalGold 105, a shown value of 108 displays as 105. In review mode the red packet icon
     * is swapped for reward2.
     */
    public final void showResouceCounts(int redPacketCount, int goldCount) {

        ConstraintLayout resourcebar = this.findViewById(R.id.resourcebar);
        if (GameConfig.reviewState != 0) {
            ((ImageView) findViewById(R.id.imageView14)).setBackgroundResource(R.drawable.reward2);
        }
        ((TextView) resourcebar.findViewById(R.id.textredbag)).setText(Math.min(redPacketCount, this.totalRedPacket) + "");
        ((TextView) resourcebar.findViewById(R.id.textgold)).setText(Math.min(goldCount, this.totalGold) + "");
    }

    /**
     * Screen coordinates of the visible part of the view. They only make sense after layout, which
     * is why showCoinFlight calls this after the dialog is shown.
     */
    public final Rect getImageViewRect(ImageView v) {
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        return rect;
    }


    /**
     * The context must be an Activity; any other type fails the cast with a ClassCastException.
     */
    public GameOverDialog(Context context, GameOverListener callback) {
        super(context, R.style.YS_FullScreenDialog_new);
        activity = (Activity) context;
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (adLayout != null) {
            adLayout.removeAllViews();
            adLayout = null;
        }
        if (powerTimer != null) {
            powerTimer.cancel();
        }
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }

    }

    /**
     * Wires the next button and the back row, and posts EmptyRunnable two seconds later. onCreate
     * calls this at once for early rounds; for later rounds it is not called from onCreate.
     */
    public void setupButtons() {
        TextView textNext = (TextView) findViewById(R.id.gameover_btn_next);
        textNext.setOnClickListener(new NextClickListener(this));
        new Handler().postDelayed(new EmptyRunnable(this), 2000);
        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_gameover_btn_back);
        TextView btnBack = (TextView) findViewById(R.id.tv_gameover_btn_back);
        btnBack.setBackgroundResource(R.drawable.btn_pass);
        btnBack.setText("");
        llBack.setOnClickListener(new ClickCounterListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigation is hidden here, and GameOverSystemUiListener is registered to respond
        // whenever the system UI visibility changes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new GameOverSystemUiListener(this));
        setContentView(R.layout.gameover);
        adLayout = (FrameLayout) this.findViewById(R.id.gameover_ad_framelayout);
        // The ad template is loaded into adLayout, and TemplateCloseCallback receives its close
        // event.
        AdManager.getInstance().loadTemplate(activity, adLayout, this, 280, true, new TemplateCloseCallback(this));
        guideLayout = (FrameLayout) this.findViewById(R.id.GuideGoup);
        guideLayout.setVisibility(View.GONE);
        guideHead = (ImageView) this.findViewById(R.id.guide_head);
        guideImg = (ImageView) this.findViewById(R.id.guide_img);

        ImageView back = (ImageView) this.findViewById(R.id.gameover_back);
        back.setVisibility(View.GONE);
        back.setOnClickListener(new BackClickListener(this));

        ImageView image_goguan = (ImageView) this.findViewById(R.id.image_guoguan);
        image_goguan.setScaleY((float) 1.4);
        image_goguan.setScaleX((float) 1.4);
        image_goguan.setImageResource(R.drawable.guoguan);
        image_goguan.setBackgroundResource(0);
        // The cast requires guoguan to be an animation drawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) image_goguan.getDrawable();
        animationDrawable.start();
        ((TextView) this.findViewById(R.id.gameover_score)).setText(new StringBuilder().append(this.gameScore).toString());
        ((TextView) this.findViewById(R.id.reward0_num)).setText(new StringBuilder().append(this.gold).toString());

        if (GameConfig.reviewState != 0) {
            ((ImageView) findViewById(R.id.reward1)).setBackgroundResource(R.drawable.reward2);
        }

        ImageView image1 = (ImageView) this.findViewById(R.id.reward1);
        TextView text1 = (TextView) this.findViewById(R.id.reward1_num);

        text1.setText(new StringBuilder().append(this.redPacket).toString());
        if (this.redPacket <= 0) {
            image1.setVisibility(View.GONE);
            text1.setVisibility(View.GONE);
        }

        ImageView image2 = (ImageView) this.findViewById(R.id.reward2);
        TextView text2 = (TextView) this.findViewById(R.id.reward2_num);
        PropKeyTable table = PropKeyTable.getInstance();
        StringBuilder sb = new StringBuilder();
        // Searches the prop table for a row whose first column is the item id, and if found
        // replaces id with that row's sixth column, the icon resource.
        String id = sb.append(this.itemRewardId).append("").toString();
        // look up the icon resource of the reward item by its id
        for (int i = 0; i < table.rows.length; i++) {
            if (table.rows[i][0].equals(id)) {
                id = table.rows[i][5];
                break;
            }
        }
        int resId = 0;
        // A value that is not a number leaves resId at 0.
        if (id != null) {
            try {
                resId = Integer.parseInt(id);
            } catch (Exception e) {
            }
        }
        // If no row matched, id is still the item id, so resId equals itemRewardId and the item is
        // hidden. For example, id 7 with no row parses back to 7. A matched but non-numeric column
        // gives resId 0, which is shown with no background.
        if (itemRewardId <= 0 || resId == itemRewardId) {
            image2.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
        } else {
            image2.setBackgroundResource(resId);
            text2.setText("+" + itemRewardNum);
        }

        LinearLayout reward_layout = (LinearLayout) findViewById(R.id.reward_layout);
        // The whole reward row is hidden only when the gold, red packet and item count are all
        // zero.
        if (gold == 0 && redPacket == 0 && itemRewardNum == 0) {
            reward_layout.setVisibility(View.GONE);
        }
        ImageView star0 = (ImageView) this.findViewById(R.id.gameover_star_0);
        ImageView star1 = (ImageView) this.findViewById(R.id.gameover_star_1);
        ImageView star2 = (ImageView) this.findViewById(R.id.gameover_star_2);
        // One star lights only the middle image (star1), two light star0 and star1, and three
        // light all of them. Each lit star also plays the animateStar burst.
        if (starLevel == 0) {
            star0.setBackgroundResource(R.drawable.star_0);
            star1.setBackgroundResource(R.drawable.star_0);
            star2.setBackgroundResource(R.drawable.star_0);
        } else if (starLevel == 1) {
            star0.setBackgroundResource(R.drawable.star_0);
            star1.setBackgroundResource(R.drawable.star);
            animateStar(star1);
            star2.setBackgroundResource(R.drawable.star_0);
        } else if (starLevel == 2) {
            star0.setBackgroundResource(R.drawable.star);
            star1.setBackgroundResource(R.drawable.star);
            star2.setBackgroundResource(R.drawable.star_0);
            animateStar(star1);
            animateStar(star0);
        } else if (starLevel == 3) {
            star0.setBackgroundResource(R.drawable.star);
            star1.setBackgroundResource(R.drawable.star);
            star2.setBackgroundResource(R.drawable.star);
            animateStar(star1);
            animateStar(star0);
            animateStar(star2);
        }

        TextView textNext = (TextView) this.findViewById(R.id.gameover_btn_next);
        TextView textReward = (TextView) this.findViewById(R.id.gameover_btn_reward);
        FrameLayout llBtn = (FrameLayout) this.findViewById(R.id.ll_gameover_btn);
        LinearLayout llBack = (LinearLayout) this.findViewById(R.id.ll_gameover_btn_back);
        TextView btnBack = (TextView) this.findViewById(R.id.tv_gameover_btn_back);
        // Without a reward, the back row replaces the reward button row. With a reward, the
        // settle-ad show events are reported.
        if (hasReward == false) {
            llBtn.setVisibility(View.GONE);
            llBack.setVisibility(View.VISIBLE);
        } else {
            llBack.setVisibility(View.GONE);
            llBtn.setVisibility(View.VISIBLE);
            StatisticsReporter.getInstance().report(AdType.Settle, "", ActionType.Show);
            StatisticsReporter.getInstance().report(TrackEvent.Settle);
            StatisticsReporter.getInstance().report(ReportFromType.Settle);
        }
        animateRewardButton();

        btnBack.setText("");
        try {
            // Ticks every second for about 11.5 days, so in practice it runs until dismiss cancels
            // it.
            powerTimer = new PowerTimer(999999999L, 1000);
            powerTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Totals are computed only while totalRedPacket is 0, so a total set beforehand is kept.
        // Outside review mode the red packet total adds the player balance; in review mode it adds
        // diamonds.
        if (totalRedPacket == 0) {
            if (GameConfig.reviewState == 0) totalRedPacket = this.redPacket + PlayerData.getInstance().balance;
            else totalRedPacket = (int) (PlayerData.getInstance().diamond + this.redPacket);
            totalGold = this.gold + (int) PlayerData.getInstance().gold;
        }

        // The display starts at the pre-reward values and climbs by a tenth of the reward per
        // step, using integer division. For example, redPacket 30 with balance 100 gives a total
        // of 130, a shown value of 100 and a step of 3. A reward under 10 gives a step of 0.
        shownRedPacket = this.totalRedPacket - this.redPacket;
        shownGold = this.totalGold - this.gold;
        redPacketStep = this.redPacket / 10;
        goldStep = this.gold / 10;
        showResouceCounts(shownRedPacket, shownGold);

        // The buttons start faint at 0.1 alpha.
        textNext.setAlpha(0.1f);
        textReward.setAlpha(0.1f);
        // In guide mode the next button is kept alone, with 100 dp margins on each side.
        if (guideEnabled) {

            textReward.setVisibility(View.GONE);
            llBtn.setVisibility(View.GONE);
            llBack.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DisplayUtils.dpToPx(activity, 100), 0, DisplayUtils.dpToPx(activity, 100), 0);
            textNext.setLayoutParams(params);
        }
        llBack.setAlpha(0.1f);
        // Before round 20 the buttons are fully opaque, wired immediately and the guide may start.
        // From round 20 on, DelayedButtonsRunnable gets the faint views 3000 ms later.
        if (gameRound < 20) {

            textNext.setAlpha(1.0f);
            textReward.setAlpha(1.0f);
            llBack.setAlpha(1.0f);

            animateRewardButton();
            if (guideEnabled) {

                guideLayout.setVisibility(View.VISIBLE);
                startGuideAnimation();
            }

            setupButtons();
        } else {
            new Handler().postDelayed(new DelayedButtonsRunnable(this, textNext, textReward, llBack), 3000);
        }
        // With a reward, the button row is hidden again and handed to ShowButtonLayoutRunnable
        // after 1200 ms.
        if (hasReward) {
            llBtn.setVisibility(View.GONE);
            new Handler().postDelayed(new ShowButtonLayoutRunnable(this, llBtn), 1200);
        }
        this.refreshPowerDisplay();

    }


    /**
     * Also installs the reward button's click listener, so calling this is what makes the button
     * request a rewarded ad. setFillAfter keeps the last scale frame.
     */
    public void animateRewardButton() {
        Animation beat_btn = AnimationUtils.loadAnimation(activity, R.anim.scalebig);
        TextView textReward = (TextView) this.findViewById(R.id.gameover_btn_reward);
        textReward.setOnClickListener(new MoreRewardClickListener(this));
        FrameLayout llBtnReward = (FrameLayout) this.findViewById(R.id.fl_gameover_btn_reward);
        beat_btn.setFillAfter(true);
        beat_btn.setAnimationListener(new ScaleAnimationListener(this, llBtnReward, beat_btn));
        llBtnReward.startAnimation(beat_btn);
    }

    /**
     * Starts separate pulse animations on the guide circle and the head, each with its own
     * ScaleAnimationListener.
     */
    public void startGuideAnimation() {

        Animation imgBeat = AnimationUtils.loadAnimation(activity, R.anim.scalecircle);
        imgBeat.setFillAfter(true);
        imgBeat.setAnimationListener(new ScaleAnimationListener(this, guideImg, imgBeat));
        guideImg.startAnimation(imgBeat);
        Animation headBeat = AnimationUtils.loadAnimation(activity, R.anim.scalehead);
        headBeat.setFillAfter(true);
        headBeat.setAnimationListener(new ScaleAnimationListener(this, guideHead, headBeat));
        guideHead.startAnimation(headBeat);
    }


    /**
     * Each tick redraws the energy bar. onFinish cancels the outer powerTimer field.
     */
    public class PowerTimer extends CountDownTimer {
        public PowerTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (powerTimer != null) {
                powerTimer.cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            refreshPowerDisplay();
        }
    }

    /**
     * getIntValue yields 0 for a missing key. isHasReward must be present, because getBoolean
     * returns a Boolean that is unboxed into hasReward.
     */
    public void parseGameOverJson(String gameOverJson) {
        DebugLog.log("GameOverView==" + gameOverJson);
        JSONObject json = JSON.parseObject(gameOverJson);
        this.gameRound = json.getIntValue("gameround");
        this.gameScore = json.getIntValue("gamescore");
        this.starLevel = json.getIntValue("starlev");
        this.gold = json.getIntValue("gold");
        this.redPacket = json.getIntValue("redPacket");
        this.itemRewardId = json.getIntValue("itemRewardId");
        this.itemRewardNum = json.getIntValue("itemRewardNum");
        this.hasReward = json.getBoolean("isHasReward");
    }

    /**
     * Shows the star at three times its size, capped at 28 dp, and plays the zaxing frame
     * animation in place of the static background. The cast requires that drawable to be an
     * animation drawable.
     */
    public final void animateStar(ImageView star) {
        star.setScaleY(3.0f);
        star.setScaleX(3.0f);
        star.setMaxWidth(DisplayUtils.dpToPx(activity, 28));
        star.setMaxHeight(DisplayUtils.dpToPx(activity, 28));
        star.setImageResource(R.drawable.zaxing);
        star.setBackgroundResource(0);
        AnimationDrawable animationDrawable = (AnimationDrawable) star.getDrawable();
        animationDrawable.start();
    }

    /**
     * Does nothing when both counts are zero or less.
     */
    public void showCoinFlight(int goldCount, int redPacketCount) {
        if (goldCount <= 0 && redPacketCount <= 0) {
            return;
        }
        ConstraintLayout resourcebar = findViewById(R.id.resourcebar);
        ImageView ivResourceGold = (ImageView) resourcebar.findViewById(R.id.imageView11);
        Rect rectResourceGold = getImageViewRect(ivResourceGold);
        Log.v("getImageViewRect", "imageView11" + rectResourceGold);
        ImageView ivSettleGold = (ImageView) findViewById(R.id.reward0);
        Rect rectSettleGold = getImageViewRect(ivSettleGold);
        Log.v("getImageViewRect", "reward0" + rectSettleGold);
        ImageView ivResourceRed = (ImageView) resourcebar.findViewById(R.id.imageView14);
        Rect rectResourceRed = getImageViewRect(ivResourceRed);
        Log.v("getImageViewRect", "imageView14" + rectResourceRed);
        ImageView ivSettleRed = (ImageView) findViewById(R.id.reward1);
        Rect rectSettleRed = getImageViewRect(ivSettleRed);
        Log.v("getImageViewRect", "reward1" + rectSettleRed);
        coinDialog = new CoinFlyDialog(activity);
        coinDialog.setCancelable(false);
        // The array holds goldCount plus redPacketCount slots. Slot 0 always gets the gold item,
        // and the red packet item goes in the last slot only when redPacketCount is exactly 1. For
        // example, 1 and 1 give [gold, red], while 0 and 1 give a single slot whose gold item is
        // overwritten by the red one.
        CoinFlyItem[] fly = new CoinFlyItem[goldCount + redPacketCount];
        CoinFlyItem item0 = new CoinFlyItem();
        item0.startX = rectSettleGold.left;
        item0.startY = rectSettleGold.top;
        item0.flyType = 3;
        item0.iconRes = R.drawable.money_2;
        item0.endX = rectResourceGold.left;
        item0.endY = rectResourceGold.top;
        fly[0] = item0;

        if (redPacketCount == 1) {
            CoinFlyItem item1 = new CoinFlyItem();
            item1.startX = rectSettleRed.left;
            item1.startY = rectSettleRed.top;
            item1.flyType = 3;
            item1.iconRes = R.drawable.money_3;
            item1.endX = rectResourceRed.left;
            item1.endY = rectResourceRed.top;
            fly[fly.length - 1] = item1;
        }
        coinDialog.items = fly;
        coinDialog.show();
        // The touch listener is set only after show, because the window's views do not exist
        // before that. CoinFlyFinishRunnable is posted 1300 ms later.
        coinDialog.getWindow().findViewById(R.id.root_node).setOnTouchListener(new CoinFlyTouchListener(this));
        new Handler().postDelayed(new CoinFlyFinishRunnable(this), 1300);
    }

    // counts the resource bar up step by step towards the new totals
    public class RewardTimer extends CountDownTimer {


        /**
         * Each tick adds one step to each shown value. onFinish then writes the exact totals,
         * which covers any remainder the integer steps miss.
         */
        public RewardTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            shownRedPacket = shownRedPacket + redPacketStep;
            shownGold = shownGold + goldStep;
            showResouceCounts(shownRedPacket, shownGold);
        }

        @Override
        public void onFinish() {

            showResouceCounts(totalRedPacket, totalGold);
            if (rewardTimer != null) {
                rewardTimer.cancel();
            }
        }
    }

    // notifies the game to continue, closes the dialog and counts it
    public static void goNextLevel(GameOverDialog dialog) {
        // The callback is posted before the dialog is dismissed, and AdManager's level counter is
        // then incremented.
        dialog.postCallback(1);
        dialog.dismiss();
        AdManager.levelCount++;
    }

    /**
     * Behaves exactly like goNextLevel.
     */
    public static void closeAndCount(GameOverDialog dialog) {
        goNextLevel(dialog);
    }

    public static void notifyCallback(GameOverDialog dialog, int result) {
        dialog.postCallback(result);
    }

    public static void triggerMoreReward(GameOverDialog dialog) {
        dialog.requestMoreReward();
    }

    public static Activity getActivity(GameOverDialog dialog) {
        return dialog.activity;
    }

    public static int getGameRound(GameOverDialog dialog) {
        return dialog.gameRound;
    }

    /**
     * Reports the click events, then shows the settle rewarded ad on the game activity. Its
     * outcome goes to MoreRewardCallback.
     */
    public final void requestMoreReward() {
        StatisticsReporter.getInstance().report(TrackEvent.GetMoreSettleReward);
        StatisticsReporter.getInstance().report(AdType.Settle, "", ActionType.Click);
        AdManager.showAd(XXAppActivity.mThis, AdType.Settle, "", new MoreRewardCallback(this));
    }

    /**
     * A result of 1 also reports the Next event. The listener itself runs through
     * NotifyCallbackRunnable on XXAppActivity's handler, and a failure to post is only logged.
     */
    public final void postCallback(int result) {
        Log.v("XXXXXXXXXXX", "callBackcallBack");
        if (result == 1) {
            StatisticsReporter.getInstance().report(TrackEvent.Next);
        }
        try {
            XXAppActivity.mHandler.post(new NotifyCallbackRunnable(this, result));
        } catch (Exception e) {
            Log.v("XXXXXXXXXXX", e.getMessage());
        }
    }
}
