package app.coupon.client.ui.center;

import com.briroza.tjkogy.main.fragment.CenterFanliFragment;

import app.coupon.core.dialog.ConfirmDialog;

/**
 * After a login, confirming reloads the stored user into the centre.
 */
public class DialogConfirmHandler implements ConfirmDialog.OnConfirmListener {
    private final CenterFanliFragment fragment;

    public DialogConfirmHandler(CenterFanliFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.refreshUser();
    }
}
