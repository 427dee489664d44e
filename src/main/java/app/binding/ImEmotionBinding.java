/*
 * Inflates or binds the im_emotion layout. It exposes the root LinearLayout, three TextView tabs,
 * a ChgCircleFlowIndicator and a ViewFlow as public final fields. inflate creates the tree without
 * attaching during inflation, optionally adds it to the parent, and passes the root to bind. bind
 * resolves five IDs in the order emoji_tab, flow_indicator, lover_tab, text_gif_tab, view_flow,
 * and constructs the binding only after all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvidor.natives.ivp.chatroom.viewflow.ChgCircleFlowIndicator;
import com.welvidor.natives.ivp.chatroom.viewflow.ViewFlow;
import com.welvidor.natives.ivp.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of im_emotion: the page flow with its circle indicator and the three group tabs (emoji,
 * lover, text gif). bind either finds all of them or throws.
 */
public final class ImEmotionBinding implements ViewBinding {
    /**
     * Public here, and also returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView emojiTab;

    @NonNull
    public final ChgCircleFlowIndicator flowIndicator;

    @NonNull
    public final TextView loverTab;

    @NonNull
    public final TextView textGifTab;

    @NonNull
    public final ViewFlow viewFlow;

    /**
     * Public, so code holding these views can build a binding directly; unlike bind, this
     * constructor does not check them for null.
     */
    public ImEmotionBinding(@NonNull LinearLayout rootView, @NonNull TextView emojiTab,
            @NonNull ChgCircleFlowIndicator flowIndicator, @NonNull TextView loverTab,
            @NonNull TextView textGifTab, @NonNull ViewFlow viewFlow) {
        this.rootView = rootView;
        this.emojiTab = emojiTab;
        this.flowIndicator = flowIndicator;
        this.loverTab = loverTab;
        this.textGifTab = textGifTab;
        this.viewFlow = viewFlow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImEmotionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's XML layout params are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImEmotionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false because attaching during inflation returns the parent rather than
        // the root that bind searches.
        View root = inflater.inflate(R.layout.im_emotion, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ImEmotionBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be reported by name.
        int id;
        // On the first null lookup, control jumps past the return to the throw below, and the
        // remaining IDs are not searched.
        missingId: {
            id = R.id.emoji_tab;
            TextView emojiTab = ViewBindings.findChildViewById(rootView, id);
            if (emojiTab == null) {
                break missingId;
            }

            id = R.id.flow_indicator;
            // The lookup is generic, so the assignment casts the result to ChgCircleFlowIndicator.
            // A view of another class under this ID throws ClassCastException.
            ChgCircleFlowIndicator flowIndicator = ViewBindings.findChildViewById(rootView, id);
            if (flowIndicator == null) {
                break missingId;
            }

            id = R.id.lover_tab;
            TextView loverTab = ViewBindings.findChildViewById(rootView, id);
            if (loverTab == null) {
                break missingId;
            }

            id = R.id.text_gif_tab;
            TextView textGifTab = ViewBindings.findChildViewById(rootView, id);
            if (textGifTab == null) {
                break missingId;
            }

            id = R.id.view_flow;
            ViewFlow viewFlow = ViewBindings.findChildViewById(rootView, id);
            if (viewFlow == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ImEmotionBinding((LinearLayout) rootView, emojiTab, flowIndicator, loverTab,
                    textGifTab, viewFlow);
        }
        // For example, if view_flow is absent, id is still R.id.view_flow and its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
