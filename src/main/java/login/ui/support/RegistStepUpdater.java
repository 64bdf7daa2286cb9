/*
 * Redraws the registration screen for step 1, 2 or 3. This covers the three step icons, their
 * labels and connector lines, the shared input's hint and text, and which buttons and agreement
 * row are visible. Every case sets every icon, label and line, so moving between steps in any
 * order leaves no highlight from an earlier step. All drawables and colors are looked up by
 * resource name through CommonUtils. Running it changes views, so it has to run on the UI thread.
 */
package login.ui.support;

import android.text.InputType;
import android.view.View;

import com.jallatro.sdk.login.RegistActivity;

import app.mediation.CommonUtils;

public class RegistStepUpdater implements Runnable {
    public final RegistActivity activity;
    /**
     * Only 1, 2 and 3 match a case; any other value leaves the screen unchanged.
     */
    public final int step;

    public RegistStepUpdater(RegistActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        switch (step) {
            // Phone-number step: step 1 is highlighted green, and so is the connector leaving it
            // (step 1 right line and step 2 left line), while later connectors and steps are gray.
            case 1:
                RegistActivity.getStep1Image(activity).setImageResource(CommonUtils.getDrawableId(RegistActivity.getActivity(activity),"step1_selected"));
                // getColorId gives a resource id, which setTextColor cannot take directly, so it
                // is resolved to a color value with getColor; the background calls take the id
                // itself.
                RegistActivity.getStep1Text(activity).setTextColor(activity.getResources().getColor(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_text_green")));
                RegistActivity.getStep1RightLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_green"));
                RegistActivity.getStep2LeftLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_green"));
                RegistActivity.getStep2Image(activity).setImageResource(CommonUtils.getDrawableId(RegistActivity.getActivity(activity),"step2_noselected"));
                RegistActivity.getStep2Text(activity).setTextColor(activity.getResources().getColor(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_text_gray")));
                RegistActivity.getStep2RightLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_gray"));
                RegistActivity.getStep3LeftLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_gray"));
                RegistActivity.getStep3Image(activity).setImageResource(CommonUtils.getDrawableId(RegistActivity.getActivity(activity),"step3_noselected"));
                RegistActivity.getStep3Text(activity).setTextColor(activity.getResources().getColor(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_text_gray")));
                // The single account input asks for a phone number here; confirm-password is
                // hidden, send shows, register stays hidden, and the agreement row is visible only
                // in this step.
                RegistActivity.getAccountInput(activity).setHint("请输入手机号");
                RegistActivity.getConfirmPasswordInput(activity).setVisibility(View.GONE);
                RegistActivity.getSendButton(activity).setVisibility(View.VISIBLE);
                RegistActivity.getRegisterButton(activity).setVisibility(View.GONE);
                RegistActivity.getAgreeLayout(activity).setVisibility(View.VISIBLE);
                break;
            // Verification-code step: the green highlight moves to step 2 and the connector
            // leaving it, and step 1 turns gray.
            case 2:
                RegistActivity.getStep1Image(activity).setImageResource(CommonUtils.getDrawableId(RegistActivity.getActivity(activity),"step1_noselected"));
                RegistActivity.getStep1Text(activity).setTextColor(activity.getResources().getColor(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_text_gray")));
                RegistActivity.getStep1RightLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_gray"));
                RegistActivity.getStep2LeftLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_gray"));
                RegistActivity.getStep2Image(activity).setImageResource(CommonUtils.getDrawableId(RegistActivity.getActivity(activity),"step2_selected"));
                RegistActivity.getStep2Text(activity).setTextColor(activity.getResources().getColor(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_text_green")));
                RegistActivity.getStep2RightLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_green"));
                RegistActivity.getStep3LeftLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_green"));
                RegistActivity.getStep3Image(activity).setImageResource(CommonUtils.getDrawableId(RegistActivity.getActivity(activity),"step3_noselected"));
                RegistActivity.getStep3Text(activity).setTextColor(activity.getResources().getColor(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_text_gray")));
                // The same input is cleared before it is reused for the code, so the phone number
                // typed in step 1 does not stay in it.
                RegistActivity.getAccountInput(activity).setText("");
                RegistActivity.getAccountInput(activity).setHint("请输入验证码");
                RegistActivity.getConfirmPasswordInput(activity).setVisibility(View.GONE);
                // Send now reads "get verification code again", and register appears beside it.
                RegistActivity.getSendButton(activity).setText("重新获取验证码");
                RegistActivity.getSendButton(activity).setVisibility(View.VISIBLE);
                RegistActivity.getRegisterButton(activity).setVisibility(View.VISIBLE);
                // INVISIBLE hides the agreement row but keeps its space, so the layout does not
                // shift the way it would with GONE.
                RegistActivity.getAgreeLayout(activity).setVisibility(View.INVISIBLE);
                break;
            // Password step: only step 3 is green and every connector is gray, since no step
            // follows it.
            case 3:
                RegistActivity.getStep1Image(activity).setImageResource(CommonUtils.getDrawableId(RegistActivity.getActivity(activity),"step1_noselected"));
                RegistActivity.getStep1Text(activity).setTextColor(activity.getResources().getColor(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_text_gray")));
                RegistActivity.getStep1RightLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_gray"));
                RegistActivity.getStep2LeftLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_gray"));
                RegistActivity.getStep2Image(activity).setImageResource(CommonUtils.getDrawableId(RegistActivity.getActivity(activity),"step2_noselected"));
                RegistActivity.getStep2Text(activity).setTextColor(activity.getResources().getColor(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_text_gray")));
                RegistActivity.getStep2RightLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_gray"));
                RegistActivity.getStep3LeftLine(activity).setBackgroundResource(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_line_step_gray"));
                RegistActivity.getStep3Image(activity).setImageResource(CommonUtils.getDrawableId(RegistActivity.getActivity(activity),"step3_selected"));
                RegistActivity.getStep3Text(activity).setTextColor(activity.getResources().getColor(CommonUtils.getColorId(RegistActivity.getActivity(activity),"color_text_green")));
                RegistActivity.getAccountInput(activity).setText("");
                RegistActivity.getAccountInput(activity).setHint("请输入密码");
                // The input is switched to masked password text, and confirm-password appears
                // under it.
                RegistActivity.getAccountInput(activity).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                RegistActivity.getConfirmPasswordInput(activity).setVisibility(View.VISIBLE);
                // Send is no longer shown, and register is relabelled "set password".
                RegistActivity.getSendButton(activity).setVisibility(View.GONE);
                RegistActivity.getRegisterButton(activity).setText("设置密码");
                RegistActivity.getRegisterButton(activity).setVisibility(View.VISIBLE);
                RegistActivity.getAgreeLayout(activity).setVisibility(View.INVISIBLE);
        }
    }
}
