/*
 * Click listener that finishes the activity held by the given ToolbarHelper.
 */
package com.valratro.michael.base.view;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final ToolbarHelper holder;
    CloseActivityClickListener(ToolbarHelper helper) {
        holder = helper;
    }

    @Override
    public void onClick(View v) {
        holder.activity.finish();
    }
}
