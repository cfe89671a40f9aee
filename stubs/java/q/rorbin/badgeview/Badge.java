/*
 * Stand-in for BadgeView (q.rorbin.badgeview): Badge, the interface the app holds its badges by; the
 * members the app calls.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
