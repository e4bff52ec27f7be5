package com.brarolin.sdk.utils;

import android.view.ViewTreeObserver;

class SoftHideKeyBoardUtil$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftHideKeyBoardUtil this$0;

    SoftHideKeyBoardUtil$1(SoftHideKeyBoardUtil softHideKeyBoardUtil) {
        this.this$0 = softHideKeyBoardUtil;
    }

    @Override
    public void onGlobalLayout() {
        if (this.this$0.isfirst) {
            this.this$0.contentHeight = this.this$0.mChildOfContent.getHeight();
            this.this$0.isfirst = false;
        }
        this.this$0.possiblyResizeChildOfContent();
    }
}
