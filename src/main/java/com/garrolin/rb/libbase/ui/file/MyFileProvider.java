package com.garrolin.rb.libbase.ui.file;

import androidx.core.content.FileProvider;

/**
 * 文件分享FileProvider
 */

public class MyFileProvider extends FileProvider {
}
