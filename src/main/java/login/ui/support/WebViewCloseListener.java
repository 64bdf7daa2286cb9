/*
 * Closes the web view screen by finishing the activity when its close control is clicked.
 */
package login.ui.support;

import android.view.View;

import com.jallatro.sdk.login.WebViewActivity;

public class WebViewCloseListener implements View.OnClickListener {
	
	public final WebViewActivity activity;
	
	public WebViewCloseListener(WebViewActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
