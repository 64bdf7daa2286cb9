/*
 * Shows a full-screen revive page whose button pulses with a scale animation, and sends results
 * back to the game engine's Lua side. onCreate hides the navigation bar, reads luaFunctionId from
 * the launching intent, wires the back and revive click listeners and starts the animation.
 * reportResult packs type, step, result and that id into one JSON string and hands it to the
 * engine's callback handler.
 */
package com.pridalin.view.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jallatro.mermaid.mi.R;

import app.promo.withdraw.ReviveBackClickListener;
import app.game.ui.ScaleAnimationListener;
import app.promo.withdraw.ReviveClickListener;
import app.promo.withdraw.RevivePageUiListener;
import app.game.ui.util.DebugLog;

import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.game.XXAppActivity;

public class GameRmbReviveActivity extends Activity {
    /**
     * Stays 0 when the intent has no luaFunctionId extra; every report built by reportResult
     * carries it.
     */
    public int luaFunctionId = 0;

    public static void sendResult(GameRmbReviveActivity activity, int type,int step, int result){
        activity.reportResult(type,step,result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = this.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        decorView.setOnSystemUiVisibilityChangeListener(new RevivePageUiListener(this));
        setContentView(R.layout.gamermbrevive);
        // Read before the click listeners are attached, so any report triggered from a click
        // already carries the intent's id.
        luaFunctionId = getIntent().getIntExtra("luaFunctionId",0);
        setupBackButton();
        startReviveAnimation();
    }

    public void setupBackButton(){
        final ImageView backBtn = findViewById(R.id.gameover_rmb_back);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new ReviveBackClickListener(GameRmbReviveActivity.this));
    }

    public void startReviveAnimation(){
        final LinearLayout btnAdd0 = findViewById(R.id.ydd_rmb_btn_add0);
        btnAdd0.setOnClickListener(new ReviveClickListener(GameRmbReviveActivity.this));
        Animation shineAnim = AnimationUtils.loadAnimation(GameRmbReviveActivity.this,R.anim.scalebig);
        // Keeps the button at the animation's final scale once it ends instead of snapping back to
        // its original size.
        shineAnim.setFillAfter(true);
        shineAnim.setAnimationListener(new ScaleAnimationListener(GameRmbReviveActivity.this,btnAdd0,shineAnim));
        btnAdd0.startAnimation(shineAnim);
    }

    public void close(){
        GameRmbReviveActivity.this.finish();
    }

    /**
     * Builds a JSON object such as {"type":1,"step":2,"result":0,"luaFunctionId":5} and sends its
     * string form as the message payload.
     */
    public final void reportResult(int type,int step, int result){
        JSONObject reportObj = new JSONObject();
        reportObj.put("type", type);
        reportObj.put("step", step);
        reportObj.put("result", result);
        reportObj.put("luaFunctionId", luaFunctionId);
        DebugLog.log("结果》》》》"+reportObj.toJSONString());
        Message msg = new Message();
        msg.what = 100011;
        msg.obj = reportObj.toJSONString();
        // handleMessage is called directly on a new handler instead of posting the message, so the
        // callback runs synchronously on the caller's thread.
        new XXAppActivity.LuaCallbackHandler().handleMessage(msg);
    }
}
