/*
 * Adapts AccountApi to the ApiCallback interface. Request methods forward to AccountApi with the
 * controller itself as the callback, and result methods forward to a listener. Each constructor
 * sets only one of the three listeners (AccountCallback, RegistStepListener or RealNameListener)
 * and leaves the other two null. Results must therefore only arrive through the methods that use
 * the listener that was set.
 */
package login.ui.support;

import android.content.Context;

public class AccountController implements ApiCallback {
	public AccountApi accountApi;
	//登录结果回调
	public AccountCallback loginListener;
	
	//实名信息回调
	public RealNameListener realNameListener;
	
	//验证码注册回调
	public RegistStepListener registStepListener;
	
	public AccountController(Context context, AccountCallback callback) {
		accountApi = new AccountApi(context);
		loginListener = callback;
	}

	@Override
	public void loginByMac() {
		// Passes loginType "0" and an empty accountid, so the stored credentials are skipped and
		// the device MAC is sent.
		accountApi.loginByMac(this,"0","");
	}

	@Override
	public void onRequestEnd() {
		// For a password login, PhoneLoginCallback calls this before onUserInfo or onError.
		// loginListener therefore gets success() first, followed by a second success() or a
		// fail().
		loginListener.success();
	}

	@Override
	public void onRegistStepSuccess(){
		registStepListener.success();
	}

	@Override
	public void onRealNameSaved() {
		realNameListener.success();
	}

	@Override
	public void loginByPassword(String userName, String userPwd) {
		accountApi.loginByPassword(userName, userPwd, this);
	}

	@Override
	public void sendVerifyCode(String userAccount, String type) {
		accountApi.sendVerifyCode(userAccount, type, this);
	}

	@Override
	public void saveRealName(String userName, String cardNumber) {
		accountApi.saveRealName(userName, cardNumber, this);
	}

	@Override
	public void onError(String msg) {
		loginListener.fail(msg);
	}

	@Override
	// 注册验证码失败信息
	public void onRegistStepFail(String msg) {
		registStepListener.onFailure(msg);
	}

	@Override
	// realName回调错误信息
	public void onRealNameFail(String msg) {
		realNameListener.fail(msg);
	}

	public AccountController(Context context, RegistStepListener callback) {
		accountApi = new AccountApi(context);
		registStepListener = callback;
	}

	@Override
	public void checkVerifyCode(String userAccount, String verifyNum, String type) {
		accountApi.checkVerifyCode(userAccount, verifyNum, type, this);
	}

	@Override
	public void regist(String userAccount, String userPwd, String type, String accountId) {
		// Swaps the argument order to match AccountApi.regist, which takes accountId before type.
		accountApi.regist(userAccount, userPwd, accountId, type, this);
	}

	/**
	 * Reports success without passing the UserBean on; the parsed info reaches
	 * AccountApi.loginObserver directly from the HTTP callback.
	 */
	@Override
	public void onUserInfo(UserBean info) {
		//登录成功
		loginListener.success();
	}

	public AccountController(Context context, RealNameListener callback) {
		accountApi = new AccountApi(context);
		realNameListener = callback;
	}
}
