/*
 * Result of a successful verification, filled by RealNameRepository.parseResult. age is kept as
 * text and parsed later to decide whether the minor timer starts.
 */
package app.realname.verify;

public class RealNameModel {
    public String age;
    public int status;
    public String message;
    public String workType;

    @Override
    public String toString() {
        return "RealNameModel [age=" + age +", status=" + status + ", msg=" + message + ", worktype=" + workType + ", getAge()=" + age +
                ", getStatus()=" + status + ", getMsg()=" + message + ", getWorktype()=" + workType + ", getClass()=" + RealNameModel.class +
                ", hashCode()=" + hashCode() + ", toString()=" + super.toString() + "]";
    }

}
