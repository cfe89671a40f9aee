/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.listener): CustomListener, called once with the
 * root of the custom picker layout (setLayoutRes) so the caller can wire its own buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
