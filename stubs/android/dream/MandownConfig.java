// Stand-in for the Dream radio firmware's android.dream.MandownConfig: the man-down settings it carries.
package android.dream;

public class MandownConfig {
    public int preAlertTime;
    public int enterDelayTime;
    public int exitDelayTime;
    public int tiltAngle;
}
