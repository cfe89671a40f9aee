// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the action of a pop menu entry.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {

    void onActionClick(int position, Object data);
}
