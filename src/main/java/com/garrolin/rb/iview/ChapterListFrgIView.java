package com.garrolin.rb.iview;

import com.garrolin.rb.libbase.iview.BaseView;

/**
 * @Description: 章节列表，下载需要使用它
 */

public interface ChapterListFrgIView extends BaseView {
}
