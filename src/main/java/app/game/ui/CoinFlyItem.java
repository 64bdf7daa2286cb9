package app.game.ui;

/** One icon of the coin flight: where it starts, where it lands, and its picture. */
public class CoinFlyItem {
    /**
     * Pixel margins within the layer; the end point is where the icon flies to.
     */
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int flyType;
    public int iconRes;
}
