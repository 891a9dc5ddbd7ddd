// Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine): the picker's image loader. The system picker draws its own thumbnails, so nothing is asked of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
