// Stand-in for the Dream radio firmware's android.dream.MandownManager (the man-down sensor service); no device here.
package android.dream;

public class MandownManager {
}
