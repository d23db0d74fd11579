package com.example.achc.achcapp.fragment;

import android.support.v4.app.Fragment;

/**
 * 主界面各标签页的基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 处理该页面需要初始化的数据
     */
    public abstract void initData();
}
