// Stand-in for the LeCloud/Letv player SDK's V4PlaySkin (com.letv.skin.v4, not served by any registry): the view
// the live player draws into, here an empty FrameLayout (see LetvSimplePlayBoard).
package com.letv.skin.v4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class V4PlaySkin extends FrameLayout {

    public V4PlaySkin(Context context) {
        super(context);
    }

    public V4PlaySkin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
