package app.coupon.core.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks to confirm; the listener hears a confirm, a cancel only closes it.
 */
public class ConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final AlertDialog dialog;
    private OnConfirmListener listener;

    public ConfirmDialog(Context context) {
        dialog = new AlertDialog.Builder(context).setMessage("确定要继续吗?")
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) listener.onConfirm();
                })
                .setNegativeButton("取消", null).create();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
