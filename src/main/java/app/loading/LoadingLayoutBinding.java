package app.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * View binding of loading_layout, the page-loading block (a progress spinner above a text) that
 * screens include. rootPageLoading is the root itself; the including layout may give the root
 * another id, so it is taken from rootView rather than looked up.
 */
public final class LoadingLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final ProgressBar pageLoadingProgress;

    @NonNull
    public final LinearLayout rootPageLoading;

    public LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingText,
            @NonNull ProgressBar pageLoadingProgress, @NonNull LinearLayout rootPageLoading) {
        this.rootView = rootView;
        this.loadingText = loadingText;
        this.pageLoadingProgress = pageLoadingProgress;
        this.rootPageLoading = rootPageLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.page_loading_progress;
            ProgressBar pageLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (pageLoadingProgress == null) {
                break missingId;
            }

            LinearLayout rootPageLoading = (LinearLayout) rootView;

            return new LoadingLayoutBinding((LinearLayout) rootView, loadingText,
                    pageLoadingProgress, rootPageLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
