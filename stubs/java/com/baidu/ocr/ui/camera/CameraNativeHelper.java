// Stand-in for the Baidu OCR camera UI (com.baidu.ocr.ui.camera): the native quality-check
// library. Nothing native is loaded by this stand-in, so there is nothing to release.
package com.baidu.ocr.ui.camera;

public class CameraNativeHelper {

    public static void release() {
    }
}
