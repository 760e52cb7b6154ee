package app.coupon.client.ui.center;

import com.briroza.tjkogy.main.fragment.CenterFanliFragment;

import lib.core.base.net.RequestCallback;

/**
 * Sets the centre's unread count from the answer, 0 when there is none, and refreshes its badges.
 */
public class UnreadCountCallback extends RequestCallback {
    private final CenterFanliFragment fragment;

    public UnreadCountCallback(CenterFanliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        show(Integer.parseInt(data));
    }

    @Override
    public void onError(Exception e) {
        show(0);
    }

    @Override
    public void onFailure() {
        show(0);
    }

    private void show(int count) {
        fragment.setUnreadCount(count);
        CenterFanliFragment.updateBadge(fragment);
    }
}
