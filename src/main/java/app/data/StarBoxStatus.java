/*
 * Status codes of a star box as saved in JSON. fromStatus maps a code back and returns Null for
 * any other code, such as 3.
 */
package app.data;

public enum StarBoxStatus {
    UnCompleted(0),
    Completed(1),
    Rewarded(2),
    Null(-1);

    public final int status;

    StarBoxStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public static StarBoxStatus fromStatus(int status) {
        for (StarBoxStatus s : values()) {
            if (s.getStatus() == status) {
                return s;
            }
        }
        return Null;
    }
}
