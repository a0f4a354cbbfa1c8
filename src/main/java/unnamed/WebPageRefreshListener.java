package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh on a web tab: loads its page again.
 */
public final class WebPageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebPageFragment fragment;

    public WebPageRefreshListener(WebPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.webView.reload();
    }
}
