/*
 * Full-screen invitation dialog. On creation it hides the navigation bar, sends a server query for
 * the invited players with the list views hidden, and wires the back, WeChat share, invite-code
 * copy and download-link copy controls. It also builds the share URL and decodes the logo and
 * share bitmaps. shareInvite later turns these into a poster and sends it to WeChat. The copy
 * listeners go through copyText to copyToClipboard, which posts a copy-and-toast task to the UI
 * thread and a delayed task one second later.
 */
package app.game.ui;

import app.ad.SdkLogger;
import app.ad.SdkUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldenor.common.XoAdSdk;
import com.wxlogin.WxShare;
import com.jallatro.mermaid.mi.R;

import app.game.ui.share.ShareListener;
import app.text.TextBuilder;
import app.data.PlayerData;
import app.request.ServerApi;
import app.stats.StatisticsReporter;

import java.util.List;

/**
 * 微信邀请对话框
 */
public class InvitationDialog extends Dialog {

    /**
     * Built in onCreate; shareInvite hands it to the poster generator.
     */
    public String shareUrl;
    // 分享的 Bitmap 对象
    public Bitmap shareBitmap;
    /**
     * App icon decoded in onCreate; it is also passed to the poster generator.
     */
    public Bitmap logoBitmap;
    /**
     * Host activity cast from the constructor's context. It is used for UI-thread posts,
     * resources, SDK lookups and the static getActivity accessor.
     */
    public Activity activity;

    // 分享监听器
    public ShareListener shareListener = new InviteShareListener(this);

    public InvitationDialog(Context context) {
        super(context, R.style.YS_FullScreenDialog_new);
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        activity = (Activity) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar; later visibility changes reach the listener set on the next
        // line.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new InvitationUiVisibilityListener(this));
        // Permits all operations under the current thread's StrictMode policy, so disk or network
        // work started here is not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        setContentView(R.layout.g_invitation_page);
        // If hiding the list views or sending the query throws, the exception is printed and the
        // remaining setup still runs.
        try {
            ListView listView = (ListView) findViewById(R.id.inviation_list_view);
            // The invited list and its entry row both start hidden before the query is sent.
            listView.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.g_inviation_goto_list);
            linearLayout.setVisibility(View.GONE);
            ServerApi.getInstance(activity).queryInvitedInfo(new InviteListCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView imageView = (ImageView) findViewById(R.id.invitation_back);
        imageView.setOnClickListener(new DismissClickListener(this));

        LinearLayout wxShare = (LinearLayout) findViewById(R.id.invitation_wxshare);
        wxShare.setOnClickListener(new WxShareClickListener(this));

        LinearLayout invitationCodeCopy = (LinearLayout) findViewById(R.id.invitation_code_copy);
        TextView invitationCodeView = (TextView) findViewById(R.id.invitation_code_info);
        // The code is shown after its label, and the copy listener receives the full displayed
        // text read back from the view, label included.
        invitationCodeView.setText(TextBuilder.of("我的邀请码：").append(PlayerData.getInstance().inviteCode).toString());
        String invitationCode = invitationCodeView.getText().toString();
        invitationCodeCopy.setOnClickListener(new InviteCodeCopyClickListener(this, invitationCode));

        LinearLayout downloadUrlCopy = (LinearLayout) findViewById(R.id.invitation_download_copy);
        TextView downloadUrlView = (TextView) findViewById(R.id.invitation_download_url);
        // The download URL is whatever text the layout gives this view; nothing here sets it.
        String downloadUrl = downloadUrlView.getText().toString();
        downloadUrlCopy.setOnClickListener(new DownloadUrlCopyClickListener(this, downloadUrl));


        // The share link is the client address of the login reply with the account id as the code
        // query parameter, for example "http://host/?code=123".
        shareUrl = ServerApi.getInstance(activity).userInfo.getClientUrl() + "?code=" + PlayerData.getInstance().accid;
        // Both bitmaps are decoded once here and reused on every share. If shareBitmap is null,
        // shareInvite only shows its message and log.
        logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon);
        shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share);
    }


    /**
     * 将邀请信息发送到微信
     */
    public static void shareInvite(InvitationDialog invitationDialog) {
        // The message and URL log happen before the bitmap check, so they occur even when nothing
        // is shared.
        SdkUtils.showMessageOnUi(invitationDialog.activity, "打开微信邀请");
        SdkLogger.logDebug("shareUrl=" + invitationDialog.shareUrl);
        Bitmap shareBitmap = invitationDialog.shareBitmap;
        if (shareBitmap != null) {
            int shareBitmapWidth = shareBitmap.getWidth();
            // Half the share image width less 130; e.g. a 720-pixel-wide image gives 230, and any
            // width under 260 gives a negative value.
            int width = (shareBitmapWidth / 2) -130;
            SdkLogger.logDebug("width.." + width);
            SdkLogger.logDebug("width.shareImage." + invitationDialog.shareBitmap.getWidth());
            // Combines the share image, the share URL and the logo with fixed size, color and
            // number arguments and the computed value into a new bitmap.
            Bitmap shareImage = XoAdSdk.getInstance(invitationDialog.activity).generatePoster(invitationDialog.shareBitmap, invitationDialog.shareUrl,
                    250, 220, Color.BLACK, 0, invitationDialog.logoBitmap, null, 60, width);

            SdkLogger.logDebug(TextBuilder.of("width.shareImage.").append(shareImage.getWidth()).toString());
            SdkLogger.logDebug("width.shareImage." + shareImage.getHeight());
            WxShare.getInstance(invitationDialog.activity).shareBitmapImage(shareImage, 0);
            // Only the generated poster is recycled; the decoded share and logo bitmaps stay for
            // later shares.
            shareImage.recycle();
            // The invite event is reported only on the path where a poster was generated and
            // shared.
            StatisticsReporter.getInstance().report("发送邀请");
        }
    }

    //复制文本
    public static void copyText(InvitationDialog invitationDialog, String text) {
        // Static entry point for the copy listeners; it delegates to the instance method.
        invitationDialog.copyToClipboard(text);
    }

    public void showInviteList(List<InviteRecord> list) {
        // Posts a page refresh and then a fill with the given list; runOnUiThread runs them in
        // this order.
        activity.runOnUiThread(new InvitePageRefreshRunnable(this));
        activity.runOnUiThread(new InviteListFillRunnable(this, list));
    }

    /**
     * Exceptions raised while posting are caught and printed; the copy itself runs later on the UI
     * thread.
     */
    public final void copyToClipboard(String text) {
        try {
            // 在主线程复制并提示，1 秒后再执行延迟任务
            activity.runOnUiThread(new CopyToastRunnable(this, text));
            // new Handler() binds to the calling thread's looper, so this must be called from a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new DelayedCopyRunnable(this, text), 1000L);
            SdkLogger.logDebug(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor that lets the listeners and runnables in this package reach the host
     * activity.
     */
    public static Activity getActivity(InvitationDialog invitationDialog) {
        return invitationDialog.activity;
    }
}
