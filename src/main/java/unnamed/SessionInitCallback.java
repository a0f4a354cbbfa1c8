package unnamed;

public final class SessionInitCallback implements ValueListener.ResultCallback {
    public final NotificationListFragment owner;

    @Override
    public final void onResult(Object obj) {
        // The dialog is created once per owner and then reused. cancelable is static, so setting
        // it affects every ProgressDialogFragment.
        if (this.owner.viewState == null) {
            ProgressDialogFragment.cancelable = false;
            this.owner.viewState = new ProgressDialogFragment();
        }
        if (!this.owner.viewState.F()) {
            mi fragmentManager = this.owner.i().r();
            kh transaction = new kh(fragmentManager);
            transaction.b(this.owner.viewState, null);
            transaction.d();
        }
    }

    public SessionInitCallback(NotificationListFragment notificationListFragment) {
        this.owner = notificationListFragment;
    }
}
