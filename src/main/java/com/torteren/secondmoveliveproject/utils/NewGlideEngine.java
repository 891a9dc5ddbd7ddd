package com.torteren.secondmoveliveproject.utils;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 的图片加载引擎：系统选择器自己画缩略图，这里不需要做什么
 */
public class NewGlideEngine implements ImageEngine {
}
