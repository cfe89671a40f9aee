// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the title bar over the conversation list.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

/**
 * Only a fixed title; TUIKit's bar also has side groups and setTitle.
 */
public class TitleBarLayout extends LinearLayout {

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        title.setText(R.string.tuikit_conversation_title);
        title.setTextSize(17);
        addView(title);
    }
}
