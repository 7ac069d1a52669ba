// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this app from its
// callers: only the members the app calls, handed on to the served SmartRefreshLayout 2.x
// (io.github.scwang90 refresh-layout-kernel / refresh-header-material / refresh-footer-ball 2.0.6).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
