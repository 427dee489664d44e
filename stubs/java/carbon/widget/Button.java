// Stand-in for Carbon UI (carbon.widget.Button): a plain Android Button.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {

    public Button(Context context) {
        super(context);
    }

    /**
     * Carbon attributes such as corner radius are ignored here, unlike Carbon's Button, which
     * applies them.
     */
    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
