package app.realname;

public final class DismissDialogTask implements Runnable {

    @Override
    public void run() {
        LogUtil.log("5秒钟已过，关闭dialog");
        if(null!=Utils.progressDialog&&Utils.progressDialog.isShowing())
            Utils.progressDialog.dismiss();
        Utils.progressDialog = null;
    }
}
