package app.coupon.core.service;

import io.reactivex.functions.Consumer;

/**
 * Prints a failed save and runs its task, when it has one.
 */
public class SaveUserErrorConsumer implements Consumer<Throwable> {
    private final Runnable onFailed;

    public SaveUserErrorConsumer(Runnable onFailed) {
        this.onFailed = onFailed;
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
        if (onFailed != null) onFailed.run();
    }
}
