/*
 * Holds the release and test server path strings as mutable statics.
 */
package app.config;

public class ServerPaths {

    public static String releasePath = "/NewCrush_norb";//正式服地址
    public static String testPath = "/NewCrush_norb_test";//测试服地址

}
