package app.coupon.core.service;

import com.briroza.core.bean.user.UserBean;

import io.reactivex.functions.Consumer;

/**
 * Runs its task, when it has one, once a user is saved.
 */
public class SaveUserConsumer implements Consumer<UserBean> {
    private final Runnable onSaved;

    public SaveUserConsumer(Runnable onSaved) {
        this.onSaved = onSaved;
    }

    @Override
    public void accept(UserBean user) {
        if (onSaved != null) onSaved.run();
    }
}
