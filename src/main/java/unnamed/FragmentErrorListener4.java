package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

/**
 * Volley error handler for the fragment: hides the empty view, stops the refresh spinner, and
 * shows the error only while the fragment is attached.
 */
public final class FragmentErrorListener4 implements Response.ErrorListener {
    public final ProgressFragment fragment;

    public FragmentErrorListener4(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 이 메서드는 네트워크 요청이 실패했을 때 호출됩니다.
     * 주로 Volley 라이브러리를 사용하여 API 호출 시 발생하는 오류를 처리합니다.
     *
     * @param e 발생한 오류에 대한 정보를 포함한 VolleyError 객체
     */
    @Override
    public void onErrorResponse(VolleyError e) {
        View emptyView = fragment.emptyView;
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        SwipeRefreshLayout refreshLayout = fragment.swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        if (SegmentPool.isUsable(fragment.activity) && fragment.isAdded()) {
            String message = ErrorLogger.messageFor(e);
            Snackbar.make(fragment.getView(), message, Snackbar.LENGTH_LONG).show();
        }
        // Runs even when no snackbar was shown, so loading state is always updated.
        ProgressFragment.updateLoadingState(fragment);
    }
}
