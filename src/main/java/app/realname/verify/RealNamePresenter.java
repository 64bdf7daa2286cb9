/*
 * Links a dialog view with the repository that submits its data; the submit callback reaches the
 * view through it.
 */
package app.realname.verify;

import android.content.Context;

public class RealNamePresenter {
    public RealNameRepository repository;
    public RealNameView view;

    public RealNamePresenter(Context context, RealNameView view) {
        this.repository = new RealNameRepository(context);
        this.view = view;
    }
}
