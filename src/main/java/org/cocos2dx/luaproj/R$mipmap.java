/*
 * Holds the four mipmap image IDs, type byte 0x0a, entries 0 to 3.
 */
package org.cocos2dx.luaproj;

public final class R$mipmap {
    public static final int add_bg=0x7f0a0000;
    public static final int ic_launcher=0x7f0a0001;
    public static final int ic_launcher_round=0x7f0a0002;
    public static final int search_icon=0x7f0a0003;
}
