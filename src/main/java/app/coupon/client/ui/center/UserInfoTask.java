package app.coupon.client.ui.center;

import com.briroza.tjkogy.main.fragment.CenterFanliFragment;

/**
 * Asks the server for the user of pid and utoken, for the centre.
 */
public class UserInfoTask implements Runnable {
    private final CenterFanliFragment fragment;
    private final String pid;
    private final String utoken;

    public UserInfoTask(CenterFanliFragment fragment, String pid, String utoken) {
        this.fragment = fragment;
        this.pid = pid;
        this.utoken = utoken;
    }

    @Override
    public void run() {
        CenterFanliFragment.requestUserInfo(fragment, pid, utoken, "");
    }
}
