/*
 * Shows one blog post: onCreate reads the id and title from the arguments, onCreateView inflates
 * the views and shows the title, and onViewCreated starts a Volley request whose JSON body carries
 * the blog id and whose header carries the session's bearer token. The reply is searched for the
 * matching blog, whose text and compressed image fill the page; failures show a message instead.
 * Each callback first checks that the fragment is still attached, since replies can arrive after
 * it has left the screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.util.HashMap;

/**
 * A blog of the learn lists (fragment host code 25): the title they pass as "blog_title", and the
 * blog's picture and text, which getBlogContentByIdForUser returns for "blog_id". An expired
 * session is renewed with the token the server sends, as the blog lists do.
 */
public class BlogDetailFragment extends BaseFragment2 implements Response.Listener<BlogListResponse>, Response.ErrorListener {
    public TextView titleView;
    public ImageView imageView;
    public TextView contentView;
    public ProgressBar progressBar;
    public int blogId;
    /**
     * Empty by default, so setText shows nothing when the arguments carry no title.
     */
    public String blogTitle = "";
    // The session is renewed once; a second 401 is shown as an error.
    public boolean renewed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt gives 0 when blog_id is missing, and the request then asks for id 0.
            blogId = bundle.getInt("blog_id");
            blogTitle = bundle.getString("blog_title", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog_detail, container, false);
        titleView = view.findViewById(R.id.txtBlogTitle);
        imageView = view.findViewById(R.id.imgBlog);
        contentView = view.findViewById(R.id.txtBlogContent);
        progressBar = view.findViewById(R.id.blogProgressBar);
        // The title comes from the arguments, so it shows before the content arrives.
        titleView.setText(blogTitle);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only here, after onCreateView has set the views that the callbacks write
        // to.
        loadBlog();
    }

    public final void loadBlog() {
        // activity must be valid because the request queue below is taken from its application
        // context.
        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        CatalogRequest request = new CatalogRequest();
        request.setBlogId(blogId);
        HashMap<String, String> headers = new HashMap<>();
        // The token is read on each call, so a retry after renewal sends the new token.
        headers.put("Authorization", "Bearer " + SessionManager.getInstance().getSessionToken());
        JsonRequest<BlogListResponse> blogRequest = new JsonRequest<>(ApiEndpoints.blogContentByIdForUserUrl,
                new Gson().toJson(request), BlogListResponse.class, headers, this, this);
        // Replies are not stored in Volley's cache, so each load goes to the server.
        blogRequest.setShouldCache(false);
        // Allows one retry within the shared connect timeout; Volley multiplies the timeout by
        // DEFAULT_BACKOFF_MULT for that retry.
        blogRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TypedHolder.getInstance(activity.getApplicationContext()).addToQueue(blogRequest);
    }

    @Override
    public void onResponse(BlogListResponse response) {
        // contentView is null until onCreateView runs, so a reply that arrives with no views is
        // dropped.
        if (!AppUtils.isContextValid(activity) || !isAdded() || contentView == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        BlogItem blog = null;
        if (response != null && response.getData() != null && response.getData().getResult() != null) {
            for (BlogItem item : response.getData().getResult()) {
                // The loop keeps the last matching item, so with duplicate ids the later entry
                // wins; the null check comes first because the comparison unboxes getBlogId.
                if (item != null && item.getBlogId() != null && item.getBlogId() == blogId) {
                    blog = item;
                }
            }
        }
        // A matching blog with no text is treated the same as one not found.
        if (blog == null || blog.getBlogJson() == null) {
            contentView.setText(R.string.err_blog_not_found);
            return;
        }
        contentView.setText(blog.getBlogJson());
        // The image view is made visible only for a non-empty compressed image; otherwise its
        // visibility stays as the layout set it.
        if (blog.getCompressedImg() != null && !blog.getCompressedImg().isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            new ImageLoader2(activity).loadImage(imageView, blog.getCompressedImg(), null);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextValid(activity) || !isAdded() || contentView == null) {
            return;
        }
        // The new token is carried in the error cause; a missing or empty cause falls through to
        // the error message like any other failure.
        if (error instanceof ApiError2 && ((ApiError2) error).getCode() == 401 && !renewed) {
            String newToken = ((ApiError2) error).getErrCause();
            if (newToken != null && !newToken.isEmpty()) {
                // Set before loadBlog, so a 401 on the retried request cannot start another
                // renewal.
                renewed = true;
                SessionManager.getInstance().setSessionToken(newToken);
                loadBlog();
                return;
            }
        }
        // The progress bar is hidden only here and in onResponse, so on the renewal path it stays
        // visible through the retry.
        ErrorLogger.logError(error);
        progressBar.setVisibility(View.GONE);
        contentView.setText(ErrorMessages.describeError(error));
    }
}
