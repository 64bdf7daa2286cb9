package app.mediation;

/**
 * Black list rule.
 */
public interface BlackListRule {
    /**
     * Returns true when the ad should be removed. It is called once for each black list keyword.
     */
    boolean matched(String keyword);
}
