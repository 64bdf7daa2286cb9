package app.game.ui.share;

/** Listener type of the invite page's WeChat share (nothing calls it yet). */
public interface ShareListener {
}
