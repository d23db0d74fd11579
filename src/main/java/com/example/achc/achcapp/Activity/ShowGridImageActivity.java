package com.example.achc.achcapp.Activity;

/**
 * 今日检查页图片网格中点开的图片，与 PhotoShowActivity 一样全屏显示 F.showfilepath
 */
public class ShowGridImageActivity extends PhotoShowActivity {
}
